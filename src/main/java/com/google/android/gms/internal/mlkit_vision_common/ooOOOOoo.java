/*
 * Declares an empty final class with no fields, methods or state.
 */
package com.google.android.gms.internal.mlkit_vision_common;

public final class ooOOOOoo {
}
