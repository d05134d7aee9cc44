package com.google.android.gms.internal.mlkit_vision_common;

import java.io.IOException;

/**
 * Encoder for ErrorInfo values. Its static setup gives errorCode protobuf tag 1.
 */
final class ErrorCodeEncoder implements com.google.firebase.encoders.OooO0OO {
    static final ErrorCodeEncoder INSTANCE = new ErrorCodeEncoder();

    static {
        com.google.firebase.encoders.OooO0O0.OooO0O0_2 builder = com.google.firebase.encoders.OooO0O0.OooO00o("errorCode");
        FieldConfigBuilder m = new FieldConfigBuilder();
        m.setTag(1);

        builder.OooO0O0(m.build());
        builder.OooO00o();
    }

    private ErrorCodeEncoder() {
    }

    @Override
    public final void OooO00o(Object obj, Object obj2) throws IOException {
        ErrorInfo errorInfo = (ErrorInfo) obj;
        com.google.firebase.encoders.OooO0o_2 context = (com.google.firebase.encoders.OooO0o_2) obj2;
        throw null;
    }
}
