/*
 * Null-safe equality: identical references, including two nulls, match; otherwise a non-null first
 * argument's equals decides.
 */
package com.google.android.gms.internal.mlkit_vision_segmentation_bundled;

import javax.annotation.CheckForNull;

public final class o0OOOO0o extends OooO00o {
    public static boolean OooO00o(@CheckForNull final Object o, @CheckForNull final Object o2) {
        return o == o2 || (o != null && o.equals(o2));
    }
}
