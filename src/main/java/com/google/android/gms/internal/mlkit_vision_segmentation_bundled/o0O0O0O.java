/*
 * Declares a stateless singleton ObjectEncoder for the oO0O0O00 type. When the class loads, it
 * describes three of that record's fields by name and tag: supportedFormats 1, durationMs 2 and
 * errorCode 3. The same fields, minus callingSource, appear in o0O00oO0, but here the tags begin
 * one lower.
 */
package com.google.android.gms.internal.mlkit_vision_segmentation_bundled;

import com.google.android.gms.internal.mlkit_vision_common.FieldConfigBuilder;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class o0O0O0O
        implements ObjectEncoder {
    /**
     * Only instance; the constructor is private, so no other can be created.
     */
    static final o0O0O0O INSTANCE = new o0O0O0O();

    static {
        // Each field takes the same steps: builder by name, config carrying the tag, config
        // attached as a property, descriptor built.
        FieldDescriptor.Builder supportedFormatsField = FieldDescriptor.builder("supportedFormats");
        FieldConfigBuilder supportedFormatsBuilder = new FieldConfigBuilder();
        supportedFormatsBuilder.setTag(1);
        supportedFormatsField.withProperty(supportedFormatsBuilder.build());
        supportedFormatsField.build();

        FieldDescriptor.Builder durationMsField = FieldDescriptor.builder("durationMs");
        FieldConfigBuilder durationMsBuilder = new FieldConfigBuilder();
        durationMsBuilder.setTag(2);
        durationMsField.withProperty(durationMsBuilder.build());
        durationMsField.build();

        FieldDescriptor.Builder errorCodeField = FieldDescriptor.builder("errorCode");
        FieldConfigBuilder errorCodeBuilder = new FieldConfigBuilder();
        errorCodeBuilder.setTag(3);
        errorCodeField.withProperty(errorCodeBuilder.build());
        errorCodeField.build();
    }

    private o0O0O0O() {
    }

    @Override
    public final void encode(Object object, Object object2) throws IOException {
        // The cast requires an oO0O0O00; a non-null object of any other type throws
        // ClassCastException.
        oO0O0O00 value = (oO0O0O00) object;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) object2;
        throw null;
    }
}
