/*
 * Stores and reads string values in the app's default SharedPreferences, encrypting each value
 * with SymmetricCipher under a key built from the package name. The key is computed once and
 * cached in a static field for all later calls. Errors are logged through ErrorLogger rather than
 * thrown. When a non-empty value encrypts or decrypts to an empty result, an event is reported to
 * StatisticManager.
 */
package com.alipay.sdk.util;

import android.content.Context;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.alipay.sdk.app.statistic.StatisticManager;

import paysdk.core.common.encrypt.SymmetricCipher;

public class EncryptedPrefs {
    /**
     * Filled on first use by getKey and shared by every read and write in the process.
     */
    private static String cachedKey = null;

    private static String getKey(Context context) {
        // The key is rebuilt only while the cache is null or empty, so the first call fixes it.
        if (TextUtils.isEmpty(cachedKey)) {
            String key;
            try {
                key = context.getApplicationContext().getPackageName();
            } catch (Throwable e) {
                ErrorLogger.logException(e);
                key = "";
            }
            // Package name padded with zeros and cut to a 24-character key
            cachedKey = (key + "0000000000000000000000000000").substring(0, 24);
        }
        return cachedKey;
    }

    public static void putEncryptedString(Context context, String name, String value) {
        try {
            String encryptedValue = SymmetricCipher.encrypt(getKey(context), value);
            if (!TextUtils.isEmpty(value) && TextUtils.isEmpty(encryptedValue)) {
                StatisticManager.logEvent("cp", "TriDesDecryptError", name);
            }
            // commit() writes synchronously. The encrypted value is stored even when the check
            // above logged an event.
            PreferenceManager.getDefaultSharedPreferences(context).edit().putString(name, encryptedValue).commit();
        } catch (Throwable e) {
            ErrorLogger.logException(e);
        }
    }

    public static String getEncryptedString(Context context, String name, String defaultValue) {
        String decryptValue = null;
        try {
            String value = PreferenceManager.getDefaultSharedPreferences(context).getString(name, null);
            // A missing entry returns defaultValue. A stored empty string skips decryption and
            // returns null, not defaultValue.
            if (value == null) {
                return defaultValue;
            }
            if (!TextUtils.isEmpty(value)) {
                decryptValue = SymmetricCipher.decrypt(getKey(context), value);
            }
            if (!TextUtils.isEmpty(value) && TextUtils.isEmpty(decryptValue)) {
                StatisticManager.logEvent("cp", "TriDesEncryptError", String.format("%s,%s", name, value));
            }
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }
        return decryptValue;
    }

    public static void removeString(Context context, String name) {
        try {
            // Removes the stored entry as it is, so no key is needed.
            PreferenceManager.getDefaultSharedPreferences(context).edit().remove(name).commit();
        } catch (Throwable e) {
            ErrorLogger.logException(e);
        }
    }
}
