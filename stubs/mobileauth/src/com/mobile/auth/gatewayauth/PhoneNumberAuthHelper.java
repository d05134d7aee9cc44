// Stand-in for the carrier one-key login SDK (com.mobile.auth.gatewayauth): a sign-in service, not rebuilt.
// There is no carrier gateway here: every environment check and token request is answered as
// failed (600008, 一键登录不可用), on the main thread, so the app falls back to its
// other sign-in routes. The key handed in is kept and checked by no one.
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class PhoneNumberAuthHelper {

    public static final int SERVICE_TYPE_AUTH = 1;
    public static final int SERVICE_TYPE_LOGIN = 2;

    private static PhoneNumberAuthHelper instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private TokenResultListener listener;

    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) instance = new PhoneNumberAuthHelper();
        instance.listener = listener;
        return instance;
    }

    public void setAuthListener(TokenResultListener listener) {
        this.listener = listener;
    }

    public void setAuthSDKInfo(String key) {
    }

    public void checkEnvAvailable(int serviceType) {
        fail();
    }

    public void getLoginToken(Context context, int timeoutMillis) {
        fail();
    }

    private void fail() {
        handler.post(() -> {
            if (listener != null) listener.onTokenFailed("{\"code\":\"600008\",\"msg\":\"一键登录不可用\"}");
        });
    }

    public void quitLoginPage() {
    }

    public void hideLoginLoading() {
    }

    public void addAuthRegisterXmlConfig(AuthRegisterXmlConfig config) {
    }

    public void removeAuthRegisterXmlConfig() {
    }

    public void removeAuthRegisterViewConfig() {
    }

    public void setAuthUIConfig(AuthUIConfig config) {
    }

    public void setUIClickListener(AuthUIControlClickListener listener) {
    }
}
