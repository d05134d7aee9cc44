package com.google.android.gms.internal.mlkit_vision_segmentation_bundled;

import com.google.firebase.encoders.OooO0O0;
import com.google.firebase.encoders.OooO0OO;
import com.google.firebase.encoders.OooO0o_2;

import java.io.IOException;

/**
 * Stateless encoder used through the single instance OooO00o; the private constructor keeps it
 * that way.
 */
final class oo0ooO implements OooO0OO {
    static final oo0ooO OooO00o = new oo0ooO();

    private oo0ooO() {
    }

    @Override
    public final void OooO00o(Object value, Object target) throws IOException {
        // The casts run first, so a value or target of the wrong type fails with
        // ClassCastException.
        oOO00 imageInfo = (oOO00)value;
        OooO0o_2 context = (OooO0o_2)target;
        // No fields are written; encoding always fails.
        throw null;
    }

    static {
        // Each property name is paired with a tag number through o0000oo. Tags run 1 to 7 in
        // declaration order, from durationMs through rotationDegrees, and no two share a number.
        OooO0O0.OooO0O0_2 descriptorBuilder = OooO0O0.OooO00o("durationMs");
        o0000oo propertyBuilder = new o0000oo();
        propertyBuilder.OooO00o(1);
        descriptorBuilder.OooO0O0(propertyBuilder.OooO0O0());
        descriptorBuilder.OooO00o();
        descriptorBuilder = OooO0O0.OooO00o("imageSource");
        propertyBuilder = new o0000oo();
        propertyBuilder.OooO00o(2);
        descriptorBuilder.OooO0O0(propertyBuilder.OooO0O0());
        descriptorBuilder.OooO00o();
        descriptorBuilder = OooO0O0.OooO00o("imageFormat");
        propertyBuilder = new o0000oo();
        propertyBuilder.OooO00o(3);
        descriptorBuilder.OooO0O0(propertyBuilder.OooO0O0());
        descriptorBuilder.OooO00o();
        descriptorBuilder = OooO0O0.OooO00o("imageByteSize");
        propertyBuilder = new o0000oo();
        propertyBuilder.OooO00o(4);
        descriptorBuilder.OooO0O0(propertyBuilder.OooO0O0());
        descriptorBuilder.OooO00o();
        descriptorBuilder = OooO0O0.OooO00o("imageWidth");
        propertyBuilder = new o0000oo();
        propertyBuilder.OooO00o(5);
        descriptorBuilder.OooO0O0(propertyBuilder.OooO0O0());
        descriptorBuilder.OooO00o();
        descriptorBuilder = OooO0O0.OooO00o("imageHeight");
        propertyBuilder = new o0000oo();
        propertyBuilder.OooO00o(6);
        descriptorBuilder.OooO0O0(propertyBuilder.OooO0O0());
        descriptorBuilder.OooO00o();
        descriptorBuilder = OooO0O0.OooO00o("rotationDegrees");
        propertyBuilder = new o0000oo();
        propertyBuilder.OooO00o(7);
        descriptorBuilder.OooO0O0(propertyBuilder.OooO0O0());
        descriptorBuilder.OooO00o();
    }
}
