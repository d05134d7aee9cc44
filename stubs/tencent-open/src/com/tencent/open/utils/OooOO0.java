// Stand-in for the Tencent Open SDK's utility class (Util; the closed SDK is not in the build): the
// report bundles, the app-specific log directory and files under the external files directory.
package com.tencent.open.utils;

import android.content.Context;
import android.os.Bundle;

import java.io.File;

public class OooOO0 {
    public static File OooOOo0(Context context, String name) {
        if (context == null) {
            return null;
        }
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            return null;
        }
        return name == null ? dir : new File(dir, name);
    }

    public static String OooO() {
        File dir = OooOOo0(OooO00o.OooO00o(), null);
        return dir == null ? null : dir.getAbsolutePath();
    }

    public static Bundle OooO0OO(String appid, String qver, String iface, String code, String sver, String time) {
        Bundle params = new Bundle();
        params.putString("appid", appid);
        params.putString("qver", qver);
        params.putString("interface", iface);
        params.putString("code", code);
        params.putString("sver", sver);
        params.putString("time", time);
        return params;
    }

    public static Bundle OooO0Oo(String appid, String code, String time, String qver, String sver, String remark, String qos, String extra1, String extra2, String url, String other, String payType) {
        Bundle params = OooO0OO(appid, qver, null, code, sver, time);
        params.remove("interface");
        params.putString("remark", remark);
        params.putString("qos", qos);
        params.putString("extra1", extra1);
        params.putString("extra2", extra2);
        params.putString("url", url);
        params.putString("other", other);
        params.putString("pay_type", payType);
        return params;
    }
}
