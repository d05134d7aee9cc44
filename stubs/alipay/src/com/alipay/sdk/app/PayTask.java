// Stand-in for Alipay's payment SDK entry (com.alipay.sdk.app.PayTask): a billing service, not rebuilt.
// It takes no payment: every order string is answered as not paid (resultStatus 6001, the user
// left the cashier), so the app goes on to its "pay failed" branch; an H5 pay URL likewise gets
// that result code and no return page.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static String resultStatus = "6001";

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", resultStatus);
        result.put("result", "");
        result.put("memo", "not paid");
        return result;
    }

    public com.alipay.sdk.util.OooO00o h5Pay(String url, boolean showPayLoading) {
        return new com.alipay.sdk.util.OooO00o(resultStatus, "");
    }
}
