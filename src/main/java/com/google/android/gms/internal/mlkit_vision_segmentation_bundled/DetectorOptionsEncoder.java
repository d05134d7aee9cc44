/*
 * Describes three fields for MarkerE values, detectorOptions, eventType and errorCode, tagged 1 to
 * 3 in that order; encode casts its arguments and then throws, so no field is ever written.
 */
package com.google.android.gms.internal.mlkit_vision_segmentation_bundled;

import com.google.android.gms.internal.mlkit_vision_common.FieldConfigBuilder;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class DetectorOptionsEncoder implements ObjectEncoder {
   /**
    * The single shared instance, the only one the private constructor allows.
    */
   static final DetectorOptionsEncoder INSTANCE = new DetectorOptionsEncoder();

   // The field descriptors are built but not kept.
   static {
      // Each field follows the same steps: start a builder with the field name, attach a tag
      // property built from a FieldConfigBuilder, then build.
      FieldDescriptor.Builder detectorOptionsBuilder = FieldDescriptor.builder("detectorOptions");
      FieldConfigBuilder detectorOptionsTag = new FieldConfigBuilder();
      detectorOptionsTag.setTag(1);
      detectorOptionsBuilder.withProperty(detectorOptionsTag.build());
      detectorOptionsBuilder.build();
      FieldDescriptor.Builder eventTypeBuilder = FieldDescriptor.builder("eventType");
      FieldConfigBuilder eventTypeTag = new FieldConfigBuilder();
      eventTypeTag.setTag(2);
      eventTypeBuilder.withProperty(eventTypeTag.build());
      eventTypeBuilder.build();
      FieldDescriptor.Builder errorCodeBuilder = FieldDescriptor.builder("errorCode");
      FieldConfigBuilder errorCodeTag = new FieldConfigBuilder();
      errorCodeTag.setTag(3);
      errorCodeBuilder.withProperty(errorCodeTag.build());
      errorCodeBuilder.build();
   }

   private DetectorOptionsEncoder() {
   }

   @Override
   public final void encode(Object value, Object context) throws IOException {
      // The casts come first, so a value that is not a MarkerE fails with ClassCastException
      // before the throw is reached.
      MarkerE event = (MarkerE)value;
      ObjectEncoderContext encoderContext = (ObjectEncoderContext)context;
      // This type is never encoded here; the call always fails.
      throw null;
   }
}
