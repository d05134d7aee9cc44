// Stand-in for the HiAnalytics SDK's config entry (no file holds it): how a setting is shown.
package app.settings.core.config.model;

public final class ConfigEntry {
    private String label, description, name, type;
    private boolean enabled, visible, required, hidden;

    public boolean isEnabled() { return enabled; }
    public boolean isVisible() { return visible; }
    public String getLabel() { return label; }
    public String getDescription() { return description; }
    public String getName() { return name; }
    public String getType() { return type; }
    public boolean isRequired() { return required; }
    public boolean isHidden() { return hidden; }
}
