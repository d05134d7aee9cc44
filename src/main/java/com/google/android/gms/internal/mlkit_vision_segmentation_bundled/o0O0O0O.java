package com.google.android.gms.internal.mlkit_vision_segmentation_bundled;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

/**
 * Encoder for oO0O0O00 values. Its fields are the last three of o0O00oO0, each numbered one lower.
 */
final class o0O0O0O
        implements ObjectEncoder {
    static final o0O0O0O INSTANCE = new o0O0O0O();

    static {
        // supportedFormats is 1, durationMs 2 and errorCode 3 here, against 2, 3 and 4 in
        // o0O00oO0.
        FieldDescriptor.Builder supportedFormatsField = FieldDescriptor.builder("supportedFormats");
        o0000oo supportedFormatsBuilder = new o0000oo();
        supportedFormatsBuilder.OooO00o(1);
        supportedFormatsField.withProperty(supportedFormatsBuilder.OooO0O0());
        supportedFormatsField.build();

        FieldDescriptor.Builder durationMsField = FieldDescriptor.builder("durationMs");
        o0000oo durationMsBuilder = new o0000oo();
        durationMsBuilder.OooO00o(2);
        durationMsField.withProperty(durationMsBuilder.OooO0O0());
        durationMsField.build();

        FieldDescriptor.Builder errorCodeField = FieldDescriptor.builder("errorCode");
        o0000oo errorCodeBuilder = new o0000oo();
        errorCodeBuilder.OooO00o(3);
        errorCodeField.withProperty(errorCodeBuilder.OooO0O0());
        errorCodeField.build();
    }

    private o0O0O0O() {
    }

    @Override
    public final void encode(Object object, Object object2) throws IOException {
        // An argument of any other type fails here with ClassCastException.
        oO0O0O00 value = (oO0O0O00) object;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) object2;
        throw null;
    }
}
