/*
 * Holds two process-wide boolean flags, enabled and active, both false until set. getInstance
 * creates the shared object on its first call and returns that same object on every later call.
 */
package com.sr.uisdk.utils;

public class OutputFlags {
    private static OutputFlags INSTANCE;

    private boolean enabled = false;
    private boolean active = false;

    public static OutputFlags getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new OutputFlags();
        }
        return INSTANCE;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public boolean getActive() {
        return active;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setActive(boolean active) {
        this.active = active;
    }
}
