/*
 * Reads and writes encrypted strings in SharedPreferences. put encrypts with Crypto's key and
 * commits through SharedPrefs; get reads the stored text and decrypts it with the same key.
 */
package app.storage;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import app.util.TextUtil;
import app.util.crypto.Crypto;

/**
 * 结合加密与 SharedPrefs 的统一读写接口。
 */
public class SecureStore {

	public synchronized static String get(Context context, String fileName, String key) {
		if (context == null || TextUtil.isEmpty(fileName) || TextUtil.isEmpty(key)) {
			return null;
		}
		// Stays null for bad arguments, a missing or empty entry, or any decryption failure.
		String result = null;
		try {
			String content = SharedPrefs.getString2(context, fileName, key, "");
			if (!TextUtil.isEmpty(content)) {
				result = Crypto.decrypt(Crypto.getKey(), content);
			}
		} catch (java.lang.Throwable ex) {
		}
		return result;
	}

	public synchronized static void put(Context context, String fileName, String key, String value) {
		if (TextUtil.isEmpty(fileName) || TextUtil.isEmpty(key) || context == null) {
			return;
		}
		try {
			String content = Crypto.encrypt(Crypto.getKey(), value);
			Map<String, String> map = new HashMap<String, String>();
			map.put(key, content);
			SharedPrefs.putAll(context, fileName, map);
		} catch (java.lang.Throwable ex) {
		}
	}
}
