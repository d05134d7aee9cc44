/*
 * Checks that under a WeChat login, tapping the nickname row only toasts that third-party logins
 * cannot change avatar or nickname, and opens no rename dialog.
 */
package com.hd.rectificationlib

import android.view.View
import com.hd.rectificationlib.config.ConfigStore
import com.hd.rectificationlib.config.RectificationConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Profile edit: nickname and avatar only under phone-number login. */
@RunWith(RobolectricTestRunner::class)
class RectificationEditDataActivityTest {
    /**
     * Runs after each test so the login type set in a test does not carry over through
     * ConfigStore.
     */
    @After
    fun phoneLogin() = ConfigStore.setLoginType(RectificationConfig.LoginType.PHONE_NUMBER)

    @Test
    fun nicknameIsNotEditableUnderThirdPartyLogin() {
        ConfigStore.setLoginType(RectificationConfig.LoginType.WE_CHAT)
        val activity = Robolectric.buildActivity(RectificationEditDataActivity::class.java).setup().get()
        Thread.sleep(600) // ClickGuard lets one click through per 500 ms
        activity.findViewById<View>(R.id.civ_name).performClick()
        assertEquals("第三方登录不支持修改头像或昵称", ShadowToast.getTextOfLatestToast())
        // A null latest dialog shows the rename dialog never opened.
        assertNull(ShadowDialog.getLatestDialog())
    }
}
