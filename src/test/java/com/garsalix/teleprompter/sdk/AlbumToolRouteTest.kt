package com.garsalix.teleprompter.sdk

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.MediaStore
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
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * An album tool from the app's start: main screen (consent given earlier) → Tools tab → "video
 * compression" → the album lists the device's media → a video picked → ActivityResultHandler opens
 * the compression editor (behind the licence check) → its edit comes back → the video result screen.
 */
@RunWith(RobolectricTestRunner::class)
class AlbumToolRouteTest {

    /** MediaStore with one picture and one video; it answers the album's queries and the path (_data) of an item. */
    class FakeMediaStore : ContentProvider() {
        private val rows = listOf(
            mapOf("_id" to 11L, "bucket_id" to 1L, "bucket_display_name" to "Camera", "_display_name" to "a.jpg", "_data" to "/storage/emulated/0/DCIM/a.jpg",
                "mime_type" to "image/jpeg", "media_type" to 1, "datetaken" to 2L, "date_added" to 2L, "_size" to 10L, "duration" to 0L),
            mapOf("_id" to 12L, "bucket_id" to 2L, "bucket_display_name" to "Movies", "_display_name" to "b.mp4", "_data" to "/storage/emulated/0/Movies/b.mp4",
                "mime_type" to "video/mp4", "media_type" to 3, "datetaken" to 1L, "date_added" to 1L, "_size" to 20L, "duration" to 5000L))

        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor {
            val cursor = MatrixCursor(projection)
            val picked = if (selection == null) rows.filter { it["_id"].toString() == uri.lastPathSegment }
            else rows.filter { it["media_type"] in args.orEmpty().take(if (selection.contains(" or ")) 2 else 1).map { a -> a.toInt() } }
            picked.forEach { row -> cursor.addRow(projection!!.map { row[it] }) }
            return cursor
        }

        override fun onCreate() = true
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    private val app = RuntimeEnvironment.getApplication()

    /** Opens what [caller] started for a result, lets [use] act on it, and hands its result back as the system would. */
    private fun <T : Activity> forResult(caller: Activity, cls: Class<T>, code: Int, use: (T) -> Unit = {}) {
        val request = waitFor { shadowOf(caller).nextStartedActivityForResult }
        assertEquals(cls.name, request.intent.component!!.className)
        assertEquals(code, request.requestCode)
        val opened = Robolectric.buildActivity(cls, request.intent).setup().get()
        use(opened)
        waitFor { opened.takeIf { it.isFinishing } }
        shadowOf(caller).receiveResult(request.intent, shadowOf(opened).resultCode, shadowOf(opened).resultIntent)
    }

    @Test
    fun videoCompressionFromTheToolsTabEndsOnTheVideoResultScreen() {
        PolicyPreferences.getInstance(app).setAgreed(true)
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        // The editing SDK's stand-in refuses its licence; the tool is tried behind that check.
        com.dalrivio.api.BaseSdkEntry::class.java.getDeclaredField("initialized").apply { isAccessible = true }.setBoolean(null, true)
        Robolectric.buildContentProvider(FakeMediaStore::class.java).create(MediaStore.AUTHORITY)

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
        assertEquals("/storage/emulated/0/Movies/b.mp4", shown.getStringExtra("videoPath"))
        assertEquals(FunctionType.VIDEO_COMPRESSION, shown.getSerializableExtra("functionType"))
    }
}
