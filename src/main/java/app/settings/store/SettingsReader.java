/*
 * Reads descriptive metadata about settings, such as labels, types and flags, from the ConfigEntry
 * attached to each value in a ConfigManager group. Most methods go through findEntry, and a
 * missing group, value or entry gives an empty string or false. isSet and isDefault skip the entry
 * and ask the ConfigValue directly, so their result does not depend on whether an entry exists. No
 * special names are handled here: "alltype" is looked up as an ordinary setting name.
 */
package app.settings.store;

import app.settings.core.config.model.ConfigEntry;
import app.settings.core.config.model.ConfigGroup;
import app.settings.core.config.model.ConfigManager;
import app.settings.core.config.model.ConfigValue;

public abstract class SettingsReader {


    // ===== 조회 =====
    public static boolean isEnabled(String groupName, String name) {
        ConfigEntry entry = findEntry(groupName, name);
        return entry != null && entry.isEnabled();
    }

    public static boolean isVisible(String groupName, String name) {
        ConfigEntry entry = findEntry(groupName, name);
        return entry != null && entry.isVisible();
    }

    /**
     * A missing group, a missing value and a value whose entry is null all end as null, and the
     * public methods treat these cases the same way.
     */
    private static ConfigEntry findEntry(String groupName, String name) {
        ConfigGroup group = ConfigManager.getInstance().getGroup(groupName);
        if (group != null) {
            ConfigValue value = group.getValue(name);
            if (value != null) return value.getEntry();
        }
        return null;
    }

    public static String getLabel(String groupName, String name) {
        var entry = findEntry(groupName, name);
        return entry != null ? entry.getLabel() : "";
    }

    public static String getDescription(String groupName, String name) {
        var entry = findEntry(groupName, name);
        return entry != null ? entry.getDescription() : "";
    }

    public static String getName(String groupName, String name) {
        var entry = findEntry(groupName, name);
        return entry != null ? entry.getName() : "";
    }

    public static String getType(String groupName, String name) {
        var entry = findEntry(groupName, name);
        return entry != null ? entry.getType() : "";
    }

    // ── 상태 확인 ──
    public static boolean isSet(String groupName, String name) {
        var group = ConfigManager.getInstance().getGroup(groupName);
        if (group != null) {
            var value = group.getValue(name);
            if (value != null) return value.isSet();
        }
        return false;
    }

    /**
     * The lookup is the same as in isSet. A missing group or value is reported as not default, not
     * as default.
     */
    public static boolean isDefault(String groupName, String name) {
        var group = ConfigManager.getInstance().getGroup(groupName);
        if (group != null) {
            var value = group.getValue(name);
            if (value != null) return value.isDefault();
        }
        return false;
    }

    public static boolean isRequired(String groupName, String name) {
        ConfigEntry entry = findEntry(groupName, name);
        return entry != null && entry.isRequired();
    }
    public static boolean isHidden(String groupName, String name) {
        var entry = findEntry(groupName, name);
        return entry != null && entry.isHidden();
    }

}
