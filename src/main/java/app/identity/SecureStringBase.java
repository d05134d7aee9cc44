/*
 * Static helpers that pass a key and value straight to ProfileReader lookups and return their
 * string result.
 */
package app.identity;

import app.settings.store.ProfileReader;

public abstract class SecureStringBase extends com.huawei.hianalytics.mn.no.no.OooO00o {

    public static String encryptValue(String key, String value) {
        return ProfileReader.getToken(key, value);
    }

    public static String decryptValue(String key, String value) {
        return ProfileReader.getUsername(key, value);
    }
}
