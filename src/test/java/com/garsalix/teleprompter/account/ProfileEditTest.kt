/*
 * Checks profile editing against the LocalServerRule server. signIn() posts a WeChat code straight
 * to loginByWeChat with OkHttp and returns the userinfo object. Its token and name either seed
 * UserSession or are passed to RectificationLauncher. The first test goes from the account
 * screen's avatar to MyRectificationEditDataActivity and picks a gender. The second opens the
 * library's RectificationEditDataActivity in AppHost. It walks the avatar through a refused then
 * granted storage request, a gallery pick and an upload, counted in the server log by served().
 */
package com.garsalix.teleprompter.account

import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.elvivik.allcommon.config.ApiConfig
import com.garsalix.teleprompter.MyApplication
import com.garsalix.teleprompter.R
import com.garsalix.teleprompter.activity.MyAccountActivity
import com.garsalix.teleprompter.model.UserInfo
import com.garsalix.teleprompter.sdk.UserSession
import com.garsalix.teleprompter.permission.privacy.MyRectificationEditDataActivity
import com.garsalix.teleprompter.permission.privacy.RectificationLauncher
import com.garsalix.teleprompter.server.LocalServerRule
import com.hd.rectificationlib.config.RectificationConfig
import com.hd.rectificationlib.view.RectificationCommItemView
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import com.garsalix.teleprompter.start.AppHost
import com.garsalix.teleprompter.start.Gallery
import com.garsalix.teleprompter.start.tapView
import android.graphics.Bitmap
import java.io.File

/** Profile edit: the account screen's avatar opens MyRectificationEditDataActivity, a gender is chosen and saved by the user server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class ProfileEditTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val server = LocalServerRule()
    }

    private fun signIn(): JSONObject {
        val body = """{"wechatcode":"profile-edit","showvip":1}""".toRequestBody("application/json".toMediaType())
        val request = Request.Builder().url(ApiConfig.appUrl + "api/v4/user/loginByWeChat").post(body).build()
        // Only the userinfo object of the reply is kept; a missing body or key throws and fails
        // the test.
        return OkHttpClient().newCall(request).execute().use { JSONObject(it.body!!.string()).getJSONObject("userinfo") }
    }

    @Test
    fun theChosenGenderIsSavedAndShown() {
        consented()
        val user = signIn()
        // The session gets the token and name the server issued, so the edit screen acts for a
        // user the server knows.
        UserSession.setUserInfo(UserInfo().apply { usertoken = user.getString("usertoken"); username = user.getString("username") })
        val account = Robolectric.buildActivity(MyAccountActivity::class.java).setup().get()
        tap(account, R.id.iv_head_2)
        // The avatar tap only starts the edit screen. Its intent is then used to build that
        // screen, carrying whatever extras the account screen added.
        val started = shadowOf(account).nextStartedActivity
        assertEquals(MyRectificationEditDataActivity::class.java.name, started.component!!.className)

        val edit = Robolectric.buildActivity(MyRectificationEditDataActivity::class.java, started).setup().get()
        tap(edit, R.id.ev_gender)
        // The gender choice opens a dialog, so tv_woman is clicked on the dialog's own views
        // rather than through tap().
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_woman).performClick()
        val gender = edit.findViewById<RectificationCommItemView>(R.id.ev_gender)
        // Polled with await because the row's text is checked only after the choice has gone to
        // the server.
        await { gender.rightText == "女" }

        tap(edit, R.id.iv_close)
        assertTrue(edit.isFinishing)
    }

    /** The avatar: storage asked for (refused once, then allowed), a picture of the gallery picked, uploaded. */
    @Test
    fun theAvatarIsPickedFromTheGalleryOnceStorageIsAllowed() {
        consented()
        val user = signIn()
        // The caller gets the app theme before setup so that its AppCompat views can be inflated.
        val caller = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        // The launcher gets the phone login type, the signed-in token and name, and the local
        // server URL. It is not launched; the screen is started through AppHost below.
        RectificationLauncher.create(caller).setLoginType(RectificationConfig.LoginType.PHONE_NUMBER)
            .setCredentials("452", "", user.getString("usertoken"), user.getString("username")).setBaseUrl(ApiConfig.appUrl)
        // the library's own edit screen, which takes the avatar (the app's subclass leaves it out)
        val host = AppHost()
        host.start(android.content.Intent(caller, com.hd.rectificationlib.RectificationEditDataActivity::class.java))
        // The picture is put in Gallery before the taps, so it can later be picked by its name.
        Gallery.put(File(caller.cacheDir, "face.jpg").apply {
            outputStream().use { Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        })
        host.tapView("#iv_head")
        // The first answer refuses storage and the app shows its permission toast. The second tap
        // is answered with a grant, and the third reaches the picker.
        host.device.answerPermissions(false)
        assertEquals("请授予权限", ShadowToast.getTextOfLatestToast())
        host.tapView("#iv_head")
        host.device.answerPermissions(true)
        host.tapView("#iv_head")
        host.device.pick(listOf("face.jpg"))
        // Exactly one changephoto request in the server log means the picked avatar was uploaded
        // once.
        await { served("changephoto") == 1 }
    }
}
