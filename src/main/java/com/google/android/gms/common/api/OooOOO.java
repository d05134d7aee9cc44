package com.google.android.gms.common.api;

import androidx.annotation.NonNull;

/**
 * A result that carries a {@link Status}.
 */
public interface OooOOO {
    /**
     * Implementations must never return null here.
     */
    @NonNull
    Status OooO0O0();
}
