/*
 * Checks launching the floating tool without the overlay permission. launchTool opens
 * WindowPermissionActivity, and its tv_open button sends the user to the system overlay settings
 * page. Once the activity resumes with the permission granted, it finishes, sends the user home
 * and starts FloatingControlService with the tool in the "param_tools" extra.
 */
package com.zaltevio.inscriptionuimodule

import android.content.Intent
import android.provider.Settings
import com.zaltevio.inscriptionuimodule.activity.WindowPermissionActivity
import com.zaltevio.inscriptionuimodule.db.LinesDatabase
import com.zaltevio.inscriptionuimodule.model.LinesBean
import com.zaltevio.inscriptionuimodule.permission.ToolsDispenseEnum
import com.zaltevio.inscriptionuimodule.suspension.FloatingControlService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings

@RunWith(RobolectricTestRunner::class)
class WindowPermissionTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = initScripts()

    @Test
    fun withoutTheOverlayPermissionItIsAskedFirst_thenTheFloatingPrompterStarts() {
        // Stores the script row whose id launchTool passes along.
        val id = LinesDatabase.getDatabase(app).linesBeanDao.insertLine(LinesBean.getLinesBean("t", "my script")).toInt()
        // With overlays denied, launchTool must open the permission page instead of the service.
        ShadowSettings.setCanDrawOverlays(false)
        WindowPermissionActivity.launchTool(app, ToolsDispenseEnum.FLOATING, id)
        val ask = shadowOf(app).nextStartedActivity
        assertEquals(WindowPermissionActivity::class.java.name, ask.component!!.className)

        val controller = Robolectric.buildActivity(WindowPermissionActivity::class.java, ask).setup()
        val page = controller.get()
        click(page.findViewById(R.id.tv_open))
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(page).nextStartedActivity.action)

        // back from the system page with the permission: the service starts with the script
        ShadowSettings.setCanDrawOverlays(true)
        // Pausing and resuming stands for the return from the settings page; the permission is now
        // granted, and on resume the page goes on to the service.
        controller.pause().resume()
        assertTrue(page.isFinishing)
        // The home screen is started before the service is started.
        assertTrue(shadowOf(app).nextStartedActivity.hasCategory(Intent.CATEGORY_HOME))
        val service = shadowOf(app).nextStartedService
        assertEquals(FloatingControlService::class.java.name, service.component!!.className)
        assertEquals(ToolsDispenseEnum.FLOATING, service.getSerializableExtra("param_tools"))
    }
}
