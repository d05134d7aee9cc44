/*
 * Chooses the gateway URL. When the SDK environment reports sandbox mode it returns a fixed
 * sandbox gateway address; otherwise it returns the value held in GatewayConfig.gatewayUrl.
 */
package com.alipay.sdk.util;

import android.content.Context;
import android.text.TextUtils;

import com.alipay.sdk.app.EnvUtils;

import app.config.GatewayConfig;

public class ApiUrlProvider {
    public static String getGatewayUrl(Context context) {
        if (EnvUtils.isSandBox()) {
            return "https://mobilegw.alipaydev.com/mgw.htm";
        }
        if (context == null) {
            return GatewayConfig.gatewayUrl;
        }
        // Every non-sandbox path returns this same GatewayConfig field, with or without a context.
        String dynamicUrl = GatewayConfig.gatewayUrl;
        if (TextUtils.isEmpty(dynamicUrl)) {
            return GatewayConfig.gatewayUrl;
        }
        return dynamicUrl;
    }
}
