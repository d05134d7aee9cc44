/*
 * Describes one field, api with tag 1, for MarkerI values; encode casts its arguments and then
 * throws, so nothing ever reaches the context.
 */
package com.google.android.gms.internal.mlkit_vision_segmentation_bundled;

import com.google.android.gms.internal.mlkit_vision_common.FieldConfigBuilder;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class ApiEncoder implements ObjectEncoder {
   /**
    * The single shared instance; the private constructor keeps callers from making any other.
    */
   static final ApiEncoder INSTANCE = new ApiEncoder();

   // The field descriptor is built but not kept.
   static {
      FieldDescriptor.Builder apiBuilder = FieldDescriptor.builder("api");
      FieldConfigBuilder apiTag = new FieldConfigBuilder();
      apiTag.setTag(1);
      apiBuilder.withProperty(apiTag.build());
      apiBuilder.build();
   }

   private ApiEncoder() {
   }

   @Override
   public final void encode(Object value, Object context) throws IOException {
      // Both casts run before the throw, so a value of another type fails with ClassCastException
      // rather than NullPointerException.
      MarkerI api = (MarkerI)value;
      ObjectEncoderContext encoderContext = (ObjectEncoderContext)context;
      // This type is never encoded here; the call always fails.
      throw null;
   }
}
