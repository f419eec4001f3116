package com.dalnovex.siamwedding.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;

/**
 *
 * This is an Utility class used for converting an Object to byte array and vice versa.
 *
 */
public class ObjectByteArrayConverter {

    /**
     * Closes output stream by aOutStream object.
     *
     * @param aOutStream
     *          An output stream that needed to be closed.
     */
    private static void closeStream(OutputStream aOutStream) {
        if (aOutStream != null) {
            try {
                aOutStream.close();
            } catch (IOException e) {
                // Close failures are only logged, so they never replace the returned result or an
                // earlier exception.
                Common.loge("HLP", e.toString());
            }
        }
    }

    /**
     * Closes input stream by aInStream object.
     *
     * @param aInStream
     *          An input stream that needed to be closed.
     */
    private static void closeStream(InputStream aInStream) {
        if (aInStream != null) {
            try {
                aInStream.close();
            } catch (IOException e) {
                Common.loge("HLP", e.toString());
            }
        }
    }

    /**
     * This method for converting an Object to byte array.
     *
     * @param aObject
     *          An object that needed to be converted to byte array
     * @return
     *          The byte array of aObject
     */
    public static byte[] convertToByteArray(Object aObject) {
        // Stays null when writeObject throws, for example a NotSerializableException for an object
        // graph that is not serializable. Callers get null instead of an exception.
        byte tResultBytes[] = null;
        ByteArrayOutputStream tByteArrayOutputStream = null;
        ObjectOutputStream tObjectOutputStream = null;
        try {
            tByteArrayOutputStream = new ByteArrayOutputStream();
            tObjectOutputStream = new ObjectOutputStream(tByteArrayOutputStream);
            tObjectOutputStream.writeObject(aObject);
            tResultBytes = tByteArrayOutputStream.toByteArray();
        } catch (IOException e) {
            Common.loge("HLP", e.toString());
        } finally {
            // The object stream is closed before the byte stream it wraps. Either may still be
            // null if construction threw, which closeStream accepts.
            closeStream(tObjectOutputStream);
            closeStream(tByteArrayOutputStream);
        }
        return tResultBytes;
    }

    /**
     * This method for converting byte array to Object.
     *
     * @param aRawData
     *          The byte array that needed to be converted to Object.
     * @param aObjectType
     *          An object type of returned object.
     * @return
     *          The result Object from <code>aRawData</code>
     */
    @SuppressWarnings("unchecked")
    public static <T> T convertToObject(byte[] aRawData, @SuppressWarnings("unused") Class<T> aObjectType) {
        // Null both on a read failure and when the stored object was itself null, so callers
        // cannot tell these apart. aObjectType only fixes T for the caller, so a stored object of
        // another type fails with ClassCastException where the result is assigned.
        T tResultObject = null;
        ByteArrayInputStream tByteArrayInputStream = null;
        ObjectInputStream tObjectInputStream = null;
        try {
            // A null aRawData throws NullPointerException here, which is not caught.
            tByteArrayInputStream = new ByteArrayInputStream(aRawData);
            tObjectInputStream = new ObjectInputStream(tByteArrayInputStream);
            // Unchecked cast; the type of the read object is not verified here.
            tResultObject = (T) tObjectInputStream.readObject();

        } catch (IOException e) {
            Common.loge("HLP", e.toString());
        } catch (ClassNotFoundException e) {
            Common.loge("HLP", e.toString());
        } finally {
            closeStream(tObjectInputStream);
            closeStream(tByteArrayInputStream);
        }
        return tResultObject;
    }
}
