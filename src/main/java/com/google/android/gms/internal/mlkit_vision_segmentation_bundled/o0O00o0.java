/*
 * Encodes an oo00o record into a Firebase ObjectEncoderContext as four tagged fields. The static
 * initializer builds a descriptor for each field and keeps it: errorCode tag 1, isColdCall 2,
 * imageInfo 3 and detectorOptions 4. encode then adds one value per descriptor, in that same tag
 * order, and reads three of the values from accessors on the record. The encoder holds no per-call
 * state, so the single INSTANCE can serve every call.
 */
package com.google.android.gms.internal.mlkit_vision_segmentation_bundled;

import com.google.android.gms.internal.mlkit_vision_common.FieldConfigBuilder;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class o0O00o0
        implements ObjectEncoder {
    static final o0O00o0 INSTANCE = new o0O00o0();
    /**
     * These four descriptors are assigned once, in the static block below, and are never changed
     * afterward. encode uses them to label each value it adds.
     */
    private static final FieldDescriptor errorCodeDescriptor;
    private static final FieldDescriptor isColdCallDescriptor;
    private static final FieldDescriptor imageInfoDescriptor;
    private static final FieldDescriptor detectorOptionsDescriptor;

    static {
        // Each descriptor is built from its field name plus a config carrying the tag, then stored
        // in its matching static field.
        FieldDescriptor.Builder errorCodeField = FieldDescriptor.builder("errorCode");
        FieldConfigBuilder errorCodeBuilder = new FieldConfigBuilder();
        errorCodeBuilder.setTag(1);
        errorCodeField.withProperty(errorCodeBuilder.build());
        errorCodeDescriptor = errorCodeField.build();

        FieldDescriptor.Builder isColdCallField = FieldDescriptor.builder("isColdCall");
        FieldConfigBuilder isColdCallBuilder = new FieldConfigBuilder();
        isColdCallBuilder.setTag(2);
        isColdCallField.withProperty(isColdCallBuilder.build());
        isColdCallDescriptor = isColdCallField.build();

        FieldDescriptor.Builder imageInfoField = FieldDescriptor.builder("imageInfo");
        FieldConfigBuilder imageInfoBuilder = new FieldConfigBuilder();
        imageInfoBuilder.setTag(3);
        imageInfoField.withProperty(imageInfoBuilder.build());
        imageInfoDescriptor = imageInfoField.build();

        FieldDescriptor.Builder detectorOptionsField = FieldDescriptor.builder("detectorOptions");
        FieldConfigBuilder detectorOptionsBuilder = new FieldConfigBuilder();
        detectorOptionsBuilder.setTag(4);
        detectorOptionsField.withProperty(detectorOptionsBuilder.build());
        detectorOptionsDescriptor = detectorOptionsField.build();
    }

    private o0O00o0() {
    }

    @Override
    public final void encode(Object object, Object object2) throws IOException {
        // The cast requires an oo00o; a non-null object of another type throws ClassCastException.
        oo00o value = (oo00o) object;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) object2;
        // Each add pairs a stored descriptor with a value read from the record. If the record is
        // null, this first accessor call throws NullPointerException before anything is added.
        objectEncoderContext.add(errorCodeDescriptor, value.OooO00o());
        objectEncoderContext.add(isColdCallDescriptor, value.OooO0OO());
        // imageInfo is always added with a null value; nothing is read from the record for it.
        objectEncoderContext.add(imageInfoDescriptor, null);
        objectEncoderContext.add(detectorOptionsDescriptor, value.OooO0O0());
    }
}
