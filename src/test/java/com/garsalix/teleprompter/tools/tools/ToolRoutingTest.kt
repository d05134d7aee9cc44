/*
 * Feeds results straight into the ActivityResultHandler singleton through onActivityResult2, with
 * RESULT_OK and a FragmentActivity as host, then reads the activity that handling started. Code
 * 1027 sends an .mp4 edit result to EditVideoSucceedActivity as AICHANGE and a .jpg to
 * EditImageSucceedActivity. Code 1020 sends album picks to OneKeyPuzzleActivity. Code 1022 opens
 * EditorActivity for request 102, and a 102 result opens the video result screen as VIDEO_COLLAGE.
 */
package com.garsalix.teleprompter.tools

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.dalrivio.lite.api.EditorActivity
import com.garsalix.teleprompter.EditImageSucceedActivity
import com.garsalix.teleprompter.EditVideoSucceedActivity
import com.garsalix.teleprompter.activity.home.OneKeyPuzzleActivity
import com.garsalix.teleprompter.dalrivio.ActivityResultHandler
import com.garsalix.teleprompter.data.FunctionType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The results of the SDK tools, routed by their request code (ActivityResultHandler, as MainActivity hands them on). */
@RunWith(RobolectricTestRunner::class)
class ToolRoutingTest {

    /**
     * JUnit builds a new test instance for each test method, so each test gets its own host
     * activity and its own record of started activities.
     */
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    private fun result(code: Int, data: Intent): Intent? {
        ActivityResultHandler.getInstance().onActivityResult2(code, Activity.RESULT_OK, data, activity)
        // nextStartedActivity takes one started activity that has not been taken yet, or null when
        // there is none, so each call sees a new start.
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun aiDressUpResultOpensTheVideoOrPictureResultScreen() {
        result(1027, Intent().putExtra("edit_result", "/sdcard/DCIM/dress.mp4"))!!.let {
            assertEquals(EditVideoSucceedActivity::class.java.name, it.component!!.className)
            assertEquals(FunctionType.AICHANGE, it.getSerializableExtra("functionType"))
            assertEquals("/sdcard/DCIM/dress.mp4", it.getStringExtra("videoPath"))
        }
        // Only the path's suffix differs from the call above, and the picture path gets the
        // picture result screen instead of the video one.
        result(1027, Intent().putExtra("edit_result", "/sdcard/DCIM/dress.jpg"))!!.let {
            assertEquals(EditImageSucceedActivity::class.java.name, it.component!!.className)
            assertEquals("/sdcard/DCIM/dress.jpg", it.getStringExtra("imagePath"))
        }
    }

    @Test
    fun albumPicksGoToTheirEditorAndTheEditComesBackUnderTheTool() {
        val picks = arrayListOf("/sdcard/DCIM/a.jpg", "/sdcard/DCIM/b.jpg")
        result(1020, Intent().putStringArrayListExtra("album_result", picks))!!.let {
            assertEquals(OneKeyPuzzleActivity::class.java.name, it.component!!.className)
            assertEquals(picks, it.getStringArrayListExtra("puzzle_paths"))
        }

        // video splicing: the editor opens for 102, and its export comes back as that tool's result
        ActivityResultHandler.getInstance().onActivityResult2(1022, Activity.RESULT_OK,
            Intent().putStringArrayListExtra("album_result", arrayListOf("/sdcard/DCIM/a.mp4")), activity)
        // The video-splicing pick starts the editor for a result, so the editor is read from the
        // for-result record instead of through result().
        val editor = shadowOf(activity).nextStartedActivityForResult
        assertEquals(EditorActivity::class.java.name, editor.intent.component!!.className)
        assertEquals(102, editor.requestCode)
        result(102, Intent().putExtra("edit_result", "/sdcard/DCIM/out.mp4"))!!.let {
            assertEquals(EditVideoSucceedActivity::class.java.name, it.component!!.className)
            assertEquals(FunctionType.VIDEO_COLLAGE, it.getSerializableExtra("functionType"))
        }
    }
}
