/*
 * Static access points for app-wide values held by the object that ConfigManager.getInstance()
 * returns. Each method fetches the manager again on every call and passes straight through to its
 * current config object, except getKeys, which asks the manager itself. Nothing is stored here, so
 * if the manager's config changes, the next call sees it.
 */
package app.settings.store;

import android.content.Context;

import app.settings.core.config.model.ConfigManager;

import java.util.Set;

/**
 * The class is abstract and has only static members, so it holds no state of its own.
 */
public abstract class AppInfo {

    public static String getPackageName() {
        return ConfigManager.getInstance().getConfig().getPackageName();
    }

    public static Context getContext() {
        return ConfigManager.getInstance().getConfig().getContext();
    }

    /**
     * The keys come from the manager, not from its config, unlike every other method here.
     */
    public static Set<String> getKeys() {
        return ConfigManager.getInstance().getKeys();
    }

    /**
     * Both removal methods only delegate. Which data each one removes is decided by the config
     * object, not here.
     */
    public static void removeKey(String key) {
         ConfigManager.getInstance().getConfig().removeKey(key);
    }

    public static String getVersion() {
        return ConfigManager.getInstance().getConfig().getVersion();
    }

    public static String getSource() {
        return ConfigManager.getInstance().getConfig().getSource();
    }

    public static void setSource(String source) {
        ConfigManager.getInstance().getConfig().setSource(source);
    }

    public static void removeValue(String key) {
        ConfigManager.getInstance().getConfig().removeValue(key);
    }

    public static String getUserId() {
        return ConfigManager.getInstance().getConfig().getUserId();
    }

    public static String getDeviceModel() {
        return ConfigManager.getInstance().getConfig().getDeviceModel();
    }

    public static String getAppName() {
        return ConfigManager.getInstance().getConfig().getAppName();
    }

    public static int getBuildNumber() {
        return ConfigManager.getInstance().getConfig().getBuildNumber();
    }

    public static int getRetryCount() {
        return ConfigManager.getInstance().getConfig().getRetryCount();
    }

}
