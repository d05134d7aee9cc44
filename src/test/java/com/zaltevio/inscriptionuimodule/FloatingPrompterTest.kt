/*
 * Runs the floating prompter end to end. Starting it sends the user home and starts
 * FloatingControlService, which posts foreground notification 103 and adds overlay windows that
 * hold the script. The test then walks through play (a countdown window, then scrolling), tap to
 * stop, the speed setting kept in preferences, and hiding to a bubble. Last comes a second play on
 * the same server day, which sets UserSession.enableFlag and stops the service. Views are found
 * across every window the shadow window manager records, and native vosk calls are answered by
 * ShadowLibVosk.
 */
package com.zaltevio.inscriptionuimodule

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.WindowManager
import android.widget.SeekBar
import android.widget.TextView
import com.elvivik.allcommon.util.SpObjectUtils
import com.elvivik.allcommon.util.UserSession
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zaltevio.inscriptionuimodule.permission.ToolsDispenseEnum
import com.zaltevio.inscriptionuimodule.suspension.LiveDataBusEntity
import com.zaltevio.inscriptionuimodule.suspension.FloatingControlService
import com.zaltevio.inscriptionuimodule.suspension.NotificationTool
import com.zaltevio.inscriptionuimodule.suspension.SmartScrollView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWindowManagerImpl

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowLibVosk::class], instrumentedPackages = ["org.vosk"])
class FloatingPrompterTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = initScripts()

    /**
     * Lists every view the service added through its WindowManager, as recorded by Robolectric's
     * shadow.
     */
    private fun windows(service: Context): List<View> =
        Shadow.extract<ShadowWindowManagerImpl>(service.getSystemService(Context.WINDOW_SERVICE) as WindowManager).views

    /**
     * Returns the first attached match across all windows; takeIf skips views in windows that were
     * taken down, so a closed countdown window reads as null.
     */
    private fun find(service: Context, id: Int): View? =
        windows(service).firstNotNullOfOrNull { it.findViewById<View>(id)?.takeIf { v -> v.isAttachedToWindow } }

    /** The countdown window ticks on a background coroutine with real delays. */
    private fun waitFor(condition: () -> Boolean) {
        // Polls for up to 8 s of wall time, sleeping 50 ms and idling the main looper 50 ms each
        // round; the final assert fails the test if the condition never held.
        val end = System.currentTimeMillis() + 8000
        while (!condition() && System.currentTimeMillis() < end) {
            Thread.sleep(50)
            idle(50)
        }
        assertTrue(condition())
    }

    @Test
    fun serviceShowsTheBoard_countdownThenScroll_settingsAreKept_secondStartTheSameDayIsRefused() {
        // the day the server reported at login, which the daily limits count against
        SpObjectUtils.putLong(app, "servertime", System.currentTimeMillis() / 1000)
        // what WindowPermissionActivity does once the overlay permission is granted
        NotificationTool.getInstance().show(app)
        // The 200 repeated lines make the script taller than its window, so it has room to scroll.
        FloatingControlService.start(app, ToolsDispenseEnum.FLOATING, "title", "第一行\n".repeat(200))
        val home = shadowOf(app).nextStartedActivity
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME))
        val started = shadowOf(app).nextStartedService
        assertEquals(FloatingControlService::class.java.name, started.component!!.className)

        // Builds the service from the very intent that was started, so its extras reach
        // onStartCommand.
        val controller = Robolectric.buildService(FloatingControlService::class.java, started).create().startCommand(0, 1)
        val service = controller.get()
        idle()
        assertEquals(103, shadowOf(service).lastForegroundNotificationId)
        assertNotNull(shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(103))
        val script = find(service, R.id.script_content) as TextView
        assertEquals("第一行\n".repeat(200), script.text.toString())

        // play: 3-2-1 in its own window, then the script scrolls
        find(service, R.id.iv_pause)!!.performClick()
        idle()
        // The countdown must first appear in its own window and then be removed before scrolling
        // is measured.
        waitFor { find(service, R.id.tv_count_down) != null }
        waitFor { find(service, R.id.tv_count_down) == null }
        val scroll = find(service, R.id.smart_scrollview) as SmartScrollView
        // After one more second of looper time, scrollY must have grown.
        val y = scroll.scrollY
        idle(1000)
        assertTrue(scroll.scrollY > y)

        // a tap on the script stops it
        script.performClick()
        idle()
        assertEquals(View.VISIBLE, find(service, R.id.iv_pause)!!.visibility)

        // settings window: the speed is kept in sp_permission
        find(service, R.id.iv_settings)!!.performClick()
        idle()
        (find(service, R.id.sb_speed) as SeekBar).progress = 5
        // Progress 5 is shown as "6", while the raw 5 is stored under floating_move_distance.
        assertEquals("6", (find(service, R.id.progress_scroll_speed) as TextView).text.toString())
        assertEquals(5, app.getSharedPreferences("sp_permission", 0).getInt("floating_move_distance", -1))

        // hide to the bubble
        find(service, R.id.iv_invisible)!!.performClick()
        idle()
        // Hiding sets the script window's root view to GONE instead of removing that window.
        assertEquals(View.GONE, script.rootView.visibility)

        // a non-VIP user plays the floating prompter once a day: the second play stops the service
        LiveEventBus.get<Any>("FloatingCode").post(LiveDataBusEntity.SHOW_FLOATING)
        idle()
        find(service, R.id.iv_pause)!!.performClick()
        idle()
        assertTrue(UserSession.enableFlag)
        // The refusal is seen as a stop request for the service itself.
        assertEquals(FloatingControlService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
    }
}
