package com.google.android.gms.internal.mlkit_vision_face;

/**
 * Declares no members. LogEventEncoder3 takes objects of this type as its input.
 */
public final class LogEventHolder {
}
