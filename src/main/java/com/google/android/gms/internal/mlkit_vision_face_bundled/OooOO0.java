/*
 * Defines a protobuf-lite message with one sub-message field, zzf, of type i6. OooOo0o parses a
 * message from bytes, and OooOo reads the field, substituting i6's default when it is unset. The
 * protobuf runtime drives the class through dynamicMethod, which also records in zzg whether the
 * message was last reported as initialized.
 */
package com.google.android.gms.internal.mlkit_vision_face_bundled;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Message with one optional {@link i6} field; its builder is {@link OooO}.
 */
public final class OooOO0 extends GeneratedMessageLite
    implements
        MessageLiteOrBuilder {
  /**
   * This is the shared default instance. Registering it lets the runtime find it by class, and it
   * serves as the prototype for parsing and for new builders.
   */
  static final OooOO0 zzb = new OooOO0();
  static {
    GeneratedMessageLite.registerDefaultInstance(OooOO0.class, zzb);
  }

  private int zze;
  private i6 zzf;
  private byte zzg;

  private OooOO0() {
    // zzg starts at 2, a value the default branch never writes, so case 0 returns 2 until that
    // branch has run once.
    this.zzg = 2;
  }

  public static OooOO0 OooOo0o(byte[] data,
      ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    // Malformed bytes raise InvalidProtocolBufferException instead of returning a partial message.
    return (OooOO0) GeneratedMessageLite.parseFrom(zzb, data, extensionRegistry);
  }

  /** Answers the base class's requests, selected by operation code. */
  @Override
  protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
    switch (method.ordinal()) {
      case 0:
        return this.zzg;
      case 2:
        Object[] objects = new Object[]{"", ""};
        return GeneratedMessageLite.newMessageInfo(zzb, "", objects);
      case 3:
        return new OooOO0();
      case 4:
        return new OooO(null);
      case 5:
        return zzb;
      default:
        // Any operation code without its own case ends up here: a null arg1 stores 0, any other
        // stores 1, and the method returns null.
        this.zzg = (byte) (arg1 == null ? 0 : 1);
        return null;
    }
  }

  public final i6 OooOo() {
    i6 value = this.zzf;
    // This never returns null; an unset zzf yields i6.OooOo0o() instead.
    return value == null ? i6.OooOo0o() : value;
  }
}
