// Stand-in for the HiAnalytics SDK's collection switch (the slice names it
// app.core.config.CollectionConfig; the closed SDK is not in the build): collection is on.
package app.core.config;

public class CollectionConfig {
    private static final CollectionConfig INSTANCE = new CollectionConfig();
    private final boolean collectEnabled = true;

    public static CollectionConfig getInstance() {
        return INSTANCE;
    }

    public boolean isCollectEnabled() {
        return collectEnabled;
    }
}
