// Stand-in for the HiAnalytics SDK's registry of its id cache (the slice names it under this package;
// no file holds it): one process-wide ConfigStore.
package app.config.store;

public final class ConfigRegistry {
    private static final ConfigRegistry INSTANCE = new ConfigRegistry();
    private final ConfigStore store = new ConfigStore();

    public static ConfigRegistry getInstance() {
        return INSTANCE;
    }

    public ConfigStore getStore() {
        return store;
    }
}
