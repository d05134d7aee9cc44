/*
 * Encodes a stats record for a log event through a single shared instance. The three field names
 * and tags are the same as in LogEventCountEncoder: logEventKey 1, eventCount 2,
 * inferenceDurationStats 3. The two classes differ only in the value type that encode casts to,
 * which here is o00OO0OO.
 */
package com.google.android.gms.internal.mlkit_vision_face;

import com.google.android.gms.internal.mlkit_vision_common.FieldConfigBuilder;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import java.io.IOException;

final class LogEventStatsEncoder2 implements ObjectEncoder {
    static final LogEventStatsEncoder2 INSTANCE = new LogEventStatsEncoder2();

    static {
        // Each descriptor is built the same way: a name, then a property from FieldConfigBuilder
        // that carries the next tag.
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

    private LogEventStatsEncoder2() {
    }

    @Override
    public final void encode(Object value, Object encoderContext) throws IOException {
        // A value of another type, including o00OOO0, makes this cast throw ClassCastException.
        o00OO0OO event = (o00OO0OO) value;
        ObjectEncoderContext context = (ObjectEncoderContext) encoderContext;
        // Always fails with a NullPointerException.
        throw null;
    }
}
