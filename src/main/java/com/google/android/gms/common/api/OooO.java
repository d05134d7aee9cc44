package com.google.android.gms.common.api;

import com.google.android.gms.common.api.internal.OooOOOO;

/**
 * Adds no members of its own beyond the interface it extends.
 */
@Deprecated
public interface OooO extends OooOOOO {
}
