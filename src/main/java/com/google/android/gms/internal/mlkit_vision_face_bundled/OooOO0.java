package com.google.android.gms.internal.mlkit_vision_face_bundled;

/**
 * Message with one optional {@link i6} field; its builder is {@link OooO}.
 */
public final class OooOO0 extends v2
    implements
        y3 {
  static final OooOO0 zzb = new OooOO0();
  static {
    v2.OooOOO0(OooOO0.class, zzb);
  }

  private int zze;
  private i6 zzf;
  private byte zzg;

  private OooOO0() {
    this.zzg = 2;
  }

  public static OooOO0 OooOo0o(byte[] data,
      h2 extensionRegistry) throws zzov {
    return (OooOO0) v2.OooOo0(zzb, data, extensionRegistry);
  }

  /** Answers the base class's requests, selected by operation code. */
  @Override
  protected final Object OooOOo0(int method, Object arg1, Object arg2) {
    switch (method - 1) {
      case 0:
        return this.zzg;
      case 2:
        Object[] objects = new Object[]{"", ""};
        return v2.OooOO0o(zzb, "", objects);
      case 3:
        return new OooOO0();
      case 4:
        return new OooO(null);
      case 5:
        return zzb;
      default:
        this.zzg = (byte) (arg1 == null ? 0 : 1);
        return null;
    }
  }

  public final i6 OooOo() {
    i6 value = this.zzf;
    return value == null ? i6.OooOo0o() : value;
  }
}
