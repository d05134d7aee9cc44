/*
 * Turns a oOO000o stats object into field-by-field calls on a Firebase ObjectEncoderContext. The
 * static block builds one FieldDescriptor per field, each carrying a tag from FieldConfigBuilder,
 * and keeps them in static finals; encode then adds every descriptor to the context with a value.
 * The first five values come from the stats object's accessors and the last five are null. All
 * state is static and fixed once class initialization ends, and encode keeps nothing between
 * calls.
 */
package com.google.android.gms.internal.mlkit_vision_segmentation_bundled;

import com.google.android.gms.internal.mlkit_vision_common.FieldConfigBuilder;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

/**
 * Single shared encoder that writes a oOO000o as ten fields, tagged 1 to 10 in the order
 * they are declared.
 */
final class InferenceStatsEncoder2 implements ObjectEncoder {
   /**
    * Static fields initialize in textual order, so INSTANCE is created before the descriptors
    * below are set; that is harmless because the constructor reads none of them.
    */
   static final InferenceStatsEncoder2 INSTANCE = new InferenceStatsEncoder2();
   /**
    * One descriptor per field, each set once in the static block and passed to the context on
    * every encode call.
    */
   private static final FieldDescriptor durationMsDescriptor;
   private static final FieldDescriptor errorCodeDescriptor;
   private static final FieldDescriptor isColdCallDescriptor;
   private static final FieldDescriptor autoManageOnBackgroundDescriptor;
   private static final FieldDescriptor autoManageOnLowMemoryDescriptor;
   private static final FieldDescriptor isNnApiEnabledDescriptor;
   private static final FieldDescriptor eventsCountDescriptor;
   private static final FieldDescriptor otherErrorsDescriptor;
   private static final FieldDescriptor remoteConfigValueDescriptor;
   private static final FieldDescriptor isAcceleratedDescriptor;

   static {
      // Every field is built the same way: a builder named after the field, a tag property from
      // FieldConfigBuilder, then build; encode adds the fields in this same order.
      FieldDescriptor.Builder durationMsBuilder = FieldDescriptor.builder("durationMs");
      FieldConfigBuilder durationMsTag = new FieldConfigBuilder();
      durationMsTag.setTag(1);
      durationMsBuilder.withProperty(durationMsTag.build());
      durationMsDescriptor = durationMsBuilder.build();
      FieldDescriptor.Builder errorCodeBuilder = FieldDescriptor.builder("errorCode");
      FieldConfigBuilder errorCodeTag = new FieldConfigBuilder();
      errorCodeTag.setTag(2);
      errorCodeBuilder.withProperty(errorCodeTag.build());
      errorCodeDescriptor = errorCodeBuilder.build();
      FieldDescriptor.Builder isColdCallBuilder = FieldDescriptor.builder("isColdCall");
      FieldConfigBuilder isColdCallTag = new FieldConfigBuilder();
      isColdCallTag.setTag(3);
      isColdCallBuilder.withProperty(isColdCallTag.build());
      isColdCallDescriptor = isColdCallBuilder.build();
      FieldDescriptor.Builder autoManageOnBackgroundBuilder = FieldDescriptor.builder("autoManageModelOnBackground");
      FieldConfigBuilder autoManageOnBackgroundTag = new FieldConfigBuilder();
      autoManageOnBackgroundTag.setTag(4);
      autoManageOnBackgroundBuilder.withProperty(autoManageOnBackgroundTag.build());
      autoManageOnBackgroundDescriptor = autoManageOnBackgroundBuilder.build();
      FieldDescriptor.Builder autoManageOnLowMemoryBuilder = FieldDescriptor.builder("autoManageModelOnLowMemory");
      FieldConfigBuilder autoManageOnLowMemoryTag = new FieldConfigBuilder();
      autoManageOnLowMemoryTag.setTag(5);
      autoManageOnLowMemoryBuilder.withProperty(autoManageOnLowMemoryTag.build());
      autoManageOnLowMemoryDescriptor = autoManageOnLowMemoryBuilder.build();
      FieldDescriptor.Builder isNnApiEnabledBuilder = FieldDescriptor.builder("isNnApiEnabled");
      FieldConfigBuilder isNnApiEnabledTag = new FieldConfigBuilder();
      isNnApiEnabledTag.setTag(6);
      isNnApiEnabledBuilder.withProperty(isNnApiEnabledTag.build());
      isNnApiEnabledDescriptor = isNnApiEnabledBuilder.build();
      FieldDescriptor.Builder eventsCountBuilder = FieldDescriptor.builder("eventsCount");
      FieldConfigBuilder eventsCountTag = new FieldConfigBuilder();
      eventsCountTag.setTag(7);
      eventsCountBuilder.withProperty(eventsCountTag.build());
      eventsCountDescriptor = eventsCountBuilder.build();
      FieldDescriptor.Builder otherErrorsBuilder = FieldDescriptor.builder("otherErrors");
      FieldConfigBuilder otherErrorsTag = new FieldConfigBuilder();
      otherErrorsTag.setTag(8);
      otherErrorsBuilder.withProperty(otherErrorsTag.build());
      otherErrorsDescriptor = otherErrorsBuilder.build();
      FieldDescriptor.Builder remoteConfigValueBuilder = FieldDescriptor.builder("remoteConfigValueForAcceleration");
      FieldConfigBuilder remoteConfigValueTag = new FieldConfigBuilder();
      remoteConfigValueTag.setTag(9);
      remoteConfigValueBuilder.withProperty(remoteConfigValueTag.build());
      remoteConfigValueDescriptor = remoteConfigValueBuilder.build();
      FieldDescriptor.Builder isAcceleratedBuilder = FieldDescriptor.builder("isAccelerated");
      FieldConfigBuilder isAcceleratedTag = new FieldConfigBuilder();
      isAcceleratedTag.setTag(10);
      isAcceleratedBuilder.withProperty(isAcceleratedTag.build());
      isAcceleratedDescriptor = isAcceleratedBuilder.build();
   }

   private InferenceStatsEncoder2() {
   }

   @Override
   public final void encode(Object value, Object context) throws IOException {
      // Accessor to field mapping: OooO0o0 gives durationMs, OooO00o errorCode, OooO0Oo
      // isColdCall, OooO0O0 autoManageModelOnBackground and OooO0OO autoManageModelOnLowMemory;
      // the accessor names do not follow the tag order, so match them by descriptor, not by
      // position.
      oOO000o stats = (oOO000o)value;
      ObjectEncoderContext encoderContext = (ObjectEncoderContext)context;
      encoderContext.add(durationMsDescriptor, stats.OooO0o0());
      encoderContext.add(errorCodeDescriptor, stats.OooO00o());
      encoderContext.add(isColdCallDescriptor, stats.OooO0Oo());
      encoderContext.add(autoManageOnBackgroundDescriptor, stats.OooO0O0());
      encoderContext.add(autoManageOnLowMemoryDescriptor, stats.OooO0OO());
      // The last five fields take no value from the stats object; each is added with null, and how
      // a null is written is left to the context.
      encoderContext.add(isNnApiEnabledDescriptor, null);
      encoderContext.add(eventsCountDescriptor, null);
      encoderContext.add(otherErrorsDescriptor, null);
      encoderContext.add(remoteConfigValueDescriptor, null);
      encoderContext.add(isAcceleratedDescriptor, null);
   }
}
