// Stand-in for the Alipay SDK's result activity (not in the build; payment is a billing service and
// not rebuilt): only the listener type the slice's ResultCallback implements.
package com.alipay.sdk.app;

import android.app.Activity;

public class AlipayResultActivity extends Activity {
    public interface ResultListener {
        void onResult(int status, String memo, String result);
    }
}
