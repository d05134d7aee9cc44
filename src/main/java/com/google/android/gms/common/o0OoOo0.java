package com.google.android.gms.common;

final class o0OoOo0 {
    /**
     * Built once when the class loads and holds exactly two Oooo000 entries, in this order.
     */
    static final Oooo000[] OooO00o = {o00O0O.OooO00o, o00O0O.OooO0O0};
}
