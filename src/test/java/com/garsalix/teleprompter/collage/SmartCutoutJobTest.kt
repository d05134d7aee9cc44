/*
 * Runs SmartCutoutActivity against the class-wide local server for both cutout modes, then follows
 * the save to the result screen. cutout() writes a green 300x400 photo, starts the activity with
 * its path and uri, and waits for the sticker to appear at the photo's size. save() taps the title
 * bar button and returns the started intent once it carries a non-empty file. The last test calls
 * PictureRepository.pollTask directly with an unknown task id.
 */
package com.garsalix.teleprompter.collage

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.view.View
import com.garsalix.teleprompter.EditImageSucceedActivity
import com.garsalix.teleprompter.R
import com.garsalix.teleprompter.activity.SmartCutoutActivity
import com.garsalix.teleprompter.data.FunctionType
import com.garsalix.teleprompter.repository.remote.PictureRepository
import com.garsalix.teleprompter.sdk.AppPaths
import com.garsalix.teleprompter.server.LocalServerRule
import com.garsalix.teleprompter.view.sticker.StickerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Smart cutout against the local server: portrait (upload slot, upload, submit, polls running then done,
 * result picture), object (one multipart upload, the foreground in Base64), the picture saved for the
 * result screen; a poll of an unknown task fails.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SmartCutoutJobTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val server = LocalServerRule()
    }

    private val app = RuntimeEnvironment.getApplication()

    /**
     * Every call rewrites the same portrait.jpg, so the tests do not depend on each other's files.
     */
    private fun photo(): File {
        val file = File(app.filesDir, "portrait.jpg")
        val bitmap = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GREEN) }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        return file
    }

    /**
     * Allows up to 600 rounds of 50 ms, roughly 30 s, before failing.
     */
    private fun waitFor(what: () -> Boolean) {
        repeat(600) {
            shadowOf(Looper.getMainLooper()).idle()
            if (what()) return
            Thread.sleep(50)
        }
        fail("timed out")
    }

    /**
     * A from of 1 ends as Portrait_Cutout and 0 as Smart_Cutout, as the tests below assert. The
     * first sticker must match the photo's 300x400 size.
     */
    private fun cutout(from: Int): SmartCutoutActivity {
        val file = photo()
        val intent = Intent(app, SmartCutoutActivity::class.java)
            .putExtra("imagePath", file.absolutePath).putExtra("imageUri", Uri.fromFile(file)).putExtra("from", from)
        val activity = Robolectric.buildActivity(SmartCutoutActivity::class.java, intent).setup().get()
        val stickers = activity.findViewById<StickerView>(R.id.stickerView)
        waitFor { stickers.topSticker != null }
        assertEquals(300, stickers.topSticker!!.width)
        assertEquals(400, stickers.topSticker!!.height)
        return activity
    }

    private fun save(activity: SmartCutoutActivity): Intent {
        activity.findViewById<View>(R.id.tv_right).performClick()
        // Peeking leaves the intent for nextStartedActivity on the next line.
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(EditImageSucceedActivity::class.java.name, next.component!!.className)
        assertTrue(File(next.getStringExtra("imagePath")!!).length() > 0)
        return next
    }

    @Test
    fun aPortraitGoesThroughUploadTaskAndPollsAndIsSaved() {
        val next = save(cutout(1))
        assertEquals(FunctionType.Portrait_Cutout, next.getSerializableExtra("functionType"))
    }

    @Test
    fun anObjectIsCutInOneUploadAndSaved() {
        val next = save(cutout(0))
        assertEquals(FunctionType.Smart_Cutout, next.getSerializableExtra("functionType"))
    }

    /**
     * For an id the server does not know, pollTask must report a single failure and no success.
     */
    @Test
    fun pollingATaskTheServerDoesNotKnowFails() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val told = ArrayList<String>()
        PictureRepository(activity, AppPaths.getInstance().getSdkVersion())
            .pollTask("no-such-task", object : PictureRepository.PictureGeneralCallback {
                override fun onSuccess(result: String) { told.add("success $result") }
                override fun onFailure() { told.add("failure") }
            })
        waitFor { told.isNotEmpty() }
        assertEquals(listOf("failure"), told)
    }
}
