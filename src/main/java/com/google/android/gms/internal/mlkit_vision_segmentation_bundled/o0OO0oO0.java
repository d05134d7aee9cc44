/*
 * Singleton Firebase ObjectEncoder for oOO0OOO values, described by the fields modelInfo,
 * initialDownloadConditions, updateDownloadConditions and isModelUpdateEnabled, tagged 1 to 4 in
 * that order. Class initialization creates the shared instance first, then builds one
 * FieldDescriptor per field with a FieldConfigBuilder property carrying its tag. Because the
 * constructor is private, callers reach the encoder through the static field.
 */
package com.google.android.gms.internal.mlkit_vision_segmentation_bundled;

import com.google.android.gms.internal.mlkit_vision_common.FieldConfigBuilder;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class o0OO0oO0 implements ObjectEncoder {
    /**
     * Final and set once during class initialization, before any descriptor is built.
     */
    static final o0OO0oO0 OooO00o;

    /**
     * Despite their names, the first parameter is the value and the second is the encoder context;
     * a mismatched type makes its cast throw ClassCastException.
     */
    @Override
    public final void encode(Object modelInfo, Object modelInfoField) throws IOException {
        oOO0OOO value;
        ObjectEncoderContext context;
        value = (oOO0OOO)modelInfo;
        context = (ObjectEncoderContext)modelInfoField;
        throw null;
    }

    private o0OO0oO0() {
        super();
    }

    static {
        o0OO0oO0 encoder = new o0OO0oO0();
        OooO00o = encoder;
        FieldDescriptor.Builder fieldBuilder = FieldDescriptor.builder("modelInfo");
        FieldConfigBuilder fieldDescriptorBuilder = new FieldConfigBuilder();
        // The tag is set before build(), so the property handed to withProperty already holds it.
        fieldDescriptorBuilder.setTag(1);
        fieldBuilder.withProperty(fieldDescriptorBuilder.build());
        fieldBuilder.build();
        FieldDescriptor.Builder fieldBuilder2 = FieldDescriptor.builder("initialDownloadConditions");
        FieldConfigBuilder fieldDescriptorBuilder2 = new FieldConfigBuilder();
        fieldDescriptorBuilder2.setTag(2);
        fieldBuilder2.withProperty(fieldDescriptorBuilder2.build());
        fieldBuilder2.build();
        FieldDescriptor.Builder fieldBuilder3 = FieldDescriptor.builder("updateDownloadConditions");
        FieldConfigBuilder fieldDescriptorBuilder3 = new FieldConfigBuilder();
        fieldDescriptorBuilder3.setTag(3);
        fieldBuilder3.withProperty(fieldDescriptorBuilder3.build());
        fieldBuilder3.build();
        FieldDescriptor.Builder fieldBuilder4 = FieldDescriptor.builder("isModelUpdateEnabled");
        FieldConfigBuilder fieldDescriptorBuilder4 = new FieldConfigBuilder();
        fieldDescriptorBuilder4.setTag(4);
        fieldBuilder4.withProperty(fieldDescriptorBuilder4.build());
        fieldBuilder4.build();
    }
}
