// Stand-in for the ML Kit internal value class of mlkit_common that RequestBuilder.java builds (no file of the tree holds
// it), written from its builder: it keeps the builder's values, read once through the builder's static
// accessors, under the builder's field names; the getters are those its encoder ModelEncoder calls: modelType
// by name and type, the two strings in the builder's order (name, hash), the remaining field as source.
package com.google.android.gms.internal.mlkit_common;

public final class ModelInfoRecord {
    private final String targetLanguage;
    private final ModelType modelType;
    private final String sourceLanguage;
    private final LanguageOptions languageOptions;

    // The second parameter is unused; it only marks this constructor.
    ModelInfoRecord(RequestBuilder builder, Object accessMarker) {
        this.targetLanguage = RequestBuilder.targetLanguageOf(builder);
        this.modelType = RequestBuilder.modelTypeOf(builder);
        this.sourceLanguage = RequestBuilder.sourceLanguageOf(builder);
        this.languageOptions = RequestBuilder.languageOptionsOf(builder);
    }

    final String getModelName() {
        return this.targetLanguage;
    }

    final LanguageOptions getStatus() {
        return this.languageOptions;
    }

    final String getModelPath() {
        return this.sourceLanguage;
    }

    final ModelType getModelType() {
        return this.modelType;
    }
}
