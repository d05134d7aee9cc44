/*
 * Mutable holder for one listener registration: a ListenerRegistrationMethod, an o000oOoO
 * counterpart and a Runnable. o000O00O reads the first field for features and calls both of the
 * first two fields when the entry is removed.
 */
package com.google.android.gms.common.api.internal;

public final class o0000oo {
    public ListenerRegistrationMethod<com.google.android.gms.common.api.OooO00o.OooO0O0, ?> OooO00o;
    public o000oOoO<com.google.android.gms.common.api.OooO00o.OooO0O0, ?> OooO0O0;
    public Runnable OooO0OO;
}
