/*
 * Seeds AppDatabase with VideoEntity and ImageEntity rows that point at real files, opens
 * MyFileActivity and works on its VideoListFragment. The menu helper lays out the list, taps the
 * first item's name to open its menu dialog and taps an entry in it. The rename helper then fills
 * the latest dialog and confirms it. The @Before clears the process-wide database so each test
 * sees only the rows it saved. The tests cover listing on both pages, a rebuilt list, rename and
 * delete.
 */
package com.garsalix.teleprompter.results

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garsalix.teleprompter.MyApplication
import com.garsalix.teleprompter.R
import com.garsalix.teleprompter.activity.MyFileActivity
import com.garsalix.teleprompter.data.ImageEntity
import com.garsalix.teleprompter.data.VideoEntity
import com.garsalix.teleprompter.data.local.AppDatabase
import com.garsalix.teleprompter.fragment.VideoListFragment
import com.garsalix.teleprompter.results.ResultsSupport.app
import com.garsalix.teleprompter.results.ResultsSupport.file
import com.garsalix.teleprompter.results.ResultsSupport.tap
import com.garsalix.teleprompter.sdk.AppPaths
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/** My files: the saved videos and pictures from AppDatabase, rename (its rules) and delete. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class MyFilesTest {
    /**
     * Added to each row's lastModified so the rows get distinct times even when their files share
     * one modification time.
     */
    private var order = 0L

    /** The database is one per process: each test starts from an empty one. */
    @Before
    fun empty() = AppDatabase.getInstance(app()).clearAllTables()


    private fun saved(name: String): VideoEntity {
        // A real 2048-byte file, so that rename and delete act on disk.
        val f = file(AppPaths.videoDir, name)
        val video = VideoEntity()
        video.path = f.path
        video.name = name
        video.type = "mp4"
        // The pre-increment makes the first saved row mtime+1 and the second mtime+2.
        video.lastModified = f.lastModified() + ++order
        // Videos go through getDao; images use getDataDao.
        AppDatabase.getInstance(app()).getDao().insert(video)
        return video
    }

    private fun videoList(): Pair<View, RecyclerView> {
        val screen = Robolectric.buildActivity(MyFileActivity::class.java).setup().get()
        // Lets the fragments run the work they posted, such as loading their rows.
        shadowOf(Looper.getMainLooper()).idle()
        // single() fails if no VideoListFragment, or more than one, is attached.
        val fragment = screen.supportFragmentManager.fragments.filterIsInstance<VideoListFragment>().single()
        return fragment.requireView() to fragment.requireView().findViewById(R.id.recycler_view)
    }

    /** Opens the menu of the list's first item (a tap on its name) and taps [item] in it. */
    private fun menu(list: RecyclerView, item: Int) {
        // A RecyclerView creates no children until it is measured and laid out; without this
        // getChildAt(0) returns null.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        tap(list.getChildAt(0).findViewById(R.id.tv_file_name))
        tap(ShadowDialog.getLatestDialog().findViewById<View>(item))
    }

    private fun rename(to: String) {
        // The latest dialog is the rename dialog. The second rename call in the rename test works
        // only if a refused name leaves that dialog as the latest one.
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.editFileName).setText(to)
        // tv_right is the dialog's confirm button.
        tap(dialog.findViewById<TextView>(R.id.tv_right))
    }

    @Test
    fun listsTheSavedVideosAndPictures() {
        saved("first.mp4")
        val image = ImageEntity()
        image.path = file(AppPaths.picturesDir, "shot.png").path
        image.name = "shot.png"
        AppDatabase.getInstance(app()).getDataDao().insert(image)
        val (page, list) = videoList()
        // Only the video row shows here; the image belongs to the photos page.
        assertEquals(1, list.adapter!!.itemCount)
        assertEquals(View.GONE, page.findViewById<View>(R.id.tv_no_content).visibility)
        val pager = (page.context as MyFileActivity).findViewById<androidx.viewpager.widget.ViewPager>(R.id.vp_my_file)
        // Page 1 holds the photos; idling lets its fragment be created and load its rows.
        pager.currentItem = 1
        shadowOf(Looper.getMainLooper()).idle()
        val photos = (page.context as MyFileActivity).supportFragmentManager.fragments
            .filterIsInstance<com.garsalix.teleprompter.fragment.PhotoListFragment>().single()
        assertEquals(1, photos.requireView().findViewById<RecyclerView>(R.id.recycler_view).adapter!!.itemCount)
    }

    @Test
    fun aRecreatedVideoListShowsEachVideoOnce() {
        saved("once.mp4")
        val (page, _) = videoList()
        val fragments = (page.context as MyFileActivity).supportFragmentManager
        val fragment = fragments.fragments.filterIsInstance<VideoListFragment>().single()
        fragments.beginTransaction().detach(fragment).commitNow()
        // Detach and attach rebuild the view; a count of 1 shows that rebuilding did not add the
        // rows a second time.
        fragments.beginTransaction().attach(fragment).commitNow()
        assertEquals(1, fragment.requireView().findViewById<RecyclerView>(R.id.recycler_view).adapter!!.itemCount)
    }

    @Test
    fun renameKeepsFolderAndExtensionAndRefusesATakenName() {
        saved("other.mp4")
        val video = saved("clip.mp4")
        val (_, list) = videoList()

        menu(list, R.id.tv_rename)
        // ".mp4" is appended to the typed name, so "other" collides with other.mp4; the toast and
        // the untouched file show the rename was refused.
        rename("other")
        assertEquals("文件名已存在，请重新命名", ShadowToast.getTextOfLatestToast())
        assertTrue(File(video.path).exists())

        rename("holiday")
        // The new name keeps the old folder and the extension.
        val renamed = File(File(video.path).parentFile, "holiday.mp4")
        assertTrue(renamed.exists())
        assertFalse(File(video.path).exists())
        // single() fails if the old row survives beside a new holiday.mp4 row, because both would
        // match.
        val row = AppDatabase.getInstance(app()).getDao().mediaAll().single { it.id == video.id || it.name == "holiday.mp4" }
        assertEquals("holiday.mp4", row.name)
        assertEquals(renamed.path, row.path)
    }

    @Test
    fun deleteRemovesFileAndRowAndShowsTheEmptyHint() {
        val video = saved("gone.mp4")
        val (page, list) = videoList()
        // The test expects the tap on delete alone to remove the item, with no further question.
        menu(list, R.id.tv_delete)
        assertFalse(File(video.path).exists())
        assertTrue(AppDatabase.getInstance(app()).getDao().mediaAll().isEmpty())
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.tv_no_content).visibility)
    }
}
