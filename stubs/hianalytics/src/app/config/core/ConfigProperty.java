// Stand-in for the HiAnalytics SDK's config property (no file holds it): one named setting of a
// group and its record.
package app.config.core;

import java.util.Map;

public final class ConfigProperty {
    private String text, hint, address, code, owner, note, source;
    private long timestamp;
    private int retryCount, timeout;
    private boolean optional, allowed, required, visible, locked;
    private Map<String, String> headers;
    private ConfigRecord record;

    public String getText() { return text; }
    public String getHint() { return hint; }
    public String getAddress() { return address; }
    public long getTimestamp() { return timestamp; }
    public void setTimestamp(long timestamp) { this.timestamp = timestamp; }
    public String getCode() { return code; }
    public String getOwner() { return owner; }
    public String getNote() { return note; }
    public String getSource() { return source; }
    public int getRetryCount() { return retryCount; }
    public int getTimeout() { return timeout; }
    public boolean isOptional() { return optional; }
    public boolean isAllowed() { return allowed; }
    public boolean isRequired() { return required; }
    public Map<String, String> getHeaders() { return headers; }
    public boolean isVisible() { return visible; }
    public boolean isLocked() { return locked; }
    public ConfigRecord getRecord() { return record; }
}
