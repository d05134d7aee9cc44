package com.garsalix.teleprompter.results

import com.garsalix.teleprompter.model.UserInfo
import com.garsalix.teleprompter.sdk.UserSession

/** A user signed in, unpaid or paid (the paid state is set here, among the tests, only). */
object ResultsSignIn {

    /** Signs a user in; with [vipDays] their VIP ends that many days from now (a paid user: test only). */
    fun signIn(vipDays: Long? = null) {
        val user = UserInfo()
        user.username = "13800000000"
        user.nickname = "tester"
        if (vipDays != null) {
            val vip = user.Vip()
            vip.auth_value = System.currentTimeMillis() / 1000 + vipDays * 86400
            user.vip = listOf(vip)
        }
        UserSession.userInfo = user
    }
}
