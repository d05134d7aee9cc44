/*
 * Declares a stateless singleton ObjectEncoder for the oOo0000O type. While the class loads, it
 * describes three fields of that record by name and tag number: inferenceCommonLogEvent 1, options
 * 2 and imageInfo 3. The class has no instance fields, so the one INSTANCE can be shared by every
 * caller without any setup order beyond loading the class.
 */
package com.google.android.gms.internal.mlkit_vision_segmentation_bundled;

import com.google.android.gms.internal.mlkit_vision_common.FieldConfigBuilder;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class o0O000o0
        implements ObjectEncoder {
    /**
     * The single instance; the private constructor keeps it the only one.
     */
    static final o0O000o0 INSTANCE = new o0O000o0();

    static {
        // Tags follow declaration order, starting at 1; each descriptor is built from its name
        // plus a config holding the tag.
        FieldDescriptor.Builder inferenceCommonLogEventField = FieldDescriptor.builder("inferenceCommonLogEvent");
        FieldConfigBuilder inferenceCommonLogEventBuilder = new FieldConfigBuilder();
        inferenceCommonLogEventBuilder.setTag(1);
        inferenceCommonLogEventField.withProperty(inferenceCommonLogEventBuilder.build());
        inferenceCommonLogEventField.build();

        FieldDescriptor.Builder optionsField = FieldDescriptor.builder("options");
        FieldConfigBuilder optionsBuilder = new FieldConfigBuilder();
        optionsBuilder.setTag(2);
        optionsField.withProperty(optionsBuilder.build());
        optionsField.build();

        FieldDescriptor.Builder imageInfoField = FieldDescriptor.builder("imageInfo");
        FieldConfigBuilder imageInfoBuilder = new FieldConfigBuilder();
        imageInfoBuilder.setTag(3);
        imageInfoField.withProperty(imageInfoBuilder.build());
        imageInfoField.build();
    }

    private o0O000o0() {
    }

    @Override
    public final void encode(Object object, Object object2) throws IOException {
        // The cast requires an oOo0000O; a non-null object of another type throws
        // ClassCastException here.
        oOo0000O value = (oOo0000O) object;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) object2;
        throw null;
    }
}
