package com.elvivik.allcommon.util

import com.garsalix.teleprompter.model.UserInfo
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Calendar

/** VIP and daily limits: the stored user's VIP end against server time, and the once-a-day board mark. */
@RunWith(RobolectricTestRunner::class)
class UserSessionTest {
    private val context = RuntimeEnvironment.getApplication()

    private fun storeVipEndingAt(endSeconds: Long) {
        val user = UserInfo()
        user.vip = listOf(user.Vip().apply { auth_value = endSeconds })
        SpObjectUtils.putObject(context, "userinfo", user)
    }

    @Test
    fun vipEndIsComparedWithServerTime() {
        val now = System.currentTimeMillis() / 1000
        SpObjectUtils.putString(context, "userinfo", "")
        assertFalse(UserSession.isVipActive(context))

        // ended 100 s ago by the device clock, but the device runs 200 s ahead of the server
        storeVipEndingAt(now - 100)
        SpObjectUtils.putLong(context, "timeDifference", 200)
        assertTrue(UserSession.isVipActive(context))
        SpObjectUtils.putLong(context, "timeDifference", 0)
        assertFalse(UserSession.isVipActive(context))

        // a one-year VIP is not the lifetime one; one ending in 30 years is
        storeVipEndingAt(now + 365L * 86400)
        assertTrue(UserSession.isVipActive(context))
        assertFalse(UserSession.isVipActiveWithExtension(context))
        storeVipEndingAt(now + 30L * 365 * 86400)
        assertTrue(UserSession.isVipActiveWithExtension(context))
    }

    @Test
    fun boardIsOfferedOncePerServerDay() {
        val noon = Calendar.getInstance().apply {
            set(2026, Calendar.DECEMBER, 16, 12, 0, 0)
        }.timeInMillis / 1000
        SpObjectUtils.putLong(context, "lasttime_borad", 0)
        SpObjectUtils.putInt(context, "todaynumber_board", 0)
        SpObjectUtils.putLong(context, "servertime", noon)
        assertTrue(UserSession.shouldShowBoardToday(context))

        UserSession.markBoardShown(context)
        assertFalse(UserSession.shouldShowBoardToday(context))
        SpObjectUtils.putLong(context, "servertime", noon + 6 * 3600)
        assertFalse(UserSession.shouldShowBoardToday(context))

        SpObjectUtils.putLong(context, "servertime", noon + 86400)
        assertTrue(UserSession.shouldShowBoardToday(context))
    }
}
