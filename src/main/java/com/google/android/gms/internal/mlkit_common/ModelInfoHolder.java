/*
 * Holds six optional parts of one record, read once from a ModelInfoHolderBuilder and never
 * reassigned. Each getter pairs its value with a FieldTag number, and any of them may return null.
 */
package com.google.android.gms.internal.mlkit_common;

import androidx.annotation.Nullable;

public final class ModelInfoHolder {
    private final ClientInfo clientInfo;
    private final EventMetadata eventMetadata;
    private final ModelConfig modelConfig;
    private final ConfigValues configValues;
    private final ImageInfoHolder imageInfoHolder;
    private final EventDetails eventDetails;

    /**
     * Reads each part through the builder's static accessors, so the builder must be filled first.
     * Reassigning builder fields later does not change this object.
     */
    ModelInfoHolder(ModelInfoHolderBuilder builder, ModelInfoHolderSpec spec) {
        this.clientInfo = ModelInfoHolderBuilder.getClientInfo(builder);
        this.eventDetails = ModelInfoHolderBuilder.getEventDetails(builder);
        this.eventMetadata = ModelInfoHolderBuilder.getEventMetadata(builder);
        this.modelConfig = ModelInfoHolderBuilder.getModelConfig(builder);
        this.configValues = ModelInfoHolderBuilder.getConfigValues(builder);
        this.imageInfoHolder = ModelInfoHolderBuilder.getImageInfoHolder(builder);
    }

    /**
     * Getters appear in a different order from their tags (40, 39, 51, 2, 1, 3). Each annotation
     * carries its own FieldTag value regardless of where the getter sits in the source.
     */
    @FieldTag(value = 40)
    @Nullable
    public final ConfigValues getConfigValues() {
        return this.configValues;
    }

    @FieldTag(value = 39)
    @Nullable
    public final ModelConfig getModelConfig() {
        return this.modelConfig;
    }

    @FieldTag(value = 51)
    @Nullable
    public final ImageInfoHolder getImageInfoHolder() {
        return this.imageInfoHolder;
    }

    @FieldTag(value = 2)
    @Nullable
    public final EventDetails getEventDetails() {
        return this.eventDetails;
    }

    @FieldTag(value = 1)
    @Nullable
    public final ClientInfo getClientInfo() {
        return this.clientInfo;
    }

    @FieldTag(value = 3)
    @Nullable
    public final EventMetadata getEventMetadata() {
        return this.eventMetadata;
    }
}
