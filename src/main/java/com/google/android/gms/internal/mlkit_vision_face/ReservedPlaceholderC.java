/*
 * Empty final class that MlKitEncoderConfig pairs with FaceDetectorOptionsEncoder.
 */
package com.google.android.gms.internal.mlkit_vision_face;

public final class ReservedPlaceholderC {
}
