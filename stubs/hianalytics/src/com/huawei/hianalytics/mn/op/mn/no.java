// Stand-in for a HiAnalytics SDK type under its obfuscated name (no file holds it): the kind of a
// device id (the slice's IdentityProvider tags each id it picks with one of these).
package com.huawei.hianalytics.mn.op.mn;

public enum no {
    UDID, IMEI, SN, EMPTY
}
