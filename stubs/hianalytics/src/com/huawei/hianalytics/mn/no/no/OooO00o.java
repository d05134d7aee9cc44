// Stand-in for a HiAnalytics SDK base class under its obfuscated name (no file holds it): the base
// that app.identity.SecureStringBase extends, with the two preference reads IdentityManager calls (the
// same reads as the other slice's com.huawei.hianalytics.ab.bc.bc.OooO00o; nothing is decrypted).
package com.huawei.hianalytics.mn.no.no;

import android.content.Context;

public abstract class OooO00o {

    public static String OooO00o(Context context, String spName, String key) {
        return com.huawei.hianalytics.ab.bc.bc.OooO00o.OooO00o(context, spName, key);
    }

    public static String OooO0O0(Context context, String spName, String key) {
        return com.huawei.hianalytics.ab.bc.bc.OooO00o.OooO0O0(context, spName, key);
    }
}
