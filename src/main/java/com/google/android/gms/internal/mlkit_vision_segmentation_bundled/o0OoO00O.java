/*
 * Singleton ObjectEncoder for oO0 values with three declared fields: inferenceCommonLogEvent
 * tagged 1, options tagged 2 and imageInfo tagged 3. Class initialization creates the shared
 * instance first and then builds one FieldDescriptor per field from a FieldConfigBuilder property
 * holding its tag.
 */
package com.google.android.gms.internal.mlkit_vision_segmentation_bundled;

import com.google.android.gms.internal.mlkit_vision_common.FieldConfigBuilder;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class o0OoO00O implements ObjectEncoder {
    /**
     * Set once during class initialization; the private constructor keeps other code from making
     * more instances.
     */
    static final o0OoO00O OooO00o;

    /**
     * The parameters carry field names, but the first is the value and the second the context; a
     * wrong type for either makes its cast throw ClassCastException.
     */
    @Override
    public final void encode(Object inferenceCommonLogEvent, Object options) throws IOException {
        oO0 value;
        ObjectEncoderContext context;
        value = (oO0)inferenceCommonLogEvent;
        context = (ObjectEncoderContext)options;
        throw null;
    }

    private o0OoO00O() {
        super();
    }

    static {
        o0OoO00O encoder = new o0OoO00O();
        OooO00o = encoder;
        FieldDescriptor.Builder fieldBuilder = FieldDescriptor.builder("inferenceCommonLogEvent");
        FieldConfigBuilder fieldDescriptorBuilder = new FieldConfigBuilder();
        fieldDescriptorBuilder.setTag(1);
        fieldBuilder.withProperty(fieldDescriptorBuilder.build());
        fieldBuilder.build();
        FieldDescriptor.Builder fieldBuilder2 = FieldDescriptor.builder("options");
        FieldConfigBuilder fieldDescriptorBuilder2 = new FieldConfigBuilder();
        fieldDescriptorBuilder2.setTag(2);
        fieldBuilder2.withProperty(fieldDescriptorBuilder2.build());
        fieldBuilder2.build();
        FieldDescriptor.Builder fieldBuilder3 = FieldDescriptor.builder("imageInfo");
        FieldConfigBuilder fieldDescriptorBuilder3 = new FieldConfigBuilder();
        fieldDescriptorBuilder3.setTag(3);
        fieldBuilder3.withProperty(fieldDescriptorBuilder3.build());
        fieldBuilder3.build();
    }
}
