/*
 * Singleton ObjectEncoder whose encode casts its arguments to oO00000 and ObjectEncoderContext.
 * The static block builds FieldDescriptors named inferenceCommonLogEvent, options and imageInfo.
 * It gives them the numbers 1, 2 and 3 through FieldConfigBuilder.setTag and attaches each through
 * withProperty, but keeps none of the results.
 */
package com.google.android.gms.internal.mlkit_vision_common;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class InferenceLogEventEncoder implements ObjectEncoder {
  static final InferenceLogEventEncoder INSTANCE = new InferenceLogEventEncoder();

  // Field descriptors are built for their side effects only; the results are not kept.
  static {
    FieldDescriptor.Builder inferenceCommonLogEventField = FieldDescriptor.builder("inferenceCommonLogEvent");
    FieldConfigBuilder inferenceCommonLogEventTag = new FieldConfigBuilder();
    inferenceCommonLogEventTag.setTag(1);
    inferenceCommonLogEventField.withProperty(inferenceCommonLogEventTag.build());
    inferenceCommonLogEventField.build();
    FieldDescriptor.Builder optionsField = FieldDescriptor.builder("options");
    FieldConfigBuilder optionsTag = new FieldConfigBuilder();
    optionsTag.setTag(2);
    optionsField.withProperty(optionsTag.build());
    optionsField.build();
    FieldDescriptor.Builder imageInfoField = FieldDescriptor.builder("imageInfo");
    FieldConfigBuilder imageInfoTag = new FieldConfigBuilder();
    imageInfoTag.setTag(3);
    imageInfoField.withProperty(imageInfoTag.build());
    imageInfoField.build();
  }

  /**
   * The private constructor makes INSTANCE the only object of this class.
   */
  private InferenceLogEventEncoder() {
  }

  @Override
  public final void encode(Object value, Object context) throws IOException {
    // The casts run before the throw, so an argument of the wrong type fails with
    // ClassCastException. Correctly typed arguments reach the throw null and fail with
    // NullPointerException, and nothing is written to the context.
    oO00000 event = (oO00000) value;
    ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
    throw null;
  }
}
