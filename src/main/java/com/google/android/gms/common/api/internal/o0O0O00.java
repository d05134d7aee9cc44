package com.google.android.gms.common.api.internal;

/**
 * Has no members; here it appears only as the type of an ignored constructor parameter.
 */
public final class o0O0O00 {
}
