package app.prefs;

import app.log.LogUtil2;
import app.settings.store.ProfileReader;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.Map;

/**
 * This is the</br>
 * SharedPreferences operation class. It encapsulates the following functions:<br>
 * putLong,putString,
 * getLong,getString,clearData,getAll
 */
@SuppressLint("ApplySharedPref")
public class SharedPrefsUtils {
    /**
     * Builds the real file name. For example, spName "global_v2", package "com.example.app" and
     * tag "t1" give "hms_global_v2_com.example.app_t1"; an empty tag drops the last "_t1" part.
     * Changing this format would stop existing files from being found.
     */
    public static String prefsName(Context context, String spName) {
        String packageName = "";
        packageName = context.getPackageName();

        String tag = "";
        tag = ProfileReader.getHost("_hms_config_tag", "oper");

        StringBuilder builder = new StringBuilder();
        builder.append("hms_").append(spName).append("_").append(packageName);
        if (TextUtils.isEmpty(tag)) {
            return builder.toString();
        }
        builder.append("_").append(tag);
        return builder.toString();
    }

    /**
     * Stores a long type of data in the specified file under the specified
     * value of keyName.
     *
     * @param context      Application context.
     * @param spName       Name of the SharedPreferences file.
     * @param key  Key that needs to be stored.
     * @param value        Value that needs to be stored.
     */
    public static void putLong(Context context, String spName, String key, long value) {
        // An invalid context, file name or key only logs a warning; nothing is written.
        if (context == null || TextUtils.isEmpty(spName) || TextUtils.isEmpty(key)) {
            LogUtil2.warn("SharedPreUtils", "context is null or spName empty or spkey is empty");
            return;
        }
        SharedPreferences sp = getPreferences(context, spName);
        if (sp != null) {
            SharedPreferences.Editor editor = sp.edit();
            editor.putLong(key, value);
            // commit() writes synchronously, which is what the class-level lint suppression
            // covers.
            editor.commit();
        }
    }

    /**
     * Stores a string type of data in the specified file under the specified
     * value of key.
     *
     * @param context      Application context.
     * @param spName       Name of the SharedPreferences file.
     * @param key Key that needs to be stored.
     * @param value        Value that needs to be stored.
     */
    public static void putString(Context context, String spName, String key, String value) {
        if (context == null || TextUtils.isEmpty(spName) || TextUtils.isEmpty(key)) {
            LogUtil2.warn("SharedPreUtils", "context is null or spName empty or spkey is empty");
            return;
        }
        SharedPreferences sp = getPreferences(context, spName);
        if (sp != null) {
            SharedPreferences.Editor editor = sp.edit();
            editor.putString(key, value);
            editor.commit();
        }
    }

    /**
     * Clear data values in the specified file under the specified keys.
     *
     * @param context      Application context.
     * @param spName       Name of the SharedPreferences file.
     * @param keys         If it is empty, all data in the file will be cleared.
     *                     If it is not empty, each key present in the file
     *                     is removed.
     */
    public static void clear(Context context, String spName, String... keys) {
        if (context == null || TextUtils.isEmpty(spName)) {
            LogUtil2.warn("SharedPreUtils", "clearData(): parameter error.context,spname");
            return;
        }
        // A null array means do nothing, while an empty one (clear(ctx, name) with no keys) wipes
        // the whole file.
        if (keys == null) {
            LogUtil2.warn("SharedPreUtils", "clearData(): No data need to be deleted,keys is null");
            return;
        }
        SharedPreferences sp = getPreferences(context, spName);
        if (sp != null) {
            SharedPreferences.Editor editor = sp.edit();
            if (keys.length == 0) {
                editor.clear();
                editor.commit();
                return;
            }
            // Keys that are absent are skipped. Each removal is committed on its own, so keys
            // before a failure stay removed.
            for (String key : keys) {
                if (sp.contains(key)) {
                    editor.remove(key);
                    editor.commit();
                }
            }
        }
    }

    /**
     * Gets the value of the string type under the keyName for the specified file.
     *
     * @param context      Application context.
     * @param spName       Name of the SharedPreferences file.
     * @param key  Key of the value that needs to be obtained.
     * @return String
     */
    public static String getString(Context context, String spName, String key, String defaultValue) {
        // Bad arguments return the caller's default rather than null.
        if (context == null || TextUtils.isEmpty(spName) || TextUtils.isEmpty(key)) {
            LogUtil2.warn("SharedPreUtils", "context is null or spName empty or spkey is empty");
            return defaultValue;
        }
        SharedPreferences sp = getPreferences(context, spName);
        String result = "";
        if (sp != null) {
            // A key stored with a non-string type makes getString throw ClassCastException instead
            // of returning the default.
            result = sp.getString(key, defaultValue);
        } else {
            result = defaultValue;
        }
        return result;

    }

    /**
     * Gets the value of the long type under the keyName for the specified file.
     *
     * @param context      Application context.
     * @param spName       Name of the SharedPreferences file.
     * @param key  Key of the value that needs to be obtained.
     * @return long
     */
    public static long getLong(Context context, String spName, String key, long defaultValue) {
        if (context == null || TextUtils.isEmpty(spName) || TextUtils.isEmpty(key)) {
            LogUtil2.warn("SharedPreUtils", "context is null or spName empty or spkey is empty");
            return defaultValue;
        }
        SharedPreferences sp = getPreferences(context, spName);
        long result = -1L;
        if (sp != null) {
            result = sp.getLong(key, defaultValue);
        } else {
            result = defaultValue;
        }
        return result;
    }

    /**
     * Obtains the data in the file with the specified name from sp.
     *
     * @param context      Application context.
     * @param spName       Name of the SharedPreferences file.
     * @return Map data
     */
    public static Map<String, ?> getAll2(Context context, String spName) {
        // Unlike the other accessors, this one does not check its arguments, so context must be
        // non-null.
        SharedPreferences sp = getPreferences(context, spName);
        Map<String, ?> allMap = sp.getAll();
        return allMap;
    }

    private static SharedPreferences getPreferences(Context context, String spName) {
        // Mode 0 is MODE_PRIVATE. The name is rebuilt on every call, so the tag lookup runs on
        // each access.
        return context.getSharedPreferences(prefsName(context, spName), 0);
    }
}
