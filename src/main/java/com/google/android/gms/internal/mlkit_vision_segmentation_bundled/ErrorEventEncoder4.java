/*
 * ObjectEncoder for ErrorEvent values, reached through the single INSTANCE; encode casts the value
 * and the context and then throws, and the static block builds descriptors named language and
 * errorCode when the class is initialized.
 */
package com.google.android.gms.internal.mlkit_vision_segmentation_bundled;

import com.google.android.gms.internal.mlkit_vision_common.FieldConfigBuilder;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class ErrorEventEncoder4 implements ObjectEncoder {
    /**
     * The constructor is private, so this is the only instance; it carries no state.
     */
    static final ErrorEventEncoder4 INSTANCE = new ErrorEventEncoder4();

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // A non-null value that is not an ErrorEvent fails here with ClassCastException, before
        // the throw below is reached; a null value passes the cast.
        ErrorEvent event = (ErrorEvent)value;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext)context;
        // Always fails with a NullPointerException.
        throw null;
    }

    // Field descriptors are built with their protobuf tags but not kept.
    static {
        // A fresh FieldConfigBuilder for each descriptor keeps the tag of language apart from that
        // of errorCode.
        FieldDescriptor.Builder builder = FieldDescriptor.builder("language");
        FieldConfigBuilder tag = new FieldConfigBuilder();
        tag.setTag(1);
        builder.withProperty(tag.build());
        builder.build();
        builder = FieldDescriptor.builder("errorCode");
        tag = new FieldConfigBuilder();
        tag.setTag(2);
        builder.withProperty(tag.build());
        builder.build();
    }

    private ErrorEventEncoder4() {
    }
}
