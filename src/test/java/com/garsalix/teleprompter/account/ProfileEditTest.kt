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
        return OkHttpClient().newCall(request).execute().use { JSONObject(it.body!!.string()).getJSONObject("userinfo") }
    }

    @Test
    fun theChosenGenderIsSavedAndShown() {
        consented()
        val user = signIn()
        UserSession.setUserInfo(UserInfo().apply { usertoken = user.getString("usertoken"); username = user.getString("username") })
        val account = Robolectric.buildActivity(MyAccountActivity::class.java).setup().get()
        tap(account, R.id.iv_head_2)
        val started = shadowOf(account).nextStartedActivity
        assertEquals(MyRectificationEditDataActivity::class.java.name, started.component!!.className)

        val edit = Robolectric.buildActivity(MyRectificationEditDataActivity::class.java, started).setup().get()
        tap(edit, R.id.ev_gender)
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_woman).performClick()
        val gender = edit.findViewById<RectificationCommItemView>(R.id.ev_gender)
        await { gender.rightText == "女" }

        tap(edit, R.id.iv_close)
        assertTrue(edit.isFinishing)
    }
}
