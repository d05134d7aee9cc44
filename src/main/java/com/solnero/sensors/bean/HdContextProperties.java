/*
 * Keeps, per HdEvent type, a map of property names to values, filled by setProperty and read by
 * the tracker when recording that type.
 */
package com.solnero.sensors.bean;

import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Properties added to the events of the types each one is set for. */
public class HdContextProperties {
    private final Map<HdEvent, Map<String, Object>> properties = new EnumMap<>(HdEvent.class);

    /**
     * Stores the value under property.name() in each listed type's map, creating it on first use;
     * a repeat overwrites.
     */
    public void setProperty(ContextProperty property, List<HdEvent> events, String value) {
        for (HdEvent event : events) {
            Map<String, Object> map = properties.get(event);
            if (map == null) {
                map = new HashMap<>();
                properties.put(event, map);
            }
            map.put(property.name(), value);
        }
    }

    public Map<String, Object> getProperties(HdEvent event) {
        Map<String, Object> map = properties.get(event);
        // Returns the stored map itself, or an immutable empty map.
        return map == null ? Collections.<String, Object>emptyMap() : map;
    }
}
