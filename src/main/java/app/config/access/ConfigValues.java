/*
 * Reads per-entry settings such as texts, address, owner, timing limits, headers and a timestamp
 * from the ConfigStore singleton, each call resolving a group type and entry name through
 * findItem. Missing entries yield fixed defaults instead of errors: empty strings, 0 for the
 * timestamp, 7 retries, a timeout of 10 and false for isOptional. isAllowed and isRequired return
 * true instead, and getHeaders returns null, so callers must check headers for null.
 */
package app.config.access;

import app.config.core.ConfigGroup;
import app.config.core.ConfigProperty;
import app.config.core.ConfigStore;

import java.util.Map;

public abstract class ConfigValues {

    public static String getText(String type, String name) {
        ConfigProperty i = findItem(type, name);
        return i != null ? i.getText() : "";
    }

    public static String getHint(String type, String name) {
        ConfigProperty i = findItem(type, name);
        return i != null ? i.getHint() : "";
    }

    public static String getAddress(String type, String name) {
        ConfigProperty i = findItem(type, name);
        return i != null ? i.getAddress() : "";
    }

    /**
     * Silently does nothing when the entry cannot be resolved, so getTimestamp then still reports
     * 0 for it.
     */
    public static void setTimestamp(String type, String name, long item) {
        ConfigProperty i = findItem(type, name);
        if (i != null) {
            i.setTimestamp(item);
        }
    }

    public static long getTimestamp(String type, String name) {
        ConfigProperty i = findItem(type, name);
        return i != null ? i.getTimestamp() : 0L;
    }

    /**
     * Example: with name "alltype" and a group holding only "maint", the oper lookup returns null
     * and the maint entry is returned, while a group with neither gives null. Because of this
     * alias, an entry actually stored under the key "alltype" is never reached through this
     * method.
     */
    private static ConfigProperty findItem(String type, String name) {
        ConfigGroup c = ConfigStore.getInstance().getGroup(type);
        if (c != null) {
            // "alltype" prefers the "oper" entry and falls back to "maint"
            if ("alltype".equals(name)) {
                ConfigProperty oper = c.getProperty("oper");
                return oper == null ? c.getProperty("maint") : oper;
            }
            return c.getProperty(name);
        }
        return null;
    }

    public static String getCode(String type, String name) {
        ConfigProperty i = findItem(type, name);
        return i != null ? i.getCode() : "";
    }

    public static String getOwner(String type, String name) {
        ConfigProperty i = findItem(type, name);
        return i != null ? i.getOwner() : "";
    }

    public static String getNote(String type, String name) {
        ConfigProperty i = findItem(type, name);
        return i != null ? i.getNote() : "";
    }

    public static String getSource(String type, String name) {
        ConfigProperty i = findItem(type, name);
        return i != null ? i.getSource() : "";
    }

    /**
     * Falls back to 7 retries, not 0, when no entry resolves.
     */
    public static int getRetryCount(String type, String name) {
        ConfigProperty i = findItem(type, name);
        return i != null ? i.getRetryCount() : 7;
    }

    public static int getTimeout(String type, String name) {
        ConfigProperty i = findItem(type, name);
        return i != null ? i.getTimeout() : 10;
    }

    public static boolean isOptional(String type, String name) {
        ConfigProperty i = findItem(type, name);
        return i != null && i.isOptional();
    }

    /**
     * Missing entries count as allowed, and isRequired below does the same, the opposite of
     * isOptional.
     */
    public static boolean isAllowed(String type, String name) {
        ConfigProperty i = findItem(type, name);
        return i == null || i.isAllowed();
    }

    public static boolean isRequired(String type, String name) {
        ConfigProperty i = findItem(type, name);
        return i == null || i.isRequired();
    }

    public static Map<String, String> getHeaders(String type, String name) {
        ConfigProperty i = findItem(type, name);
        return i != null ? i.getHeaders() : null;
    }
}
