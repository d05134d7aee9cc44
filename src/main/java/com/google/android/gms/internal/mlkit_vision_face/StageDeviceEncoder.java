/*
 * Declares an encoder for StageDevice values that names stageId as tag 1 and device as tag 2, and
 * exposes one shared instance. Its encode method casts its arguments and then always throws.
 */
package com.google.android.gms.internal.mlkit_vision_face;

import com.google.android.gms.internal.mlkit_vision_common.FieldConfigBuilder;

import java.io.IOException;

final class StageDeviceEncoder implements com.google.firebase.encoders.ObjectEncoder {
    /**
     * Only instance, since the constructor is private. MlKitEncoderConfig registers this object
     * for StageDevice.
     */
    static final StageDeviceEncoder INSTANCE = new StageDeviceEncoder();

    static {
        // Tags follow declaration order: stageId is 1 and device is 2, each set on a separate
        // FieldConfigBuilder.
        com.google.firebase.encoders.FieldDescriptor.Builder stageIdField = com.google.firebase.encoders.FieldDescriptor
            .builder("stageId");
        FieldConfigBuilder stageIdDescriptor = new FieldConfigBuilder();
        stageIdDescriptor.setTag(1);
        stageIdField.withProperty(stageIdDescriptor.build());
        stageIdField.build();

        com.google.firebase.encoders.FieldDescriptor.Builder deviceField = com.google.firebase.encoders.FieldDescriptor
            .builder("device");
        FieldConfigBuilder deviceDescriptor = new FieldConfigBuilder();
        deviceDescriptor.setTag(2);
        deviceField.withProperty(deviceDescriptor.build());
        deviceField.build();
    }

    private StageDeviceEncoder() {
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // The cast raises ClassCastException for non-StageDevice values. A StageDevice passes and
        // then hits throw null, giving NullPointerException.
        StageDevice stageDevice = (StageDevice) value;
        com.google.firebase.encoders.ObjectEncoderContext encoderContext = (com.google.firebase.encoders.ObjectEncoderContext) context;
        // This type is never encoded; any attempt fails.
        throw null;
    }
}
