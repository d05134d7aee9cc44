// Stand-in for a HiAnalytics SDK type under its obfuscated name (no file holds it): a device id and
// its kind, as the slice's IdResolver builds it and UploadDataBuilder reads it (kind, then value).
package com.huawei.hianalytics.ab.cd.ab;

public class OooO00o {
    private final bc type;
    private final String value;

    public OooO00o(bc type, String value) {
        this.type = type;
        this.value = value;
    }

    public bc OooO00o() {
        return type;
    }

    public String OooO0O0() {
        return value;
    }
}
