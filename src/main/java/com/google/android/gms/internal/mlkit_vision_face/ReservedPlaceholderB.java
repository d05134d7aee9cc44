/*
 * Empty final class that MlKitEncoderConfig pairs with ReservedPlaceholderBEncoder.
 */
package com.google.android.gms.internal.mlkit_vision_face;

public final class ReservedPlaceholderB {
}
