// Stand-in for the HiAnalytics SDK's config value (no file holds it): one named setting of a group
// and its descriptive entry.
package app.settings.core.config.model;

import java.util.Map;

public final class ConfigValue {
    private String text, host, url, path, token, username, mode, uploadMode;
    private boolean active, available, verbose, set, isDefault;
    private long timeout;
    private int retryLimit, maxCount;
    private Map<String, String> entries;
    private ConfigEntry entry;

    public String getText() { return text; }
    public boolean isActive() { return active; }
    public boolean isAvailable() { return available; }
    public Map<String, String> getEntries() { return entries; }
    public String getHost() { return host; }
    public long getTimeout() { return timeout; }
    public void setTimeout(long timeout) { this.timeout = timeout; }
    public String getUrl() { return url; }
    public String getPath() { return path; }
    public String getToken() { return token; }
    public String getUsername() { return username; }
    public int getRetryLimit() { return retryLimit; }
    public String getMode() { return mode; }
    public String getUploadMode() { return uploadMode; }
    public int getMaxCount() { return maxCount; }
    public boolean isVerbose() { return verbose; }
    public ConfigEntry getEntry() { return entry; }
    public boolean isSet() { return set; }
    public boolean isDefault() { return isDefault; }
}
