/*
 * Field-less marker class; ModelEncoderConfig registers EmptyMarkerNineEncoder as its encoder.
 */
package com.google.android.gms.internal.mlkit_vision_segmentation_bundled;

public final class EmptyMarkerNine {
}
