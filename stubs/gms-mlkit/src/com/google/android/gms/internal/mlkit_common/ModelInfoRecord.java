// Stand-in for the ML Kit internal value class of mlkit_common that RequestBuilder.java builds (no file of the tree holds
// it), written from its builder: it keeps the builder's values, read once through the builder's static accessors.
package com.google.android.gms.internal.mlkit_common;

public final class ModelInfoRecord {
    private final String targetLanguageOf;
    private final ModelType modelTypeOf;
    private final String sourceLanguageOf;
    private final LanguageOptions languageOptionsOf;

    // The second parameter is unused; it only marks this constructor.
    ModelInfoRecord(RequestBuilder builder, Object accessMarker) {
        this.targetLanguageOf = RequestBuilder.targetLanguageOf(builder);
        this.modelTypeOf = RequestBuilder.modelTypeOf(builder);
        this.sourceLanguageOf = RequestBuilder.sourceLanguageOf(builder);
        this.languageOptionsOf = RequestBuilder.languageOptionsOf(builder);
    }
}
