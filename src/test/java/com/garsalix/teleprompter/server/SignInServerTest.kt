/*
 * Walks the login flow as raw JSON posts to ApiConfig.appUrl, then uses the returned token with
 * rectificationlib's UserService. The codes the server issued are read back from its outbox
 * through LocalServerRule.issuedCode. Each post builds a new OkHttpClient, runs synchronously and
 * parses the body as a JSONObject. The steps depend on each other in order: a picture code is
 * issued before an SMS code can be requested, and the SMS code before login. UserService answers
 * on the main looper, so await idles that looper between checks.
 */
package com.garsalix.teleprompter.server

import android.os.Looper
import android.util.Base64
import com.elvivik.allcommon.config.ApiConfig
import com.hd.rectificationlib.config.ConfigStore
import com.hd.rectificationlib.model.PersonalInfo
import com.hd.rectificationlib.model.UserInfoApi
import com.hd.rectificationlib.user.UserService
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Sign-in: picture code, SMS code and SMS login as the login screen asks for them (the app's account
 * service is not in the build yet), then the signed-in user's basic info through rectificationlib's
 * UserService (RectificationProfileServerTest covers nickname and avatar).
 */
@RunWith(RobolectricTestRunner::class)
class SignInServerTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val server = LocalServerRule()
    }

    /**
     * Both tests use this phone number, and issuedCode finds the SMS code by it.
     */
    private val phone = "13800001234"

    /**
     * The !! fails the test if the response has no body.
     */
    private fun post(path: String, json: String) = JSONObject(OkHttpClient().newCall(Request.Builder()
        .url(ApiConfig.appUrl + path).post(json.toRequestBody("application/json; charset=utf-8".toMediaType()))
        .build()).execute().body!!.string())

    /** HttpRequester answers on the main looper: run it until the answer came. */
    private fun <T> await(answer: () -> T?): T {
        // Makes at most 200 rounds of idle, check and a 25 ms sleep, roughly five seconds.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            answer()?.let { return it }
            Thread.sleep(25)
        }
        error("no answer")
    }

    @Test
    fun phoneSignedInWithTheCodesItWasSentEditsItsBasicInfo() {
        val captcha = post("api/v4/getImageCaptcha", """{"width":173,"height":76,"length":4,"fontsize":36}""")
        // The message is a data URI; the base64 payload follows the comma.
        val picture = Base64.decode(captcha.getString("message").split(",")[1], Base64.DEFAULT)
        // Checks that the image starts with the first four bytes of the PNG signature.
        assertArrayEquals(byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte()), picture.copyOf(4))
        val imgcode = LocalServerRule.issuedCode("captcha")!!
        // A picture code with an extra "x" in front is refused with 19001; the unchanged code then
        // succeeds with 10000.
        assertEquals(19001, post("api/v4/sendSmsCode", """{"verifytype":"quicklogin","imgcode":"x$imgcode","account":"$phone"}""").getInt("code"))
        assertEquals(10000, post("api/v4/sendSmsCode", """{"verifytype":"quicklogin","imgcode":"$imgcode","account":"$phone"}""").getInt("code"))
        val sms = LocalServerRule.issuedCode("sms $phone")!!
        // The reversed SMS code with "1" appended is one character longer, so it cannot match and
        // login is refused with 19004.
        assertEquals(19004, post("api/v4/loginBySms", """{"account":"$phone","imgcode":"$imgcode","smscode":"${sms.reversed()}1"}""").getInt("code"))
        val login = post("api/v4/loginBySms", """{"account":"$phone","imgcode":"$imgcode","smscode":"$sms","showvip":1}""")
        assertEquals(10000, login.getInt("code"))
        val user = login.getJSONObject("userinfo")
        assertEquals(phone, user.getString("username"))
        // A fresh account has an empty vip list.
        assertEquals(0, user.getJSONArray("vip").length())

        // UserService reads the account and token from ConfigStore, so both are set before it is
        // built.
        ConfigStore.setAccount(phone)
        ConfigStore.setUserToken(user.getString("usertoken"))
        var basic: PersonalInfo.BasicInfo? = null
        val service = UserService(null, object : UserService.InfoCallback {
            override fun onUserInfo(i: UserInfoApi.UserInfo) {}
            override fun onBasicInfo(b: PersonalInfo.BasicInfo) { basic = b }
        })
        var changed: Boolean? = null
        service.updateUserInfo("birthday", "2000-01-02", object : UserService.SimpleCallback {
            override fun onSucceed() { changed = true }
            override fun onFailure() { changed = false }
        })
        // await returns the Boolean the callback set, and it must be true.
        assertTrue(await { changed })
        // Reloads the basic info so the birthday checked is the one the server now holds.
        service.loadBasicInfo()
        assertEquals("2000-01-02", await { basic }.birthday)
    }

    @Test
    fun profileIsRefusedWithoutTheSessionToken() {
        ConfigStore.setAccount(phone)
        // A token the server never issued, so the profile change must fail.
        ConfigStore.setUserToken("not-a-token")
        var renamed: Boolean? = null
        UserService(null, null).updateNickname("Eve", object : UserService.SimpleCallback {
            override fun onSucceed() { renamed = true }
            override fun onFailure() { renamed = false }
        })
        // Only onFailure's false passes; onSucceed would give true, and no answer ends await with
        // an error.
        assertEquals(false, await { renamed })
    }
}
