package com.google.android.gms.internal.mlkit_vision_face_bundled;

/**
 * Message with four optional {@link o00O0O} fields; its builder is {@link OooOOO}.
 */
public final class OooOOOO
    extends v2
    implements
        y3 {
  static final OooOOOO zzb = new OooOOOO();
  static {
    v2.OooOOO0(OooOOOO.class, zzb);
  }

  o00O0O zzg;
  int zze;
  o00O0O zzf;
  o00O0O zzh;
  o00O0O zzi;

  private OooOOOO() {}

  public static OooOOO OooOo0O() {
    return (OooOOO) zzb.OooOOo();
  }

  /** Answers the base class's requests, selected by operation code. */
  @Override
  protected final Object OooOOo0(int method, Object arg1, Object arg2) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        Object[] objects = new Object[]{"", "", "", "", ""};
        return v2.OooOO0o(zzb, "", objects);
      case 3:
        return new OooOOOO();
      case 4:
        return new OooOOO(null);
      case 5:
        return zzb;
    }
    return null;
  }
}
