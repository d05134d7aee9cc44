package com.google.android.gms.internal.mlkit_vision_segmentation_bundled;

import com.google.firebase.encoders.OooO0O0;
import com.google.firebase.encoders.OooO0OO;
import com.google.firebase.encoders.OooO0o_2;

import java.io.IOException;

/**
 * The value argument is cast to a0. The constructor is private, so OooO00o is the only instance.
 */
final class o0OOOO00 implements OooO0OO {
    static final o0OOOO00 OooO00o;

    @Override
    public final void OooO00o(Object deviceInfos, Object errorInfo) throws IOException {
        a0 value;
        OooO0o_2 context;
        value = (a0)deviceInfos;
        context = (OooO0o_2)errorInfo;
        throw null;
    }

    private o0OOOO00() {
        super();
    }

    static {
        o0OOOO00 encoder = new o0OOOO00();
        OooO00o = encoder;
        // deviceInfos is numbered 1 and errorInfo is numbered 2. The next free number is 3.
        OooO0O0.OooO0O0_2 fieldBuilder = OooO0O0.OooO00o("deviceInfos");
        o0000oo fieldDescriptorBuilder = new o0000oo();
        fieldDescriptorBuilder.OooO00o(1);
        fieldBuilder.OooO0O0(fieldDescriptorBuilder.OooO0O0());
        fieldBuilder.OooO00o();
        OooO0O0.OooO0O0_2 fieldBuilder2 = OooO0O0.OooO00o("errorInfo");
        o0000oo fieldDescriptorBuilder2 = new o0000oo();
        fieldDescriptorBuilder2.OooO00o(2);
        fieldBuilder2.OooO0O0(fieldDescriptorBuilder2.OooO0O0());
        fieldBuilder2.OooO00o();
    }
}
