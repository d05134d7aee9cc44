/*
 * Creates protobuf-lite builders for OooOO0 messages, starting from the shared default instance
 * OooOO0.zzb.
 */
package com.google.android.gms.internal.mlkit_vision_face_bundled;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Builder for {@link OooOO0}.
 */
public final class OooO extends GeneratedMessageLite.Builder
    implements
        MessageLiteOrBuilder {

  /**
   * The f5 argument is ignored; OooOO0.dynamicMethod calls this constructor with null.
   */
  OooO(f5 unused) {
    super(OooOO0.zzb);
  }
}
