/*
 * Holds one public static value, OooO00o, created once at class load by a GeneratedMessageLite
 * factory call.
 */
package com.google.android.gms.internal.mlkit_vision_face_bundled;

import com.google.protobuf.GeneratedMessageLite;

public final class o00Oo0 {
    // Message-typed extension registered under field number 202056002.
    public static final u2 OooO00o = GeneratedMessageLite.OooOOoo(f6.Oooo00o(),
            OooO0o_2.OooOo0o(), null, 202056002, zzrl.MESSAGE, false, OooO0o_2.class);
}
