// Stand-in for a HiAnalytics SDK helper under its obfuscated name (no file holds it): the same device
// facts as the other slice's com.huawei.hianalytics.ab.bc.bc.ab (the readable serial, "" when refused;
// the OS version), for IdentityProvider and ReportDataFactory.
package com.huawei.hianalytics.mn.no.no;

public class mn {

    public static String OooO0OO() {
        return com.huawei.hianalytics.ab.bc.bc.ab.OooO0OO();
    }

    public static String OooO0oO() {
        return com.huawei.hianalytics.ab.bc.bc.ab.OooO0oO();
    }
}
