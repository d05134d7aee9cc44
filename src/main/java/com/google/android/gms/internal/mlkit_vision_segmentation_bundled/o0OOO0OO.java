package com.google.android.gms.internal.mlkit_vision_segmentation_bundled;

import com.google.firebase.encoders.OooO0O0;
import com.google.firebase.encoders.OooO0OO;
import com.google.firebase.encoders.OooO0o_2;

import java.io.IOException;

/**
 * The value argument is cast to z. The constructor is private, so OooO00o is the only instance.
 */
final class o0OOO0OO implements OooO0OO {
    static final o0OOO0OO OooO00o;

    @Override
    public final void OooO00o(Object name, Object type) throws IOException {
        z value;
        OooO0o_2 context;
        value = (z)name;
        context = (OooO0o_2)type;
        throw null;
    }

    private o0OOO0OO() {
        super();
    }

    static {
        // name, type, version and featureLevel are numbered 1 to 4 in that order. The next free
        // number is 5.
        o0OOO0OO encoder = new o0OOO0OO();
        OooO00o = encoder;
        OooO0O0.OooO0O0_2 fieldBuilder = OooO0O0.OooO00o("name");
        o0000oo fieldDescriptorBuilder = new o0000oo();
        fieldDescriptorBuilder.OooO00o(1);
        fieldBuilder.OooO0O0(fieldDescriptorBuilder.OooO0O0());
        fieldBuilder.OooO00o();
        OooO0O0.OooO0O0_2 fieldBuilder2 = OooO0O0.OooO00o("type");
        o0000oo fieldDescriptorBuilder2 = new o0000oo();
        fieldDescriptorBuilder2.OooO00o(2);
        fieldBuilder2.OooO0O0(fieldDescriptorBuilder2.OooO0O0());
        fieldBuilder2.OooO00o();
        OooO0O0.OooO0O0_2 fieldBuilder3 = OooO0O0.OooO00o("version");
        o0000oo fieldDescriptorBuilder3 = new o0000oo();
        fieldDescriptorBuilder3.OooO00o(3);
        fieldBuilder3.OooO0O0(fieldDescriptorBuilder3.OooO0O0());
        fieldBuilder3.OooO00o();
        OooO0O0.OooO0O0_2 fieldBuilder4 = OooO0O0.OooO00o("featureLevel");
        o0000oo fieldDescriptorBuilder4 = new o0000oo();
        fieldDescriptorBuilder4.OooO00o(4);
        fieldBuilder4.OooO0O0(fieldDescriptorBuilder4.OooO0O0());
        fieldBuilder4.OooO00o();
    }
}
