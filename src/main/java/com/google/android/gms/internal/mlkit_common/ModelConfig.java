/*
 * Holds an immutable pair, an optional ModelType and an optional enabled flag, both copied from a
 * ModelConfigBuilder. The getters expose them with EncodedField orders 1 and 2.
 */
package com.google.android.gms.internal.mlkit_common;

import androidx.annotation.Nullable;

public final class ModelConfig {
    private final ModelType type;
    private final Boolean enabled;

    /**
     * Values are read once through the builder's static accessors, so later setter calls on that
     * builder leave this object unchanged.
     */
    ModelConfig(ModelConfigBuilder modelConfigBuilder, ModelConfigHelper modelConfigHelper) {
        this.type = ModelConfigBuilder.getType(modelConfigBuilder);
        this.enabled = ModelConfigBuilder.getEnabled(modelConfigBuilder);
    }

    /**
     * Null when setType was never called on the builder or was given null.
     */
    @Nullable
    @EncodedField(order = 1)
    public final ModelType getType() {
        return this.type;
    }

    @Nullable
    @EncodedField(order = 2)
    public final Boolean getEnabled() {
        return this.enabled;
    }
}
