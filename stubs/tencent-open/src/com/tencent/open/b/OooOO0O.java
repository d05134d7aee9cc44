// Stand-in for the Tencent Open SDK's report manager (ReportManager; the closed SDK is not in the
// build): Tencent's report server cannot be had here, so the reports are kept in memory.
package com.tencent.open.b;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class OooOO0O {
    private static final OooOO0O INSTANCE = new OooOO0O();
    private final List<Bundle> reports = new ArrayList<>();

    public static OooOO0O OooO0O0() {
        return INSTANCE;
    }

    public synchronized void OooO0OO(Bundle params, String sver, boolean realtime) {
        params.putString("report_sver", sver);
        params.putBoolean("report_realtime", realtime);
        reports.add(params);
    }
}
