/*
 * Describes three fields for MarkerG values, options, eventType and errorCode with tags 1, 2 and
 * 3; encode casts its arguments and then throws, so the context receives nothing.
 */
package com.google.android.gms.internal.mlkit_vision_segmentation_bundled;

import com.google.android.gms.internal.mlkit_vision_common.FieldConfigBuilder;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class EventOptionsEncoder implements ObjectEncoder {
   /**
    * The shared instance; the constructor is private, so this is the only one.
    */
   static final EventOptionsEncoder INSTANCE = new EventOptionsEncoder();

   // The field descriptors are built but not kept.
   static {
      // Each field repeats the same three steps: name the builder, attach a tag made by
      // FieldConfigBuilder, then build.
      FieldDescriptor.Builder optionsBuilder = FieldDescriptor.builder("options");
      FieldConfigBuilder optionsTag = new FieldConfigBuilder();
      optionsTag.setTag(1);
      optionsBuilder.withProperty(optionsTag.build());
      optionsBuilder.build();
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

   private EventOptionsEncoder() {
   }

   @Override
   public final void encode(Object value, Object context) throws IOException {
      // Casting first means a value that is not a MarkerG fails with ClassCastException instead of
      // reaching the throw.
      MarkerG event = (MarkerG)value;
      ObjectEncoderContext encoderContext = (ObjectEncoderContext)context;
      // This type is never encoded here; the call always fails.
      throw null;
   }
}
