/*
 * Holds a language-options value and an enabled flag, read once from a ModelInfoRecordBuilder
 * through its static accessors when the object is built. The getters return them as nullable
 * values, annotated with tags 1 and 2.
 */
package com.google.android.gms.internal.mlkit_common;

import androidx.annotation.Nullable;

public final class ConfigValues {

    private final LanguageOptions languageOptions;
    private final Boolean enabled;

    ConfigValues(ModelInfoRecordBuilder modelInfoRecordBuilder,
                 MlKitStubTwentySix mlKitStubTwentySix) {
        this.languageOptions = ModelInfoRecordBuilder.languageOptionsOf(modelInfoRecordBuilder);
        this.enabled = ModelInfoRecordBuilder.enabledOf(modelInfoRecordBuilder);
    }

    @Nullable
    @ProtoField(tag = 1)
    public final LanguageOptions getLanguageOptions() {
        return languageOptions;
    }

    @Nullable
    @ProtoField(tag = 2)
    public final Boolean getEnabled() {
        return enabled;
    }
}
