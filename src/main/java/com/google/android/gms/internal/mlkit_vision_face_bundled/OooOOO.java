/*
 * Builds OooOOOO messages that hold up to four o00O0O sub-messages. Each setter calls copyOnWrite,
 * rejects null, stores its argument and sets one presence bit in zze: 1 for zzf, 2 for zzg, 4 for
 * zzh and 8 for zzi. Each setter returns this, so calls can be chained.
 */
package com.google.android.gms.internal.mlkit_vision_face_bundled;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Builder for {@link OooOOOO}.
 */
public final class OooOOO extends GeneratedMessageLite.Builder
    implements
        MessageLiteOrBuilder {

  private OooOOO() {
    super(OooOOOO.zzb);
  }

  /**
   * @see OooOOOO#zzg
   */
  public final OooOOO OooOOo(o00O0O secondContour) {
    copyOnWrite();

    OooOOOO contour = (OooOOOO) instance;
    // null check
    secondContour.getClass();
    // A null argument has already thrown at the check above, so both zzg and bit 2 stay as they
    // were.
    contour.zzg = secondContour;
    contour.zze |= 2;
    return this;
  }

  /**
   * @see OooOOOO#zzi
   */
  public final OooOOO OooOOo0(o00O0O fourthContour) {
    copyOnWrite();

    OooOOOO contour = (OooOOOO) instance;
    // null check
    fourthContour.getClass();
    contour.zzi = fourthContour;
    // Bits are ORed in, so calling setters in any order accumulates, for example 1 | 8 = 9 after
    // setting zzf and zzi.
    contour.zze |= 8;
    return this;
  }

  /**
   * @see OooOOOO#zzf
   */
  public final OooOOO OooOOoo(o00O0O firstContour) {
    copyOnWrite();

    OooOOOO contour = (OooOOOO) instance;
    // null check
    firstContour.getClass();
    contour.zzf = firstContour;
    contour.zze |= 1;
    return this;
  }

  /**
   * @see OooOOOO#zzh
   */
  public final OooOOO OooOo00(o00O0O thirdContour) {
    copyOnWrite();

    OooOOOO contour = (OooOOOO) instance;
    // null check
    thirdContour.getClass();
    contour.zzh = thirdContour;
    contour.zze |= 4;
    return this;
  }

  /**
   * OooOOOO.dynamicMethod calls this for operation code 4, passing null for the ignored f5
   * argument.
   */
  OooOOO(f5 unused) {
    super(OooOOOO.zzb);
  }

}
