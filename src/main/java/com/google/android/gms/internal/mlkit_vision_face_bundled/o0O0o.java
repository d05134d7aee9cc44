/*
 * Firebase ObjectEncoder for another event type, kept as one shared instance. Class loading builds
 * descriptors for durationMs, detectorOptions, eventType and errorCode. encode casts both
 * arguments and then throws a NullPointerException through throw null, so it writes no fields.
 */
package com.google.android.gms.internal.mlkit_vision_face_bundled;

import com.google.android.gms.internal.mlkit_vision_common.FieldConfigBuilder;

import java.io.IOException;

final class o0O0o implements com.google.firebase.encoders.ObjectEncoder {
    /**
     * Created eagerly; the private constructor prevents other instances.
     */
    static final o0O0o OooO00o = new o0O0o();

    // The field descriptors are built but not kept.
    static {
        // Tags follow field order: 1 for durationMs through 4 for errorCode.
        com.google.firebase.encoders.FieldDescriptor.Builder builder = com.google.firebase.encoders.FieldDescriptor.builder("durationMs");
        FieldConfigBuilder property = new FieldConfigBuilder();
        property.setTag(1);
        builder.withProperty(property.build());
        builder.build();
        builder = com.google.firebase.encoders.FieldDescriptor.builder("detectorOptions");
        property = new FieldConfigBuilder();
        property.setTag(2);
        builder.withProperty(property.build());
        builder.build();
        builder = com.google.firebase.encoders.FieldDescriptor.builder("eventType");
        property = new FieldConfigBuilder();
        property.setTag(3);
        builder.withProperty(property.build());
        builder.build();
        builder = com.google.firebase.encoders.FieldDescriptor.builder("errorCode");
        property = new FieldConfigBuilder();
        property.setTag(4);
        builder.withProperty(property.build());
        builder.build();
    }

    private o0O0o() {
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // Wrong argument types fail here with ClassCastException before the throw.
        oO00o00O event = (oO00o00O) obj;
        com.google.firebase.encoders.ObjectEncoderContext context = (com.google.firebase.encoders.ObjectEncoderContext) obj2;
        throw null;
    }
}
