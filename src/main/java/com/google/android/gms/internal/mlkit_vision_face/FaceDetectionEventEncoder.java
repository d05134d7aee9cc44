/*
 * Encodes a face-detection event into an ObjectEncoderContext through a single shared instance.
 * The static block builds six FieldDescriptors with tags 1 to 6 and stores each in its own static
 * field. encode then reads those fields on every call. Each call casts the value, and then adds
 * the six fields to the context in tag order, reading most of them from getters on the event.
 */
package com.google.android.gms.internal.mlkit_vision_face;

import com.google.android.gms.internal.mlkit_vision_common.FieldConfigBuilder;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import java.io.IOException;

final class FaceDetectionEventEncoder implements ObjectEncoder {
    static final FaceDetectionEventEncoder INSTANCE = new FaceDetectionEventEncoder();
    /**
     * Each key is assigned exactly once, in the static block, and every encode call on INSTANCE
     * shares it.
     */
    private static final FieldDescriptor errorCodeKey;
    private static final FieldDescriptor isColdCallKey;
    private static final FieldDescriptor imageInfoKey;
    private static final FieldDescriptor detectorOptionsKey;
    private static final FieldDescriptor contourDetectedFacesKey;
    private static final FieldDescriptor nonContourDetectedFacesKey;

    static {
        // Tags follow declaration order: errorCode 1, isColdCall 2, imageInfo 3, detectorOptions
        // 4, contourDetectedFaces 5, nonContourDetectedFaces 6.
        FieldDescriptor.Builder builder = FieldDescriptor.builder("errorCode");
        FieldConfigBuilder fieldBuilder = new FieldConfigBuilder();
        fieldBuilder.setTag(1);
        builder.withProperty(fieldBuilder.build());
        errorCodeKey = builder.build();

        builder = FieldDescriptor.builder("isColdCall");
        fieldBuilder = new FieldConfigBuilder();
        fieldBuilder.setTag(2);
        builder.withProperty(fieldBuilder.build());
        isColdCallKey = builder.build();

        builder = FieldDescriptor.builder("imageInfo");
        fieldBuilder = new FieldConfigBuilder();
        fieldBuilder.setTag(3);
        builder.withProperty(fieldBuilder.build());
        imageInfoKey = builder.build();

        builder = FieldDescriptor.builder("detectorOptions");
        fieldBuilder = new FieldConfigBuilder();
        fieldBuilder.setTag(4);
        builder.withProperty(fieldBuilder.build());
        detectorOptionsKey = builder.build();

        builder = FieldDescriptor.builder("contourDetectedFaces");
        fieldBuilder = new FieldConfigBuilder();
        fieldBuilder.setTag(5);
        builder.withProperty(fieldBuilder.build());
        contourDetectedFacesKey = builder.build();

        builder = FieldDescriptor.builder("nonContourDetectedFaces");
        fieldBuilder = new FieldConfigBuilder();
        fieldBuilder.setTag(6);
        builder.withProperty(fieldBuilder.build());
        nonContourDetectedFacesKey = builder.build();
    }

    private FaceDetectionEventEncoder() {
    }

    @Override
    public final void encode(Object value, Object encoderContext) throws IOException {
        // The value must be an oo0o0O0, or the cast throws ClassCastException before anything is
        // written to the context.
        oo0o0O0 event = (oo0o0O0) value;
        ObjectEncoderContext context = (ObjectEncoderContext) encoderContext;
        // The getter names do not follow the field order. errorCode comes from OooO0O0 and
        // isColdCall from OooO0OO, while detectorOptions below comes from OooO00o.
        context.add(errorCodeKey, event.OooO0O0());
        context.add(isColdCallKey, event.OooO0OO());
        // imageInfo is added with a null value on every call and never read from the event, so
        // what the context does with null values decides how this field comes out.
        context.add(imageInfoKey, null);
        context.add(detectorOptionsKey, event.OooO00o());
        // The two face fields come from OooO0Oo and OooO0o0 and take tags 5 and 6.
        context.add(contourDetectedFacesKey, event.OooO0Oo());
        context.add(nonContourDetectedFacesKey, event.OooO0o0());
    }
}
