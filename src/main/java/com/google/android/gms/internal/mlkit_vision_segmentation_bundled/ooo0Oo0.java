package com.google.android.gms.internal.mlkit_vision_segmentation_bundled;

import com.google.firebase.encoders.OooO0O0;
import com.google.firebase.encoders.OooO0OO;
import com.google.firebase.encoders.OooO0o_2;

import java.io.IOException;

/**
 * Single shared instance, OooO00o; a wrong value or target type fails at the cast.
 */
final class ooo0Oo0 implements OooO0OO {
    static final ooo0Oo0 OooO00o = new ooo0Oo0();

    private ooo0Oo0() {
    }

    @Override
    public final void OooO00o(Object value, Object target) throws IOException {
        oOOO00Oo error = (oOOO00Oo)value;
        OooO0o_2 context = (OooO0o_2)target;
        // No fields are written; encoding always fails.
        throw null;
    }

    static {
        // The only property, errorCode, carries tag 1.
        OooO0O0.OooO0O0_2 descriptorBuilder = OooO0O0.OooO00o("errorCode");
        o0000oo propertyBuilder = new o0000oo();
        propertyBuilder.OooO00o(1);
        descriptorBuilder.OooO0O0(propertyBuilder.OooO0O0());
        descriptorBuilder.OooO00o();
    }
}
