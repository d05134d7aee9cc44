package app.config.impl;

/**
 * ResourceConfig passes keys already normalised to start with one slash.
 */
public interface StringLookup {
	/**
	 * 指定されたキーに関連付けられた文字列を返す。
	 *
	 * @param key          キー。 <code>null</code>を指定してはならない
	 * @param defaultValue キーに関連付けられた文字列が存在しない場合の既定値
	 * @return キーに関連付けられた文字列。又は既定値
	 */
	String lookup(String key, String defaultValue);
}
