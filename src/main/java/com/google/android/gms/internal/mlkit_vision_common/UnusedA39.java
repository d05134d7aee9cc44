/*
 * Empty final class with no fields, methods or constructors declared.
 */
package com.google.android.gms.internal.mlkit_vision_common;

public final class UnusedA39 {}
