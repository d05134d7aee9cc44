// Stand-in for a HiAnalytics SDK helper under its obfuscated name (no file holds it): the hash the
// slice signs report headers with and hashes a serial into a UDID with (the same SHA-256 hex as the
// other slice's com.huawei.hianalytics.ab.bc.ab.bc).
package com.huawei.hianalytics.mn.no.mn;

public class no {
    private static final no INSTANCE = new no();

    public static no OooO00o() {
        return INSTANCE;
    }

    public String OooO0OO(String text) {
        return com.huawei.hianalytics.ab.bc.ab.bc.OooO00o().OooO0OO(text);
    }
}
