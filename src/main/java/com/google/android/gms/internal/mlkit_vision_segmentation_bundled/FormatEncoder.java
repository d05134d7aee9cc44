/*
 * Firebase encoders ObjectEncoder for FormatInfo objects, exposed as one shared INSTANCE. The
 * static block describes a single field, format, with tag 1.
 */
package com.google.android.gms.internal.mlkit_vision_segmentation_bundled;

import com.google.android.gms.internal.mlkit_vision_common.FieldConfigBuilder;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import java.io.IOException;

final class FormatEncoder implements ObjectEncoder {
    static final FormatEncoder INSTANCE = new FormatEncoder();

    static {
        // Built once when the class loads; the tag travels as a property on the descriptor.
        FieldDescriptor.Builder formatBuilder = FieldDescriptor.builder("format");
        FieldConfigBuilder formatBuilder2 = new FieldConfigBuilder();
        formatBuilder2.setTag(1);
        formatBuilder.withProperty(formatBuilder2.build());
        formatBuilder.build();
    }

    @Override
    public final void encode(Object instance, Object context) throws IOException {
        // Requires a FormatInfo; any other type throws ClassCastException.
        FormatInfo logEvent = (FormatInfo) instance;
        ObjectEncoderContext encoder = (ObjectEncoderContext) context;
        throw null;
    }

    private FormatEncoder() {}
}
