/*
 * Eager singleton: the private constructor leaves the static instance, handed out typed as
 * OooO0OO, as the only one.
 */
package com.google.android.gms.common.util;

import androidx.annotation.NonNull;

public class OooO implements OooO0OO {

    private static final OooO OooO00o = new OooO();
    private OooO() {}

    @NonNull
    public static OooO0OO OooO00o() { return OooO00o; }
}
