// Stand-in for the Alipay cashier's config store (not in the build): holds the client id.
package cashier.sdk.core.config;

public class ConfigStore {
    private static final ConfigStore INSTANCE = new ConfigStore();
    private String clientId = "";

    public static ConfigStore getInstance() {
        return INSTANCE;
    }

    public String getClientId() {
        return clientId;
    }
}
