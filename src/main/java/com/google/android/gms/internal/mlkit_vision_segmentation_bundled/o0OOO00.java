package com.google.android.gms.internal.mlkit_vision_segmentation_bundled;

import com.google.firebase.encoders.OooO0O0;
import com.google.firebase.encoders.OooO0OO;
import com.google.firebase.encoders.OooO0o_2;

import java.io.IOException;

/**
 * Handles oOO0Oo00 values. The constructor is private, so OooO00o is the only instance.
 */
final class o0OOO00 implements OooO0OO {
    static final o0OOO00 OooO00o;

    @Override
    public final void OooO00o(Object eventType, Object errorCode) throws IOException {
        oOO0Oo00 value;
        OooO0o_2 context;
        value = (oOO0Oo00)eventType;
        context = (OooO0o_2)errorCode;
        throw null;
    }

    private o0OOO00() {
        super();
    }

    static {
        // eventType is numbered 1 and errorCode is numbered 2. The next free number is 3.
        o0OOO00 encoder = new o0OOO00();
        OooO00o = encoder;
        OooO0O0.OooO0O0_2 fieldBuilder = OooO0O0.OooO00o("eventType");
        o0000oo fieldDescriptorBuilder = new o0000oo();
        fieldDescriptorBuilder.OooO00o(1);
        fieldBuilder.OooO0O0(fieldDescriptorBuilder.OooO0O0());
        fieldBuilder.OooO00o();
        OooO0O0.OooO0O0_2 fieldBuilder2 = OooO0O0.OooO00o("errorCode");
        o0000oo fieldDescriptorBuilder2 = new o0000oo();
        fieldDescriptorBuilder2.OooO00o(2);
        fieldBuilder2.OooO0O0(fieldDescriptorBuilder2.OooO0O0());
        fieldBuilder2.OooO00o();
    }
}
