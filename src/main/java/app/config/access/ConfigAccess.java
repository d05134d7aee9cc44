/*
 * Answers status and text queries about a configuration entry addressed by a group type and an
 * entry name, looking it up in the ConfigStore singleton on every call. Most methods go through
 * findRecord to reach the entry's record. They fall back to false or an empty string when the
 * group, the entry or its record is missing, so they never pass null to callers. isVisible and
 * isLocked instead read the entry itself, skipping the record step.
 */
package app.config.access;

import app.config.core.ConfigGroup;
import app.config.core.ConfigProperty;
import app.config.core.ConfigRecord;
import app.config.core.ConfigStore;

public abstract class ConfigAccess {

    public static boolean isEnabled(String type, String name) {
        ConfigRecord config = findRecord(type, name);
        return config != null && config.isEnabled();
    }

    public static String getValue(String type, String name) {
        ConfigRecord config = findRecord(type, name);
        return config != null ? config.getValue() : "";
    }

    public static String getName(String type, String name) {
        ConfigRecord config = findRecord(type, name);
        return config != null ? config.getName() : "";
    }

    public static String getDescription(String type, String name) {
        ConfigRecord config = findRecord(type, name);
        return config != null ? config.getDescription() : "";
    }

    public static String getLabel(String type, String name) {
        ConfigRecord config = findRecord(type, name);
        return config != null ? config.getLabel() : "";
    }

    /**
     * Reads the flag from the property, not from its record. An entry whose record is null can
     * therefore still report true here, while isEnabled for the same entry returns false.
     */
    public static boolean isVisible(String type, String name) {
        ConfigGroup group = ConfigStore.getInstance().getGroup(type);
        if (group != null) {
            ConfigProperty m = group.getProperty(name);
            if (m != null) {
                return m.isVisible();
            }
        }
        return false;
    }

    public static boolean isLocked(String type, String name) {
        ConfigGroup group = ConfigStore.getInstance().getGroup(type);
        if (group != null) {
            ConfigProperty m = group.getProperty(name);
            if (m != null) {
                return m.isLocked();
            }
        }
        return false;
    }

    public static boolean isActive(String type, String name) {
        ConfigRecord config = findRecord(type, name);
        return config != null && config.isActive();
    }

    public static boolean isDefault(String type, String name) {
        ConfigRecord config = findRecord(type, name);
        return config != null && config.isDefault();
    }

    public static boolean isHidden(String type, String name) {
        ConfigRecord config = findRecord(type, name);
        return config != null && config.isHidden();
    }

    /**
     * Returns null for a missing group, a missing property, or a property whose getRecord gives
     * null. The public methods turn all three cases into the same default.
     */
    private static ConfigRecord findRecord(String type, String name) {
        ConfigGroup group = ConfigStore.getInstance().getGroup(type);
        if (group != null) {
            ConfigProperty i = group.getProperty(name);
            return i != null ? i.getRecord() : null;
        }
        return null;
    }
}
