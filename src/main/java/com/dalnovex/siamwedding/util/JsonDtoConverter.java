/*
 * convert creates the instance. It then walks the declared fields of the class and of each
 * superclass, asks getKeys for each field's JSON names, and tries them with fillField until one is
 * found. fillField follows the dotted path and sets the field by its Java type. Array fields go
 * through toArray, which calls convert again for each object item, so nested DTOs follow the same
 * rules relative to their own object.
 */
package com.dalnovex.siamwedding.util;

import com.dalnovex.siamwedding.service.dto.base.JSONArrayValue;
import com.dalnovex.siamwedding.service.dto.base.JSONMultipleValue;
import com.dalnovex.siamwedding.service.dto.base.JSONValue;

import java.lang.reflect.Array;
import java.lang.reflect.Field;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds a DTO from a JSON answer. Fields marked JSONValue, JSONArrayValue or JSONMultipleValue
 * are filled, those of superclasses too. A key name may be a dotted path into nested objects, so
 * "data.banners" reads the "banners" key of the "data" object. A key that is absent or null leaves
 * the field as the new instance had it.
 */
public class JsonDtoConverter
{

	/**
	 * @param aJson The JSON object to read.
	 * @param aClass The DTO class; it needs a no-arg constructor.
	 * @return A new instance of aClass, or null if it cannot be created.
	 * @throws JSONException if a value does not fit the type of its field.
	 */
	public static <T> T convert(JSONObject aJson, Class<T> aClass) throws JSONException
	{
		T tDto = null;
		try
		{
			tDto = aClass.newInstance();
			// The walk stops after Object, whose superclass is null. A subclass's fields are
			// filled before the ones it inherits.
			for (Class<?> tClass = aClass; tClass != null; tClass = tClass.getSuperclass())
			{
				for (Field tField : tClass.getDeclaredFields())
				{
					String[] tKeys = getKeys(tField);
					if (tKeys == null)
					{
						continue;
					}
					// With several names the first one present is used.
					for (String tKey : tKeys)
					{
						// Example: names {"id", "uid"} on {"uid": 5}. "id" gives false, then "uid"
						// sets 5 and ends the search. If no name is present, the field keeps its
						// default.
						if (fillField(tDto, tField, aJson, tKey))
						{
							break;
						}
					}
				}
			}
		}
		catch (InstantiationException e)
		{
			Common.loge("JSON", e.toString());
			tDto = null;
		}
		catch (IllegalAccessException e)
		{
			// An access failure during filling also gives null, never a partly filled object.
			Common.loge("JSON", e.toString());
			tDto = null;
		}
		return tDto;
	}

	/**
	 * The JSON key names the field is mapped to, or null for a field without a mapping.
	 */
	private static String[] getKeys(Field aField)
	{
		JSONValue tValue = aField.getAnnotation(JSONValue.class);
		if (tValue != null)
		{
			return new String[] { tValue.field() };
		}
		JSONArrayValue tArrayValue = aField.getAnnotation(JSONArrayValue.class);
		if (tArrayValue != null)
		{
			return new String[] { tArrayValue.field() };
		}
		JSONMultipleValue tMultipleValue = aField.getAnnotation(JSONMultipleValue.class);
		if (tMultipleValue != null)
		{
			return tMultipleValue.fields();
		}
		return null;
	}

	/**
	 * Sets aField of aDto from the value at aPath in aJson.
	 *
	 * @return false when the path leads to no value, leaving the field unchanged.
	 */
	private static boolean fillField(Object aDto, Field aField, JSONObject aJson, String aPath) throws JSONException, IllegalAccessException
	{
		// split takes a regular expression, so the dot is escaped. "data.banners" gives ["data",
		// "banners"], and a name without a dot gives a single key.
		String[] tNames = aPath.split("\\.");
		JSONObject tNode = aJson;
		// optJSONObject gives null for a missing key or for a value that is not an object, and
		// that null ends the walk.
		for (int i = 0; i < tNames.length - 1 && tNode != null; i++)
		{
			tNode = tNode.optJSONObject(tNames[i]);
		}
		String tKey = tNames[tNames.length - 1];
		// isNull is true both for a missing key and for JSON null, so either one leaves the field
		// as it was.
		if (tNode == null || tNode.isNull(tKey))
		{
			return false;
		}

		Class<?> tType = aField.getType();
		aField.setAccessible(true);
		if (boolean.class.equals(tType))
		{
			// The org.json getters convert where they can (for example, getInt takes "5" as 5) and
			// throw JSONException otherwise, which convert passes on.
			aField.setBoolean(aDto, tNode.getBoolean(tKey));
		}
		else if (int.class.equals(tType))
		{
			aField.setInt(aDto, tNode.getInt(tKey));
		}
		else if (String.class.equals(tType))
		{
			aField.set(aDto, tNode.getString(tKey));
		}
		else if (tType.isArray())
		{
			aField.set(aDto, toArray(tNode.getJSONArray(tKey), tType.getComponentType()));
		}
		return true;
	}

	/**
	 * String items are copied; any other item type is a DTO converted the same way.
	 */
	private static Object toArray(JSONArray aArray, Class<?> aItemType) throws JSONException
	{
		// The length comes from the JSON, so an empty JSON array gives an empty array rather than
		// null.
		Object tArray = Array.newInstance(aItemType, aArray.length());
		for (int i = 0; i < aArray.length(); i++)
		{
			if (String.class.equals(aItemType))
			{
				Array.set(tArray, i, aArray.getString(i));
			}
			else
			{
				Array.set(tArray, i, convert(aArray.getJSONObject(i), aItemType));
			}
		}
		return tArray;
	}
}
