/*
 * Describes three fields for MarkerF values, modelType, isDownloaded and modelName, tagged 1 to 3;
 * encode casts its arguments and then throws, so nothing is written to the context.
 */
package com.google.android.gms.internal.mlkit_vision_segmentation_bundled;

import com.google.android.gms.internal.mlkit_vision_common.FieldConfigBuilder;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class ModelInfoEncoder implements ObjectEncoder {
   /**
    * The one shared instance; the private constructor rules out any other.
    */
   static final ModelInfoEncoder INSTANCE = new ModelInfoEncoder();

   // The field descriptors are built but not kept.
   static {
      // Each descriptor gets a builder named after the field and a tag property from
      // FieldConfigBuilder, then is built.
      FieldDescriptor.Builder modelTypeBuilder = FieldDescriptor.builder("modelType");
      FieldConfigBuilder modelTypeTag = new FieldConfigBuilder();
      modelTypeTag.setTag(1);
      modelTypeBuilder.withProperty(modelTypeTag.build());
      modelTypeBuilder.build();
      FieldDescriptor.Builder isDownloadedBuilder = FieldDescriptor.builder("isDownloaded");
      FieldConfigBuilder isDownloadedTag = new FieldConfigBuilder();
      isDownloadedTag.setTag(2);
      isDownloadedBuilder.withProperty(isDownloadedTag.build());
      isDownloadedBuilder.build();
      FieldDescriptor.Builder modelNameBuilder = FieldDescriptor.builder("modelName");
      FieldConfigBuilder modelNameTag = new FieldConfigBuilder();
      modelNameTag.setTag(3);
      modelNameBuilder.withProperty(modelNameTag.build());
      modelNameBuilder.build();
   }

   private ModelInfoEncoder() {
   }

   @Override
   public final void encode(Object value, Object context) throws IOException {
      // The casts come before the throw, so passing anything other than a MarkerF fails first with
      // ClassCastException.
      MarkerF modelInfo = (MarkerF)value;
      ObjectEncoderContext encoderContext = (ObjectEncoderContext)context;
      // This type is never encoded here; the call always fails.
      throw null;
   }
}
