// Stand-in for the carrier one-key login SDK (com.mobile.auth.gatewayauth): a sign-in service, not rebuilt.
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
    void onTokenSuccess(String result);

    void onTokenFailed(String result);
}
