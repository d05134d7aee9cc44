package com.google.android.gms.internal.mlkit_vision_segmentation_bundled;

import com.google.firebase.encoders.OooO0O0;
import com.google.firebase.encoders.OooO0OO;
import com.google.firebase.encoders.OooO0o_2;

import java.io.IOException;

/**
 * Handles oOO0OOO values. The constructor is private, so OooO00o is the only instance.
 */
final class o0OO0oO0 implements OooO0OO {
    static final o0OO0oO0 OooO00o;

    @Override
    public final void OooO00o(Object modelInfo, Object modelInfoField) throws IOException {
        oOO0OOO value;
        OooO0o_2 context;
        value = (oOO0OOO)modelInfo;
        context = (OooO0o_2)modelInfoField;
        throw null;
    }

    private o0OO0oO0() {
        super();
    }

    static {
        // Fields are numbered 1 to 4 in this order: modelInfo, initialDownloadConditions,
        // updateDownloadConditions, isModelUpdateEnabled. The next free number is 5.
        o0OO0oO0 encoder = new o0OO0oO0();
        OooO00o = encoder;
        OooO0O0.OooO0O0_2 fieldBuilder = OooO0O0.OooO00o("modelInfo");
        o0000oo fieldDescriptorBuilder = new o0000oo();
        fieldDescriptorBuilder.OooO00o(1);
        fieldBuilder.OooO0O0(fieldDescriptorBuilder.OooO0O0());
        fieldBuilder.OooO00o();
        OooO0O0.OooO0O0_2 fieldBuilder2 = OooO0O0.OooO00o("initialDownloadConditions");
        o0000oo fieldDescriptorBuilder2 = new o0000oo();
        fieldDescriptorBuilder2.OooO00o(2);
        fieldBuilder2.OooO0O0(fieldDescriptorBuilder2.OooO0O0());
        fieldBuilder2.OooO00o();
        OooO0O0.OooO0O0_2 fieldBuilder3 = OooO0O0.OooO00o("updateDownloadConditions");
        o0000oo fieldDescriptorBuilder3 = new o0000oo();
        fieldDescriptorBuilder3.OooO00o(3);
        fieldBuilder3.OooO0O0(fieldDescriptorBuilder3.OooO0O0());
        fieldBuilder3.OooO00o();
        OooO0O0.OooO0O0_2 fieldBuilder4 = OooO0O0.OooO00o("isModelUpdateEnabled");
        o0000oo fieldDescriptorBuilder4 = new o0000oo();
        fieldDescriptorBuilder4.OooO00o(4);
        fieldBuilder4.OooO0O0(fieldDescriptorBuilder4.OooO0O0());
        fieldBuilder4.OooO00o();
    }
}
