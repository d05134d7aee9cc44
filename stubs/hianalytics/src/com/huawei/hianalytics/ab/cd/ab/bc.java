// Stand-in for a HiAnalytics SDK type under its obfuscated name (no file holds it): the kind of a
// device id (the slice's IdResolver tags each id it picks with one of these).
package com.huawei.hianalytics.ab.cd.ab;

public enum bc {
    UDID, IMEI, SN, EMPTY
}
