/*
 * Writes an InferenceEventWrapper as four fields in tag order 1 to 4. The first, "modelInfo",
 * comes from getModelInfo; "initialDownloadConditions", "updateDownloadConditions" and
 * "isModelUpdateEnabled" each follow with a null value. The value from getModelInfo is passed to
 * the context unchanged, so the context decides how it is written.
 */
package com.google.android.gms.internal.mlkit_common;

import com.google.android.gms.internal.mlkit_vision_common.FieldConfigBuilder;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import java.io.IOException;

final class ModelDownloadEncoder implements ObjectEncoder {

    static final ModelDownloadEncoder INSTANCE = new ModelDownloadEncoder();

    private ModelDownloadEncoder() {
    }

    private static final FieldDescriptor MODEL_INFO_DESCRIPTOR =
            FieldDescriptor.builder("modelInfo").withProperty(new FieldConfigBuilder()
                    .setTag(1).build()).build();
    private static final FieldDescriptor INITIAL_DOWNLOAD_CONDITIONS_DESCRIPTOR =
            FieldDescriptor.builder("initialDownloadConditions").withProperty(new FieldConfigBuilder()
                    .setTag(2).build()).build();
    private static final FieldDescriptor UPDATE_DOWNLOAD_CONDITIONS_DESCRIPTOR =
            FieldDescriptor.builder("updateDownloadConditions").withProperty(new FieldConfigBuilder()
                    .setTag(3).build()).build();
    private static final FieldDescriptor IS_MODEL_UPDATE_ENABLED_DESCRIPTOR =
            FieldDescriptor.builder("isModelUpdateEnabled").withProperty(new FieldConfigBuilder()
                    .setTag(4).build()).build();

    /**
     * The value is cast to InferenceEventWrapper and the context to ObjectEncoderContext before
     * any add, so an argument of the wrong type throws ClassCastException and nothing is written.
     */
    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        InferenceEventWrapper downloadEvent = (InferenceEventWrapper) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        objectEncoderContext.add(MODEL_INFO_DESCRIPTOR,
                downloadEvent.getModelInfo());
        // All three download fields receive null whatever the event holds; how a null value
        // appears in the output depends on the context.
        objectEncoderContext.add(INITIAL_DOWNLOAD_CONDITIONS_DESCRIPTOR, null);
        objectEncoderContext.add(UPDATE_DOWNLOAD_CONDITIONS_DESCRIPTOR, null);
        objectEncoderContext.add(IS_MODEL_UPDATE_ENABLED_DESCRIPTOR, null);
    }
}
