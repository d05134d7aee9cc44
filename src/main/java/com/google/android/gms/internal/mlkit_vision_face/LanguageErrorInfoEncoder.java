package com.google.android.gms.internal.mlkit_vision_face;

import java.io.IOException;

/**
 * Shared encoder for LanguageErrorInfo values. The constructor is private, so INSTANCE is the only
 * object of this class.
 */
final class LanguageErrorInfoEncoder implements com.google.firebase.encoders.OooO0OO {

    static final LanguageErrorInfoEncoder INSTANCE = new LanguageErrorInfoEncoder();

    // Builds the field descriptors; the built descriptors are not kept.
    static {
        // Each field name is paired with a tag number: language 1, errorCode 2. Keep the tags
        // distinct, and keep them stable for each field.
        com.google.firebase.encoders.OooO0O0.OooO0O0_2 languageBuilder = com.google.firebase.encoders.OooO0O0.OooO00o("language");
        FieldTagBuilder languageTag = new FieldTagBuilder();
        languageTag.setTag(1);
        languageBuilder.OooO0O0(languageTag.build());
        languageBuilder.OooO00o();
        com.google.firebase.encoders.OooO0O0.OooO0O0_2 errorCodeBuilder = com.google.firebase.encoders.OooO0O0.OooO00o("errorCode");
        FieldTagBuilder errorCodeTag = new FieldTagBuilder();
        errorCodeTag.setTag(2);
        errorCodeBuilder.OooO0O0(errorCodeTag.build());
        errorCodeBuilder.OooO00o();
    }

    private LanguageErrorInfoEncoder() {
    }

    @Override // com.google.firebase.encoders.OooO0OO
    public final void OooO00o(Object obj, Object obj2) throws IOException {
        // The first argument must be a LanguageErrorInfo and the second the encoding context. Any
        // other type fails here with ClassCastException.
        LanguageErrorInfo languageErrorInfo = (LanguageErrorInfo) obj;
        com.google.firebase.encoders.OooO0o_2 context = (com.google.firebase.encoders.OooO0o_2) obj2;
        throw null;
    }
}
