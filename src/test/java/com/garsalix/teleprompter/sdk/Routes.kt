package com.garsalix.teleprompter.sdk

import android.app.Activity
import android.graphics.Bitmap
import android.os.Environment
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lannovo.album.uisdk.ui.activity.AlbumActivity
import com.garsalix.teleprompter.start.Gallery
import org.robolectric.RuntimeEnvironment
import java.io.File
import com.garsalix.teleprompter.tools.waitFor
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The device's gallery: a picture a.jpg, then an older video b.mp4 of 5 s; their files on the device. */
fun pictureAndVideo(): Pair<File, File> {
    val app = RuntimeEnvironment.getApplication()
    val photo = File(app.cacheDir, "a.jpg").apply {
        outputStream().use { Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
    }
    val clip = File(app.cacheDir, "b.mp4").apply { writeBytes(ByteArray(20)); setLastModified(photo.lastModified() - 60_000) }
    Gallery.put(photo)
    Gallery.put(clip, 5000, 640, 360)
    return File(Environment.getExternalStorageDirectory(), "DCIM/Camera/a.jpg") to File(Environment.getExternalStorageDirectory(), "DCIM/Camera/b.mp4")
}

/** The album tools' gallery, newest first: a.jpg (60x40 of one colour, 0xFF336699), a video b.mp4 of 5 s, c.jpg. */
fun picturesAndVideo() {
    val app = RuntimeEnvironment.getApplication()
    val now = System.currentTimeMillis()
    listOf("a.jpg", "b.mp4", "c.jpg").forEachIndexed { i, name ->
        val file = File(app.cacheDir, name)
        if (i == 1) file.writeBytes(ByteArray(20)) else file.outputStream().use {
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(0xFF336699.toInt()) }.compress(Bitmap.CompressFormat.JPEG, 95, it)
        }
        file.setLastModified(now - i * 60_000L)
        Gallery.put(file, if (i == 1) 5000 else 0, 640, 360)
    }
}

/** The path on the device of the gallery's file [name], and the uri the album hands on for it. */
fun galleryPath(name: String): String = File(Environment.getExternalStorageDirectory(), "DCIM/Camera/$name").path
fun albumUri(name: String): String = "content://media/external/file/" + Gallery.uriOf(name).lastPathSegment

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

/** The view of this screen that shows [text]. */
fun Activity.text(text: String): View? {
    fun find(v: View): View? = if (v is TextView && v.text == text) v
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
    return find(window.decorView)
}

/** Taps the album's items at [positions] (newest first), then its sure button when it is still open. */
fun pick(album: AlbumActivity, vararg positions: Int) {
    val media = album.findViewById<RecyclerView>(com.lannovo.R.id.rv_album_media)
    media.measure(0, 0); media.layout(0, 0, 1080, 1920)
    positions.forEach { media.findViewHolderForAdapterPosition(it)!!.itemView.performClick() }
    if (!album.isFinishing) album.findViewById<View>(com.lannovo.R.id.btn_album_sure).performClick()
}
