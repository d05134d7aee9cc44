/*
 * Collects encoders for each class and turns them into a ProtoEncoder. Registering an
 * ObjectEncoder puts it in valueEncoders, and registering a ValueEncoder puts it in
 * objectEncoders. Either call removes the class from the other map, so the latest registration for
 * a class wins and a class sits in at most one map. The fallback is always UnknownTypeEncoder.
 */
package com.google.android.gms.internal.mlkit_vision_common;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

public final class ProtoEncoderBuilder implements com.google.firebase.encoders.config.EncoderConfig {
    public static final int FLAGS;
    private static final com.google.firebase.encoders.ObjectEncoder DEFAULT_FALLBACK;
    private final Map objectEncoders = new HashMap();
    private final Map valueEncoders = new HashMap();
    private final com.google.firebase.encoders.ObjectEncoder fallbackEncoder = DEFAULT_FALLBACK;

    static {
        FLAGS = 0;
        DEFAULT_FALLBACK = UnknownTypeEncoder.INSTANCE;
    }

    @Override
    @NonNull
    public final com.google.firebase.encoders.config.EncoderConfig registerEncoder(@NonNull Class cls, @NonNull com.google.firebase.encoders.ObjectEncoder encoder) {
        this.valueEncoders.put(cls, encoder);
        this.objectEncoders.remove(cls);
        return this;
    }

    @Override
    @NonNull
    public final com.google.firebase.encoders.config.EncoderConfig registerEncoder(@NonNull Class cls, @NonNull com.google.firebase.encoders.ValueEncoder encoder) {
        this.objectEncoders.put(cls, encoder);
        this.valueEncoders.remove(cls);
        return this;
    }

    public final ProtoEncoder build() {
        // Both maps are copied, so registrations made after build do not change an encoder that
        // was already built.
        return new ProtoEncoder(new HashMap(this.valueEncoders), new HashMap(this.objectEncoders), this.fallbackEncoder);
    }
}
