/*
 * Encodes a result event through a single shared instance. The static block builds five
 * descriptors when the class loads: errorCode 1, hasResult 2, isColdCall 3, imageInfo 4,
 * detectorOptions 5. Inserting hasResult at tag 2 moves each field after it up by one compared
 * with the image-detection encoder. encode casts its arguments to o00OO000 and
 * ObjectEncoderContext.
 */
package com.google.android.gms.internal.mlkit_vision_face;

import com.google.android.gms.internal.mlkit_vision_common.FieldConfigBuilder;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import java.io.IOException;

final class ResultEventEncoder implements ObjectEncoder {
    static final ResultEventEncoder INSTANCE = new ResultEventEncoder();

    static {
        FieldDescriptor.Builder builder = FieldDescriptor.builder("errorCode");
        FieldConfigBuilder fieldBuilder = new FieldConfigBuilder();
        fieldBuilder.setTag(1);
        builder.withProperty(fieldBuilder.build());
        builder.build();

        // hasResult takes tag 2, so isColdCall, imageInfo and detectorOptions use 3, 4 and 5 here.
        builder = FieldDescriptor.builder("hasResult");
        fieldBuilder = new FieldConfigBuilder();
        fieldBuilder.setTag(2);
        builder.withProperty(fieldBuilder.build());
        builder.build();

        builder = FieldDescriptor.builder("isColdCall");
        fieldBuilder = new FieldConfigBuilder();
        fieldBuilder.setTag(3);
        builder.withProperty(fieldBuilder.build());
        builder.build();

        builder = FieldDescriptor.builder("imageInfo");
        fieldBuilder = new FieldConfigBuilder();
        fieldBuilder.setTag(4);
        builder.withProperty(fieldBuilder.build());
        builder.build();

        // detectorOptions ends up with tag 5 in this encoder, against tag 4 in the face-detection
        // encoder.
        builder = FieldDescriptor.builder("detectorOptions");
        fieldBuilder = new FieldConfigBuilder();
        fieldBuilder.setTag(5);
        builder.withProperty(fieldBuilder.build());
        builder.build();
    }

    private ResultEventEncoder() {
    }

    @Override
    public final void encode(Object value, Object encoderContext) throws IOException {
        // A value that is not an o00OO000 makes this cast throw ClassCastException.
        o00OO000 event = (o00OO000) value;
        ObjectEncoderContext context = (ObjectEncoderContext) encoderContext;
        // Always fails with a NullPointerException.
        throw null;
    }
}
