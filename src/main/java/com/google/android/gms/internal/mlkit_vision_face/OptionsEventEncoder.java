/*
 * Encodes an options event through a single shared instance. The static block builds four
 * descriptors when the class loads: errorCode 1, isColdCall 2, imageInfo 3 and options 4. The
 * fourth field is named options, not detectorOptions as in the other event encoders. encode casts
 * its arguments to oOO00O and ObjectEncoderContext.
 */
package com.google.android.gms.internal.mlkit_vision_face;

import com.google.android.gms.internal.mlkit_vision_common.FieldConfigBuilder;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import java.io.IOException;

final class OptionsEventEncoder implements ObjectEncoder {
    static final OptionsEventEncoder INSTANCE = new OptionsEventEncoder();

    static {
        // The first three fields use the same names and tags as the image-detection encoder, so
        // only the fourth field differs.
        FieldDescriptor.Builder builder = FieldDescriptor.builder("errorCode");
        FieldConfigBuilder fieldBuilder = new FieldConfigBuilder();
        fieldBuilder.setTag(1);
        builder.withProperty(fieldBuilder.build());
        builder.build();

        builder = FieldDescriptor.builder("isColdCall");
        fieldBuilder = new FieldConfigBuilder();
        fieldBuilder.setTag(2);
        builder.withProperty(fieldBuilder.build());
        builder.build();

        builder = FieldDescriptor.builder("imageInfo");
        fieldBuilder = new FieldConfigBuilder();
        fieldBuilder.setTag(3);
        builder.withProperty(fieldBuilder.build());
        builder.build();

        // The field is named options here, under the same tag 4 that other encoders give to
        // detectorOptions.
        builder = FieldDescriptor.builder("options");
        fieldBuilder = new FieldConfigBuilder();
        fieldBuilder.setTag(4);
        builder.withProperty(fieldBuilder.build());
        builder.build();
    }

    private OptionsEventEncoder() {
    }

    @Override
    public final void encode(Object value, Object encoderContext) throws IOException {
        // The casts throw ClassCastException when the arguments have the wrong types.
        oOO00O event = (oOO00O) value;
        ObjectEncoderContext context = (ObjectEncoderContext) encoderContext;
        // Always fails with a NullPointerException.
        throw null;
    }
}
