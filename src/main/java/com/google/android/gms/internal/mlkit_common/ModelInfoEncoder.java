/*
 * Declares a singleton ObjectEncoder for ModelInfo values. Its static initializer configures four
 * field descriptors in tag order: name 1, type 2, version 3 and featureLevel 4. Each is built from
 * the field name and a tag set on its own FieldConfigBuilder, then attached with withProperty
 * before build.
 */
package com.google.android.gms.internal.mlkit_common;

import com.google.android.gms.internal.mlkit_vision_common.FieldConfigBuilder;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import java.io.IOException;

final class ModelInfoEncoder implements ObjectEncoder {
    /**
     * Created during class initialization; since the encoder has no instance fields, one object
     * serves every call.
     */
    static final ModelInfoEncoder INSTANCE = new ModelInfoEncoder();

    static {
        FieldDescriptor.Builder nameBuilder = FieldDescriptor.builder("name");
        FieldConfigBuilder nameTagBuilder = new FieldConfigBuilder();
        nameTagBuilder.setTag(1);
        nameBuilder.withProperty(nameTagBuilder.build());
        nameBuilder.build();
        FieldDescriptor.Builder typeBuilder = FieldDescriptor.builder("type");
        FieldConfigBuilder typeTagBuilder = new FieldConfigBuilder();
        typeTagBuilder.setTag(2);
        typeBuilder.withProperty(typeTagBuilder.build());
        typeBuilder.build();
        FieldDescriptor.Builder versionBuilder = FieldDescriptor.builder("version");
        FieldConfigBuilder versionTagBuilder = new FieldConfigBuilder();
        versionTagBuilder.setTag(3);
        versionBuilder.withProperty(versionTagBuilder.build());
        versionBuilder.build();
        // featureLevel is the fourth and last field, so it takes tag 4.
        FieldDescriptor.Builder featureLevelBuilder = FieldDescriptor.builder("featureLevel");
        FieldConfigBuilder featureLevelTagBuilder = new FieldConfigBuilder();
        featureLevelTagBuilder.setTag(4);
        featureLevelBuilder.withProperty(featureLevelTagBuilder.build());
        featureLevelBuilder.build();
    }

    private ModelInfoEncoder() {
    }

    @Override
    public final void encode(Object component, Object output) throws IOException {
        // A component that is not ModelInfo throws ClassCastException here, before the throw below
        // is reached.
        ModelInfo modelInfo = (ModelInfo) component;
        ObjectEncoderContext encoder = (ObjectEncoderContext) output;
        // Always fails with a NullPointerException.
        throw null;
    }
}
