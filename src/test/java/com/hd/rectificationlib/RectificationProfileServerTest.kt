/*
 * Exercises the profile edit screen against the local user server. signIn gets a user from the
 * WeChat login endpoint, and profile reads back what the server stores for that user; both are
 * blocking OkHttp calls made outside the app. Each test puts the account and token into
 * ConfigStore before building the activity. The nickname test renames through the dialog and
 * checks the row and the server. The avatar test returns a picked file as the picker's result,
 * then polls the server until an avatar URL is stored and fetches it.
 */
package com.hd.rectificationlib

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.elvivik.allcommon.config.ApiConfig
import com.garsalix.teleprompter.server.LocalServerRule
import com.hd.rectificationlib.config.ConfigStore
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** Profile edit against the (local) user server: the stored nickname shows and a new one is sent; a picked picture becomes the avatar. */
@RunWith(RobolectricTestRunner::class)
class RectificationProfileServerTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val server = LocalServerRule()
    }

    /**
     * Posts a fixed WeChat code and returns the userinfo object; its username and usertoken are
     * reused for ConfigStore and profile. use closes the response.
     */
    private fun signIn(): JSONObject {
        val body = """{"wechatcode":"profile-test"}""".toRequestBody("application/json".toMediaType())
        val request = Request.Builder().url(ApiConfig.appUrl + "api/v4/member/wxlogin").post(body).build()
        return OkHttpClient().newCall(request).execute().use { JSONObject(it.body!!.string()).getJSONObject("userinfo") }
    }

    /**
     * Reads the server's copy of the profile so the tests can check what the screen actually sent.
     */
    private fun profile(user: JSONObject): JSONObject {
        val body = JSONObject().put("account", user.getString("username")).put("usertoken", user.getString("usertoken"))
            .toString().toRequestBody("application/json".toMediaType())
        val request = Request.Builder().url(ApiConfig.appUrl + "api/v4/member/memprofile").post(body).build()
        return OkHttpClient().newCall(request).execute().use { JSONObject(it.body!!.string()).getJSONObject("userinfo") }
    }

    /**
     * Unlike the shared waitFor, this returns quietly at the 10 s limit, so the assertion that
     * follows reports a timeout.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun nicknameIsLoadedAndChanged() {
        val user = signIn()
        ConfigStore.setAccount(user.getString("username"))
        ConfigStore.setUserToken(user.getString("usertoken"))

        val activity = Robolectric.buildActivity(RectificationEditDataActivity::class.java).setup().get()
        val name = activity.findViewById<View>(R.id.civ_name).findViewById<TextView>(R.id.tv_item_right)
        // The row stays empty until the profile request answers.
        waitFor { name.text.isNotEmpty() }
        assertEquals("WeChat user", name.text.toString())

        Thread.sleep(600) // ClickGuard lets one click through per 500 ms
        activity.findViewById<View>(R.id.civ_name).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.et_rename).setText("小明")
        dialog.findViewById<View>(R.id.tv_confirm).performClick()
        // The rename is checked again below and on the server, because this loop does not fail on
        // its own.
        waitFor { name.text.toString() == "小明" }
        assertEquals("小明", name.text.toString())
        assertEquals("小明", profile(user).getString("nickname"))
    }

    @Test
    fun pickedPictureIsUploadedAsTheAvatar() {
        val user = signIn()
        ConfigStore.setAccount(user.getString("username"))
        ConfigStore.setUserToken(user.getString("usertoken"))
        // Granted before the tap; the test expects the avatar tap to start a GET_CONTENT picker at
        // once.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val picture = File.createTempFile("avatar", ".png")
        // Copied into a temp file so the picked Uri points at a file this test owns.
        File("stubs/server/data/files/static/red.png").copyTo(picture, overwrite = true)

        val activity = Robolectric.buildActivity(RectificationEditDataActivity::class.java).setup().get()
        Thread.sleep(600)
        activity.findViewById<View>(R.id.iv_head).performClick()
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        // Returns the file Uri to the screen as the picker's result.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))

        var avatar = ""
        // Polls the server rather than the screen, stopping once head_portrait is non-empty or
        // after 10 s.
        waitFor {
            avatar = profile(user).getString("head_portrait")
            avatar.isNotEmpty()
        }
        // The stored avatar must be a URL that really serves.
        assertEquals(200, OkHttpClient().newCall(Request.Builder().url(avatar).build()).execute().use { it.code })
    }
}
