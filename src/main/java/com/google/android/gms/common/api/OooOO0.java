/*
 * Exposes a non-null internal OooO0O0 typed by the same API options.
 */
package com.google.android.gms.common.api;

import androidx.annotation.NonNull;

public interface OooOO0<O extends OooO00o.OooO0o_2> {

    @NonNull
    com.google.android.gms.common.api.internal.OooO0O0<O> OooO0O0();

}
