package com.solnero.imagefilterui.api;

/**
 * Holds the one ConfigurationStore of the process.
 */
public class ConfigurationHolder {
    private static ConfigurationStore store;

    public static ConfigurationStore get() {
        if (store == null) {
            store = new ConfigurationStore();
        }
        return store;
    }
}
