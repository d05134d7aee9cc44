/*
 * Encodes an ErrorCodeHolder through the Firebase encoders API as a single field named errorCode
 * with tag 1. The static initializer builds the descriptor once. The single INSTANCE shares it,
 * and its encode writes the holder's error code into the given ObjectEncoderContext.
 */
package com.google.android.gms.internal.mlkit_vision_face;

import com.google.android.gms.internal.mlkit_vision_common.FieldConfigBuilder;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import java.io.IOException;

final class ErrorCodeEncoder2 implements ObjectEncoder {
  static final ErrorCodeEncoder2 INSTANCE = new ErrorCodeEncoder2();

  private static final FieldDescriptor errorCodeDescriptor;

  static {
    FieldDescriptor.Builder builder = FieldDescriptor.builder("errorCode");
    FieldConfigBuilder protoBuilder = new FieldConfigBuilder();
    protoBuilder.setTag(1);
    builder.withProperty(protoBuilder.build());
    errorCodeDescriptor = builder.build();
  }

  @Override
  public void encode(Object input, Object output) throws IOException {
    // Input that is not an ErrorCodeHolder fails here with ClassCastException, before anything is
    // written.
    ErrorCodeHolder value = (ErrorCodeHolder) input;
    ((ObjectEncoderContext) output).add(errorCodeDescriptor, value.getErrorCode());
  }

  private ErrorCodeEncoder2() {
  }
}
