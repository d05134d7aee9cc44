package com.google.android.gms.internal.mlkit_vision_segmentation_bundled;

import com.google.firebase.encoders.OooO0O0;
import com.google.firebase.encoders.OooO0OO;
import com.google.firebase.encoders.OooO0o_2;

import java.io.IOException;

/**
 * Handles ooooO0O0 values. The constructor is private, so OooO00o is the only instance.
 */
final class o0OOo000 implements OooO0OO {
    static final o0OOo000 OooO00o;

    @Override
    public final void OooO00o(Object category, Object classificationConfidence) throws IOException {
        ooooO0O0 value;
        OooO0o_2 context;
        value = (ooooO0O0)category;
        context = (OooO0o_2)classificationConfidence;
        throw null;
    }

    private o0OOo000() {
        super();
    }

    static {
        // category, classificationConfidence, trackingId and labelCount are numbered 1 to 4 in
        // that order. The next free number is 5.
        o0OOo000 encoder = new o0OOo000();
        OooO00o = encoder;
        OooO0O0.OooO0O0_2 fieldBuilder = OooO0O0.OooO00o("category");
        o0000oo fieldDescriptorBuilder = new o0000oo();
        fieldDescriptorBuilder.OooO00o(1);
        fieldBuilder.OooO0O0(fieldDescriptorBuilder.OooO0O0());
        fieldBuilder.OooO00o();
        OooO0O0.OooO0O0_2 fieldBuilder2 = OooO0O0.OooO00o("classificationConfidence");
        o0000oo fieldDescriptorBuilder2 = new o0000oo();
        fieldDescriptorBuilder2.OooO00o(2);
        fieldBuilder2.OooO0O0(fieldDescriptorBuilder2.OooO0O0());
        fieldBuilder2.OooO00o();
        OooO0O0.OooO0O0_2 fieldBuilder3 = OooO0O0.OooO00o("trackingId");
        o0000oo fieldDescriptorBuilder3 = new o0000oo();
        fieldDescriptorBuilder3.OooO00o(3);
        fieldBuilder3.OooO0O0(fieldDescriptorBuilder3.OooO0O0());
        fieldBuilder3.OooO00o();
        OooO0O0.OooO0O0_2 fieldBuilder4 = OooO0O0.OooO00o("labelCount");
        o0000oo fieldDescriptorBuilder4 = new o0000oo();
        fieldDescriptorBuilder4.OooO00o(4);
        fieldBuilder4.OooO0O0(fieldDescriptorBuilder4.OooO0O0());
        fieldBuilder4.OooO00o();
    }
}
