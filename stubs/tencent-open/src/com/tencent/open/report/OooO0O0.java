// Stand-in for the Tencent Open SDK's reporter (the closed SDK is not in the build): holds the
// user's open id for its reports.
package com.tencent.open.report;

public class OooO0O0 {
    private static final OooO0O0 INSTANCE = new OooO0O0();
    private volatile String openId;

    public static OooO0O0 OooO00o() {
        return INSTANCE;
    }

    public void OooO0O0(String openId) {
        this.openId = openId;
    }
}
