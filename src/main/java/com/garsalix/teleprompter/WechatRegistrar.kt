/*
 * Creates the WeChat API for one app ID, stores it in LoginSettings and registers that ID.
 */
package com.garsalix.teleprompter

import android.content.Context
import com.garsalix.teleprompter.sdk.LoginSettings
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * 注册微信开放平台
 */
object WechatRegistrar {

    private val wechatAppId: String = "YOUR_WECHAT_APP_ID"

    private fun registerApp(context: Context) {
        // 创建微信API并注册appId
        LoginSettings.instance.wxApi = WXAPIFactory.createWXAPI(context, wechatAppId, true)
        // Registration goes through the stored instance, so the assignment must come first.
        LoginSettings.instance.wxApi.registerApp(wechatAppId)
    }

    fun register(context: Context) {
        registerApp(context)
    }

}
