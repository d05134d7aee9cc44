// Stand-in for the HiAnalytics SDK's config manager (the slice names it under this package; no file
// holds it): the current app config and the config groups by name. The SDK fills them from its
// server's settings, which cannot be had: here the groups stay empty and the config holds no values;
// it also keeps the device ids the slice reads once (IdentityRecord).
package app.settings.core.config.model;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class ConfigManager {
    private static final ConfigManager INSTANCE = new ConfigManager();
    private final Config config = new Config();
    private final IdentityRecord identityRecord = new IdentityRecord();
    private final Map<String, ConfigGroup> groups = new HashMap<>();

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    public Config getConfig() {
        return config;
    }

    public IdentityRecord getIdentityRecord() {
        return identityRecord;
    }

    public synchronized Set<String> getKeys() {
        return groups.keySet();
    }

    public synchronized ConfigGroup getGroup(String name) {
        return groups.get(name);
    }

    public static final class Config {
        private final Map<String, String> values = new HashMap<>();
        private Context context;
        private String packageName, version, source, userId, deviceModel, appName;
        private int buildNumber, retryCount;

        public Context getContext() { return context; }
        public String getPackageName() { return packageName; }
        public String getVersion() { return version; }
        public String getSource() { return source; }
        public void setSource(String source) { this.source = source; }
        public String getUserId() { return userId; }
        public String getDeviceModel() { return deviceModel; }
        public String getAppName() { return appName; }
        public int getBuildNumber() { return buildNumber; }
        public int getRetryCount() { return retryCount; }

        public synchronized void removeKey(String key) {
            values.remove(key);
        }

        public synchronized void removeValue(String key) {
            values.values().remove(key);
        }
    }
}
