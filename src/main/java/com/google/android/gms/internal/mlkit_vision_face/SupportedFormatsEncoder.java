/*
 * Declares a single shared ObjectEncoder for SupportedFormatsInfo values. Its static block builds
 * descriptors for fields named supportedFormats, durationMs and errorCode, given tags 1, 2 and 3
 * through FieldConfigBuilder properties.
 */
package com.google.android.gms.internal.mlkit_vision_face;

import com.google.android.gms.internal.mlkit_vision_common.FieldConfigBuilder;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class SupportedFormatsEncoder implements ObjectEncoder {
    static final SupportedFormatsEncoder INSTANCE = new SupportedFormatsEncoder();

    static {
        // Each descriptor takes the same steps: name the field, set its tag on a
        // FieldConfigBuilder, attach the built property, then build.
        FieldDescriptor.Builder supportedFormats = FieldDescriptor.builder("supportedFormats");
        FieldConfigBuilder supportedFormatsProperty = new FieldConfigBuilder();
        supportedFormatsProperty.setTag(1);
        supportedFormats.withProperty(supportedFormatsProperty.build());
        supportedFormats.build();
        FieldDescriptor.Builder durationMs = FieldDescriptor.builder("durationMs");
        FieldConfigBuilder durationMsProperty = new FieldConfigBuilder();
        durationMsProperty.setTag(2);
        durationMs.withProperty(durationMsProperty.build());
        durationMs.build();
        FieldDescriptor.Builder errorCode = FieldDescriptor.builder("errorCode");
        FieldConfigBuilder errorCodeProperty = new FieldConfigBuilder();
        errorCodeProperty.setTag(3);
        errorCode.withProperty(errorCodeProperty.build());
        errorCode.build();
    }

    @Override
    public final void encode(Object obj, Object encoderContext) throws IOException {
        // A value of another type, or a context that is not an ObjectEncoderContext, fails here
        // with ClassCastException.
        SupportedFormatsInfo info = (SupportedFormatsInfo) obj;
        ObjectEncoderContext context = (ObjectEncoderContext) encoderContext;
        throw null;
    }

    /**
     * Private, so INSTANCE is the only instance of this encoder.
     */
    private SupportedFormatsEncoder() {}
}
