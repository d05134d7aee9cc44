/*
 * Builds Oooo0 messages holding up to four o00O0O sub-messages. Each setter calls copyOnWrite so
 * that an already built message stays unchanged, rejects null, stores its argument, sets one
 * presence bit in zze and returns this for chaining.
 */
package com.google.android.gms.internal.mlkit_vision_face_bundled;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Builder for {@link Oooo0}.
 */
public final class Oooo000 extends GeneratedMessageLite.Builder
    implements
        MessageLiteOrBuilder {

  private Oooo000() {
    super(Oooo0.zzb);
  }

  /**
   * @see Oooo0#zzf
   */
  public final Oooo000 OooOOo(o00O0O firstLandmark) {
    copyOnWrite();

    Oooo0 landmark = (Oooo0) instance;
    // null check
    firstLandmark.getClass();
    landmark.zzf = firstLandmark;
    // Bits are ORed in, so after setting zzf and then zzh, zze is 1 | 4 = 5.
    landmark.zze |= 1;
    return this;
  }

  /**
   * @see Oooo0#zzi
   */
  public final Oooo000 OooOOo0(o00O0O fourthLandmark) {
    copyOnWrite();

    Oooo0 landmark = (Oooo0) instance;
    // null check
    fourthLandmark.getClass();
    landmark.zzi = fourthLandmark;
    landmark.zze |= 8;
    return this;
  }

  /**
   * @see Oooo0#zzg
   */
  public final Oooo000 OooOOoo(o00O0O secondLandmark) {
    copyOnWrite();

    Oooo0 landmark = (Oooo0) instance;
    // null check
    secondLandmark.getClass();
    // A null argument has already thrown at the check above, so both zzg and bit 2 stay as they
    // were.
    landmark.zzg = secondLandmark;
    landmark.zze |= 2;
    return this;
  }

  /**
   * @see Oooo0#zzh
   */
  public final Oooo000 OooOo00(o00O0O thirdLandmark) {
    copyOnWrite();

    Oooo0 landmark = (Oooo0) instance;
    // null check
    thirdLandmark.getClass();
    landmark.zzh = thirdLandmark;
    landmark.zze |= 4;
    return this;
  }

  /**
   * Oooo0.dynamicMethod calls this for operation code 4, passing null for the ignored f5 argument.
   */
  Oooo000(f5 unused) {
    super(Oooo0.zzb);
  }

}
