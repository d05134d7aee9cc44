/*
 * Declares an empty package-private final class with no members or behavior.
 */
package com.google.android.gms.internal.mlkit_vision_segmentation_bundled;

final class UtilityHolder {}
