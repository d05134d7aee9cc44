/*
 * Launches MainActivity against the local server and checks what its Home tab does for the A/B
 * value set in UserSession before each launch. Before every test, writing to storage is granted
 * and the editing SDK's private static initialized flag is set to true by reflection. Value B
 * starts OpenVIPActivity with page name B方案. Value C shows a dialog holding the start-use view,
 * keeps the script list added, opens the album from the video-compression quick tool and shows
 * ToolFragment from the more-tools button.
 */
package com.garsalix.teleprompter.tools

import android.Manifest
import android.view.View
import com.garsalix.teleprompter.MainActivity
import com.garsalix.teleprompter.OpenVIPActivity
import com.garsalix.teleprompter.R
import com.garsalix.teleprompter.fragment.ToolFragment
import com.garsalix.teleprompter.sdk.UserSession
import com.garsalix.teleprompter.server.LocalServerRule
import com.lannovo.album.uisdk.ui.activity.AlbumActivity
import com.zaltevio.inscriptionuimodule.fragment.InscriptionListFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The Home tab (HomeFragment in MainActivity): the VIP offer by the A/B value, the script list, a quick tool, "more tools". */
@RunWith(RobolectricTestRunner::class)
class HomeTabTest {

    companion object {
        @get:ClassRule
        @JvmStatic
        val server = LocalServerRule()
    }

    @Before
    fun grant() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // The editing SDK's stand-in refuses its licence; the tools are tried behind that check, as
        // with an SDK that has started.
        com.dalrivio.api.BaseSdkEntry::class.java.getDeclaredField("initialized").apply { isAccessible = true }.setBoolean(null, true)
    }

    /**
     * After setup, settle is given 1500 ms before the activity is returned, so whatever startup
     * posts has time to run before the test looks.
     */
    private fun main() = Robolectric.buildActivity(MainActivity::class.java).setup().get().also {
        settle(1500)
    }

    @Test
    fun planBOpensTheVipPageAndOtherPlansTheStartupOffer() {
        UserSession.setTAB_AB_DATA("B")
        val b = main()
        val vip = shadowOf(b).nextStartedActivity
        assertEquals(OpenVIPActivity::class.java.name, vip.component!!.className)
        assertEquals("B方案", vip.getStringExtra("pageName"))

        UserSession.setTAB_AB_DATA("C")
        // The second launch under C is a new MainActivity, and its offer is checked through the
        // latest dialog rather than through an activity start.
        main()
        assertTrue(ShadowDialog.getLatestDialog().findViewById<View>(R.id.iv_start_use) != null)
    }

    @Test
    fun quickToolOpensItsAlbumAndMoreShowsTheToolsTab() {
        UserSession.setTAB_AB_DATA("C")
        val activity = main()
        assertTrue(activity.supportFragmentManager.fragments.any { it is InscriptionListFragment && it.isAdded })

        activity.findViewById<View>(R.id.dtv_video_compress).performClick()
        val album = waitFor { shadowOf(activity).nextStartedActivityForResult }
        assertEquals(AlbumActivity::class.java.name, album.intent.component!!.className)
        // 2017 is the request code the video-compression tool opens its album with. ToolsTabTest
        // expects the same code from the Tools tab.
        assertEquals(2017, album.requestCode)

        settle(1500) // taps closer together than the tools' debounce are dropped
        activity.findViewById<View>(R.id.dtv_tool_more).performClick()
        waitFor { activity.supportFragmentManager.fragments.firstOrNull { it is ToolFragment && !it.isHidden } }
    }
}
