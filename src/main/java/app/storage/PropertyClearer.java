/*
 * Removes a system property and returns an empty string, ignoring any failure.
 */
package app.storage;

/**
 * 清理系统属性并返回空字符串。
 */
public final class PropertyClearer {

    public static String clear(String key) {
        try {
            System.clearProperty(key);
        } catch (Throwable ignored) {
        }
        return "";
    }
}
