/*
 * Encodes a c event through the Firebase encoders library as three tagged fields: common inference
 * data, image info and detector options. The class initializer builds the three FieldDescriptors
 * once, and every encode call reads them, so they are fixed before any encoding runs.
 */
package com.google.android.gms.internal.mlkit_vision_segmentation_bundled;

import com.google.android.gms.internal.mlkit_vision_common.FieldConfigBuilder;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class ooOOOOoo implements ObjectEncoder {
    /**
     * One shared stateless instance serves every event.
     */
    static final ooOOOOoo OooO00o = new ooOOOOoo();
    private static final FieldDescriptor OooO0O0_3;
    private static final FieldDescriptor OooO0OO;
    private static final FieldDescriptor OooO0Oo;

    private ooOOOOoo() {
    }

    @Override
    public final void encode(Object value, Object target) throws IOException {
        c event = (c)value;
        ObjectEncoderContext context = (ObjectEncoderContext)target;
        // Tag 1 carries OooO0O0(), tag 2 carries OooO00o() and tag 3 carries OooO0OO(); the
        // context decides how each value is serialized.
        context.add(OooO0O0_3, event.OooO0O0());
        context.add(OooO0OO, event.OooO00o());
        context.add(OooO0Oo, event.OooO0OO());
    }

    static {
        FieldDescriptor.Builder descriptorBuilder = FieldDescriptor.builder("inferenceCommonLogEvent");
        FieldConfigBuilder propertyBuilder = new FieldConfigBuilder();
        propertyBuilder.setTag(1);
        descriptorBuilder.withProperty(propertyBuilder.build());
        OooO0O0_3 = descriptorBuilder.build();
        descriptorBuilder = FieldDescriptor.builder("imageInfo");
        propertyBuilder = new FieldConfigBuilder();
        propertyBuilder.setTag(2);
        descriptorBuilder.withProperty(propertyBuilder.build());
        OooO0OO = descriptorBuilder.build();
        descriptorBuilder = FieldDescriptor.builder("detectorOptions");
        propertyBuilder = new FieldConfigBuilder();
        propertyBuilder.setTag(3);
        descriptorBuilder.withProperty(propertyBuilder.build());
        OooO0Oo = descriptorBuilder.build();
    }
}
