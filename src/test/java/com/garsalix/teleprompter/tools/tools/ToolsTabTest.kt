/*
 * Hosts ToolFragment in a bare FragmentActivity after granting storage writing and setting the
 * editing SDK's initialized flag by reflection. The main looper is then idled so the tool grids
 * are filled. One test counts the entries of both tool lists, finds the video-compression entry by
 * its shown name, and checks the album it opens with its request code. The other calls the
 * fragment's onActivityResult directly with one picked path and checks which screen each tool's
 * request code starts.
 */
package com.garsalix.teleprompter.tools

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.garsalix.teleprompter.R
import com.garsalix.teleprompter.activity.SmartCutoutActivity
import com.garsalix.teleprompter.activity.home.HandleActivity
import com.garsalix.teleprompter.fragment.ToolFragment
import com.garsalix.teleprompter.viewmodel.HomeViewModel
import com.lannovo.album.uisdk.ui.activity.AlbumActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The Tools tab (ToolFragment): its tool grids, a tool opening its album, and the album's pick routed by the tool's code. */
@RunWith(RobolectricTestRunner::class)
class ToolsTabTest {

    private lateinit var activity: FragmentActivity
    private lateinit var fragment: ToolFragment

    @Before
    fun open() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // The editing SDK's stand-in refuses its licence; the tools are tried behind that check, as
        // with an SDK that has started.
        com.dalrivio.api.BaseSdkEntry::class.java.getDeclaredField("initialized").apply { isAccessible = true }.setBoolean(null, true)
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        fragment = ToolFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun tools(list: Int): List<View> {
        val rv = fragment.requireView().findViewById<RecyclerView>(list)
        // Only the children the RecyclerView has laid out are returned, so a tool that lies
        // outside the laid-out area would not be found here.
        return (0 until rv.childCount).map { rv.getChildAt(it) }
    }

    private fun name(item: View) = item.findViewById<TextView>(R.id.tvName).text.toString()

    @Test
    fun everyToolIsShownAndAnAlbumToolOpensTheAlbumWithItsCode() {
        // Unlike tools, count reads the adapter, so it includes items that are not laid out.
        fun count(list: Int) = fragment.requireView().findViewById<RecyclerView>(list).adapter!!.itemCount
        // 46 is the total across both grids, so moving a tool from one grid to the other still
        // passes.
        assertEquals(46, count(R.id.rv_toolkit_sp) + count(R.id.rv_toolkit_items))
        val video = tools(R.id.rv_toolkit_sp)

        // The entry is matched by its shown string rather than by its position, so reordering the
        // grid keeps this working.
        video.first { name(it) == activity.getString(R.string.video_compression) }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val album = shadowOf(activity).nextStartedActivityForResult
        assertEquals(AlbumActivity::class.java.name, album.intent.component!!.className)
        assertEquals(2017, album.requestCode)
    }

    @Test
    fun albumPicksGoToTheToolOfTheirRequestCode() {
        fun pick(code: Int): Intent {
            // The album is bypassed: the fragment receives RESULT_OK with one path in
            // album_result, just as the album would return it.
            fragment.onActivityResult(code, Activity.RESULT_OK,
                Intent().putStringArrayListExtra("album_result", arrayListOf("/sdcard/DCIM/face.jpg")))
            return shadowOf(activity).nextStartedActivity
        }
        pick(HomeViewModel.articleCutoutId).let {
            assertEquals(SmartCutoutActivity::class.java.name, it.component!!.className)
            // Both cutout codes open the same screen, and from tells them apart: 0 for the article
            // cutout code and 1 for the portrait cutout code.
            assertEquals(0, it.getIntExtra("from", -1))
        }
        pick(HomeViewModel.portraitCutoutId).let {
            assertEquals(SmartCutoutActivity::class.java.name, it.component!!.className)
            assertEquals(1, it.getIntExtra("from", -1))
        }
        pick(HomeViewModel.TOOL_KIT_ID_9547).let {
            assertEquals(HandleActivity::class.java.name, it.component!!.className)
            // HandleActivity gets the picked path in its uri extra, the same extra
            // FaceAnimationTest starts it with.
            assertEquals("/sdcard/DCIM/face.jpg", it.getStringExtra("uri"))
        }
    }
}
