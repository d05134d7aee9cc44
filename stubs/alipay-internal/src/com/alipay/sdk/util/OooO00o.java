// Stand-in for the Alipay SDK's H5 pay result under its obfuscated name (not in the build): the
// result code and the page to return to, as PayTask.h5Pay answers them.
package com.alipay.sdk.util;

public class OooO00o {
    private final String resultCode;
    private final String returnUrl;

    public OooO00o(String resultCode, String returnUrl) {
        this.resultCode = resultCode;
        this.returnUrl = returnUrl;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getReturnUrl() {
        return returnUrl;
    }
}
