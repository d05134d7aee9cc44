package com.google.android.gms.internal.mlkit_common;

import com.google.firebase.encoders.OooO0O0;
import com.google.firebase.encoders.OooO0OO;

import java.io.IOException;

final class ErrorEventEncoder implements OooO0OO {
    /**
     * This is the only instance, because the constructor is private.
     */
    static final ErrorEventEncoder INSTANCE = new ErrorEventEncoder();

    // Descriptors of the encoded fields, numbered 1 to 4.
    static {
        // The four fields are errorCode, isColdCall, imageInfo and options, numbered in that
        // order.
        OooO0O0.OooO0O0_2 errorCode = OooO0O0.OooO00o("errorCode");
        o00oO0o errorCodeTag = new o00oO0o();
        errorCodeTag.OooO00o(1);
        errorCode.OooO0O0(errorCodeTag.OooO0O0());
        errorCode.OooO00o();
        OooO0O0.OooO0O0_2 isColdCall = OooO0O0.OooO00o("isColdCall");
        o00oO0o isColdCallTag = new o00oO0o();
        isColdCallTag.OooO00o(2);
        isColdCall.OooO0O0(isColdCallTag.OooO0O0());
        isColdCall.OooO00o();
        OooO0O0.OooO0O0_2 imageInfo = OooO0O0.OooO00o("imageInfo");
        o00oO0o imageInfoTag = new o00oO0o();
        imageInfoTag.OooO00o(3);
        imageInfo.OooO0O0(imageInfoTag.OooO0O0());
        imageInfo.OooO00o();
        OooO0O0.OooO0O0_2 options = OooO0O0.OooO00o("options");
        o00oO0o optionsTag = new o00oO0o();
        optionsTag.OooO00o(4);
        options.OooO0O0(optionsTag.OooO0O0());
        options.OooO00o();
    }

    /**
     * Both casts run before anything else, so an argument that is not an o00000O0 or an OooO0o_2
     * fails with ClassCastException.
     */
    @Override
    public final void OooO00o(Object errorEvent, Object objectEncoderContext) throws IOException {
        o00000O0 errorEvent1 = (o00000O0) errorEvent;
        com.google.firebase.encoders.OooO0o_2 encoderContext = (com.google.firebase.encoders.OooO0o_2) objectEncoderContext;
        throw null;
    }

    private ErrorEventEncoder() {
    }
}
