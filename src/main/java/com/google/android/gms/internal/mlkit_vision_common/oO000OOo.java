/*
 * Stateless final class whose only declared member is a public no-argument constructor.
 */
package com.google.android.gms.internal.mlkit_vision_common;

public final class oO000OOo {
    public oO000OOo() {
    }
}
