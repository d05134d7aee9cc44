package com.google.android.gms.internal.mlkit_vision_common;

import com.google.firebase.encoders.OooO0O0;
import com.google.firebase.encoders.OooO0OO;
import com.google.firebase.encoders.OooO0o_2;
import java.io.IOException;

/**
 * Encodes ooOOOOoo events; one shared instance is used.
 */
final class oo0oOO0 implements OooO0OO {
    static final oo0oOO0 OooO00o = new oo0oOO0();

    /**
     * Private so that OooO00o stays the only instance.
     */
    private oo0oOO0() {
    }

    @Override
    public final void OooO00o(Object obj, Object obj2) throws IOException {
        ooOOOOoo event = (ooOOOOoo) obj;
        OooO0o_2 encoderContext = (OooO0o_2) obj2;
        throw null;
    }

    // Builds a descriptor with its tag for each encoded field.
    static {
        // Two fields: options takes tag 1 and errorCode takes tag 2.
        OooO0O0.OooO0O0_2 fieldBuilder = OooO0O0.OooO00o("options");
        OooO fieldConfigBuilder = new OooO();
        fieldConfigBuilder.OooO00o(1);
        fieldBuilder.OooO0O0(fieldConfigBuilder.OooO0O0());
        fieldBuilder.OooO00o();
        OooO0O0.OooO0O0_2 fieldBuilder2 = OooO0O0.OooO00o("errorCode");
        OooO fieldConfigBuilder2 = new OooO();
        fieldConfigBuilder2.OooO00o(2);
        fieldBuilder2.OooO0O0(fieldConfigBuilder2.OooO0O0());
        fieldBuilder2.OooO00o();
    }
}
