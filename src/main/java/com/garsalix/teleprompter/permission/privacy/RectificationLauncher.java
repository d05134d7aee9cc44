/*
 * Configures the library's global ConfigStore and opens the profile edit screen. Setters write
 * straight into ConfigStore and return this for chaining, so they must run before launchEditData.
 * The callback lives in a static field that the edit screen calls when it finishes, so setting it
 * on one launcher replaces any callback set earlier.
 */
package com.garsalix.teleprompter.permission.privacy;

import android.app.Activity;
import android.content.Intent;

import com.hd.rectificationlib.config.ConfigStore;
import com.hd.rectificationlib.config.RectificationConfig;

public class RectificationLauncher {
    private Activity activity;

    /**
     * Static so that MyRectificationEditDataActivity can reach it in finish without holding a
     * launcher.
     */
    public static Callback2 callback;

    public RectificationLauncher(Activity activity) {
        this.activity = activity;
    }

    public static RectificationLauncher create(Activity activity) {
        return new RectificationLauncher(activity);
    }

    public RectificationLauncher setLoginType(RectificationConfig.LoginType type) {
        ConfigStore.setLoginType(type);
        return this;
    }

    public RectificationLauncher setCredentials(String appId, String appSecret, String userToken, String account) {
        ConfigStore.setAppId(appId);
        ConfigStore.setAppSecret(appSecret);
        ConfigStore.setUserToken(userToken);
        ConfigStore.setAccount(account);
        return this;
    }

    public RectificationLauncher setCallback(Callback2 callback) {
        RectificationLauncher.callback = callback;
        return this;
    }

    public void launchEditData() {
        Intent intent = new Intent(activity, MyRectificationEditDataActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Stores the URL as the channel, adding a trailing slash when missing: "api" becomes "api/",
     * and "api/" stays as it is.
     */
    public RectificationLauncher setBaseUrl(String url) {
        int length = url.length();
        if (!url.substring(length - 1).equals("/")) {
            ConfigStore.setChannel(url + "/");
        } else {
            ConfigStore.setChannel(url);
        }
        return this;
    }

    public interface Callback2 {
        void onComplete();
    }
}
