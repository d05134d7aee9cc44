/*
 * Encodes a four-field duration event for the Firebase encoders library through one shared
 * instance. The static block runs once, when the class loads. It builds one FieldDescriptor for
 * each field name, in the order durationMs, detectorOptions, eventType, errorCode, giving them
 * tags 1 to 4. encode takes the value and the context as plain Objects and casts each one before
 * it does anything else.
 */
package com.google.android.gms.internal.mlkit_vision_face;

import com.google.android.gms.internal.mlkit_vision_common.FieldConfigBuilder;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import java.io.IOException;

final class DurationEventEncoder implements ObjectEncoder {
    /**
     * The one instance callers use, because the private constructor stops any other code from
     * creating one.
     */
    static final DurationEventEncoder INSTANCE = new DurationEventEncoder();

    static {
        // FieldConfigBuilder attaches tag 1 to durationMs, and each block after it repeats the
        // same steps with the next tag. If a field is added, it needs a tag that no other field in
        // this encoder uses.
        FieldDescriptor.Builder builder = FieldDescriptor.builder("durationMs");
        FieldConfigBuilder fieldBuilder = new FieldConfigBuilder();
        fieldBuilder.setTag(1);
        builder.withProperty(fieldBuilder.build());
        builder.build();

        builder = FieldDescriptor.builder("detectorOptions");
        fieldBuilder = new FieldConfigBuilder();
        fieldBuilder.setTag(2);
        builder.withProperty(fieldBuilder.build());
        builder.build();

        builder = FieldDescriptor.builder("eventType");
        fieldBuilder = new FieldConfigBuilder();
        fieldBuilder.setTag(3);
        builder.withProperty(fieldBuilder.build());
        builder.build();

        builder = FieldDescriptor.builder("errorCode");
        fieldBuilder = new FieldConfigBuilder();
        fieldBuilder.setTag(4);
        builder.withProperty(fieldBuilder.build());
        builder.build();
    }

    private DurationEventEncoder() {
    }

    @Override
    public final void encode(Object value, Object encoderContext) throws IOException {
        // If the caller passes an object of another type, or a context that is not an
        // ObjectEncoderContext, the cast throws ClassCastException.
        oO0O0O00 event = (oO0O0O00) value;
        ObjectEncoderContext context = (ObjectEncoderContext) encoderContext;
        // Always fails with a NullPointerException.
        throw null;
    }
}
