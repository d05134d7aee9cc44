package com.garsalix.teleprompter.sdk

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lannovo.album.uisdk.ui.activity.AlbumActivity
import com.garsalix.teleprompter.tools.waitFor
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File

/** MediaStore with two pictures and one video (newest first: a.jpg, b.mp4, c.jpg); it answers the album's queries and the path (_data) of an item. */
class FakeMediaStore : ContentProvider() {
    private val rows = listOf(
        mapOf("_id" to 11L, "bucket_id" to 1L, "bucket_display_name" to "Camera", "_display_name" to "a.jpg", "_data" to "/storage/emulated/0/DCIM/a.jpg",
            "mime_type" to "image/jpeg", "media_type" to 1, "datetaken" to 2L, "date_added" to 2L, "_size" to 10L, "duration" to 0L),
        mapOf("_id" to 12L, "bucket_id" to 2L, "bucket_display_name" to "Movies", "_display_name" to "b.mp4", "_data" to "/storage/emulated/0/Movies/b.mp4",
            "mime_type" to "video/mp4", "media_type" to 3, "datetaken" to 1L, "date_added" to 1L, "_size" to 20L, "duration" to 5000L),
        mapOf("_id" to 13L, "bucket_id" to 1L, "bucket_display_name" to "Camera", "_display_name" to "c.jpg", "_data" to "/storage/emulated/0/DCIM/c.jpg",
            "mime_type" to "image/jpeg", "media_type" to 1, "datetaken" to 0L, "date_added" to 0L, "_size" to 10L, "duration" to 0L))

    /** A picture's bytes: a 60x40 JPEG of one colour (0xFF336699). */
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor = ParcelFileDescriptor.open(
        File(context!!.cacheDir, "media-${uri.lastPathSegment}.jpg").apply { outputStream().use {
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(0xFF336699.toInt()) }.compress(Bitmap.CompressFormat.JPEG, 95, it) } },
        ParcelFileDescriptor.MODE_READ_ONLY)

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

/** Opens what [caller] started for a result (under [code]; -1: a launcher's), lets [use] act on it, and hands its result back as the system would. */
fun <T : Activity> forResult(caller: Activity, cls: Class<T>, code: Int, use: (T) -> Unit = {}) {
    val request = waitFor { shadowOf(caller).nextStartedActivityForResult }
    assertEquals(cls.name, request.intent.component!!.className)
    if (code != -1) assertEquals(code, request.requestCode)
    val opened = Robolectric.buildActivity(cls, request.intent).setup().get()
    use(opened)
    waitFor { opened.takeIf { it.isFinishing } }
    shadowOf(caller).receiveResult(request.intent, shadowOf(opened).resultCode, shadowOf(opened).resultIntent)
}

/** Taps the album's items at [positions] (newest first), then its sure button when it is still open. */
fun pick(album: AlbumActivity, vararg positions: Int) {
    val media = album.findViewById<RecyclerView>(com.lannovo.R.id.rv_album_media)
    media.measure(0, 0); media.layout(0, 0, 1080, 1920)
    positions.forEach { media.findViewHolderForAdapterPosition(it)!!.itemView.performClick() }
    if (!album.isFinishing) album.findViewById<View>(com.lannovo.R.id.btn_album_sure).performClick()
}
