/*
 * Empty final class, used as O0OO00's second constructor parameter type.
 */
package com.google.android.gms.internal.mlkit_common;

public final class O0O0 {}
