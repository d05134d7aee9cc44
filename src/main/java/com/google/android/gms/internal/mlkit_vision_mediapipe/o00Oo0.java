/*
 * Turns arbitrary values into text so that a faulty value cannot break the caller. OooO00o prints
 * null, arrays and objects; if toString returns null or throws, OooO0o0 and OooO0Oo describe the
 * object by class name and identity hash instead. OooO0O0 appends unsigned hexadecimal through the
 * digit loop in OooO0o. OooO0OO runs a Formattable into a builder and rolls back its partial
 * output if it fails.
 */
package com.google.android.gms.internal.mlkit_vision_mediapipe;

import java.io.IOException;
import java.math.BigInteger;
import java.util.Arrays;
import java.util.Formattable;
import java.util.Formatter;
import java.util.Locale;

public final class o00Oo0 {
  static final Locale OooO00o = Locale.ROOT;

  public static String OooO00o(Object obj) {
    String obj2;
    try {
      if (obj == null) {
        obj2 = "null";
      } else if (!obj.getClass().isArray()) {
        obj2 = obj.toString();
        if (obj2 == null) {
          obj2 = OooO0Oo(obj, "toString() returned null");
        }
      } else if (obj instanceof int[]) {
        obj2 = Arrays.toString((int[]) obj);
      } else if (obj instanceof long[]) {
        obj2 = Arrays.toString((long[]) obj);
      } else if (obj instanceof byte[]) {
        obj2 = Arrays.toString((byte[]) obj);
      } else if (obj instanceof char[]) {
        obj2 = Arrays.toString((char[]) obj);
      } else if (obj instanceof short[]) {
        obj2 = Arrays.toString((short[]) obj);
      } else if (obj instanceof float[]) {
        obj2 = Arrays.toString((float[]) obj);
      } else if (obj instanceof double[]) {
        obj2 = Arrays.toString((double[]) obj);
      } else if (obj instanceof boolean[]) {
        obj2 = Arrays.toString((boolean[]) obj);
      } else {
        // Only object arrays reach here; nested arrays inside them print through their own
        // toString, not element by element.
        obj2 = Arrays.toString((Object[]) obj);
      }
      return obj2;
    } catch (RuntimeException e) {
      return OooO0o0(obj, e);
    }
  }

  private static String OooO0Oo(Object obj, String description) {
    String name = obj.getClass().getName();
    int identityHashCode = System.identityHashCode(obj);
    // Capacity 16 covers the five fixed characters plus up to 11 for the hash, as in -2147483648.
    StringBuilder sb =
        new StringBuilder(String.valueOf(name).length() + 16 + String.valueOf(description).length());
    sb.append("{").append(name).append("@").append(identityHashCode).append(": ");
    sb.append(description).append("}");
    return sb.toString();
  }

  private static String OooO0o0(Object obj, RuntimeException exception) {
    String description;
    try {
      description = exception.toString();
    } catch (RuntimeException toStringFailure) {
      description = toStringFailure.getClass().getSimpleName();
    }
    return OooO0Oo(obj, description);
  }

  static void OooO0O0(StringBuilder builder, Number value, Oooo000 flags) {
    boolean upperCase = flags.OooOO0O();
    long longValue = value.longValue();
    if (value instanceof Long) {
      OooO0o(builder, longValue, upperCase);
    } else if (value instanceof Integer) {
      // Masking undoes the sign extension from longValue: Integer -1 becomes 0xffffffff and prints
      // ffffffff, and Byte -1 masked with 255 prints ff.
      OooO0o(builder, longValue & 4294967295L, upperCase);
    } else if (value instanceof Byte) {
      OooO0o(builder, longValue & 255, upperCase);
    } else if (value instanceof Short) {
      OooO0o(builder, longValue & 65535L, upperCase);
    } else if (value instanceof BigInteger) {
      // Negative BigIntegers print with a leading minus sign, unlike the masked fixed-width types.
      String bigInteger = ((BigInteger) value).toString(16);
      if (upperCase) {
        bigInteger = bigInteger.toUpperCase(OooO00o);
      }
      builder.append(bigInteger);
    } else {
      String valueOf = String.valueOf(value.getClass());
      throw new IllegalStateException("unsupported number type: ".concat(String.valueOf(valueOf)));
    }
  }

  private static void OooO0o(StringBuilder builder, long value, boolean upperCase) {
    // Zero needs its own case: numberOfLeadingZeros(0) is 64, so the loop would start at -4 and
    // append nothing.
    if (value == 0) {
      builder.append("0");
      return;
    }
    String str =
        true != upperCase ? "0123456789abcdef" : "0123456789ABCDEF";
    // The loop starts at the highest 4-bit group holding a set bit: for 0x1f0 that is (63-55)&-4 =
    // 8, giving digits at shifts 8, 4 and 0, which spell "1f0". The unsigned shift lets negative
    // longs print all 16 digits.
    for (int i = (63 - Long.numberOfLeadingZeros(value)) & -4; i >= 0; i -= 4) {
      builder.append(str.charAt((int) ((value >>> i) & 15)));
    }
  }

  public static void OooO0OO(Formattable formattable, StringBuilder builder, Oooo000 flags) {
    // Translate the relevant format flags into java.util.FormattableFlags bits.
    int formattableFlags = flags.OooO00o() & 162;
    if (formattableFlags != 0) {
      // Bit 32 maps to LEFT_JUSTIFY (1), bit 128 to UPPERCASE (2) and bit 2 to ALTERNATE (4); for
      // example, 160 becomes 3.
      formattableFlags = ((formattableFlags & 32) != 0 ? 1 : 0) | ((formattableFlags & 128) != 0 ? 2 : 0) | ((formattableFlags & 2) != 0 ? 4 : 0);
    }
    // The saved length lets a failing formatTo have its partial output cut off before the fallback
    // text is written.
    int length = builder.length();
    Formatter formatter = new Formatter(builder, OooO00o);
    try {
      formattable.formatTo(formatter, formattableFlags, flags.OooO0OO(), flags.OooO0O0());
    } catch (RuntimeException e) {
      builder.setLength(length);
      try {
        formatter.out().append(OooO0o0(formattable, e));
      } catch (IOException unused) {
      }
    }
  }
}
