/*
 * Declares an empty final class that holds no fields or methods.
 */
package com.google.android.gms.internal.mlkit_vision_common;

public final class CommonLogEventDetailsConstructorTag {
}
