/*
 * Stores primitives, strings and Serializable objects in one private SharedPreferences file, named
 * from the prefix plus "SpUtil". Objects pass through Java serialization and then Base64 text, and
 * are saved with the same string setter, so getObject expects a value that putObject wrote under
 * that key. Every write uses commit, which saves to disk before returning.
 */
package com.elvivik.allcommon.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class SpObjectUtils {
    private static String prefix = "solnero_teleprompter_";

    /**
     * Filled from the first Context passed in and reused afterwards, whatever Context later calls
     * bring.
     */
    private static SharedPreferences prefs;

    public static void putString(Context context, String key, String value) {
        SharedPreferences sp = getPrefs(context);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(key, value);
        editor.commit();
    }


    public static void putBoolean(Context context, String key, boolean value) {
        SharedPreferences sp = getPrefs(context);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public static boolean getBoolean2(Context context, String key, boolean defaultValue) {
        SharedPreferences sp = getPrefs(context);
        return sp.getBoolean(key, defaultValue);
    }

    public static int getInt2(Context context, String key, int defaultValue) {
        SharedPreferences sp = getPrefs(context);
        return sp.getInt(key, defaultValue);
    }


    public static void putInt(Context context, String key, int value) {
        SharedPreferences sp = getPrefs(context);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    public static void putLong(Context context, String key, long value) {
        SharedPreferences sp = getPrefs(context);
        SharedPreferences.Editor editor = sp.edit();
        editor.putLong(key, value);
        editor.commit();
    }

    public static String getString3(Context context, String key) {
        SharedPreferences sp = getPrefs(context);
        // Missing keys return an empty string rather than null, which readObject treats as no
        // object.
        return sp.getString(key, "");
    }

    public static long getLong2(Context context, String key, long defaultValue) {
        SharedPreferences sp = getPrefs(context);
        return sp.getLong(key, defaultValue);
    }

    private static SharedPreferences getPrefs(Context context) {
        if (prefs == null) {
            prefs = context.getSharedPreferences(prefix + "SpUtil", Context.MODE_PRIVATE);
        }
        return prefs;
    }


    /**
     * Serialization errors are printed and swallowed, so the caller is not told that the value was
     * not stored. A null data value writes nothing and leaves any earlier value under the key.
     */
    public static <T extends Serializable> void putObject(Context context, String key, T data) {
        try {
            writeObject(context, key, data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static <T extends Serializable> T getObject(Context context, String key) {
        try {
            // The cast is unchecked, so a stored object of another type surfaces as a
            // ClassCastException where the caller assigns the result, not here. Any read or decode
            // error returns null, as does a missing or empty key.
            return (T) readObject(context, key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static void writeObject(Context context, String key, Object object) throws IOException {
        if (object == null) {
            return;
        }
        // 序列化
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ObjectOutputStream oos = new ObjectOutputStream(baos);
        oos.writeObject(object);
        // 将对象转换成byte数组，并将其进行base64编码
        String objectStr = new String(Base64.encode(baos.toByteArray(), Base64.DEFAULT));
        baos.close();
        oos.close();
        // 将编码后的字符串写入SharedPreferences
        putString(context, key, objectStr);
    }

    private static Object readObject(Context context, String key) throws IOException, ClassNotFoundException {
        String wordBase64 = getString3(context, key);
        if (TextUtils.isEmpty(wordBase64)) {
            return null;
        }
        // 将base64格式字符串还原成byte数组
        byte[] objBytes = Base64.decode(wordBase64.getBytes(), Base64.DEFAULT);
        ByteArrayInputStream bais = new ByteArrayInputStream(objBytes);
        // A string not produced by writeObject fails here or in decoding, and getObject then
        // returns null.
        ObjectInputStream ois = new ObjectInputStream(bais);
        // 将byte数组转换成对象
        Object object = ois.readObject();
        bais.close();
        ois.close();
        return object;
    }

}
