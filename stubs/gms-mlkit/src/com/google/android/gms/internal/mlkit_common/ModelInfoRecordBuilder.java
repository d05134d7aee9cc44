// Stand-in for the ML Kit internal builder of mlkit_common (ConfigValues.java), which no file of the tree holds; written from
// its users, which read the builder's values once through these static accessors.
package com.google.android.gms.internal.mlkit_common;

final class ModelInfoRecordBuilder {
    private LanguageOptions languageOptionsOf;
    private Boolean enabledOf;

    static LanguageOptions languageOptionsOf(ModelInfoRecordBuilder builder) {
        return builder.languageOptionsOf;
    }

    static Boolean enabledOf(ModelInfoRecordBuilder builder) {
        return builder.enabledOf;
    }
}
