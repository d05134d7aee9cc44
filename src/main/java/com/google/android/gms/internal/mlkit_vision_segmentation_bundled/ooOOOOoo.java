package com.google.android.gms.internal.mlkit_vision_segmentation_bundled;

import com.google.firebase.encoders.OooO0O0;
import com.google.firebase.encoders.OooO0OO;
import com.google.firebase.encoders.OooO0o_2;

import java.io.IOException;

/**
 * Writes the three properties of a c value, using the descriptors built once in the static block.
 */
final class ooOOOOoo implements OooO0OO {
    static final ooOOOOoo OooO00o = new ooOOOOoo();
    private static final OooO0O0 OooO0O0_3;
    private static final OooO0O0 OooO0OO;
    private static final OooO0O0 OooO0Oo;

    private ooOOOOoo() {
    }

    @Override
    public final void OooO00o(Object value, Object target) throws IOException {
        c event = (c)value;
        OooO0o_2 context = (OooO0o_2)target;
        // Values are written in tag order 1, 2, 3, each under its own descriptor.
        context.OooO0Oo(OooO0O0_3, event.OooO0O0());
        context.OooO0Oo(OooO0OO, event.OooO00o());
        context.OooO0Oo(OooO0Oo, event.OooO0OO());
    }

    static {
        // Tags: inferenceCommonLogEvent 1, imageInfo 2, detectorOptions 3. Each final field is
        // assigned exactly once here.
        OooO0O0.OooO0O0_2 descriptorBuilder = OooO0O0.OooO00o("inferenceCommonLogEvent");
        o0000oo propertyBuilder = new o0000oo();
        propertyBuilder.OooO00o(1);
        descriptorBuilder.OooO0O0(propertyBuilder.OooO0O0());
        OooO0O0_3 = descriptorBuilder.OooO00o();
        descriptorBuilder = OooO0O0.OooO00o("imageInfo");
        propertyBuilder = new o0000oo();
        propertyBuilder.OooO00o(2);
        descriptorBuilder.OooO0O0(propertyBuilder.OooO0O0());
        OooO0OO = descriptorBuilder.OooO00o();
        descriptorBuilder = OooO0O0.OooO00o("detectorOptions");
        propertyBuilder = new o0000oo();
        propertyBuilder.OooO00o(3);
        descriptorBuilder.OooO0O0(propertyBuilder.OooO0O0());
        OooO0Oo = descriptorBuilder.OooO00o();
    }
}
