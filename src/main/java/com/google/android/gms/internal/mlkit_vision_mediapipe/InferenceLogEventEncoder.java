/*
 * Delegates to Guava's Strings.emptyToNull: null and empty input give null, and any other string
 * is returned unchanged.
 */
package com.google.android.gms.internal.mlkit_vision_mediapipe;

import javax.annotation.CheckForNull;

public final class InferenceLogEventEncoder {
    public static String emptyToNull(@CheckForNull String str) {
        return com.google.common.base.Strings.emptyToNull(str);
    }
}
