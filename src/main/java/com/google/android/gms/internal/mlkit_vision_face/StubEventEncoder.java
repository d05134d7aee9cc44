/*
 * Firebase ObjectEncoder singleton for StubEvent values. Its static initializer assembles an
 * errorCode descriptor with tag 1, and its encode casts its arguments to StubEvent and
 * ObjectEncoderContext.
 */
package com.google.android.gms.internal.mlkit_vision_face;

import com.google.android.gms.internal.mlkit_vision_common.FieldConfigBuilder;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import java.io.IOException;

final class StubEventEncoder implements ObjectEncoder {
  static final StubEventEncoder INSTANCE = new StubEventEncoder();

  static {
    // The descriptor is built but never stored.
    FieldDescriptor.Builder builder = FieldDescriptor.builder("errorCode");
    FieldConfigBuilder protoBuilder = new FieldConfigBuilder();
    protoBuilder.setTag(1);
    builder.withProperty(protoBuilder.build());
    builder.build();
  }

  @Override
  public void encode(Object input, Object output) throws IOException {
    // Input that is not a StubEvent fails here with ClassCastException.
    StubEvent value = (StubEvent) input;
    ObjectEncoderContext out = (ObjectEncoderContext) output;
    throw null;
  }

  /**
   * Private so that INSTANCE stays the only instance.
   */
  private StubEventEncoder() {
  }
}
