/*
 * Provides one shared ObjectEncoder for the oO0O000 type; the class keeps no per-instance state.
 * When it loads, a static block describes three fields by name, each given a tag:
 * inferenceCommonLogEvent 1, options 2 and imageInfo 3. This is the same layout o0O000o0 and
 * o0O00O use for their own record types.
 */
package com.google.android.gms.internal.mlkit_vision_segmentation_bundled;

import com.google.android.gms.internal.mlkit_vision_common.FieldConfigBuilder;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class o0O00O0o
        implements ObjectEncoder {
    /**
     * Sole instance, reachable only through this field since the constructor is private.
     */
    static final o0O00O0o INSTANCE = new o0O00O0o();

    static {
        // The tag numbers 1 to 3 match the order the fields appear below; each is set through a
        // config attached to the descriptor builder.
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

    private o0O00O0o() {
    }

    @Override
    public final void encode(Object object, Object object2) throws IOException {
        // The first argument must be an oO0O000; any other non-null type throws ClassCastException
        // on this cast.
        oO0O000 value = (oO0O000) object;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) object2;
        throw null;
    }
}
