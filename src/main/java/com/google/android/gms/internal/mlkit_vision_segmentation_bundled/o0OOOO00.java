/*
 * Singleton ObjectEncoder for a0 values with two declared fields, deviceInfos under tag 1 and
 * errorInfo under tag 2. The static initializer stores the shared instance and then builds each
 * descriptor with its FieldConfigBuilder property.
 */
package com.google.android.gms.internal.mlkit_vision_segmentation_bundled;

import com.google.android.gms.internal.mlkit_vision_common.FieldConfigBuilder;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class o0OOOO00 implements ObjectEncoder {
    /**
     * Set once at class initialization; the private constructor leaves this field as the access
     * point.
     */
    static final o0OOOO00 OooO00o;

    @Override
    public final void encode(Object deviceInfos, Object errorInfo) throws IOException {
        a0 value;
        ObjectEncoderContext context;
        // Despite the names, the first argument is cast to a0 and the second to
        // ObjectEncoderContext; other types raise ClassCastException.
        value = (a0)deviceInfos;
        context = (ObjectEncoderContext)errorInfo;
        throw null;
    }

    private o0OOOO00() {
        super();
    }

    static {
        o0OOOO00 encoder = new o0OOOO00();
        OooO00o = encoder;
        FieldDescriptor.Builder fieldBuilder = FieldDescriptor.builder("deviceInfos");
        FieldConfigBuilder fieldDescriptorBuilder = new FieldConfigBuilder();
        fieldDescriptorBuilder.setTag(1);
        fieldBuilder.withProperty(fieldDescriptorBuilder.build());
        fieldBuilder.build();
        FieldDescriptor.Builder fieldBuilder2 = FieldDescriptor.builder("errorInfo");
        FieldConfigBuilder fieldDescriptorBuilder2 = new FieldConfigBuilder();
        fieldDescriptorBuilder2.setTag(2);
        fieldBuilder2.withProperty(fieldDescriptorBuilder2.build());
        fieldBuilder2.build();
    }
}
