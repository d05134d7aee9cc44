// Stand-in for a HiAnalytics SDK type under its obfuscated name (no file holds it): a device id and
// its kind, as the slice's IdentityProvider builds it and ReportDataFactory reads it (kind, then value).
package com.huawei.hianalytics.mn.op.mn;

public class OooO00o {
    private final no type;
    private final String value;

    public OooO00o(no type, String value) {
        this.type = type;
        this.value = value;
    }

    public no OooO00o() {
        return type;
    }

    public String OooO0O0() {
        return value;
    }
}
