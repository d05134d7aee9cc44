// Stand-in for the HiAnalytics SDK's config record (no file holds it): how a property is shown.
package app.config.core;

public final class ConfigRecord {
    private String value, name, description, label;
    private boolean enabled, active, isDefault, hidden;

    public boolean isEnabled() { return enabled; }
    public String getValue() { return value; }
    public String getName() { return name; }
    public String getDescription() { return description; }
    public String getLabel() { return label; }
    public boolean isActive() { return active; }
    public boolean isDefault() { return isDefault; }
    public boolean isHidden() { return hidden; }
}
