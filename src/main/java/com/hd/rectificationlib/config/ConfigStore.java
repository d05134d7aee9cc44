/*
 * Holds the library's process-wide settings in static fields, so every caller reads and writes the
 * same values without creating an instance. UserService reads the account and user token to build
 * its requests and writes the server time offset after a sync. String values stay null until their
 * setter runs.
 */
package com.hd.rectificationlib.config;

import android.graphics.Color;

/**
 * Description: 配置保存
 */
public class ConfigStore {

    private static String channel;
    private static String appId;
    private static String appSecret;
    private static String account;
    private static String userToken;
    /**
     * Seconds to add to local time to get server time. It stays 0 until UserService.syncServerTime
     * gets a success code.
     */
    private static long serverTimeOffset;
    /**
     * Defaults to PHONE_NUMBER until setLoginType is called.
     */
    private static RectificationConfig.LoginType loginType = RectificationConfig.LoginType.PHONE_NUMBER;
    /**
     * Fixed at this parsed colour, because no setter exists for it.
     */
    private static int titleColor = Color.parseColor("#393939");

    public static String getUserToken() {
        return userToken;
    }

    public static void setUserToken(String userToken) {
        ConfigStore.userToken = userToken;
    }

    public static void setLoginType(RectificationConfig.LoginType type) {
        loginType = type;
    }

    public static String getChannel() {
        return channel;
    }

    public static void setChannel(String channel) {
        ConfigStore.channel = channel;
    }

    public static String getAppId() {
        return appId;
    }

    public static void setAppId(String appId) {
        ConfigStore.appId = appId;
    }

    public static String getAppSecret() {
        return appSecret;
    }

    public static void setAppSecret(String appSecret) {
        ConfigStore.appSecret = appSecret;
    }

    public static String getAccount() {
        return account;
    }

    public static void setAccount(String account) {
        ConfigStore.account = account;
    }

    public static RectificationConfig.LoginType getLoginType() {
        return loginType;
    }

    public static int getTitleColor() {
        return titleColor;
    }

    public static long getServerTimeOffset() {
        return serverTimeOffset;
    }

    public static void setServerTimeOffset(long serverTimeOffset) {
        ConfigStore.serverTimeOffset = serverTimeOffset;
    }
}
