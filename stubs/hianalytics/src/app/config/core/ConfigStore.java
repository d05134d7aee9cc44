// Stand-in for the HiAnalytics SDK's config store (the slice names it under this package; no file
// holds it): the app environment and the config groups by type. The SDK fills them from its server's
// settings, which cannot be had: here the groups stay empty and the environment holds only what is set.
package app.config.core;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class ConfigStore {
    private static final ConfigStore INSTANCE = new ConfigStore();
    private final Environment environment = new Environment();
    private final Map<String, ConfigGroup> groups = new HashMap<>();

    public static ConfigStore getInstance() {
        return INSTANCE;
    }

    public Environment getEnvironment() {
        return environment;
    }

    public synchronized Set<String> getKeys() {
        return groups.keySet();
    }

    public synchronized ConfigGroup getGroup(String type) {
        return groups.get(type);
    }

    public static final class Environment {
        private Context context;
        private String versionName, channel, region, token, brand, model, packageName;
        private int versionCode, sdkLevel;

        public Context getContext() { return context; }
        public String getVersionName() { return versionName; }
        public void setChannel(String channel) { this.channel = channel; }
        public String getRegion() { return region; }
        public void setRegion(String region) { this.region = region; }
        public String getToken() { return token; }
        public void setToken(String token) { this.token = token; }
        public String getBrand() { return brand; }
        public String getModel() { return model; }
        public String getPackageName() { return packageName; }
        public int getVersionCode() { return versionCode; }
        public int getSdkLevel() { return sdkLevel; }
    }
}
