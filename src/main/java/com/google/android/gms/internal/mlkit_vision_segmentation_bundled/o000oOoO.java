/*
 * Declares a public class with only a package-private no-argument constructor.
 */
package com.google.android.gms.internal.mlkit_vision_segmentation_bundled;

public class o000oOoO {
    o000oOoO() {}
}
