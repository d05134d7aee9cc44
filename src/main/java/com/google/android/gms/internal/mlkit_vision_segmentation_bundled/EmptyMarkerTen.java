/*
 * Field-less class that the MetricValues constructor takes as its second parameter type.
 */
package com.google.android.gms.internal.mlkit_vision_segmentation_bundled;

public final class EmptyMarkerTen {
}
