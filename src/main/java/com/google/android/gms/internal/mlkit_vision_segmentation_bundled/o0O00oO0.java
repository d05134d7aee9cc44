/*
 * Declares a stateless singleton ObjectEncoder for the oO0O0 type. During class initialization it
 * describes four of that record's fields by name and tag: callingSource 1, supportedFormats 2,
 * durationMs 3 and errorCode 4. The static block runs once, when the class loads, so this layout
 * is fixed before INSTANCE reaches any caller.
 */
package com.google.android.gms.internal.mlkit_vision_segmentation_bundled;

import com.google.android.gms.internal.mlkit_vision_common.FieldConfigBuilder;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class o0O00oO0
        implements ObjectEncoder {
    /**
     * The single instance; the private constructor below keeps it the only one.
     */
    static final o0O00oO0 INSTANCE = new o0O00oO0();

    static {
        // Each of the four groups builds a descriptor the same way: the field name first, then a
        // config carrying the tag, attached as a property, then build.
        FieldDescriptor.Builder callingSourceField = FieldDescriptor.builder("callingSource");
        FieldConfigBuilder callingSourceBuilder = new FieldConfigBuilder();
        callingSourceBuilder.setTag(1);
        callingSourceField.withProperty(callingSourceBuilder.build());
        callingSourceField.build();

        FieldDescriptor.Builder supportedFormatsField = FieldDescriptor.builder("supportedFormats");
        FieldConfigBuilder supportedFormatsBuilder = new FieldConfigBuilder();
        supportedFormatsBuilder.setTag(2);
        supportedFormatsField.withProperty(supportedFormatsBuilder.build());
        supportedFormatsField.build();

        FieldDescriptor.Builder durationMsField = FieldDescriptor.builder("durationMs");
        FieldConfigBuilder durationMsBuilder = new FieldConfigBuilder();
        durationMsBuilder.setTag(3);
        durationMsField.withProperty(durationMsBuilder.build());
        durationMsField.build();

        FieldDescriptor.Builder errorCodeField = FieldDescriptor.builder("errorCode");
        FieldConfigBuilder errorCodeBuilder = new FieldConfigBuilder();
        errorCodeBuilder.setTag(4);
        errorCodeField.withProperty(errorCodeBuilder.build());
        errorCodeField.build();
    }

    private o0O00oO0() {
    }

    @Override
    public final void encode(Object object, Object object2) throws IOException {
        // A non-null first argument that is not an oO0O0 throws ClassCastException on this cast.
        oO0O0 value = (oO0O0) object;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) object2;
        throw null;
    }
}
