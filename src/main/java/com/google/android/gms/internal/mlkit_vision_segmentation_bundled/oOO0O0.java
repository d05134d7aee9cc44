/*
 * Empty final class; oOO0O0O0's constructor takes one as a parameter, receiving null.
 */
package com.google.android.gms.internal.mlkit_vision_segmentation_bundled;

public final class oOO0O0 {
}
