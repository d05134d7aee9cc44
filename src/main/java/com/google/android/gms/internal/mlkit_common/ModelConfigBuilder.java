/*
 * Collects an optional ModelType and Boolean through chainable setters and turns them into a
 * ModelConfig; any field that is never set stays null.
 */
package com.google.android.gms.internal.mlkit_common;

public final class ModelConfigBuilder {
    private ModelType type;

    private Boolean enabled;

    /**
     * These package-level static accessors let ModelConfig read the private fields while it is
     * being constructed.
     */
    static ModelType getType(ModelConfigBuilder modelConfigBuilder) {
        return modelConfigBuilder.type;
    }

    static Boolean getEnabled(ModelConfigBuilder modelConfigBuilder) {
        return modelConfigBuilder.enabled;
    }

    public final ModelConfigBuilder setEnabled(Boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public final ModelConfigBuilder setType(ModelType modelType) {
        this.type = modelType;
        return this;
    }

    /**
     * Each call makes a new ModelConfig from the current values, so one builder can produce
     * several configs.
     */
    public final ModelConfig build() {
        return new ModelConfig(this, null);
    }
}
