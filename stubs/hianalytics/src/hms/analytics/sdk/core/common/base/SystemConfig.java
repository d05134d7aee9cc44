// Stand-in for the HiAnalytics SDK's system config (the slice names it under this package; no file
// holds it): the SDK sets its token from its server, which cannot be had: here it stays unset.
package hms.analytics.sdk.core.common.base;

public final class SystemConfig {
    private static final SystemConfig INSTANCE = new SystemConfig();
    private String token;

    public static SystemConfig getInstance() {
        return INSTANCE;
    }

    public String getToken() {
        return token;
    }
}
