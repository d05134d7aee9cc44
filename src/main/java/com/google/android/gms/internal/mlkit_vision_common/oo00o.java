package com.google.android.gms.internal.mlkit_vision_common;

import com.google.firebase.encoders.OooO0O0;
import com.google.firebase.encoders.OooO0OO;
import com.google.firebase.encoders.OooO0o_2;
import java.io.IOException;

/**
 * Encodes oO0000Oo events; one shared instance is used.
 */
final class oo00o implements OooO0OO {
    static final oo00o OooO00o = new oo00o();

    /**
     * Private so that OooO00o stays the only instance.
     */
    private oo00o() {
    }

    @Override
    public final void OooO00o(Object obj, Object obj2) throws IOException {
        // Any other event type fails here with ClassCastException.
        oO0000Oo event = (oO0000Oo) obj;
        OooO0o_2 encoderContext = (OooO0o_2) obj2;
        throw null;
    }

    // Builds a descriptor with its tag for each encoded field.
    static {
        // Tags 1 to 3 follow the field order below. Changing a tag changes the encoded output for
        // that field.
        OooO0O0.OooO0O0_2 fieldBuilder = OooO0O0.OooO00o("inferenceCommonLogEvent");
        OooO fieldConfigBuilder = new OooO();
        fieldConfigBuilder.OooO00o(1);
        fieldBuilder.OooO0O0(fieldConfigBuilder.OooO0O0());
        fieldBuilder.OooO00o();
        OooO0O0.OooO0O0_2 fieldBuilder2 = OooO0O0.OooO00o("options");
        OooO fieldConfigBuilder2 = new OooO();
        fieldConfigBuilder2.OooO00o(2);
        fieldBuilder2.OooO0O0(fieldConfigBuilder2.OooO0O0());
        fieldBuilder2.OooO00o();
        OooO0O0.OooO0O0_2 fieldBuilder3 = OooO0O0.OooO00o("imageInfo");
        OooO fieldConfigBuilder3 = new OooO();
        fieldConfigBuilder3.OooO00o(3);
        fieldBuilder3.OooO0O0(fieldConfigBuilder3.OooO0O0());
        fieldBuilder3.OooO00o();
    }
}
