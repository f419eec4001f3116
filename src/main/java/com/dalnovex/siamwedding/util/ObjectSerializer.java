/*
 * serialize and deserialize undo each other through ObjectByteArrayConverter and Base64 with the
 * same NO_WRAP flag. The text therefore has no line breaks and must be decoded with that flag.
 */
package com.dalnovex.siamwedding.util;

import android.util.Base64;

import java.io.IOException;
import java.io.Serializable;

/**
 * Turns a Serializable object into a String that SharedPreferences can hold, and back. The text is
 * the Base64 of the bytes that ObjectByteArrayConverter writes, so a null object is stored too and
 * reads back as null.
 */
public class ObjectSerializer
{

	/**
	 * @param aObject The object to be written; may be null.
	 * @return The Base64 text of the serialized object.
	 * @throws IOException if the object graph cannot be serialized.
	 */
	public static String serialize(Serializable aObject) throws IOException
	{
		byte[] tBytes = ObjectByteArrayConverter.convertToByteArray(aObject);
		// The converter logs its failure and gives null bytes instead of throwing.
		if (tBytes == null)
		{
			// The class name in the message shows which object failed.
			throw new IOException("Cannot serialize " + aObject.getClass().getName());
		}
		return Base64.encodeToString(tBytes, Base64.NO_WRAP);
	}

	/**
	 * @param aText Text written by serialize, or "" when nothing was stored.
	 * @return The object read back. "" gives null, and so does a stream that cannot be read.
	 */
	public static Object deserialize(String aText) throws IOException
	{
		if (aText.length() == 0)
		{
			return null;
		}
		// Text that is not Base64 makes decode throw IllegalArgumentException. The caller casts
		// the Object it gets back.
		return ObjectByteArrayConverter.convertToObject(Base64.decode(aText, Base64.NO_WRAP), Object.class);
	}
}
