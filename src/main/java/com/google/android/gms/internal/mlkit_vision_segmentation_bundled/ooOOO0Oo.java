package com.google.android.gms.internal.mlkit_vision_segmentation_bundled;

/**
 * Declares an empty final class; only its type name can be used.
 */
public final class ooOOO0Oo {
}
