/*
 * Writes an o00O0O00 through Firebase encoders as logEventKey, eventCount and
 * inferenceDurationStats under tags 1, 2 and 3. The static block builds each descriptor once and
 * keeps it in a static final, so each call to encode reuses the same three descriptors. encode
 * reads one value from each of three accessors on the event and passes it to
 * ObjectEncoderContext.add with the matching descriptor, in tag order.
 */
package com.google.android.gms.internal.mlkit_vision_segmentation_bundled;

import com.google.android.gms.internal.mlkit_vision_common.FieldConfigBuilder;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import java.io.IOException;

/**
 * Writes an o00O0O00 event as three tagged fields; the private constructor keeps INSTANCE the only
 * instance.
 */
final class LogEventEncoder implements ObjectEncoder {
    static final LogEventEncoder INSTANCE = new LogEventEncoder();
    /**
     * Assigned only in the static block, after INSTANCE is created; the empty constructor never
     * reads them.
     */
    private static final FieldDescriptor logEventKeyDescriptor;
    private static final FieldDescriptor eventCountDescriptor;
    private static final FieldDescriptor durationDescriptor;

    static {
        // The tag comes from FieldConfigBuilder.setTag and is attached with withProperty before
        // build.
        FieldDescriptor.Builder logEventKeyBuilder = FieldDescriptor.builder("logEventKey");
        FieldConfigBuilder logEventKeyBuilder2 = new FieldConfigBuilder();
        logEventKeyBuilder2.setTag(1);
        logEventKeyBuilder.withProperty(logEventKeyBuilder2.build());
        logEventKeyDescriptor = logEventKeyBuilder.build();
        FieldDescriptor.Builder eventCountBuilder = FieldDescriptor.builder("eventCount");
        FieldConfigBuilder eventCountBuilder2 = new FieldConfigBuilder();
        eventCountBuilder2.setTag(2);
        eventCountBuilder.withProperty(eventCountBuilder2.build());
        eventCountDescriptor = eventCountBuilder.build();
        FieldDescriptor.Builder durationBuilder = FieldDescriptor.builder("inferenceDurationStats");
        FieldConfigBuilder durationBuilder2 = new FieldConfigBuilder();
        durationBuilder2.setTag(3);
        durationBuilder.withProperty(durationBuilder2.build());
        durationDescriptor = durationBuilder.build();
    }

    @Override
    public final void encode(Object instance, Object context) throws IOException {
        // A non-o00O0O00 instance throws ClassCastException here.
        o00O0O00 logEvent = (o00O0O00) instance;
        ObjectEncoderContext encoder = (ObjectEncoderContext) context;
        encoder.add(logEventKeyDescriptor, logEvent.OooO00o());
        // Tag 2 reads OooO0OO and tag 3 reads OooO0O0, not the other way round. Swapping these
        // would put each value under the other field's name.
        encoder.add(eventCountDescriptor, logEvent.OooO0OO());
        encoder.add(durationDescriptor, logEvent.OooO0O0());
    }

    private LogEventEncoder() {}
}
