/*
 * Declares an empty final class, which MlKitEncoderConfig pairs with MlKitEmptySpecEncoder.
 */
package com.google.android.gms.internal.mlkit_common;

public final class MlKitEmptySpec {}
