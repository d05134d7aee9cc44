/*
 * Public final class that declares no fields, methods or constructors.
 */
package com.google.android.gms.internal.mlkit_common;

public final class o0oOOo {}
