/*
 * Defines a stateless singleton ObjectEncoder bound to the oOo00o0o type. During class
 * initialization it describes four of that record's fields by name, each with a tag: durationMs 1,
 * detectorOptions 2, eventType 3 and errorCode 4. The static block runs once, as part of loading
 * the class. So the descriptors are set up before any outside code can reach INSTANCE or call
 * encode.
 */
package com.google.android.gms.internal.mlkit_vision_segmentation_bundled;

import com.google.android.gms.internal.mlkit_vision_common.FieldConfigBuilder;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class o0O0000O
        implements ObjectEncoder {
    /**
     * The only instance; the private constructor below keeps other code from creating more.
     */
    static final o0O0000O INSTANCE = new o0O0000O();

    static {
        // Each group builds a descriptor in four steps: name it, build a config that carries the
        // tag, attach that config as a property, then build the descriptor.
        FieldDescriptor.Builder durationMsField = FieldDescriptor.builder("durationMs");
        FieldConfigBuilder durationMsBuilder = new FieldConfigBuilder();
        durationMsBuilder.setTag(1);
        durationMsField.withProperty(durationMsBuilder.build());
        durationMsField.build();

        FieldDescriptor.Builder detectorOptionsField = FieldDescriptor.builder("detectorOptions");
        FieldConfigBuilder detectorOptionsBuilder = new FieldConfigBuilder();
        detectorOptionsBuilder.setTag(2);
        detectorOptionsField.withProperty(detectorOptionsBuilder.build());
        detectorOptionsField.build();

        FieldDescriptor.Builder eventTypeField = FieldDescriptor.builder("eventType");
        FieldConfigBuilder eventTypeBuilder = new FieldConfigBuilder();
        eventTypeBuilder.setTag(3);
        eventTypeField.withProperty(eventTypeBuilder.build());
        eventTypeField.build();

        FieldDescriptor.Builder errorCodeField = FieldDescriptor.builder("errorCode");
        FieldConfigBuilder errorCodeBuilder = new FieldConfigBuilder();
        errorCodeBuilder.setTag(4);
        errorCodeField.withProperty(errorCodeBuilder.build());
        errorCodeField.build();
    }

    private o0O0000O() {
    }

    @Override
    public final void encode(Object object, Object object2) throws IOException {
        // These casts fix the argument types: a non-null first argument that is not an oOo00o0o
        // fails here with ClassCastException.
        oOo00o0o value = (oOo00o0o) object;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) object2;
        throw null;
    }
}
