/*
 * Declares an empty public final class with no fields or methods.
 */
package com.google.android.gms.internal.mlkit_vision_segmentation_bundled;

public final class o00O000 {
}
