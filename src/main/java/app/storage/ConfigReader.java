/*
 * Reads a config value by key. It first clears the system property of that name; because that
 * clear returns an empty string, it then reads the key's file under .SystemConfig through
 * ConfigFile.
 */
package app.storage;

import java.io.File;

import app.util.TextUtil;

/**
 * 清除同名系统属性后读取系统配置。
 */
public final class ConfigReader {

    public static String read(String key) {
        String value = "";
        try {
            value = PropertyClearer.clear(key);
        } catch (java.lang.Throwable ignored) {
        }
        if (TextUtil.isEmpty(value)) {
            value = ConfigFile.read(".SystemConfig" + File.separator + key);
        }
        return value;
    }
}
