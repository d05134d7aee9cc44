/*
 * Singleton ObjectEncoder whose encode takes oOO0Oo00 values. Its field set is eventType with tag
 * 1 and errorCode with tag 2. The static initializer makes the one instance before building a
 * descriptor for each field.
 */
package com.google.android.gms.internal.mlkit_vision_segmentation_bundled;

import com.google.android.gms.internal.mlkit_vision_common.FieldConfigBuilder;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class o0OOO00 implements ObjectEncoder {
    /**
     * Created in the static block; the private constructor blocks construction elsewhere.
     */
    static final o0OOO00 OooO00o;

    @Override
    public final void encode(Object eventType, Object errorCode) throws IOException {
        oOO0Oo00 value;
        ObjectEncoderContext context;
        // The casts follow parameter order, value first and context second, whatever the names
        // suggest; other types throw ClassCastException.
        value = (oOO0Oo00)eventType;
        context = (ObjectEncoderContext)errorCode;
        throw null;
    }

    private o0OOO00() {
        super();
    }

    static {
        o0OOO00 encoder = new o0OOO00();
        OooO00o = encoder;
        FieldDescriptor.Builder fieldBuilder = FieldDescriptor.builder("eventType");
        FieldConfigBuilder fieldDescriptorBuilder = new FieldConfigBuilder();
        fieldDescriptorBuilder.setTag(1);
        fieldBuilder.withProperty(fieldDescriptorBuilder.build());
        fieldBuilder.build();
        FieldDescriptor.Builder fieldBuilder2 = FieldDescriptor.builder("errorCode");
        FieldConfigBuilder fieldDescriptorBuilder2 = new FieldConfigBuilder();
        fieldDescriptorBuilder2.setTag(2);
        fieldBuilder2.withProperty(fieldDescriptorBuilder2.build());
        fieldBuilder2.build();
    }
}
