package com.garsalix.teleprompter.sdk

import com.garsalix.teleprompter.base.Preference
import com.tencent.mm.opensdk.openapi.IWXAPI

/**
 * The sign-in settings: the WeChat API registered at start, and how and with which phone number
 * the user signed in last (kept in the preferences).
 */
object LoginSettings {

    val instance: LoginSettings
        get() = this

    lateinit var wxApi: IWXAPI

    var loginType: Int by Preference("login_type", -1)

    var loginPhone: String by Preference("login_phone", "")
}
