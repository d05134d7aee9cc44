/*
 * Declares an empty final class that adds nothing to Object.
 */
package com.google.android.gms.internal.mlkit_vision_segmentation_bundled;

public final class EmptyHolderH {}
