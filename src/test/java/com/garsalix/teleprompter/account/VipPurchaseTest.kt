/*
 * Tests of the VIP purchase screen with a signed-in user, the class-wide local server, and a
 * WeChatSide installed before each test. Each test calls signIn, which replaces the session user,
 * so the VIP end time is set by the test. Outcomes are read from the latest toast, from
 * differences in served() request counts, and from UserSession.isVipValid().
 */
package com.garsalix.teleprompter.account

import android.widget.TextView
import com.garsalix.teleprompter.MyApplication
import com.garsalix.teleprompter.OpenVIPActivity
import com.garsalix.teleprompter.PaySuccessActivity
import com.garsalix.teleprompter.R
import com.garsalix.teleprompter.model.UserInfo
import com.garsalix.teleprompter.sdk.UserSession
import com.garsalix.teleprompter.server.LocalServerRule
import com.garsalix.teleprompter.wxapi.WXPayEntryActivity
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.modelpay.PayResp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * OpenVIPActivity's purchase against the local server (orders are never paid) and the WeChat SDK's
 * answer through WXPayEntryActivity; Alipay's PayTask stand-in answers unpaid. No VIP is granted.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class VipPurchaseTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val server = LocalServerRule()
        /**
         * One day in seconds, because signIn adds its offset to a Unix time in seconds.
         */
        private const val DAY = 24 * 60 * 60L
    }

    private val weChat = WeChatSide()

    /**
     * Sets a fresh session user. With null, no vip list is set. Otherwise there is one Vip whose
     * auth_value is the current second plus the offset; for example, -DAY gives a VIP that ended a
     * day ago.
     */
    private fun signIn(vipEndsInSeconds: Long? = null) {
        val user = UserInfo()
        user.username = "13800009999"
        user.usertoken = "token"
        if (vipEndsInSeconds != null) {
            // Vip is an inner class of UserInfo, so it is made through the user instance.
            user.vip = listOf(user.Vip().apply { auth_value = System.currentTimeMillis() / 1000 + vipEndsInSeconds })
        }
        UserSession.setUserInfo(user)
    }

    @Before
    fun weChatInstalled() {
        consented()
        weChat.install()
    }

    @Test
    fun weChatOrderIsQueriedFiveTimesAndStaysUnpaid() {
        signIn()
        val vip = Robolectric.buildActivity(OpenVIPActivity::class.java).setup().get()
        tap(vip, R.id.cl_year)
        // The count is taken before the tap, so only this test's queries are counted against the
        // shared server.
        val queriedBefore = served("queryOrder")
        tap(vip, R.id.tv_pay_confirm)

        // Waits until the WeChat side holds a PayReq, which must carry the prepay id from the
        // created order.
        val asked = await { weChat.asked<PayReq>() }
        assertNotNull(asked.prepayId)
        // WeChat reports the payment back through WXPayEntryActivity; the app asks its server about the order
        Robolectric.buildActivity(WXPayEntryActivity::class.java).setup().get()
            .onResp(PayResp().apply { errCode = 0 })

        // The larger argument gives time for all five order queries to run before the failure
        // toast appears.
        await(40) { ShadowToast.getTextOfLatestToast() == "支付失败" }
        assertEquals(5, served("queryOrder") - queriedBefore)
        assertFalse(UserSession.isVipValid())
        // The started intent may be null or belong to another screen. Only a start of
        // PaySuccessActivity fails the test.
        assertNull(shadowOf(vip).nextStartedActivity?.takeIf { it.component?.className == PaySuccessActivity::class.java.name })
    }

    @Test
    fun alipayAnswersUnpaidWithoutAQuery() {
        signIn()
        val vip = Robolectric.buildActivity(OpenVIPActivity::class.java).setup().get()
        tap(vip, R.id.rl_pay_alipay)
        val queriedBefore = served("queryOrder")
        val submittedBefore = served("submitPayOrder")
        tap(vip, R.id.tv_pay_confirm)

        await { ShadowToast.getTextOfLatestToast() == "支付失败" }
        // With Alipay, exactly one order is submitted and the order is never queried.
        assertEquals(1, served("submitPayOrder") - submittedBefore)
        assertEquals(0, served("queryOrder") - queriedBefore)
        assertFalse(UserSession.isVipValid())
    }

    @Test
    fun pricesAndTheLifetimeRuleFollowTheVipEnd() {
        // A VIP that ended a day ago sees the plain lifetime label.
        signIn(vipEndsInSeconds = -DAY)
        var vip = Robolectric.buildActivity(OpenVIPActivity::class.java).setup().get()
        assertEquals(vip.getString(R.string.account_forever), vip.findViewById<TextView>(R.id.tv_forever_txt).text.toString())

        // With 30 days left, the lifetime option reads as an upgrade and is priced at 58.
        signIn(vipEndsInSeconds = 30 * DAY)
        vip = Robolectric.buildActivity(OpenVIPActivity::class.java).setup().get()
        assertEquals("升级终身会员", vip.findViewById<TextView>(R.id.tv_forever_txt).text.toString())
        assertEquals("58", vip.findViewById<TextView>(R.id.tv_forever_price_month2).text.toString())

        // An end 21 years away counts as lifetime here, so confirming is refused with a toast.
        signIn(vipEndsInSeconds = 21 * 365 * DAY)
        vip = Robolectric.buildActivity(OpenVIPActivity::class.java).setup().get()
        val createdBefore = served("createOrder")
        tap(vip, R.id.tv_pay_confirm)
        assertEquals("您已是终身Vip，无需再开通", ShadowToast.getTextOfLatestToast())
        // The pause gives any asynchronous createOrder call time to reach the server before the
        // count shows zero.
        Thread.sleep(500)
        assertEquals(0, served("createOrder") - createdBefore)
    }
}
