/*
 * Encodes O0O0 objects for the registry in oO0OOO00. It uses the same three-field layout as
 * oO0OOo0o, with inferenceCommonLogEvent and imageInfo at tags 1 and 2, except that tag 3 is
 * detectorOptions rather than recognizerOptions.
 */
package com.google.android.gms.internal.mlkit_vision_face_bundled;

import com.google.android.gms.internal.mlkit_vision_common.FieldConfigBuilder;

import java.io.IOException;

final class oO0OoOO0 implements com.google.firebase.encoders.ObjectEncoder {
    /**
     * Shared encoder instance; referencing it first initializes the class and runs the descriptor
     * block below.
     */
    static final oO0OoOO0 OooO00o = new oO0OoOO0();

    // Field descriptors with their protobuf tags.
    static {
        com.google.firebase.encoders.FieldDescriptor.Builder commonEventField = com.google.firebase.encoders.FieldDescriptor.builder("inferenceCommonLogEvent");
        FieldConfigBuilder commonEventTag = new FieldConfigBuilder();
        commonEventTag.setTag(1);
        commonEventField.withProperty(commonEventTag.build());
        commonEventField.build();
        com.google.firebase.encoders.FieldDescriptor.Builder imageInfoField = com.google.firebase.encoders.FieldDescriptor.builder("imageInfo");
        FieldConfigBuilder imageInfoTag = new FieldConfigBuilder();
        imageInfoTag.setTag(2);
        imageInfoField.withProperty(imageInfoTag.build());
        imageInfoField.build();
        com.google.firebase.encoders.FieldDescriptor.Builder optionsField = com.google.firebase.encoders.FieldDescriptor.builder("detectorOptions");
        FieldConfigBuilder optionsTag = new FieldConfigBuilder();
        // Tag 3 must stay distinct from 1 and 2 so this field does not collide with the two above
        // in the encoded message.
        optionsTag.setTag(3);
        optionsField.withProperty(optionsTag.build());
        optionsField.build();
    }

    private oO0OoOO0() {
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // The cast assumes the registry passes an O0O0; any other value raises ClassCastException.
        O0O0 event = (O0O0) value;
        com.google.firebase.encoders.ObjectEncoderContext encoderContext = (com.google.firebase.encoders.ObjectEncoderContext) context;
        throw null;
    }
}
