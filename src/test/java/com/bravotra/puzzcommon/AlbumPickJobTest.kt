/*
 * Checks the puzzle photo picker end to end. pictures() puts three files into Gallery, and
 * PuzzlePhotoActivity is opened through the intent its start() fires. The grid is read for date
 * headers before pictures are tapped and the result returned. Three pictures are tapped but only
 * the first two picked come back, in tap order, and the refused tap is answered by a toast.
 */
package com.bravotra.puzzcommon

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.os.Looper
import com.garsalix.teleprompter.start.Gallery
import java.io.File
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AlbumPickJobTest {

    /** The device's gallery: three pictures, two taken the same day. */
    private fun pictures() {
        val day = 86400L
        for ((name, seconds) in listOf("a.jpg" to 0L, "b.jpg" to 60L, "c.jpg" to day)) Gallery.put(
            File(RuntimeEnvironment.getApplication().cacheDir, name).apply {
                outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
                // Last-modified times are in milliseconds: a at the base second, b one minute
                // later, c one day later.
                setLastModified((1_700_000_000L + seconds) * 1000)
            })
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun picturesComeWithDateHeadersAndThePickStopsAtTheAskedCount() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        pictures()

        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        PuzzlePhotoActivity.start(caller, 2, 7)
        // Built from the intent start() fired from caller, so the activity receives the extras
        // start() set.
        val controller = Robolectric.buildActivity(PuzzlePhotoActivity::class.java, shadowOf(caller).nextStartedActivity).setup().visible()
        val activity = controller.get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        // Up to 50 rounds of idle plus 20 ms, about a second, for the list to reach its five
        // items.
        for (i in 0 until 50) {
            idle()
            if (list.adapter!!.itemCount == 5) break
            Thread.sleep(20)
        }
        // two days: a header, one picture, a header, two pictures
        val adapter = list.adapter!!
        assertEquals(5, adapter.itemCount)
        // Type 0 is a header and type 1 a picture; newest day first gives header, c, header, b, a.
        assertEquals(listOf(0, 1, 0, 1, 1), (0 until 5).map { adapter.getItemViewType(it) })

        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        // Laid out so that view holders exist, since findViewHolderForAdapterPosition returns null
        // for items that are not laid out.
        list.layout(0, 0, 320, 2000)
        // Positions 1, 3 and 4 are c, b and a; a is the third tap and is refused.
        for (position in listOf(1, 3, 4)) {
            list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.photo).performClick()
            idle()
            Thread.sleep(510) // taps closer than 500 ms are dropped
        }
        assertEquals("最多可添加20张", ShadowToast.getTextOfLatestToast())

        activity.findViewById<View>(R.id.btn_next_photo).performClick()
        val result = shadowOf(activity)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        assertEquals(
            listOf(Gallery.uriOf("c.jpg").toString(), Gallery.uriOf("b.jpg").toString()),
            result.resultIntent.getStringArrayListExtra("album_result"))
    }
}
