/*
 * Reads per-profile settings by group name and setting name. Every public method goes through
 * findConfig and then reads one property from the ConfigValue it finds. When the group or the
 * value is missing, each method returns a fixed fallback instead of failing: an empty string for
 * text, null for getEntries, 0 for the timeout, 7 for the retry limit, 10 for the max count, true
 * for verbose and availability, and false for active. setTimeout is the only method that writes,
 * and it does nothing when the value is missing.
 */
package app.settings.store;

import app.settings.core.config.model.ConfigGroup;
import app.settings.core.config.model.ConfigManager;
import app.settings.core.config.model.ConfigValue;

import java.util.Map;

public abstract class ProfileReader {

    // ===== 조회 =====
    public static String getText(String groupName, String name) {
        ConfigValue value = findConfig(groupName, name);
        return value != null ? value.getText() : "";
    }

    public static boolean isActive(String groupName, String configName) {
        ConfigValue config = findConfig(groupName, configName);
        return config != null && config.isActive();
    }

    /**
     * A missing group or value counts as available, which is the opposite of isActive, where a
     * missing value counts as inactive.
     */
    public static boolean isAvailable(String groupName, String configName) {
        ConfigValue config = findConfig(groupName, configName);
        return config == null || config.isAvailable();
    }

    /**
     * Callers must handle null here, because this is the only lookup that does not fall back to a
     * non-null value.
     */
    public static Map<String, String> getEntries(String groupName, String configName) {
        ConfigValue config = findConfig(groupName, configName);
        return config != null ? config.getEntries() : null;
    }

    /**
     * The profile is used as the group name and the type as the setting name, so a type of
     * "alltype" gets the same oper-then-maint fallback as every other method.
     */
    public static String getHost(String profile, String type) {
        ConfigValue config = findConfig(profile, type);
        return config != null ? config.getHost() : "";
    }

    /**
     * Returns null when the group is missing or holds no value under that name. The "alltype" name
     * applies to every public method. For example, with only "maint" present, the "oper" lookup
     * gives null and "maint" is returned. The result is null only when both names are missing.
     */
    private static ConfigValue findConfig(String groupName, String configName) {
        ConfigGroup group = ConfigManager.getInstance().getGroup(groupName);
        if (group != null) {
            // "alltype" takes "oper" and falls back to "maint"
            if ("alltype".equals(configName)) {
                ConfigValue value = group.getValue("oper");
                if (value == null) value = group.getValue("maint");
                return value;
            }
            return group.getValue(configName);
        }
        return null;
    }

    public static long getTimeout(String groupName, String name) {
        ConfigValue value = findConfig(groupName, name);
        return value != null ? value.getTimeout() : 0;
    }

    public static String getUrl(String groupName, String name) {
        var value = findConfig(groupName, name);
        return value != null ? value.getUrl() : "";
    }

    /**
     * Changes the shared ConfigValue in place, so later getTimeout calls on the same group and
     * name return the new timeout.
     */
    public static void setTimeout(String groupName, String name, long timeout) {
        var value = findConfig(groupName, name);
        if (value != null) value.setTimeout(timeout);
    }

    public static String getPath(String groupName, String name) {
        var value = findConfig(groupName, name);
        return value != null ? value.getPath() : "";
    }

    public static String getToken(String groupName, String name) {
        var value = findConfig(groupName, name);
        return value != null ? value.getToken() : "";
    }

    public static String getUsername(String groupName, String name) {
        var value = findConfig(groupName, name);
        return value != null ? value.getUsername() : "";
    }

    /**
     * A missing value yields 7 retries, not 0, so callers still retry when no setting exists.
     */
    public static int getRetryLimit(String groupName, String name) {
        var value = findConfig(groupName, name);
        return value != null ? value.getRetryLimit() : 7;
    }

    public static String getMode(String groupName, String name) {
        var value = findConfig(groupName, name);
        return value != null ? value.getMode() : "";
    }

    public static String getUploadMode(String groupName, String name) {
        var value = findConfig(groupName, name);
        return value != null ? value.getUploadMode() : "";
    }

    public static int getMaxCount(String groupName, String name) {
        var value = findConfig(groupName, name);
        return value != null ? value.getMaxCount() : 10;
    }

    /**
     * A missing value reports verbose as true, so output stays on by default.
     */
    public static boolean isVerbose(String groupName, String name) {
        var value = findConfig(groupName, name);
        return value != null ? value.isVerbose() : true;
    }

}
