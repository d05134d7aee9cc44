/*
 * Runs LoginActivity against the LocalServerRule server using the account test helpers. Before
 * each test, signedOut() sets up consent and network, clears the stored user and installs
 * WeChatSide in place of the WeChat API. The SMS test reads the picture and SMS codes the server
 * issued, logs in, then logs out from MyAccountActivity. The WeChat test checks the auth request
 * sent to WeChat and answers it through WXEntryActivity. Taps go through tap(), which waits past
 * the click guard. await() pumps the looper while server replies arrive on other threads.
 */
package com.garsalix.teleprompter.account

import android.app.Activity
import android.content.pm.PackageInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.garsalix.teleprompter.LoginActivity
import com.garsalix.teleprompter.MyApplication
import com.garsalix.teleprompter.R
import com.garsalix.teleprompter.activity.MyAccountActivity
import com.garsalix.teleprompter.model.UserInfo
import com.garsalix.teleprompter.sdk.LoginSettings
import com.garsalix.teleprompter.sdk.UserSession
import com.garsalix.teleprompter.server.LocalServerRule
import com.garsalix.teleprompter.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.modelmsg.SendAuth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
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
 * Login as LoginActivity does it against the local server: picture code, SMS code, SMS login; WeChat
 * login answered through WXEntryActivity; the user kept in UserSession and LoginSettings; logout from
 * MyAccountActivity.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class LoginTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val server = LocalServerRule()
    }

    private val weChat = WeChatSide()

    @Before
    fun signedOut() {
        consented()
        // An empty UserInfo leaves the session with no username, so each test starts signed out.
        UserSession.setUserInfo(UserInfo())
        weChat.install()
    }

    @Test
    fun smsLoginKeepsTheUserAndLogoutForgetsIt() {
        val phone = "13800005678"
        // loginType 1 with a stored phone makes the screen open with that number already filled
        // in.
        LoginSettings.loginType = 1
        LoginSettings.loginPhone = phone
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        assertEquals(phone, login.findViewById<EditText>(R.id.et_number).text.toString())
        // Waits until the picture code has loaded before typing the code the server issued for it.
        await { login.findViewById<ImageView>(R.id.iv_picture_verification).drawable }
        login.findViewById<EditText>(R.id.et_please_picture).setText(LocalServerRule.issuedCode("captcha"))
        // The agreement box is ticked before the SMS code is requested.
        tap(login, R.id.iv_agreement_phone)
        tap(login, R.id.tv_please_sms)
        // Retries until the server has issued an SMS code for this number.
        val sms = await { LocalServerRule.issuedCode("sms $phone") }
        login.findViewById<EditText>(R.id.et_please_sms).setText(sms)
        tap(login, R.id.tv_login)

        await { login.isFinishing }
        // On success the screen finishes with RESULT_OK and keeps the login type and phone.
        assertEquals(Activity.RESULT_OK, shadowOf(login).resultCode)
        assertEquals(phone, UserSession.getUserInfo().username)
        assertFalse(UserSession.isVipValid())
        assertEquals(1, LoginSettings.loginType)
        assertEquals(phone, LoginSettings.loginPhone)

        val account = Robolectric.buildActivity(MyAccountActivity::class.java).setup().get()
        assertEquals(phone, account.findViewById<TextView>(R.id.tv_vip_topname).text.toString())
        // tv_cancellation logs out: the username is cleared and the close_login toast is shown.
        tap(account, R.id.tv_cancellation)
        assertTrue(UserSession.isUsernameEmpty())
        assertEquals(account.getString(R.string.close_login), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun weChatLoginComesBackThroughWXEntryActivity() {
        val app = (RuntimeEnvironment.getApplication() as MyApplication)
        // The WeChat flow runs with com.tencent.mm present in the package manager.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mm" })
        LoginSettings.loginType = 0
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        tap(login, R.id.iv_login_chat)
        tap(login, R.id.iv_agreement)
        tap(login, R.id.tv_weChatLogin)
        // The last SendAuth.Req captured by WeChatSide must ask for the snsapi_userinfo scope.
        assertEquals("snsapi_userinfo", weChat.asked<SendAuth.Req>()!!.scope)

        // WeChat hands its answer to the app's WXEntryActivity
        val entry = Robolectric.buildActivity(WXEntryActivity::class.java).setup().get()
        // errCode 0 with a code is a successful authorisation. WXEntryActivity finishes at once,
        // and the login screen finishes later, once the server has answered.
        entry.onResp(SendAuth.Resp().apply { errCode = 0; code = "wx-code-1" })
        assertTrue(entry.isFinishing)

        await { login.isFinishing }
        assertFalse(UserSession.isUsernameEmpty())
        assertEquals(0, LoginSettings.loginType)
    }
}
