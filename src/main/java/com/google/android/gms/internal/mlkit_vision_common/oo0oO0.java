/*
 * Provides a single Firebase ObjectEncoder instance whose encode casts its two arguments to oOO000
 * and ObjectEncoderContext and then throws NullPointerException without writing any field. Its
 * static block runs once at class initialization and builds descriptors named languageOption,
 * isUsingLegacyApi and sdkVersion.
 */
package com.google.android.gms.internal.mlkit_vision_common;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import java.io.IOException;

final class oo0oO0 implements ObjectEncoder {
    static final oo0oO0 INSTANCE = new oo0oO0();

    /**
     * Private, so INSTANCE is the only object of this class.
     */
    private oo0oO0() {
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // An argument of another type fails here with ClassCastException before the throw below is
        // reached.
        oOO000 event = (oOO000) obj;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) obj2;
        throw null;
    }

    // Builds a descriptor with its tag for each encoded field.
    static {
        FieldDescriptor.Builder fieldBuilder = FieldDescriptor.builder("languageOption");
        FieldConfigBuilder fieldConfigBuilder = new FieldConfigBuilder();
        // Tags start at 3 and run to 5, so this encoder assigns no field to tag 1 or 2.
        fieldConfigBuilder.setTag(3);
        fieldBuilder.withProperty(fieldConfigBuilder.build());
        fieldBuilder.build();
        FieldDescriptor.Builder fieldBuilder2 = FieldDescriptor.builder("isUsingLegacyApi");
        FieldConfigBuilder fieldConfigBuilder2 = new FieldConfigBuilder();
        fieldConfigBuilder2.setTag(4);
        fieldBuilder2.withProperty(fieldConfigBuilder2.build());
        fieldBuilder2.build();
        FieldDescriptor.Builder fieldBuilder3 = FieldDescriptor.builder("sdkVersion");
        FieldConfigBuilder fieldConfigBuilder3 = new FieldConfigBuilder();
        fieldConfigBuilder3.setTag(5);
        fieldBuilder3.withProperty(fieldConfigBuilder3.build());
        fieldBuilder3.build();
    }
}
