package com.google.android.gms.internal.mlkit_vision_face;

/**
 * Declares no members; DetectorOptions' constructor takes one, and DetectorOptionsBuilder passes
 * null.
 */
public final class EmptyHolderB {}
