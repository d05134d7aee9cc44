/*
 * Implements a Firebase ObjectEncoder for StageEvent values, used through the single INSTANCE
 * because the constructor is private. When the class initializes it creates that instance and then
 * builds two field descriptors, stageId tagged 1 and device tagged 2, each holding a property
 * produced by a FieldConfigBuilder.
 */
package com.google.android.gms.internal.mlkit_common;

import com.google.android.gms.internal.mlkit_vision_common.FieldConfigBuilder;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class StageEventEncoder implements ObjectEncoder {
    static final StageEventEncoder INSTANCE;

    private StageEventEncoder() {
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // These casts throw ClassCastException for a value that is not a StageEvent or a context
        // that is not an ObjectEncoderContext.
        StageEvent stageEvent = (StageEvent) value;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
        throw null;
    }

    static {
        INSTANCE = new StageEventEncoder();

        // Field tags follow declaration order, 1 for stageId and then 2 for device.
        FieldDescriptor.Builder builder = FieldDescriptor.builder("stageId");
        FieldConfigBuilder stageIdBuilder = new FieldConfigBuilder();
        stageIdBuilder.setTag(1);
        builder.withProperty(stageIdBuilder.build());
        builder.build();

        FieldDescriptor.Builder builder2 = FieldDescriptor.builder("device");
        FieldConfigBuilder deviceBuilder = new FieldConfigBuilder();
        deviceBuilder.setTag(2);
        builder2.withProperty(deviceBuilder.build());
        builder2.build();
    }
}
