package com.garsalix.teleprompter.filter

import android.Manifest
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garsalix.teleprompter.EditImageSucceedActivity
import com.garsalix.teleprompter.MainActivity
import com.garsalix.teleprompter.R
import com.garsalix.teleprompter.activity.ImageFilterEditeActivity
import com.garsalix.teleprompter.data.FunctionType
import com.garsalix.teleprompter.sdk.albumUri
import com.garsalix.teleprompter.sdk.picturesAndVideo
import com.garsalix.teleprompter.sdk.forResult
import com.garsalix.teleprompter.sdk.pick
import com.garsalix.teleprompter.server.LocalServerRule
import com.garsalix.teleprompter.tools.settle
import com.garsalix.teleprompter.tools.waitFor
import com.hd.rectificationlib.dialog.PolicyPreferences
import com.lannovo.album.uisdk.ui.activity.AlbumActivity
import com.solnero.imagefilterui.adapter.FilterLookupAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The picture filter from the app's Tools tab: the album for 2029, the filter editor on the pick, a filter chosen, its export, the result screen. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the exported picture's colours are read back
class ImageFilterRouteTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val server = LocalServerRule()
    }

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun pictureFilterToolFiltersThePickAndShowsTheResultScreen() {
        PolicyPreferences.getInstance(app).setAgreed(true)
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // The editing SDK's stand-in refuses its licence; the tool is tried behind that check.
        com.dalrivio.api.BaseSdkEntry::class.java.getDeclaredField("initialized").apply { isAccessible = true }.setBoolean(null, true)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.rb_tool).performClick()
        settle(300)
        val grid = main.supportFragmentManager.findFragmentByTag("toolFragment")!!.requireView()
            .findViewById<RecyclerView>(R.id.rv_toolkit_items)
        (0 until grid.childCount).map { grid.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tvName).text == main.getString(R.string.picture_filter) }.performClick()
        // the album's pick: a picture of the device's MediaStore, by its content:// uri
        picturesAndVideo()
        forResult(main, AlbumActivity::class.java, 2029) { pick(it, 0) }
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(ImageFilterEditeActivity::class.java.name, opened.component!!.className)
        assertEquals(albumUri("a.jpg"), opened.getStringExtra("path"))

        // the editor with the app's configuration: the filters come from the server, the first one is applied
        val editor = Robolectric.buildActivity(ImageFilterEditeActivity::class.java, opened).setup().get()
        val filters = editor.findViewById<RecyclerView>(com.solnero.imagefilterui.R.id.recyclerViewFilter)
        waitFor(20000) { (filters.adapter as? FilterLookupAdapter)?.takeIf { it.itemCount > 0 } }
        // the second category's filter chosen: its LUT from the server, applied to the picture
        editor.findViewById<RecyclerView>(com.solnero.imagefilterui.R.id.filter_sort).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        waitFor(20000) { (filters.adapter as FilterLookupAdapter).takeIf { it.itemCount == 1 && it.getItem(0)!!.name == "Warm" } }
        filters.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitFor(20000) { (filters.adapter as FilterLookupAdapter).getItem(0)!!.localPath }
        editor.findViewById<View>(R.id.btn_right).performClick()
        val result = waitFor(20000) { shadowOf(editor).nextStartedActivity }
        assertEquals(EditImageSucceedActivity::class.java.name, result.component!!.className)
        assertEquals(FunctionType.IMAGEFILTER, result.getSerializableExtra("functionType"))
        val pixel = BitmapFactory.decodeFile(result.getStringExtra("imagePath")!!).getPixel(30, 20)
        assertTrue(Color.red(pixel) > 0x33 + 20 && Color.blue(pixel) < 0x99 - 20) // warmed by the LUT
    }
}
