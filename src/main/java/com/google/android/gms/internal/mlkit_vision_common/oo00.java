package com.google.android.gms.internal.mlkit_vision_common;

/**
 * Builder for O0000000; each setter returns an oo00 so calls can be chained.
 */
public abstract class oo00 {
    /**
     * Produces the O0000000 from the values set on this builder.
     */
    public abstract CommonOptions OooO0OO();

    public abstract oo00 OooO00o(boolean enableFirelog);

    public abstract oo00 OooO0O0(int firelogEventType);
}
