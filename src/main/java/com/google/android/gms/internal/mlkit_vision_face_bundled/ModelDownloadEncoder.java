/*
 * A single shared ObjectEncoder for ModelDownloadInfo records. Its static initializer uses
 * FieldConfigBuilder to build three field descriptors, modelType, isDownloaded and modelName,
 * tagged 1, 2 and 3 in that order. encode takes the record and an ObjectEncoderContext as Object
 * arguments and casts them.
 */
package com.google.android.gms.internal.mlkit_vision_face_bundled;

import com.google.android.gms.internal.mlkit_vision_common.FieldConfigBuilder;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import java.io.IOException;

final class ModelDownloadEncoder implements ObjectEncoder {
    /**
     * This instance is created once at class initialization and shared, and the private
     * constructor allows no other.
     */
    static final ModelDownloadEncoder INSTANCE = new ModelDownloadEncoder();

    // Field descriptors carrying their protobuf tags.
    static {
        // For each field, the config builder gets its tag before build, so the built property
        // already carries that tag when it is attached.
        FieldDescriptor.Builder modelTypeBuilder = FieldDescriptor.builder("modelType");
        FieldConfigBuilder modelTypeTag = new FieldConfigBuilder();
        modelTypeTag.setTag(1);
        modelTypeBuilder.withProperty(modelTypeTag.build());
        modelTypeBuilder.build();
        FieldDescriptor.Builder isDownloadedBuilder = FieldDescriptor.builder("isDownloaded");
        FieldConfigBuilder isDownloadedTag = new FieldConfigBuilder();
        isDownloadedTag.setTag(2);
        isDownloadedBuilder.withProperty(isDownloadedTag.build());
        isDownloadedBuilder.build();
        FieldDescriptor.Builder modelNameBuilder = FieldDescriptor.builder("modelName");
        FieldConfigBuilder modelNameTag = new FieldConfigBuilder();
        modelNameTag.setTag(3);
        modelNameBuilder.withProperty(modelNameTag.build());
        modelNameBuilder.build();
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        ModelDownloadInfo modelDownloadInfo = (ModelDownloadInfo) obj;
        ObjectEncoderContext context = (ObjectEncoderContext) obj2;
        throw null;
    }

    private ModelDownloadEncoder() {
    }
}
