/*
 * Sets out two tagged fields for a TaskUtils value, "detectorOptions" as tag 1 and "errorCode" as
 * tag 2, but encode writes neither of them and ends by throwing.
 */
package com.google.android.gms.internal.mlkit_common;

import com.google.android.gms.internal.mlkit_vision_common.FieldConfigBuilder;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import java.io.IOException;

final class DetectorErrorEncoder implements ObjectEncoder {

    static final DetectorErrorEncoder INSTANCE = new DetectorErrorEncoder();

    private DetectorErrorEncoder() {
    }

    private static final FieldDescriptor DETECTOR_OPTIONS_DESCRIPTOR =
            FieldDescriptor.builder("detectorOptions").withProperty(new FieldConfigBuilder()
                    .setTag(1).build()).build();
    private static final FieldDescriptor ERROR_CODE_DESCRIPTOR =
            FieldDescriptor.builder("errorCode").withProperty(new FieldConfigBuilder()
                    .setTag(2).build()).build();

    /**
     * The two casts run first, so an argument of the wrong type throws ClassCastException; with
     * the right types, throw null raises a NullPointerException and the context receives no
     * fields.
     */
    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        TaskUtils eventWrapper = (TaskUtils) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        // Encoding this type always fails.
        throw null;
    }
}
