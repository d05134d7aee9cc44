package com.garsalix.teleprompter.sdk

import android.app.Activity
import android.graphics.Bitmap
import android.os.Environment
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

/** Opens what [caller] started for a result, lets [use] act on it, and hands its result back as the system would. */
fun <T : Activity> forResult(caller: Activity, cls: Class<T>, code: Int, use: (T) -> Unit = {}) {
    val request = waitFor { shadowOf(caller).nextStartedActivityForResult }
    assertEquals(cls.name, request.intent.component!!.className)
    assertEquals(code, request.requestCode)
    val opened = Robolectric.buildActivity(cls, request.intent).setup().get()
    use(opened)
    waitFor { opened.takeIf { it.isFinishing } }
    shadowOf(caller).receiveResult(request.intent, shadowOf(opened).resultCode, shadowOf(opened).resultIntent)
}
