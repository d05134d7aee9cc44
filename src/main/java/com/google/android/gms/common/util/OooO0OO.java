/*
 * Declares an empty interface with no methods, implemented by the OooO singleton.
 */
package com.google.android.gms.common.util;

public interface OooO0OO {}
