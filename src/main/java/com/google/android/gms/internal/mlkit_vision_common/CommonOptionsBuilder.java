package com.google.android.gms.internal.mlkit_vision_common;

/**
 * Builder for CommonOptions; each setter returns a CommonOptionsBuilder so calls can be chained.
 */
public abstract class CommonOptionsBuilder {
    /**
     * Produces the CommonOptions from the values set on this builder.
     */
    public abstract CommonOptions build();

    public abstract CommonOptionsBuilder setEnableFirelog(boolean enableFirelog);

    public abstract CommonOptionsBuilder setFirelogEventType(int firelogEventType);
}
