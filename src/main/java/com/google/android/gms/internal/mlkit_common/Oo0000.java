/*
 * Empty public final class with no members or declared constructors.
 */
package com.google.android.gms.internal.mlkit_common;

public final class Oo0000 {}
