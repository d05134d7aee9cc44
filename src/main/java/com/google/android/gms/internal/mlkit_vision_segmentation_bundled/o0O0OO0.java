/*
 * Builds a new o0oOO named "SelfieSegmenterOptions" with a null second argument, whatever string
 * is passed.
 */
package com.google.android.gms.internal.mlkit_vision_segmentation_bundled;

public final class o0O0OO0
{
    public static o0oOO OooO00o(final String s) {
        return new o0oOO("SelfieSegmenterOptions", null);
    }
}
