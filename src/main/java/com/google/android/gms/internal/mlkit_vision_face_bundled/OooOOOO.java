/*
 * Defines a protobuf-lite message with four optional o00O0O fields, filled in through OooOOO,
 * which records each one in zze. dynamicMethod serves the runtime: it supplies the field layout,
 * new instances and builders, and the shared default zzb.
 */
package com.google.android.gms.internal.mlkit_vision_face_bundled;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Message with four optional {@link o00O0O} fields; its builder is {@link OooOOO}.
 */
public final class OooOOOO
    extends GeneratedMessageLite
    implements
        MessageLiteOrBuilder {
  static final OooOOOO zzb = new OooOOOO();
  static {
    GeneratedMessageLite.registerDefaultInstance(OooOOOO.class, zzb);
  }

  o00O0O zzg;
  /**
   * zze holds the presence bits that OooOOO sets: 1 for zzf, 2 for zzg, 4 for zzh and 8 for zzi.
   */
  int zze;
  o00O0O zzf;
  o00O0O zzh;
  o00O0O zzi;

  private OooOOOO() {}

  public static OooOOO OooOo0O() {
    return (OooOOO) zzb.createBuilder();
  }

  /** Answers the base class's requests, selected by operation code. */
  @Override
  protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
    switch (method.ordinal()) {
      case 0:
        // Always reports the message as initialized, whichever fields are set.
        return (byte) 1;
      case 1:
        return null;
      case 2:
        Object[] objects = new Object[]{"", "", "", "", ""};
        return GeneratedMessageLite.newMessageInfo(zzb, "", objects);
      case 3:
        return new OooOOOO();
      case 4:
        return new OooOOO(null);
      case 5:
        return zzb;
    }
    // Operation codes without a case return null.
    return null;
  }
}
