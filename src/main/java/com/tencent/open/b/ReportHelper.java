/*
 * Offers a lazily created singleton whose two methods pack their arguments into a Bundle and pass
 * it, with the sver string and a boolean flag, to the same reporting call.
 */
package com.tencent.open.b;

import android.os.Bundle;

public class ReportHelper {
    protected static ReportHelper instance = null;

    /**
     * Synchronized so that concurrent first calls still share one instance; because the field and
     * constructor are protected, a subclass can assign its own instance.
     */
    public static synchronized ReportHelper getInstance(){
        if (instance == null){
            instance = new ReportHelper();
        }
        return instance;
    }

    protected ReportHelper(){

    }

    public void reportInterface(String appid, String sver, String qver, String iface, String code, String  time){
        Bundle params = com.tencent.open.utils.OooOO0.OooO0OO(appid, qver, iface, code, sver, time);
        // This path passes true; reportDetails below passes false.
        OooOO0O.OooO0O0().OooO0OO(params, sver, true);
    }

    public void reportDetails(String appid, String sver, String qver, String code, String  time, String remark, String qos, String url, String other, String payType){
        Bundle params = com.tencent.open.utils.OooOO0.OooO0Oo(appid, code, time, qver, sver, remark, qos, "", "", url, other, payType);
        OooOO0O.OooO0O0().OooO0OO(params, sver, false);
    }
}
