// Stand-in for the Tencent Open SDK's API base under its obfuscated name (the closed SDK is not in
// the build): keeps the access token, builds the common request parameters from it, and passes a
// request's answer or failure on to the caller's listener.
package com.tencent.connect.common;

import android.os.Bundle;

import com.tencent.open.utils.HttpUtils;
import com.tencent.tauth.OooO0OO;

import app.open.token.AccessToken;

public abstract class OooO00o {
    protected final AccessToken OooO00o_4;

    protected OooO00o(AccessToken token) {
        this.OooO00o_4 = token;
    }

    protected Bundle OooO00o() {
        Bundle params = new Bundle();
        if (OooO00o_4 != null) {
            params.putString("access_token", OooO00o_4.getAccessToken());
            params.putString("oauth_consumer_key", OooO00o_4.getAppId());
            params.putString("openid", OooO00o_4.getOpenId());
        }
        params.putString("format", "json");
        return params;
    }

    protected class OooO00o_2 implements HttpUtils.RequestListener {
        private final OooO0OO listener;

        public OooO00o_2(OooO0OO listener) {
            this.listener = listener;
        }

        @Override
        public void onComplete(Object response) {
            if (listener != null) {
                listener.onComplete(response);
            }
        }

        @Override
        public void onError(Exception e) {
            if (listener != null) {
                listener.onError(e);
            }
        }
    }
}
