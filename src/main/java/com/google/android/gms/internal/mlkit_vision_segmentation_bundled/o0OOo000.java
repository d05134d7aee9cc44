/*
 * Singleton ObjectEncoder for ooooO0O0 values, declared with four fields, category,
 * classificationConfidence, trackingId and labelCount, carrying tags 1 through 4 in that order.
 * Class initialization creates the instance before the descriptors, then builds each
 * FieldDescriptor with a FieldConfigBuilder property holding its tag. Because the constructor is
 * private, other code obtains the encoder through the static field.
 */
package com.google.android.gms.internal.mlkit_vision_segmentation_bundled;

import com.google.android.gms.internal.mlkit_vision_common.FieldConfigBuilder;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class o0OOo000 implements ObjectEncoder {
    /**
     * Final, written once in the static block.
     */
    static final o0OOo000 OooO00o;

    /**
     * The first parameter, named category, is the value and the second is the context; each cast
     * throws ClassCastException on a wrong type.
     */
    @Override
    public final void encode(Object category, Object classificationConfidence) throws IOException {
        ooooO0O0 value;
        ObjectEncoderContext context;
        value = (ooooO0O0)category;
        context = (ObjectEncoderContext)classificationConfidence;
        throw null;
    }

    private o0OOo000() {
        super();
    }

    static {
        o0OOo000 encoder = new o0OOo000();
        OooO00o = encoder;
        FieldDescriptor.Builder fieldBuilder = FieldDescriptor.builder("category");
        // Each field gets a fresh FieldConfigBuilder, so no tag setting carries over to the next
        // field.
        FieldConfigBuilder fieldDescriptorBuilder = new FieldConfigBuilder();
        fieldDescriptorBuilder.setTag(1);
        fieldBuilder.withProperty(fieldDescriptorBuilder.build());
        fieldBuilder.build();
        FieldDescriptor.Builder fieldBuilder2 = FieldDescriptor.builder("classificationConfidence");
        FieldConfigBuilder fieldDescriptorBuilder2 = new FieldConfigBuilder();
        fieldDescriptorBuilder2.setTag(2);
        fieldBuilder2.withProperty(fieldDescriptorBuilder2.build());
        fieldBuilder2.build();
        FieldDescriptor.Builder fieldBuilder3 = FieldDescriptor.builder("trackingId");
        FieldConfigBuilder fieldDescriptorBuilder3 = new FieldConfigBuilder();
        fieldDescriptorBuilder3.setTag(3);
        fieldBuilder3.withProperty(fieldDescriptorBuilder3.build());
        fieldBuilder3.build();
        FieldDescriptor.Builder fieldBuilder4 = FieldDescriptor.builder("labelCount");
        FieldConfigBuilder fieldDescriptorBuilder4 = new FieldConfigBuilder();
        fieldDescriptorBuilder4.setTag(4);
        fieldBuilder4.withProperty(fieldDescriptorBuilder4.build());
        fieldBuilder4.build();
    }
}
