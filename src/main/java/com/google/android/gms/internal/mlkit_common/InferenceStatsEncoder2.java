/*
 * Declares a singleton ObjectEncoder for InferenceStats values. Its static initializer configures
 * three field descriptors: logEventKey with tag 1, eventCount with tag 2 and
 * inferenceDurationStats with tag 3. Each is built from a field name and a tag set on its own
 * FieldConfigBuilder, attached with withProperty.
 */
package com.google.android.gms.internal.mlkit_common;

import com.google.android.gms.internal.mlkit_vision_common.FieldConfigBuilder;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import java.io.IOException;

final class InferenceStatsEncoder2 implements ObjectEncoder {
    /**
     * One shared instance; the private constructor stops other code from making more.
     */
    static final InferenceStatsEncoder2 INSTANCE = new InferenceStatsEncoder2();

    static {
        FieldDescriptor.Builder logEventKeyBuilder = FieldDescriptor.builder("logEventKey");
        FieldConfigBuilder logEventKeyTagBuilder = new FieldConfigBuilder();
        logEventKeyTagBuilder.setTag(1);
        logEventKeyBuilder.withProperty(logEventKeyTagBuilder.build());
        logEventKeyBuilder.build();
        FieldDescriptor.Builder eventCountBuilder = FieldDescriptor.builder("eventCount");
        FieldConfigBuilder eventCountTagBuilder = new FieldConfigBuilder();
        eventCountTagBuilder.setTag(2);
        eventCountBuilder.withProperty(eventCountTagBuilder.build());
        eventCountBuilder.build();
        // inferenceDurationStats is the third field, so its builder receives tag 3.
        FieldDescriptor.Builder inferenceDurationStatsBuilder = FieldDescriptor.builder("inferenceDurationStats");
        FieldConfigBuilder inferenceDurationStatsTagBuilder = new FieldConfigBuilder();
        inferenceDurationStatsTagBuilder.setTag(3);
        inferenceDurationStatsBuilder.withProperty(inferenceDurationStatsTagBuilder.build());
        inferenceDurationStatsBuilder.build();
    }

    private InferenceStatsEncoder2() {
    }

    @Override
    public final void encode(Object component, Object output) throws IOException {
        // An argument of another type fails at this cast with ClassCastException, ahead of the
        // throw that follows.
        InferenceStats inferenceStats = (InferenceStats) component;
        ObjectEncoderContext encoder = (ObjectEncoderContext) output;
        // Always fails with a NullPointerException.
        throw null;
    }
}
