/*
 * Collects per-class encoders in two maps and hands copies of them, with a fallback encoder, to a
 * new o000000 on build. A class sits in at most one map: each registration removes that class from
 * the other map, so the last registration for a class wins.
 */
package com.google.android.gms.internal.mlkit_common;

import androidx.annotation.NonNull;

import com.google.firebase.encoders.ObjectEncoder;

import java.util.HashMap;
import java.util.Map;

public final class EncoderConfigBuilder implements com.google.firebase.encoders.config.EncoderConfig {
    private static final ObjectEncoder DEFAULT_ENCODER = UnknownTypeEncoder.INSTANCE;
    public static final int VERSION = 0;
    private final Map encoders = new HashMap();
    /**
     * Holds the ValueEncoder registrations, keyed by class.
     */
    private final Map ignoredTypes = new HashMap();
    private final ObjectEncoder defaultEncoder = DEFAULT_ENCODER;


    @Override
    @NonNull
    public final com.google.firebase.encoders.config.EncoderConfig registerEncoder(@NonNull Class cls, @NonNull ObjectEncoder objectEncoder) {
        this.encoders.put(cls, objectEncoder);
        this.ignoredTypes.remove(cls);
        return this;
    }

    @Override
    @NonNull
    public final com.google.firebase.encoders.config.EncoderConfig registerEncoder(@NonNull Class cls, @NonNull com.google.firebase.encoders.ValueEncoder valueEncoder) {
        this.ignoredTypes.put(cls, valueEncoder);
        this.encoders.remove(cls);
        return this;
    }

    public final o000000 build() {
        // Copying the maps keeps later registrations on this builder out of a config already
        // built.
        return new o000000(new HashMap(this.encoders), new HashMap(this.ignoredTypes), this.defaultEncoder);
    }
}
