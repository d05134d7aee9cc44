package com.garsalix.teleprompter.results

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** What the result, file and tutorial tests share: storage granted, files, taps. */
object ResultsSupport {

    fun app(): Application {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
        return app
    }

    /** A file with some bytes in [dir]. */
    fun file(dir: String, name: String): File {
        val file = File(dir, name)
        file.parentFile?.mkdirs()
        file.writeBytes(ByteArray(2048) { it.toByte() })
        return file
    }

    /** A tap as a user makes it: apart from the one before (the screens drop taps within 500 ms). */
    fun tap(view: View) {
        Thread.sleep(520)
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun started(activity: Activity): Intent? = shadowOf(activity).nextStartedActivity
}
