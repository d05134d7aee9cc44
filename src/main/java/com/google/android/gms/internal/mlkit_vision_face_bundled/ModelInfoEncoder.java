/*
 * A single shared ObjectEncoder for ModelInfo records. When the class loads, it builds four field
 * descriptors, name, type, version and featureLevel, tagged 1 through 4 in declaration order, each
 * through its own FieldConfigBuilder. encode casts its Object arguments to ModelInfo and
 * ObjectEncoderContext.
 */
package com.google.android.gms.internal.mlkit_vision_face_bundled;

import com.google.android.gms.internal.mlkit_vision_common.FieldConfigBuilder;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import java.io.IOException;

final class ModelInfoEncoder implements ObjectEncoder {
    /**
     * This is the only instance, and the private constructor stops callers from making more.
     */
    static final ModelInfoEncoder INSTANCE = new ModelInfoEncoder();

    // Field descriptors carrying their protobuf tags.
    static {
        FieldDescriptor.Builder nameBuilder = FieldDescriptor.builder("name");
        // Each field gets its own FieldConfigBuilder, which is set to that field's tag before
        // build.
        FieldConfigBuilder nameTag = new FieldConfigBuilder();
        nameTag.setTag(1);
        nameBuilder.withProperty(nameTag.build());
        nameBuilder.build();
        FieldDescriptor.Builder typeBuilder = FieldDescriptor.builder("type");
        FieldConfigBuilder typeTag = new FieldConfigBuilder();
        typeTag.setTag(2);
        typeBuilder.withProperty(typeTag.build());
        typeBuilder.build();
        FieldDescriptor.Builder versionBuilder = FieldDescriptor.builder("version");
        FieldConfigBuilder versionTag = new FieldConfigBuilder();
        versionTag.setTag(3);
        versionBuilder.withProperty(versionTag.build());
        versionBuilder.build();
        // featureLevel takes tag 4, the last in this record.
        FieldDescriptor.Builder featureLevelBuilder = FieldDescriptor.builder("featureLevel");
        FieldConfigBuilder featureLevelTag = new FieldConfigBuilder();
        featureLevelTag.setTag(4);
        featureLevelBuilder.withProperty(featureLevelTag.build());
        featureLevelBuilder.build();
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // A non-ModelInfo argument makes this cast throw ClassCastException.
        ModelInfo modelInfo = (ModelInfo) obj;
        ObjectEncoderContext context = (ObjectEncoderContext) obj2;
        throw null;
    }

    private ModelInfoEncoder() {
    }
}
