/*
 * Gathers the target language, model type, source language and language options of a model request
 * through chained setters that return this. build() passes the builder, together with null, to the
 * ModelInfoRecord constructor. The package-private static accessors expose each field to code in
 * the same package.
 */
package com.google.android.gms.internal.mlkit_common;

import androidx.annotation.Nullable;

public final class RequestBuilder {

    @Nullable
    private String targetLanguage;
    @Nullable
    private ModelType modelType;
    @Nullable
    private String sourceLanguage;
    @Nullable
    private LanguageOptions languageOptions;

    /**
     * No setter checks its argument, so null or empty strings are stored as given.
     */
    public final RequestBuilder setTargetLanguage(@Nullable String targetLanguage) {
        this.targetLanguage = targetLanguage;
        return this;
    }

    public final RequestBuilder setModelType(@Nullable ModelType modelType) {
        this.modelType = modelType;
        return this;
    }

    public final RequestBuilder setSourceLanguage(@Nullable String sourceLanguage) {
        this.sourceLanguage = sourceLanguage;
        return this;
    }

    public final RequestBuilder setLanguageOptions(@Nullable LanguageOptions languageOptions) {
        this.languageOptions = languageOptions;
        return this;
    }

    /**
     * Each call creates a new ModelInfoRecord; fields that were never set are still null at this
     * point.
     */
    public final ModelInfoRecord build() {
        return new ModelInfoRecord(this, null);
    }

    /**
     * These static readers exist so same-package code can read the private fields.
     */
    static String targetLanguageOf(RequestBuilder requestBuilder) {
        return requestBuilder.targetLanguage;
    }

    static ModelType modelTypeOf(RequestBuilder requestBuilder) {
        return requestBuilder.modelType;
    }

    static String sourceLanguageOf(RequestBuilder requestBuilder) {
        return requestBuilder.sourceLanguage;
    }

    static LanguageOptions languageOptionsOf(RequestBuilder requestBuilder) {
        return requestBuilder.languageOptions;
    }
}
