// Stand-in for the Alipay SDK's H5 pay callback (not in the build): receives the result of
// PayTask.h5Pay.
package com.alipay.sdk.app;

public interface H5PayCallback {
    void onPayResult(com.alipay.sdk.util.OooO00o result);
}
