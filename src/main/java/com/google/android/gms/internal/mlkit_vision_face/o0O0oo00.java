package com.google.android.gms.internal.mlkit_vision_face;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import java.io.IOException;

/**
 * Stateless; OooO00o is the only instance, since the constructor is private.
 */
final class o0O0oo00 implements ObjectEncoder {
    static final o0O0oo00 OooO00o = new o0O0oo00();

    private o0O0oo00() {
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // A value of another type throws ClassCastException here, before the throw below. A null
        // value passes the cast.
        oOo00o00 data = (oOo00o00) value;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        // Always throws a NullPointerException.
        throw null;
    }

    static {
        // Builds a descriptor for each field; the results are not kept.
        FieldDescriptor.Builder descriptorBuilder = FieldDescriptor.builder("callingSource");
        o000O propertyBuilder = new o000O();
        // Each of the four fields gets its own number, rising by one in declaration order:
        // callingSource 1, supportedFormats 2, durationMs 3, errorCode 4.
        propertyBuilder.OooO00o(1);
        descriptorBuilder.withProperty(propertyBuilder.OooO0O0());
        descriptorBuilder.build();
        FieldDescriptor.Builder descriptorBuilder2 = FieldDescriptor.builder("supportedFormats");
        o000O propertyBuilder2 = new o000O();
        propertyBuilder2.OooO00o(2);
        descriptorBuilder2.withProperty(propertyBuilder2.OooO0O0());
        descriptorBuilder2.build();
        FieldDescriptor.Builder descriptorBuilder3 = FieldDescriptor.builder("durationMs");
        o000O propertyBuilder3 = new o000O();
        propertyBuilder3.OooO00o(3);
        descriptorBuilder3.withProperty(propertyBuilder3.OooO0O0());
        descriptorBuilder3.build();
        FieldDescriptor.Builder descriptorBuilder4 = FieldDescriptor.builder("errorCode");
        o000O propertyBuilder4 = new o000O();
        propertyBuilder4.OooO00o(4);
        descriptorBuilder4.withProperty(propertyBuilder4.OooO0O0());
        descriptorBuilder4.build();
    }
}
