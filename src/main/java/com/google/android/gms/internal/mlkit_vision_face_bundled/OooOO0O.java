package com.google.android.gms.internal.mlkit_vision_face_bundled;

/**
 * Builder for {@link OooOOO0}.
 */
public final class OooOO0O extends q2
    implements
        y3 {

  private OooOO0O() {
    super(OooOOO0.zzb);
  }

  /**
   * @see OooOOO0#zzk
   */
  public final OooOO0O OooOOo(boolean enableLandmarks) {
    if (Oooo000) {
      OooOOOO();
      Oooo000 = false;
    }

    OooOOO0 options = (OooOOO0) OooOooo;
    options.zze |= 32;
    options.zzk = enableLandmarks;
    return this;
  }

  /**
   * @see OooOOO0#zzp
   */
  public final OooOO0O OooOOo0(c6 trackingConfig) {
    if (Oooo000) {
      OooOOOO();
      Oooo000 = false;
    }

    OooOOO0 options = (OooOOO0) OooOooo;
    j6 builtConfig = (j6) trackingConfig.OooOOO0();
    // null check
    builtConfig.getClass();
    options.zzp = builtConfig;
    options.zze |= 1024;
    return this;
  }

  /**
   * @see OooOOO0#zzo
   */
  public final OooOO0O OooOOoo(OooOOO builder) {
    if (Oooo000) {
      OooOOOO();
      Oooo000 = false;
    }

    OooOOO0 options = (OooOOO0) OooOooo;
    OooOOOO builtOptions = (OooOOOO) builder.OooOOO0();
    // null check
    builtOptions.getClass();
    options.zzo = builtOptions;
    options.zze |= 512;
    return this;
  }

  /**
   * @see OooOOO0#zzj
   */
  public final OooOO0O OooOo(boolean enableClassification) {
    if (Oooo000) {
      OooOOOO();
      Oooo000 = false;
    }

    OooOOO0 options = (OooOOO0) OooOooo;
    options.zze |= 16;
    options.zzj = enableClassification;
    return this;
  }

  /**
   * @see OooOOO0#zzq
   */
  public final OooOO0O OooOo0(Oooo000 builder) {
    if (Oooo000) {
      OooOOOO();
      Oooo000 = false;
    }

    OooOOO0 options = (OooOOO0) OooOooo;
    Oooo0 builtOptions = (Oooo0) builder.OooOOO0();
    // null check
    builtOptions.getClass();
    options.zzq = builtOptions;
    options.zze |= 2048;
    return this;
  }

  /**
   * @see OooOOO0#zzo
   */
  public final OooOO0O OooOo00(OooOOOO contourOptions) {
    if (Oooo000) {
      OooOOOO();
      Oooo000 = false;
    }

    OooOOO0 options = (OooOOO0) OooOooo;
    // null check
    contourOptions.getClass();
    options.zzo = contourOptions;
    options.zze |= 512;
    return this;
  }

  /**
   * @see OooOOO0#zzf
   */
  public final OooOO0O OooOo0O(float minFaceSize) {
    if (Oooo000) {
      OooOOOO();
      Oooo000 = false;
    }

    OooOOO0 options = (OooOOO0) OooOooo;
    options.zze |= 1;
    options.zzf = minFaceSize;
    return this;
  }

  /**
   * @see OooOOO0#zzh
   */
  public final OooOO0O OooOoO(int landmarkMode) {
    if (Oooo000) {
      OooOOOO();
      Oooo000 = false;
    }

    OooOOO0 options = (OooOOO0) OooOooo;

    options.zzh = landmarkMode - 1;
    options.zze |= 4;
    return this;
  }

  /**
   * Always stores true, whatever the argument.
   * @see OooOOO0#zzn
   */
  public final OooOO0O OooOoO0(boolean enableTracking) {
    if (Oooo000) {
      OooOOOO();
      Oooo000 = false;
    }

    OooOOO0 options = (OooOOO0) OooOooo;
    options.zze |= 256;
    options.zzn = true;
    return this;
  }

  /**
   * @see OooOOO0#zzi
   */
  public final OooOO0O OooOoo(int classificationMode) {
    if (Oooo000) {
      OooOOOO();
      Oooo000 = false;
    }

    OooOOO0 options = (OooOOO0) OooOooo;

    options.zzi = classificationMode - 1;
    options.zze |= 8;
    return this;
  }

  /**
   * @see OooOOO0#zzg
   */
  public final OooOO0O OooOoo0(int performanceMode) {
    if (Oooo000) {
      OooOOOO();
      Oooo000 = false;
    }

    OooOOO0 options = (OooOOO0) OooOooo;

    options.zzg = performanceMode - 1;
    options.zze |= 2;
    return this;
  }

  OooOO0O(f5 unused) {
    super(OooOOO0.zzb);
  }

}
