/*
 * Builds OooOOO0 option messages. Each setter calls copyOnWrite, writes one field, sets that
 * field's presence bit in zze and returns this for chaining. The bits are 1 for zzf, 2 for zzg, 4
 * for zzh, 8 for zzi, 16 for zzj, 32 for zzk, 256 for zzn, 512 for zzo, 1024 for zzp and 2048 for
 * zzq. Integer modes are stored minus one, and setters that take a builder call build() on it
 * before storing the result.
 */
package com.google.android.gms.internal.mlkit_vision_face_bundled;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Builder for {@link OooOOO0}.
 */
public final class OooOO0O extends GeneratedMessageLite.Builder
    implements
        MessageLiteOrBuilder {

  private OooOO0O() {
    super(OooOOO0.zzb);
  }

  /**
   * @see OooOOO0#zzk
   */
  public final OooOO0O OooOOo(boolean enableLandmarks) {
    // This must run before instance is touched; if a previous build() froze the current message,
    // it swaps in a private copy so that the built message stays unchanged.
    copyOnWrite();

    OooOOO0 options = (OooOOO0) instance;
    // The bit is set on every call, so storing false still marks zzk as present.
    options.zze |= 32;
    options.zzk = enableLandmarks;
    return this;
  }

  /**
   * @see OooOOO0#zzp
   */
  public final OooOO0O OooOOo0(c6 trackingConfig) {
    copyOnWrite();

    OooOOO0 options = (OooOOO0) instance;
    // Builds the message now, so later changes to trackingConfig do not reach this options
    // message.
    j6 builtConfig = (j6) trackingConfig.build();
    // null check
    builtConfig.getClass();
    options.zzp = builtConfig;
    // Bit 1024 is set only after the null check has passed, so a failing call leaves zze
    // unchanged.
    options.zze |= 1024;
    return this;
  }

  /**
   * @see OooOOO0#zzo
   */
  public final OooOO0O OooOOoo(OooOOO builder) {
    copyOnWrite();

    OooOOO0 options = (OooOOO0) instance;
    OooOOOO builtOptions = (OooOOOO) builder.build();
    // null check
    builtOptions.getClass();
    // OooOo00 writes the same field and bit from a message that is already built; this overload
    // builds it from a builder first.
    options.zzo = builtOptions;
    options.zze |= 512;
    return this;
  }

  /**
   * @see OooOOO0#zzj
   */
  public final OooOO0O OooOo(boolean enableClassification) {
    copyOnWrite();

    OooOOO0 options = (OooOOO0) instance;
    options.zze |= 16;
    options.zzj = enableClassification;
    return this;
  }

  /**
   * @see OooOOO0#zzq
   */
  public final OooOO0O OooOo0(Oooo000 builder) {
    copyOnWrite();

    OooOOO0 options = (OooOOO0) instance;
    Oooo0 builtOptions = (Oooo0) builder.build();
    // null check
    builtOptions.getClass();
    // A null result from build() throws at the null check above, before zzq or bit 2048 is
    // written.
    options.zzq = builtOptions;
    options.zze |= 2048;
    return this;
  }

  /**
   * @see OooOOO0#zzo
   */
  public final OooOO0O OooOo00(OooOOOO contourOptions) {
    copyOnWrite();

    OooOOO0 options = (OooOOO0) instance;
    // null check
    contourOptions.getClass();
    // Storing a second value here replaces the first one; bit 512 stays set either way.
    options.zzo = contourOptions;
    options.zze |= 512;
    return this;
  }

  /**
   * @see OooOOO0#zzf
   */
  public final OooOO0O OooOo0O(float minFaceSize) {
    copyOnWrite();

    OooOOO0 options = (OooOOO0) instance;
    // There is no range check, so any float, including a negative value or NaN, is stored as
    // given.
    options.zze |= 1;
    options.zzf = minFaceSize;
    return this;
  }

  /**
   * @see OooOOO0#zzh
   */
  public final OooOO0O OooOoO(int landmarkMode) {
    copyOnWrite();

    OooOOO0 options = (OooOOO0) instance;

    // Stores the mode minus one: passing 1 stores 0, and passing 3 stores 2. OooOOO0.Oooo000 reads
    // the value back through l6.OooO00o.
    options.zzh = landmarkMode - 1;
    options.zze |= 4;
    return this;
  }

  /**
   * Always stores true, whatever the argument.
   * @see OooOOO0#zzn
   */
  public final OooOO0O OooOoO0(boolean enableTracking) {
    copyOnWrite();

    OooOOO0 options = (OooOOO0) instance;
    // Bit 256 is set on every call, so zzn counts as present afterward.
    options.zze |= 256;
    options.zzn = true;
    return this;
  }

  /**
   * @see OooOOO0#zzi
   */
  public final OooOO0O OooOoo(int classificationMode) {
    copyOnWrite();

    OooOOO0 options = (OooOOO0) instance;

    // Uses the same minus-one encoding: classificationMode 2 is stored as 1, which is also zzi's
    // initial value in OooOOO0.
    options.zzi = classificationMode - 1;
    options.zze |= 8;
    return this;
  }

  /**
   * @see OooOOO0#zzg
   */
  public final OooOO0O OooOoo0(int performanceMode) {
    copyOnWrite();

    OooOOO0 options = (OooOOO0) instance;

    // performanceMode 2 is stored as 1, zzg's initial value, so the stored value is the same
    // whether or not this setter is called. Only bit 2 shows the difference.
    options.zzg = performanceMode - 1;
    options.zze |= 2;
    return this;
  }

  /**
   * OooOOO0.dynamicMethod calls this for operation code 4, passing null for the ignored f5
   * argument.
   */
  OooOO0O(f5 unused) {
    super(OooOOO0.zzb);
  }

}
