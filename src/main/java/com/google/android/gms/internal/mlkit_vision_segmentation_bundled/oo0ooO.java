/*
 * An ObjectEncoder from the Firebase encoders library whose encode casts its arguments to oOO00
 * and ObjectEncoderContext and then throws. Its class initializer builds one FieldDescriptor for
 * each image attribute and pairs each name with a numeric tag. That setup runs when the class is
 * first loaded, which happens no later than the first read of the shared instance.
 */
package com.google.android.gms.internal.mlkit_vision_segmentation_bundled;

import com.google.android.gms.internal.mlkit_vision_common.FieldConfigBuilder;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class oo0ooO implements ObjectEncoder {
    /**
     * The single shared instance; the private constructor keeps it the only one, and the encoder
     * holds no per-call state.
     */
    static final oo0ooO OooO00o = new oo0ooO();

    private oo0ooO() {
    }

    @Override
    public final void encode(Object value, Object target) throws IOException {
        // A non-null value of any other type fails here with ClassCastException before the throw
        // below is reached.
        oOO00 imageInfo = (oOO00)value;
        ObjectEncoderContext context = (ObjectEncoderContext)target;
        // No fields are written; encoding always fails.
        throw null;
    }

    static {
        // Tags follow declaration order, from 1 for durationMs through 7 for rotationDegrees. Each
        // tag comes from a fresh FieldConfigBuilder, so one field's tag never carries over to the
        // next.
        FieldDescriptor.Builder descriptorBuilder = FieldDescriptor.builder("durationMs");
        FieldConfigBuilder propertyBuilder = new FieldConfigBuilder();
        propertyBuilder.setTag(1);
        descriptorBuilder.withProperty(propertyBuilder.build());
        descriptorBuilder.build();
        descriptorBuilder = FieldDescriptor.builder("imageSource");
        propertyBuilder = new FieldConfigBuilder();
        propertyBuilder.setTag(2);
        descriptorBuilder.withProperty(propertyBuilder.build());
        descriptorBuilder.build();
        descriptorBuilder = FieldDescriptor.builder("imageFormat");
        propertyBuilder = new FieldConfigBuilder();
        propertyBuilder.setTag(3);
        descriptorBuilder.withProperty(propertyBuilder.build());
        descriptorBuilder.build();
        descriptorBuilder = FieldDescriptor.builder("imageByteSize");
        propertyBuilder = new FieldConfigBuilder();
        propertyBuilder.setTag(4);
        descriptorBuilder.withProperty(propertyBuilder.build());
        descriptorBuilder.build();
        descriptorBuilder = FieldDescriptor.builder("imageWidth");
        propertyBuilder = new FieldConfigBuilder();
        propertyBuilder.setTag(5);
        descriptorBuilder.withProperty(propertyBuilder.build());
        descriptorBuilder.build();
        descriptorBuilder = FieldDescriptor.builder("imageHeight");
        propertyBuilder = new FieldConfigBuilder();
        propertyBuilder.setTag(6);
        descriptorBuilder.withProperty(propertyBuilder.build());
        descriptorBuilder.build();
        descriptorBuilder = FieldDescriptor.builder("rotationDegrees");
        propertyBuilder = new FieldConfigBuilder();
        propertyBuilder.setTag(7);
        descriptorBuilder.withProperty(propertyBuilder.build());
        descriptorBuilder.build();
    }
}
