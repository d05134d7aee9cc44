package com.bravotra.puzzcommon

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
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

    /** The device's picture library: three pictures, two taken the same day. */
    class Pictures : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor {
            val day = 86400L
            return MatrixCursor(arrayOf(MediaStore.Images.ImageColumns._ID, MediaStore.Images.ImageColumns.DATE_ADDED, MediaStore.Images.ImageColumns.DATA)).apply {
                addRow(arrayOf<Any>(3L, 1_700_000_000L + day, "/sdcard/DCIM/c.jpg"))
                addRow(arrayOf<Any>(2L, 1_700_000_000L + 60, "/sdcard/DCIM/b.jpg"))
                addRow(arrayOf<Any>(1L, 1_700_000_000L, "/sdcard/DCIM/a.jpg"))
            }
        }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun picturesComeWithDateHeadersAndThePickStopsAtTheAskedCount() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        Robolectric.setupContentProvider(Pictures::class.java, MediaStore.AUTHORITY)

        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        PuzzlePhotoActivity.start(caller, 2, 7)
        val controller = Robolectric.buildActivity(PuzzlePhotoActivity::class.java, shadowOf(caller).nextStartedActivity).setup().visible()
        val activity = controller.get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        for (i in 0 until 50) {
            idle()
            if (list.adapter!!.itemCount == 5) break
            Thread.sleep(20)
        }
        // two days: a header, one picture, a header, two pictures
        val adapter = list.adapter!!
        assertEquals(5, adapter.itemCount)
        assertEquals(listOf(0, 1, 0, 1, 1), (0 until 5).map { adapter.getItemViewType(it) })

        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 320, 2000)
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
            listOf("content://media/external/images/media/3", "content://media/external/images/media/2"),
            result.resultIntent.getStringArrayListExtra("album_result"))
    }
}
