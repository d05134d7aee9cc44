/*
 * Declares a stateless singleton ObjectEncoder for oOo000Oo. During class initialization it
 * describes two of the record's fields by name and tag: maxResults as tag 1 and modelType as tag
 * 2.
 */
package com.google.android.gms.internal.mlkit_vision_segmentation_bundled;

import com.google.android.gms.internal.mlkit_vision_common.FieldConfigBuilder;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class o0O000Oo
        implements ObjectEncoder {
    /**
     * Shared instance; the private constructor stops other code from making more.
     */
    static final o0O000Oo INSTANCE = new o0O000Oo();

    static {
        // Both fields follow one pattern: start a builder with the field name, build a config
        // carrying the tag, attach it as a property, then build.
        FieldDescriptor.Builder maxResultsField = FieldDescriptor.builder("maxResults");
        FieldConfigBuilder maxResultsBuilder = new FieldConfigBuilder();
        maxResultsBuilder.setTag(1);
        maxResultsField.withProperty(maxResultsBuilder.build());
        maxResultsField.build();

        FieldDescriptor.Builder modelTypeField = FieldDescriptor.builder("modelType");
        FieldConfigBuilder modelTypeBuilder = new FieldConfigBuilder();
        modelTypeBuilder.setTag(2);
        modelTypeField.withProperty(modelTypeBuilder.build());
        modelTypeField.build();
    }

    private o0O000Oo() {
    }

    @Override
    public final void encode(Object object, Object object2) throws IOException {
        // A non-null first argument of any type other than oOo000Oo throws ClassCastException on
        // this cast.
        oOo000Oo value = (oOo000Oo) object;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) object2;
        throw null;
    }
}
