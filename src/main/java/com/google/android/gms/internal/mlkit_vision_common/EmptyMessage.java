/*
 * Public final class with no members.
 */
package com.google.android.gms.internal.mlkit_vision_common;

public final class EmptyMessage {
}
