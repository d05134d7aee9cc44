// Stand-in for the HiAnalytics SDK's config group (no file holds it): its properties by name.
package app.config.core;

import java.util.HashMap;
import java.util.Map;

public final class ConfigGroup {
    private final Map<String, ConfigProperty> properties = new HashMap<>();

    public synchronized ConfigProperty getProperty(String name) {
        return properties.get(name);
    }
}
