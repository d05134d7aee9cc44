/*
 * Drives the filter editor and its parts against the class rule server: FliterFragment,
 * PreviewFragment, ImageFilterEditeActivity and VEAPI drafts. project() configures SdkEntry with
 * the category and filter urls and builds an ImageProjectInfo on a freshly written picture. open()
 * hosts the fragment and waits for two categories, one filter and an applied lookup config. Opened
 * reads the fragment's private filterConfig by reflection, so strength can be checked as
 * defaultValue. Tests change strength by calling the bar's listener directly and do not drag the
 * bar.
 */
package com.solnero.imagefilterui

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.garsalix.teleprompter.server.LocalServerRule
import com.solnero.imagefilterui.adapter.FilterLookupAdapter
import com.solnero.imagefilterui.adapter.SortAdapter
import com.solnero.imagefilterui.api.SdkEntry
import com.solnero.imagefilterui.api.manager.ExportConfiguration
import com.solnero.imagefilterui.api.manager.UIConfiguration
import com.solnero.imagefilterui.bean.project.ImageProjectInfo
import com.solnero.imagefilterui.api.VEAPI
import com.garsalix.teleprompter.activity.ImageFilterEditeActivity
import com.solnero.imagefilterui.fragment.FliterFragment
import com.solnero.imagefilterui.fragment.PreviewFragment
import com.solnero.imagefilterui.prefs.FilePathUtils
import com.vecore.BaseVirtual
import com.vecore.VirtualImage
import com.vecore.listener.ExportListener
import com.vecore.models.ImageConfig
import com.vecore.models.PEScene
import com.vecore.models.VisualFilterConfig
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.garsalix.teleprompter.tools.waitUntil

/** The filter editor against the local server: categories, filters, a LUT applied with its strength, export, the preview of the picture; drafts through VEAPI reopening the editor. */
@RunWith(RobolectricTestRunner::class)
class FliterFragmentTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val server = LocalServerRule()
        /**
         * The filter url; the category url is this one with "/category" added.
         */
        const val BASE = "https://iconvert-api.service-two.example/api/v4/sub/material/ae/media-filter"
    }

    private val app = RuntimeEnvironment.getApplication()


    /**
     * Rewrites the same cache file on every call and returns its path.
     */
    private fun picture(): String {
        val file = File(app.cacheDir, "pick.jpg")
        file.outputStream().use {
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(0xFF336699.toInt()) }
                .compress(Bitmap.CompressFormat.JPEG, 90, it)
        }
        return file.path
    }

    private fun project(): ImageProjectInfo {
        // Every call runs initImageSdk again, so the configs read back on the next line come from
        // this call.
        SdkEntry.getInstance().initImageSdk(
            UIConfiguration.Builder().setUrls("$BASE/category", BASE).setDeviceInfo("device", 0, "product").build(),
            ExportConfiguration.Builder().setMinSide(960).build())
        return ImageProjectInfo(0, SdkEntry.getInstance().filterUiConfig, SdkEntry.getInstance().filterExportConfig)
            .apply { loadMedia(picture()) }
    }

    /**
     * The view fields are looked up when Opened is constructed, so it must be built only after the
     * fragment's views are committed.
     */
    private class Opened(val activity: FragmentActivity, val fragment: FliterFragment) {
        val sorts: RecyclerView = activity.findViewById(R.id.filter_sort)
        val filters: RecyclerView = activity.findViewById(R.id.recyclerViewFilter)
        val bar: SeekBar = activity.findViewById(R.id.sbarStrength)
        fun sortAdapter() = sorts.adapter as SortAdapter
        fun filterAdapter() = filters.adapter as FilterLookupAdapter
        /**
         * Reflection on the private field, read again on each call; it is null until a filter has
         * been applied.
         */
        fun lookup() = FliterFragment::class.java.getDeclaredField("filterConfig")
            .apply { isAccessible = true }.get(fragment) as VisualFilterConfig?
    }

    /** Opens the editor on a picture and waits for the first category's filter, downloaded and applied. */
    private fun open(): Opened {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = FliterFragment.newInstance(project())
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val opened = Opened(activity, fragment)
        // All three conditions are needed: lists that are filled but have no applied lookup would
        // leave lookup() null for the tests.
        waitUntil(20) { opened.sortAdapter().itemCount == 2 && opened.filterAdapter().itemCount == 1 && opened.lookup() != null }
        return opened
    }

    @Test
    fun filterPickedAppliedWithStrengthAndExported() {
        val opened = open()
        val first = opened.filterAdapter().getItem(0)!!
        assertEquals("Original", first.name)
        assertTrue(File(FilePathUtils.getFilterFile(first.file)).length() > 0)
        // The first filter starts at full strength.
        assertEquals(1.0f, opened.lookup()!!.defaultValue)

        // The listener is called with progress 40 and fromUser true; the label has to read "40%"
        // and the strength 0.4.
        shadowOf(opened.bar).onSeekBarChangeListener.onProgressChanged(opened.bar, 40, true)
        assertEquals("40%", opened.activity.findViewById<TextView>(R.id.tv_progress).text.toString())
        assertEquals(0.4f, opened.lookup()!!.defaultValue, 0.0001f)

        val out = File(app.cacheDir, "export.jpg")
        var result: Int? = null
        // Exports the fragment's imageObject to a JPEG at 960 by 640; the callback only records
        // the result code.
        VirtualImage().apply { setPEScene(PEScene(opened.fragment.imageObject)) }
            .export(app, out.path, ImageConfig(960, 640, 0), object : ExportListener {
                override fun onExportStart() {}
                override fun onExporting(progress: Int, max: Int) = true
                override fun onExportEnd(r: Int, extra: Int, info: String?) { result = r }
            })
        waitUntil(20) { result != null }
        // Any result code at or above RESULT_SUCCESS counts as success.
        assertTrue(result!! >= BaseVirtual.RESULT_SUCCESS)
        assertTrue(out.length() > 0)
    }

    @Test
    fun previewBuildsItsSceneOnThePicture() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, PreviewFragment.newInstance(project().mediaObject)).commitNow()
        // the view turns transparent only once the scene is built
        val background = activity.findViewById<View>(R.id.virtualImageView).background as? ColorDrawable
        assertEquals(Color.TRANSPARENT, background?.color)
    }

    @Test
    fun secondCategoryListsOnlyItsFilters() {
        val opened = open()
        // Position 1 is the second category.
        opened.sorts.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        waitUntil(20) { opened.filterAdapter().itemCount == 1 && opened.filterAdapter().getItem(0)!!.name == "Warm" }
        // groupId is compared as a string.
        assertEquals("2", opened.filterAdapter().getItem(0)!!.groupId)
    }

    @Test
    fun compareShowsTheOriginalOnlyWhilePressedAndStrengthStaysWithinTheBar() {
        val opened = open()
        // Progress 100 gives 1.0, the top of the range.
        shadowOf(opened.bar).onSeekBarChangeListener.onProgressChanged(opened.bar, 100, true)
        assertEquals(1.0f, opened.lookup()!!.defaultValue)
        val compare = opened.activity.findViewById<android.view.View>(R.id.iv_compare)
        // While pressed, the strength is 0 so the original shows; releasing restores the earlier
        // 1.0.
        compare.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        assertEquals(0f, opened.lookup()!!.defaultValue)
        compare.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1f, 1f, 0))
        assertEquals(1.0f, opened.lookup()!!.defaultValue)
        // Progress 0 gives 0, the bottom of the range.
        shadowOf(opened.bar).onSeekBarChangeListener.onProgressChanged(opened.bar, 0, true)
        assertEquals(0f, opened.lookup()!!.defaultValue)
    }

    @Test
    fun strengthIsShownAgainWhenTheViewIsRecreated() {
        val opened = open()
        // The bar's progress is set as well, because calling the listener alone does not move the
        // bar.
        opened.bar.progress = 40
        shadowOf(opened.bar).onSeekBarChangeListener.onProgressChanged(opened.bar, 40, true)
        // as the editor does when it comes back from its preview
        opened.activity.supportFragmentManager.beginTransaction().remove(opened.fragment).commitNow()
        // The same instance is added back, so the rebuilt view has to show 40 and "40%" again.
        opened.activity.supportFragmentManager.beginTransaction().add(android.R.id.content, opened.fragment).commitNow()
        assertEquals(40, opened.activity.findViewById<SeekBar>(R.id.sbarStrength).progress)
        assertEquals("40%", opened.activity.findViewById<TextView>(R.id.tv_progress).text.toString())
    }

    @Test
    fun editorRecreatedBySystemShowsOneFilterFragmentOnThePicture() {
        // The picture's path goes under the "path" extra.
        val editor = Robolectric.buildActivity(ImageFilterEditeActivity::class.java,
            Intent(app, ImageFilterEditeActivity::class.java).putExtra("path", picture())).setup()
        // After recreation, exactly one FliterFragment must remain; a restored fragment plus a
        // newly added one would give 2.
        editor.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        val shown = editor.get().supportFragmentManager.fragments.filterIsInstance<FliterFragment>()
        assertEquals(1, shown.size)
        assertTrue(shown[0].imageObject != null)
    }

    @Test
    fun draftsGoThroughVeapiToTheEditorOnTheirPicture() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The path comes from a project, so the file exists on disk.
        val picture = project().sceneMediaObject.mediaPath
        val api = VEAPI.getInstance().apply { init(app) }
        // Starts a draft, loads the picture into it and saves it, after which a draft under edit
        // must exist.
        api.onShortVideoEdit()
        api.shortVideoInfo.loadMedia(picture)
        api.syncToDB()
        assertTrue(api.existsEditingShortVideo())

        // Continuing draft 0 from the host has to start the editor with the draft's picture path
        // under "path".
        api.continueShortVideoEdit(host, 0)
        val editor = shadowOf(host).nextStartedActivity
        assertEquals(ImageFilterEditeActivity::class.java.name, editor.component!!.className)
        assertEquals(picture, editor.getStringExtra("path"))

        // Clearing the draft leaves none under edit.
        api.clearEditingShortVideo()
        assertFalse(api.existsEditingShortVideo())
    }
}
