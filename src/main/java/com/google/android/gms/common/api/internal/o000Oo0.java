/*
 * Holds a mutable set of BasePendingResult references in one field.
 */
package com.google.android.gms.common.api.internal;

import java.util.Set;

public final class o000Oo0 {
    Set<BasePendingResult<?>> OooO00o;
}
