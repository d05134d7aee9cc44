/*
 * A single shared ObjectEncoder for ApiInfo values. When the class loads, it builds the field
 * descriptor "api" with tag 1 through a FieldConfigBuilder. encode casts its two Object arguments
 * to ApiInfo and ObjectEncoderContext.
 */
package com.google.android.gms.internal.mlkit_vision_face_bundled;

import com.google.android.gms.internal.mlkit_vision_common.FieldConfigBuilder;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import java.io.IOException;

final class ApiEncoder implements ObjectEncoder {
    /**
     * This is the only instance, and the private constructor keeps other code from creating more.
     */
    static final ApiEncoder INSTANCE = new ApiEncoder();

    // Field descriptor carrying its protobuf tag.
    static {
        FieldDescriptor.Builder apiBuilder = FieldDescriptor.builder("api");
        FieldConfigBuilder apiTag = new FieldConfigBuilder();
        apiTag.setTag(1);
        apiBuilder.withProperty(apiTag.build());
        apiBuilder.build();
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // An argument of another type makes this cast throw ClassCastException.
        ApiInfo apiInfo = (ApiInfo) obj;
        ObjectEncoderContext context = (ObjectEncoderContext) obj2;
        throw null;
    }

    private ApiEncoder() {
    }
}
