/*
 * Empty final class; oOO000o's constructor takes one as a parameter, receiving null.
 */
package com.google.android.gms.internal.mlkit_vision_segmentation_bundled;

public final class oOO000 {
}
