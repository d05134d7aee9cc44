// Stand-in for the HiAnalytics SDK's config group (no file holds it): its values by name.
package app.settings.core.config.model;

import java.util.HashMap;
import java.util.Map;

public final class ConfigGroup {
    private final Map<String, ConfigValue> values = new HashMap<>();

    public synchronized ConfigValue getValue(String name) {
        return values.get(name);
    }
}
