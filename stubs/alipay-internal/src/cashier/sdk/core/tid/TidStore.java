// Stand-in for the Alipay cashier's tid store (not in the build): the tid values of one client, in
// memory.
package cashier.sdk.core.tid;

import java.util.HashMap;
import java.util.Map;

public class TidStore {
    private static final Map<String, TidStore> STORES = new HashMap<>();
    private final Map<String, String> values = new HashMap<>();

    public static synchronized TidStore getInstance(String clientId) {
        TidStore store = STORES.get(clientId);
        if (store == null) {
            store = new TidStore();
            STORES.put(clientId, store);
        }
        return store;
    }

    public synchronized void put(String key, String value) {
        values.put(key, value);
    }
}
