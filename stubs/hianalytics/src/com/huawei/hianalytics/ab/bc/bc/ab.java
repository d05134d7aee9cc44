// Stand-in for a HiAnalytics SDK helper under its obfuscated name (no file holds it): the device facts
// the slice asks it for: the serial number when this app may read it ("" when the platform refuses,
// which the slice's IdResolver takes as "serial not usable"), and the OS version for the report info.
package com.huawei.hianalytics.ab.bc.bc;

import android.os.Build;

public class ab {

    public static String OooO0OO() {
        try {
            String serial = Build.getSerial();
            return Build.UNKNOWN.equals(serial) ? "" : serial;
        } catch (Throwable e) {
            return "";
        }
    }

    public static String OooO0oO() {
        return Build.VERSION.RELEASE;
    }
}
