/*
 * Declares an empty final class with no fields or methods.
 */
package com.google.android.gms.common.data;

public final class OooO0OO {
}
