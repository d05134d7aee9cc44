// Stand-in for the ML Kit internal builder of mlkit_common (ModelInfoHolder.java), which no file of the tree holds; written from
// its users, which read the builder's values once through these static accessors.
package com.google.android.gms.internal.mlkit_common;

final class ModelInfoHolderBuilder {
    private ClientInfo getClientInfo;
    private EventDetails getEventDetails;
    private EventMetadata getEventMetadata;
    private ModelConfig getModelConfig;
    private ConfigValues getConfigValues;
    private ImageInfoHolder getImageInfoHolder;

    static ClientInfo getClientInfo(ModelInfoHolderBuilder builder) {
        return builder.getClientInfo;
    }

    static EventDetails getEventDetails(ModelInfoHolderBuilder builder) {
        return builder.getEventDetails;
    }

    static EventMetadata getEventMetadata(ModelInfoHolderBuilder builder) {
        return builder.getEventMetadata;
    }

    static ModelConfig getModelConfig(ModelInfoHolderBuilder builder) {
        return builder.getModelConfig;
    }

    static ConfigValues getConfigValues(ModelInfoHolderBuilder builder) {
        return builder.getConfigValues;
    }

    static ImageInfoHolder getImageInfoHolder(ModelInfoHolderBuilder builder) {
        return builder.getImageInfoHolder;
    }
}
