/*
 * Exposes environment details such as device brand and model, package name, version, SDK level,
 * Android context, region, token and channel as static calls over the ConfigStore singleton. Every
 * method except getKeys fetches the store's environment object on each call and reads or writes it
 * directly. Nothing is cached here, so values always come from whatever environment the store
 * holds at call time.
 */
package app.config.access;

import android.content.Context;

import app.config.core.ConfigStore;

import java.util.Set;

public abstract class AppEnvironment {

    public static String getVersionName() {
        return ConfigStore.getInstance().getEnvironment().getVersionName();
    }

    /**
     * Unlike the other members, this reads the key set from the store itself rather than from its
     * environment object.
     */
    public static Set<String> getKeys() {
        return ConfigStore.getInstance().getKeys();
    }

    public static void setChannel(String name) {
        ConfigStore.getInstance().getEnvironment().setChannel(name);
    }

    public static String getRegion() {
        return ConfigStore.getInstance().getEnvironment().getRegion();
    }

    public static void setRegion(String name) {
        ConfigStore.getInstance().getEnvironment().setRegion(name);
    }

    public static void setToken(String name) {
        ConfigStore.getInstance().getEnvironment().setToken(name);
    }

    public static String getToken() {
        return ConfigStore.getInstance().getEnvironment().getToken();
    }

    public static String getBrand() {
        return ConfigStore.getInstance().getEnvironment().getBrand();
    }

    public static String getModel() {
        return ConfigStore.getInstance().getEnvironment().getModel();
    }

    public static String getPackageName() {
        return ConfigStore.getInstance().getEnvironment().getPackageName();
    }

    public static int getVersionCode() {
        return ConfigStore.getInstance().getEnvironment().getVersionCode();
    }

    public static int getSdkLevel() {
        return ConfigStore.getInstance().getEnvironment().getSdkLevel();
    }

    /**
     * Returns the Context exactly as the environment holds it, with no conversion to an
     * application context done here.
     */
    public static Context getContext() {
        return ConfigStore.getInstance().getEnvironment().getContext();
    }
}
