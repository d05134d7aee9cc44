/*
 * Writes a ModelInfoRecord as nine tagged fields, with tags 1 to 9 in declaration order and the
 * add calls made in that order on one context. Four fields take data from the record: getModelName
 * fills "name", getStatus fills "source", getModelPath fills "hash" and getModelType fills
 * "modelType". The other five, "version", "uri", "size", "hasLabelMap" and "isManifestModel", are
 * written as null.
 */
package com.google.android.gms.internal.mlkit_common;

import com.google.android.gms.internal.mlkit_vision_common.FieldConfigBuilder;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import java.io.IOException;

final class ModelEncoder implements ObjectEncoder {

    static final ModelEncoder INSTANCE = new ModelEncoder();

    private ModelEncoder() {
    }

    /**
     * Each of the nine descriptors has its own tag, and the tags identify the fields in the
     * encoded form; a new field would take tag 10 rather than reuse one.
     */
    private static final FieldDescriptor NAME_DESCRIPTOR =
            FieldDescriptor.builder("name").withProperty(new FieldConfigBuilder()
                    .setTag(1).build()).build();
    private static final FieldDescriptor VERSION_DESCRIPTOR =
            FieldDescriptor.builder("version").withProperty(new FieldConfigBuilder()
                    .setTag(2).build()).build();
    private static final FieldDescriptor SOURCE_DESCRIPTOR =
            FieldDescriptor.builder("source").withProperty(new FieldConfigBuilder()
                    .setTag(3).build()).build();
    private static final FieldDescriptor URI_DESCRIPTOR =
            FieldDescriptor.builder("uri").withProperty(new FieldConfigBuilder()
                    .setTag(4).build()).build();
    private static final FieldDescriptor HASH_DESCRIPTOR =
            FieldDescriptor.builder("hash").withProperty(new FieldConfigBuilder()
                    .setTag(5).build()).build();
    private static final FieldDescriptor MODEL_TYPE_DESCRIPTOR =
            FieldDescriptor.builder("modelType").withProperty(new FieldConfigBuilder()
                    .setTag(6).build()).build();
    private static final FieldDescriptor SIZE_DESCRIPTOR =
            FieldDescriptor.builder("size").withProperty(new FieldConfigBuilder()
                    .setTag(7).build()).build();
    private static final FieldDescriptor HAS_LABEL_MAP_DESCRIPTOR =
            FieldDescriptor.builder("hasLabelMap").withProperty(new FieldConfigBuilder()
                    .setTag(8).build()).build();
    private static final FieldDescriptor IS_MANIFEST_MODEL_DESCRIPTOR =
            FieldDescriptor.builder("isManifestModel").withProperty(new FieldConfigBuilder()
                    .setTag(9).build()).build();

    /**
     * The value is cast to ModelInfoRecord before any add, so an argument of the wrong type throws
     * ClassCastException and writes no fields.
     */
    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        ModelInfoRecord modelInfoHolder = (ModelInfoRecord) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        objectEncoderContext.add(NAME_DESCRIPTOR,
                modelInfoHolder.getModelName());
        // The version field is always null; only name, source, hash and modelType carry data from
        // the record.
        objectEncoderContext.add(VERSION_DESCRIPTOR, null);
        // The source field takes the record's getStatus value, so any change to what getStatus
        // returns also changes what is written under source.
        objectEncoderContext.add(SOURCE_DESCRIPTOR,
                modelInfoHolder.getStatus());
        objectEncoderContext.add(URI_DESCRIPTOR, null);
        // The hash field is filled from getModelPath, so what is written under hash follows
        // whatever path the record holds.
        objectEncoderContext.add(HASH_DESCRIPTOR,
                modelInfoHolder.getModelPath());
        objectEncoderContext.add(MODEL_TYPE_DESCRIPTOR,
                modelInfoHolder.getModelType());
        // size, hasLabelMap and isManifestModel are each written as null, so every record shows
        // the same three values here.
        objectEncoderContext.add(SIZE_DESCRIPTOR, null);
        objectEncoderContext.add(HAS_LABEL_MAP_DESCRIPTOR, null);
        objectEncoderContext.add(IS_MANIFEST_MODEL_DESCRIPTOR, null);
    }
}
