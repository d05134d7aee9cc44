package com.google.android.gms.internal.mlkit_vision_segmentation_bundled;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

/**
 * Encoder for oO0O00O values. Its three fields and numbers are the same as in o0O000o0.
 */
final class o0O00OOO
        implements ObjectEncoder {
    static final o0O00OOO INSTANCE = new o0O00OOO();

    static {
        // inferenceCommonLogEvent, options and imageInfo are numbered 1, 2 and 3 in that order.
        FieldDescriptor.Builder inferenceCommonLogEventField = FieldDescriptor.builder("inferenceCommonLogEvent");
        o0000oo inferenceCommonLogEventBuilder = new o0000oo();
        inferenceCommonLogEventBuilder.OooO00o(1);
        inferenceCommonLogEventField.withProperty(inferenceCommonLogEventBuilder.OooO0O0());
        inferenceCommonLogEventField.build();

        FieldDescriptor.Builder optionsField = FieldDescriptor.builder("options");
        o0000oo optionsBuilder = new o0000oo();
        optionsBuilder.OooO00o(2);
        optionsField.withProperty(optionsBuilder.OooO0O0());
        optionsField.build();

        FieldDescriptor.Builder imageInfoField = FieldDescriptor.builder("imageInfo");
        o0000oo imageInfoBuilder = new o0000oo();
        imageInfoBuilder.OooO00o(3);
        imageInfoField.withProperty(imageInfoBuilder.OooO0O0());
        imageInfoField.build();
    }

    private o0O00OOO() {
    }

    @Override
    public final void encode(Object object, Object object2) throws IOException {
        // An argument of any other type fails here with ClassCastException.
        oO0O00O value = (oO0O00O) object;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) object2;
        throw null;
    }
}
