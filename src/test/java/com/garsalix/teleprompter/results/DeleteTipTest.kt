package com.garsalix.teleprompter.results

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.garsalix.teleprompter.R
import com.garsalix.teleprompter.results.ResultsSupport.app
import com.garsalix.teleprompter.results.ResultsSupport.file
import com.garsalix.teleprompter.util.FloatingDeleteTip
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWindowManagerImpl
import org.robolectric.shadows.ShadowSettings

/** The export popup's delete question (FloatingDeleteTip): cancel keeps the file; confirm removes it from the media store, or from disk when the store has no row. */
@RunWith(RobolectricTestRunner::class)
class DeleteTipTest {

    private val answers = ArrayList<Boolean>()

    /** A media store that holds none of the files: every delete asked of it is noted and finds no row. */
    class EmptyMediaStore : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?) = null
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?): Int {
            asked.add(uri to args!!.single())
            return 0
        }

        companion object {
            val asked = ArrayList<Pair<Uri, String>>()
        }
    }

    private fun ask(path: String): View {
        ShadowSettings.setCanDrawOverlays(true)
        FloatingDeleteTip.getInstance().show(app(), arrayListOf(path)) { answers.add(it) }
        val windows = Shadow.extract<ShadowWindowManagerImpl>(app().getSystemService(Context.WINDOW_SERVICE) as WindowManager).views
        return windows.last()
    }

    @Test
    fun confirmDeletesTheFileAndCancelKeepsIt() {
        Robolectric.setupContentProvider(EmptyMediaStore::class.java, MediaStore.AUTHORITY)
        val kept = file(app().cacheDir.path, "record1.mp4")
        var tip = ask(kept.path)
        assertEquals(app().getString(R.string.video), tip.findViewById<TextView>(R.id.cut_title).text.toString())
        tip.findViewById<View>(R.id.cut_cancel).performClick()
        assertTrue(kept.exists())

        val gone = file(app().cacheDir.path, "shot1.png")
        tip = ask(gone.path)
        assertEquals(app().getString(R.string.image), tip.findViewById<TextView>(R.id.cut_title).text.toString())
        tip.findViewById<View>(R.id.cut_confirm).performClick()
        assertEquals(listOf(MediaStore.Images.Media.EXTERNAL_CONTENT_URI to gone.path), EmptyMediaStore.asked)
        assertFalse(gone.exists())
        assertEquals(listOf(false, true), answers)
    }
}
