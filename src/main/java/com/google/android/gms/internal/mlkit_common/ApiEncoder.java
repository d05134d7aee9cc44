/*
 * Encodes an ImageInfoHolder as a single "api" field with tag 1, whose value comes from
 * getImageInfo; INSTANCE is the only object, because the constructor is private.
 */
package com.google.android.gms.internal.mlkit_common;

import com.google.android.gms.internal.mlkit_vision_common.FieldConfigBuilder;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import java.io.IOException;

final class ApiEncoder implements ObjectEncoder {

    static final ApiEncoder INSTANCE = new ApiEncoder();

    private ApiEncoder() {
    }

    private static final FieldDescriptor API_DESCRIPTOR =
            FieldDescriptor.builder("api").withProperty(new FieldConfigBuilder()
                    .setTag(1).build()).build();

    /**
     * Both arguments are cast before anything is written, so a value that is not an
     * ImageInfoHolder throws ClassCastException and adds no field.
     */
    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        ((ObjectEncoderContext) obj2).add(API_DESCRIPTOR,
                ((ImageInfoHolder) obj).getImageInfo());
    }
}
