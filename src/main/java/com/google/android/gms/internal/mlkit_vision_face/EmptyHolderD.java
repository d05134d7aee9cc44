package com.google.android.gms.internal.mlkit_vision_face;

/**
 * A final class with an empty body; it cannot be subclassed.
 */
public final class EmptyHolderD {}
