package com.garsalix.teleprompter.sdk

import android.Manifest
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalrivio.lite.api.EditorActivity
import com.garsalix.teleprompter.EditVideoSucceedActivity
import com.garsalix.teleprompter.MainActivity
import com.garsalix.teleprompter.R
import com.garsalix.teleprompter.data.FunctionType
import com.garsalix.teleprompter.fragment.ToolFragment
import com.garsalix.teleprompter.start.AppHost
import com.garsalix.teleprompter.tools.settle
import com.garsalix.teleprompter.tools.waitFor
import com.hd.rectificationlib.dialog.PolicyPreferences
import com.lannovo.album.uisdk.ui.activity.AlbumActivity
import com.vecore.exception.InvalidArgumentException
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * An album tool from the app's start: main screen (consent given earlier) → Tools tab → "video
 * compression" → the album lists the device's media → a video picked → ActivityResultHandler opens
 * the compression editor (behind the licence check) → its edit comes back → the video result screen;
 * and, on a fresh install, the storage permission asked for on the way, up to the SDKs' start.
 */
@RunWith(RobolectricTestRunner::class)
class AlbumToolRouteTest {

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun videoCompressionFromTheToolsTabEndsOnTheVideoResultScreen() {
        PolicyPreferences.getInstance(app).setAgreed(true)
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        // The editing SDK's stand-in refuses its licence; the tool is tried behind that check.
        com.dalrivio.api.BaseSdkEntry::class.java.getDeclaredField("initialized").apply { isAccessible = true }.setBoolean(null, true)
        val (_, video) = pictureAndVideo()

        val host = AppHost()
        host.start(Intent(app, MainActivity::class.java))
        val main = host.activity as MainActivity
        main.findViewById<View>(R.id.rb_tool).performClick()
        settle(500)
        val tools = main.supportFragmentManager.findFragmentByTag("toolFragment") as ToolFragment
        val grid = tools.requireView().findViewById<RecyclerView>(R.id.rv_toolkit_sp)
        val name = app.getString(R.string.video_compression)
        (0 until grid.childCount).map { grid.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tvName).text.toString() == name }.performClick()

        forResult(main, AlbumActivity::class.java, 2017) { album ->
            val media = album.findViewById<RecyclerView>(com.lannovo.R.id.rv_album_media)
            media.measure(0, 0); media.layout(0, 0, 1080, 1920)
            // newest first: the picture (when the tool takes pictures too), then the video
            media.findViewHolderForAdapterPosition(media.adapter!!.itemCount - 1)!!.itemView.performClick()
        }
        forResult(main, EditorActivity::class.java, 102)

        val shown = waitFor {
            generateSequence { shadowOf(main).nextStartedActivity }
                .firstOrNull { it.component?.className == EditVideoSucceedActivity::class.java.name }
        }
        assertEquals(video.path, shown.getStringExtra("videoPath"))
        assertEquals(FunctionType.VIDEO_COMPRESSION, shown.getSerializableExtra("functionType"))
    }

    @Test
    fun withoutStoragePermissionAToolExplainsAndAsks_allowedItGoesOnToTheSdksStartWhereTheLicenceIsRefused() {
        PolicyPreferences.getInstance(app).setAgreed(true)
        // a fresh install: the SDK not started (other tests in this JVM mark it started)
        com.dalrivio.api.BaseSdkEntry::class.java.getDeclaredField("initialized").apply { isAccessible = true }.setBoolean(null, false)
        val host = AppHost()
        host.start(Intent(app, MainActivity::class.java))
        host.tap("#rb_tool")
        host.tap(app.getString(R.string.video_compression))
        assertNotNull(host.findText("存储权限"))
        host.tap("去授权")
        assertArrayEquals(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
            shadowOf(host.activity).lastRequestedPermission.requestedPermissions)
        val refused = runCatching { host.device.answerPermissions(allow = true) }.exceptionOrNull()
        assertTrue(refused.toString(), generateSequence(refused) { it.cause }.any { it is InvalidArgumentException })
    }
}
