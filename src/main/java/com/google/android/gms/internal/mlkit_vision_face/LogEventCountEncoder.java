/*
 * Encodes a count record for a log event through a single shared instance. The static block builds
 * three descriptors when the class loads: logEventKey with tag 1, eventCount with tag 2 and
 * inferenceDurationStats with tag 3. encode casts the value to o00OOO0 and the context to
 * ObjectEncoderContext.
 */
package com.google.android.gms.internal.mlkit_vision_face;

import com.google.android.gms.internal.mlkit_vision_common.FieldConfigBuilder;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import java.io.IOException;

final class LogEventCountEncoder implements ObjectEncoder {
    static final LogEventCountEncoder INSTANCE = new LogEventCountEncoder();

    static {
        // The tags here are numbered from 1 again, because each encoder keeps its own set of tags.
        FieldDescriptor.Builder builder = FieldDescriptor.builder("logEventKey");
        FieldConfigBuilder fieldBuilder = new FieldConfigBuilder();
        fieldBuilder.setTag(1);
        builder.withProperty(fieldBuilder.build());
        builder.build();

        builder = FieldDescriptor.builder("eventCount");
        fieldBuilder = new FieldConfigBuilder();
        fieldBuilder.setTag(2);
        builder.withProperty(fieldBuilder.build());
        builder.build();

        builder = FieldDescriptor.builder("inferenceDurationStats");
        fieldBuilder = new FieldConfigBuilder();
        fieldBuilder.setTag(3);
        builder.withProperty(fieldBuilder.build());
        builder.build();
    }

    private LogEventCountEncoder() {
    }

    @Override
    public final void encode(Object value, Object encoderContext) throws IOException {
        // The value has to be an o00OOO0, or the cast throws ClassCastException.
        o00OOO0 event = (o00OOO0) value;
        ObjectEncoderContext context = (ObjectEncoderContext) encoderContext;
        // Always fails with a NullPointerException.
        throw null;
    }
}
