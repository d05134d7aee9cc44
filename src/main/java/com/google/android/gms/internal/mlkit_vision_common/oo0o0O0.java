/*
 * Provides a single Firebase ObjectEncoder instance whose encode casts its two arguments to
 * oO0OoOO0 and ObjectEncoderContext and then throws NullPointerException without writing any
 * field. Its static block runs once at class initialization and builds four descriptors,
 * callingSource, supportedFormats, durationMs and errorCode, tagged 1 through 4 in that order.
 */
package com.google.android.gms.internal.mlkit_vision_common;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import java.io.IOException;

final class oo0o0O0 implements ObjectEncoder {
    static final oo0o0O0 INSTANCE = new oo0o0O0();

    /**
     * Private, so INSTANCE is the only object of this class.
     */
    private oo0o0O0() {
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // An argument of another type fails here with ClassCastException before the throw below is
        // reached.
        oO0OoOO0 event = (oO0OoOO0) obj;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) obj2;
        throw null;
    }

    // Builds a descriptor with its tag for each encoded field.
    static {
        FieldDescriptor.Builder fieldBuilder = FieldDescriptor.builder("callingSource");
        FieldConfigBuilder fieldConfigBuilder = new FieldConfigBuilder();
        fieldConfigBuilder.setTag(1);
        fieldBuilder.withProperty(fieldConfigBuilder.build());
        fieldBuilder.build();
        FieldDescriptor.Builder fieldBuilder2 = FieldDescriptor.builder("supportedFormats");
        FieldConfigBuilder fieldConfigBuilder2 = new FieldConfigBuilder();
        fieldConfigBuilder2.setTag(2);
        fieldBuilder2.withProperty(fieldConfigBuilder2.build());
        fieldBuilder2.build();
        FieldDescriptor.Builder fieldBuilder3 = FieldDescriptor.builder("durationMs");
        FieldConfigBuilder fieldConfigBuilder3 = new FieldConfigBuilder();
        fieldConfigBuilder3.setTag(3);
        fieldBuilder3.withProperty(fieldConfigBuilder3.build());
        fieldBuilder3.build();
        // The fourth field takes tag 4, one past the three above, so every name here keeps a
        // distinct tag.
        FieldDescriptor.Builder fieldBuilder4 = FieldDescriptor.builder("errorCode");
        FieldConfigBuilder fieldConfigBuilder4 = new FieldConfigBuilder();
        fieldConfigBuilder4.setTag(4);
        fieldBuilder4.withProperty(fieldConfigBuilder4.build());
        fieldBuilder4.build();
    }
}
