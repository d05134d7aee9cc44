/*
 * Firebase encoders ObjectEncoder for SegmentationConstants objects, shared through INSTANCE.
 * Class loading runs a static block that builds descriptors for logEventKey, eventCount and
 * inferenceDurationStats, with tags 1, 2 and 3 attached as properties through FieldConfigBuilder.
 * encode casts its untyped parameters to SegmentationConstants and ObjectEncoderContext.
 */
package com.google.android.gms.internal.mlkit_vision_segmentation_bundled;

import com.google.android.gms.internal.mlkit_vision_common.FieldConfigBuilder;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import java.io.IOException;

final class InferenceStatsEventEncoder2 implements ObjectEncoder {
    static final InferenceStatsEventEncoder2 INSTANCE = new InferenceStatsEventEncoder2();

    static {
        // Same name, tag and build steps as the other encoders here, one block per field.
        FieldDescriptor.Builder logEventKeyBuilder = FieldDescriptor.builder("logEventKey");
        FieldConfigBuilder logEventKeyBuilder2 = new FieldConfigBuilder();
        logEventKeyBuilder2.setTag(1);
        logEventKeyBuilder.withProperty(logEventKeyBuilder2.build());
        logEventKeyBuilder.build();
        FieldDescriptor.Builder eventCountBuilder = FieldDescriptor.builder("eventCount");
        FieldConfigBuilder eventCountBuilder2 = new FieldConfigBuilder();
        eventCountBuilder2.setTag(2);
        eventCountBuilder.withProperty(eventCountBuilder2.build());
        eventCountBuilder.build();
        FieldDescriptor.Builder durationBuilder = FieldDescriptor.builder("inferenceDurationStats");
        FieldConfigBuilder durationBuilder2 = new FieldConfigBuilder();
        durationBuilder2.setTag(3);
        durationBuilder.withProperty(durationBuilder2.build());
        durationBuilder.build();
    }

    @Override
    public final void encode(Object instance, Object context) throws IOException {
        // Only a SegmentationConstants gets past this cast; anything else throws
        // ClassCastException.
        SegmentationConstants logEvent = (SegmentationConstants) instance;
        ObjectEncoderContext encoder = (ObjectEncoderContext) context;
        throw null;
    }

    /**
     * Keeps construction inside the class, leaving INSTANCE as the only encoder.
     */
    private InferenceStatsEventEncoder2() {}
}
