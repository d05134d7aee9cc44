/*
 * Mutable holder for a single o000Oo0 reference, with no behaviour of its own.
 */
package com.google.android.gms.common.api.internal;

final class o000O0o {
      o000Oo0 OooO00o;
}
