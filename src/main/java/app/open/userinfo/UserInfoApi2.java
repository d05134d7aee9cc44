/*
 * Requests a user's simple profile over HTTP, using the token given to the superclass and the
 * context handed to the SDK.
 */
package app.open.userinfo;

import android.content.Context;
import android.os.Bundle;

import com.tencent.connect.common.OooO00o;
import com.tencent.open.utils.HttpUtils;
import com.tencent.tauth.OooO0OO;

import app.open.token.AccessToken;

/**
 * 获取用户的简单信息
 */
public class UserInfoApi2 extends OooO00o {

    /**
     * The context becomes the SDK's context (com.tencent.open.utils.OooO00o); only the token
     * reaches the superclass.
     */
    public UserInfoApi2(Context context, AccessToken token) {
        super(token);
        com.tencent.open.utils.OooO00o.setContext(context);
    }

    /**
     * Builds the parameters from the inherited OooO00o(), wraps the listener in OooO00o_2, and
     * sends a GET to "user/get_simple_userinfo" through HttpUtils with the SDK context.
     */
    public void requestUserInfo(OooO0OO listener) {
        Bundle params = OooO00o();
        OooO00o_2 listener2 = new OooO00o_2(listener);
        HttpUtils.OooO0oO(OooO00o_4, com.tencent.open.utils.OooO00o.OooO00o(), "user/get_simple_userinfo", params, "GET", listener2);
    }
}
