/*
 * Empty final class with no fields, methods or declared constructor.
 */
package com.google.android.gms.internal.mlkit_common;

public final class EmptyStubE {
}
