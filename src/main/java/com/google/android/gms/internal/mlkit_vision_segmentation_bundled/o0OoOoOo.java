package com.google.android.gms.internal.mlkit_vision_segmentation_bundled;

import com.google.firebase.encoders.OooO0O0;
import com.google.firebase.encoders.OooO0OO;
import com.google.firebase.encoders.OooO0o_2;

import java.io.IOException;

/**
 * Handles oO0OO00o values. The constructor is private, so OooO00o is the only instance.
 */
final class o0OoOoOo implements OooO0OO {
    static final o0OoOoOo OooO00o;

    @Override
    public final void OooO00o(Object inferenceCommonLogEvent, Object options) throws IOException {
        oO0OO00o value;
        OooO0o_2 context;
        value = (oO0OO00o)inferenceCommonLogEvent;
        context = (OooO0o_2)options;
        throw null;
    }

    private o0OoOoOo() {
        super();
    }

    static {
        // inferenceCommonLogEvent, options and imageInfo are numbered 1 to 3 in that order. The
        // next free number is 4.
        o0OoOoOo encoder = new o0OoOoOo();
        OooO00o = encoder;
        OooO0O0.OooO0O0_2 fieldBuilder = OooO0O0.OooO00o("inferenceCommonLogEvent");
        o0000oo fieldDescriptorBuilder = new o0000oo();
        fieldDescriptorBuilder.OooO00o(1);
        fieldBuilder.OooO0O0(fieldDescriptorBuilder.OooO0O0());
        fieldBuilder.OooO00o();
        OooO0O0.OooO0O0_2 fieldBuilder2 = OooO0O0.OooO00o("options");
        o0000oo fieldDescriptorBuilder2 = new o0000oo();
        fieldDescriptorBuilder2.OooO00o(2);
        fieldBuilder2.OooO0O0(fieldDescriptorBuilder2.OooO0O0());
        fieldBuilder2.OooO00o();
        OooO0O0.OooO0O0_2 fieldBuilder3 = OooO0O0.OooO00o("imageInfo");
        o0000oo fieldDescriptorBuilder3 = new o0000oo();
        fieldDescriptorBuilder3.OooO00o(3);
        fieldBuilder3.OooO0O0(fieldDescriptorBuilder3.OooO0O0());
        fieldBuilder3.OooO00o();
    }
}
