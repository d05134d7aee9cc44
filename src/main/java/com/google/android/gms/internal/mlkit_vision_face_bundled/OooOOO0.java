/*
 * Holds a protobuf-lite message with floats, integer mode codes, booleans and three sub-messages,
 * filled in through OooOO0O, which sets each field together with its bit in zze. The runtime reads
 * the field layout from dynamicMethod case 2, where OooOo00, k6 and o000oOoO are supplied as value
 * checkers. Oooo000 and Oooo00O turn the stored codes back into modes and fall back to 2.
 */
package com.google.android.gms.internal.mlkit_vision_face_bundled;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Message whose builder is {@link OooOO0O}.
 */
public final class OooOOO0 extends GeneratedMessageLite
    implements
        MessageLiteOrBuilder {
  static final OooOOO0 zzb = new OooOOO0();
  static {
    GeneratedMessageLite.registerDefaultInstance(OooOOO0.class, zzb);
  }

  int zze;
  boolean zzj;
  OooOOOO zzo;
  j6 zzp;
  Oooo0 zzq;
  /**
   * These initial values apply until a setter overrides them; OooOO0O has no setter for zzl or
   * zzm.
   */
  float zzf = 0.1f;
  int zzg = 1;
  int zzh = 1;
  boolean zzk;
  int zzi = 1;
  boolean zzn;
  private float zzl = 45.0f;
  private float zzm = 0.5f;

  private OooOOO0() {}

  public static OooOO0O OooOo0O() {
    return (OooOO0O) zzb.createBuilder();
  }

  /** Answers the base class's requests, selected by operation code. */
  @Override
  protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
    switch (method.ordinal()) {
      case 0:
        // Always reports the message as initialized, without tracking it.
        return (byte) 1;
      case 1:
        return null;
      case 2:
        // OooOo00.OooO00o accepts a value only when OooOo.OooO00o maps it to non-zero.
        Object[] objects = new Object[]{"", "", "", OooOo00.OooO00o, "", k6.OooO00o, "", o000oOoO.OooO00o, "", "", "", "", "", "", "", ""};
        return GeneratedMessageLite.newMessageInfo(zzb, "", objects);
      case 3:
        return new OooOOO0();
      case 4:
        return new OooOO0O(null);
      case 5:
        return zzb;
    }
    return null;
  }

  public final int Oooo000() {
    int landmarkMode = l6.OooO00o(this.zzh);
    // With zzh at its initial value of 1, the result is whatever l6.OooO00o(1) gives, unless that
    // is 0, in which case 2 is returned.
    return landmarkMode == 0 ? 2 : landmarkMode;
  }

  public final int Oooo00O() {
    int performanceMode = OooOo.OooO00o(this.zzg);
    // The same fallback applies here: a 0 from OooOo.OooO00o(zzg) becomes 2, so this never returns
    // 0.
    return performanceMode == 0 ? 2 : performanceMode;
  }
}
