/*
 * Thin SharedPreferences helpers for private-mode files: one reads a string with a default, the
 * other writes a map of strings.
 */
package app.storage;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;
import java.util.Set;

/**
 * SharedPreferences 读写。
 */
public final class SharedPrefs {

	public static String getString2(Context context, String sharedPrefsFile, String key, String defaultValue) {
		return context.getSharedPreferences(sharedPrefsFile, Context.MODE_PRIVATE).getString(key, defaultValue);
	}

	public static void putAll(Context ctx, String prefFile, Map<String, String> datas) {
		SharedPreferences sp = ctx.getSharedPreferences(prefFile, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		if (editor != null) {
			Set<String> keys = datas.keySet();
			for (String key : keys) {
				editor.putString(key, datas.get(key));
			}
			// commit writes synchronously, so the values are stored when putAll returns, and all
			// keys go in one commit.
			editor.commit();
		}
	}
}
