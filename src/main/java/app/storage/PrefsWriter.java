/*
 * Encrypts a value with Crypto's key and stores it under one key in a named SharedPreferences
 * file, following the same steps as SecureStore.put.
 */
package app.storage;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import app.util.TextUtil;
import app.util.crypto.Crypto;

/**
 * 加密后写入 SharedPreferences。
 */
public final class PrefsWriter {

    public static synchronized void save(Context context, String prefsName, String key, String value) {
        // A null context or an empty name or key writes nothing. Encryption and write failures are
        // swallowed, so the caller never sees an error.
        if (TextUtil.isEmpty(prefsName) || TextUtil.isEmpty(key) || context == null) {
            return;
        }
        try {
            String encryptedValue = Crypto.encrypt(Crypto.getKey(), value);
            Map<String, String> valuesMap = new HashMap<String, String>();
            valuesMap.put(key, encryptedValue);
            SharedPrefs.putAll(context, prefsName, valuesMap);
        } catch (Throwable ignored) {
        }
    }
}
