package com.google.android.gms.internal.mlkit_vision_common;

import com.google.firebase.encoders.OooO0O0;
import com.google.firebase.encoders.OooO0OO;
import com.google.firebase.encoders.OooO0o_2;
import java.io.IOException;

/**
 * Encodes oO0OoOO0 events; one shared instance is used.
 */
final class oo0o0O0 implements OooO0OO {
    static final oo0o0O0 OooO00o = new oo0o0O0();

    /**
     * Private so that OooO00o stays the only instance.
     */
    private oo0o0O0() {
    }

    @Override
    public final void OooO00o(Object obj, Object obj2) throws IOException {
        // Any other event type fails here with ClassCastException.
        oO0OoOO0 event = (oO0OoOO0) obj;
        OooO0o_2 encoderContext = (OooO0o_2) obj2;
        throw null;
    }

    // Builds a descriptor with its tag for each encoded field.
    static {
        // Four fields take tags 1 to 4 in the order listed. Each name must keep its tag, or the
        // encoded output changes.
        OooO0O0.OooO0O0_2 fieldBuilder = OooO0O0.OooO00o("callingSource");
        OooO fieldConfigBuilder = new OooO();
        fieldConfigBuilder.OooO00o(1);
        fieldBuilder.OooO0O0(fieldConfigBuilder.OooO0O0());
        fieldBuilder.OooO00o();
        OooO0O0.OooO0O0_2 fieldBuilder2 = OooO0O0.OooO00o("supportedFormats");
        OooO fieldConfigBuilder2 = new OooO();
        fieldConfigBuilder2.OooO00o(2);
        fieldBuilder2.OooO0O0(fieldConfigBuilder2.OooO0O0());
        fieldBuilder2.OooO00o();
        OooO0O0.OooO0O0_2 fieldBuilder3 = OooO0O0.OooO00o("durationMs");
        OooO fieldConfigBuilder3 = new OooO();
        fieldConfigBuilder3.OooO00o(3);
        fieldBuilder3.OooO0O0(fieldConfigBuilder3.OooO0O0());
        fieldBuilder3.OooO00o();
        OooO0O0.OooO0O0_2 fieldBuilder4 = OooO0O0.OooO00o("errorCode");
        OooO fieldConfigBuilder4 = new OooO();
        fieldConfigBuilder4.OooO00o(4);
        fieldBuilder4.OooO0O0(fieldConfigBuilder4.OooO0O0());
        fieldBuilder4.OooO00o();
    }
}
