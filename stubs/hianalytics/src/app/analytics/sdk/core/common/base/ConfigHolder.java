// Stand-in for the HiAnalytics SDK's config holder (the slice names it under this package; no file
// holds it): the SDK sets the app id at its start, which is not had here: it stays unset.
package app.analytics.sdk.core.common.base;

public final class ConfigHolder {
    private static final ConfigHolder INSTANCE = new ConfigHolder();
    private String appId;

    public static ConfigHolder getInstance() {
        return INSTANCE;
    }

    public String getAppId() {
        return appId;
    }
}
