/*
 * Declares an empty public final class, with no fields or methods.
 */
package com.google.android.gms.internal.mlkit_common;

public final class oOO00OO {}
