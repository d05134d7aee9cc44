package com.google.android.gms.internal.mlkit_vision_common;

import com.google.firebase.encoders.OooO0O0;
import com.google.firebase.encoders.OooO0OO;
import com.google.firebase.encoders.OooO0o_2;
import java.io.IOException;

/**
 * Encodes oOO000 events; one shared instance is used.
 */
final class oo0oO0 implements OooO0OO {
    static final oo0oO0 OooO00o = new oo0oO0();

    /**
     * Private so that OooO00o stays the only instance.
     */
    private oo0oO0() {
    }

    @Override
    public final void OooO00o(Object obj, Object obj2) throws IOException {
        // Any other event type fails here with ClassCastException.
        oOO000 event = (oOO000) obj;
        OooO0o_2 encoderContext = (OooO0o_2) obj2;
        throw null;
    }

    // Builds a descriptor with its tag for each encoded field.
    static {
        // Tags here run from 3 to 5; this encoder assigns no field to 1 or 2.
        OooO0O0.OooO0O0_2 fieldBuilder = OooO0O0.OooO00o("languageOption");
        OooO fieldConfigBuilder = new OooO();
        fieldConfigBuilder.OooO00o(3);
        fieldBuilder.OooO0O0(fieldConfigBuilder.OooO0O0());
        fieldBuilder.OooO00o();
        OooO0O0.OooO0O0_2 fieldBuilder2 = OooO0O0.OooO00o("isUsingLegacyApi");
        OooO fieldConfigBuilder2 = new OooO();
        fieldConfigBuilder2.OooO00o(4);
        fieldBuilder2.OooO0O0(fieldConfigBuilder2.OooO0O0());
        fieldBuilder2.OooO00o();
        OooO0O0.OooO0O0_2 fieldBuilder3 = OooO0O0.OooO00o("sdkVersion");
        OooO fieldConfigBuilder3 = new OooO();
        fieldConfigBuilder3.OooO00o(5);
        fieldBuilder3.OooO0O0(fieldConfigBuilder3.OooO0O0());
        fieldBuilder3.OooO00o();
    }
}
