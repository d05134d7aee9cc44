package com.google.android.gms.common;

final class o0OoOo0 {
    /**
     * Built once when the class loads and holds exactly two CertificateBytes entries, in this order.
     */
    static final CertificateBytes[] OooO00o = {o00O0O.OooO00o, o00O0O.OooO0O0};
}
