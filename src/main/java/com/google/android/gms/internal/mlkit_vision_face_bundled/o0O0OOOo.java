package com.google.android.gms.internal.mlkit_vision_face_bundled;

import java.io.IOException;

/**
 * Encodes oO0OO0O events into three named fields.
 */
final class o0O0OOOo implements com.google.firebase.encoders.OooO0OO {
    static final o0O0OOOo OooO00o;
    private static final com.google.firebase.encoders.OooO0O0 OooO0O0_3;
    private static final com.google.firebase.encoders.OooO0O0 OooO0OO;
    private static final com.google.firebase.encoders.OooO0O0 OooO0Oo;

    static {
        OooO00o = new o0O0OOOo();
        // Each descriptor pairs a name with the number given to o0000O0: options 1, eventType 2,
        // errorCode 3. Keep the numbers distinct.
        com.google.firebase.encoders.OooO0O0.OooO0O0_2 builder = com.google.firebase.encoders.OooO0O0.OooO00o("options");
        o0000O0 property = new o0000O0();
        property.OooO00o(1);
        builder.OooO0O0(property.OooO0O0());
        OooO0O0_3 = builder.OooO00o();
        builder = com.google.firebase.encoders.OooO0O0.OooO00o("eventType");
        property = new o0000O0();
        property.OooO00o(2);
        builder.OooO0O0(property.OooO0O0());
        OooO0OO = builder.OooO00o();
        builder = com.google.firebase.encoders.OooO0O0.OooO00o("errorCode");
        property = new o0000O0();
        property.OooO00o(3);
        builder.OooO0O0(property.OooO0O0());
        OooO0Oo = builder.OooO00o();
    }

    private o0O0OOOo() {
    }

    @Override
    public final void OooO00o(Object obj, Object obj2) throws IOException {
        oO0OO0O event = (oO0OO0O) obj;
        com.google.firebase.encoders.OooO0o_2 context = (com.google.firebase.encoders.OooO0o_2) obj2;
        context.OooO0Oo(OooO0O0_3, event.OooO00o());
        context.OooO0Oo(OooO0OO, null);
        context.OooO0Oo(OooO0Oo, event.OooO0O0());
    }
}
