/*
 * Robolectric tests of the grid cutter and its preview. cutter() writes a 900 by 600 yellow JPEG,
 * starts CutterManActivity on it and pumps the main looper until the image view shows it. split()
 * picks a grid, taps the top right button and returns the PreviewActivity intent that would start.
 * The tiles reach the tests through the static CutterBitmapCache, and the preview's export writes
 * under the PuzzleCache path that each test first sets.
 */
package com.bravotra.cutterman

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bravotra.cutterman.view.CutterManImageView
import com.bravotra.puzzcommon.PuzzleCache
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/**
 * Native graphics mode makes bitmaps hold real pixels, so compressed, decoded and drawn images can
 * be checked.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CutterManJobTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun saveAsTheAppDoes() {
        // This is reset before each test because the failed-export test moves the export path
        // elsewhere.
        PuzzleCache.setPathAndEnabled(app.externalCacheDir!!.path, false)
    }

    private fun cutter(): CutterManActivity {
        val photo = File(app.cacheDir, "photo.jpg")
        photo.outputStream().use {
            Bitmap.createBitmap(900, 600, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.YELLOW) }
                .compress(Bitmap.CompressFormat.JPEG, 90, it)
        }
        val intent = Intent(app, CutterManActivity::class.java).putStringArrayListExtra("photoList", arrayListOf(photo.path))
        val activity = Robolectric.buildActivity(CutterManActivity::class.java, intent).setup().visible().get()
        val view = activity.findViewById<ImageView>(R.id.image_cutter_man)
        // Up to 100 rounds of idling and sleeping 20 ms, about two seconds, until the picture is
        // set and the view is laid out more than a pixel high. The sleep gives work off the main
        // thread time to post back.
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (view.drawable != null && view.height > 1) break
            Thread.sleep(20)
        }
        return activity
    }

    private fun split(activity: CutterManActivity, item: Int): Intent {
        activity.findViewById<View>(item).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<TextView>(R.id.txt_cutter_man_top_title_right).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Returns and removes the next started intent, so each split sees only its own start.
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun gridsCutIntoEqualTilesInsideThePicture() {
        val activity = cutter()
        // Each grid item id maps to tiles across and down; for example item_6 gives 3 across and 2
        // down.
        for ((item, grid) in listOf(
            R.id.relayout_cutter_man_item_9 to (3 to 3), R.id.relayout_cutter_man_item_6 to (3 to 2),
            R.id.relayout_cutter_man_item_4 to (2 to 2), R.id.relayout_cutter_man_item_3 to (3 to 1))) {
            val started = split(activity, item)
            assertEquals(PreviewActivity::class.java.name, started.component!!.className)
            assertEquals(grid.first, started.getIntExtra("horizontalPicNumber", 0))
            assertEquals(grid.second, started.getIntExtra("verticalPicNumber", 0))
            // The cache holds only the latest cut's tiles, since its size must match each grid in
            // turn.
            val tiles = CutterBitmapCache.bitmaps
            assertEquals(grid.first * grid.second, tiles.size)
            val view = activity.findViewById<View>(R.id.image_cutter_man)
            for (tile in tiles) {
                assertEquals(tiles[0].width, tile.width)
                assertEquals(tiles[0].height, tile.height)
            }
            // the tiles with the gaps between them fit the shown picture
            assertTrue(tiles[0].width * grid.first <= view.width)
            assertTrue(tiles[0].height * grid.second <= view.height)
            // With integer steps, a view 600 wide split 3 across gives 600 / 3 = 200 and 200 * 3 /
            // 4 = 150. Each tile must therefore be wider than 150 and, by the line above, at most
            // 200.
            assertTrue(tiles[0].width > view.width / grid.first * 3 / 4)
        }
    }

    @Test
    fun previewRightAwayCutsTheFirstGrid() {
        val activity = cutter()
        // No grid is tapped first, so the cut uses the grid selected from the start, which yields
        // 9 tiles.
        activity.findViewById<TextView>(R.id.txt_cutter_man_top_title_right).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(PreviewActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertEquals(9, CutterBitmapCache.bitmaps.size)
    }

    @Test
    fun previewExportsEveryTileAndReturnsThePaths() {
        val cutterActivity = cutter()
        val started = split(cutterActivity, R.id.relayout_cutter_man_item_6)
        // Robolectric only records the start, so the preview is built from that intent by hand.
        val preview = Robolectric.buildActivity(PreviewActivity::class.java, started).setup().visible().get()

        preview.findViewById<TextView>(R.id.txt_cutter_man_top_title_right).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val shadow = shadowOf(preview)
        assertEquals(Activity.RESULT_OK, shadow.resultCode)
        // edit_result lists one file path per tile, and decoding each proves a readable image was
        // written.
        val paths = shadow.resultIntent.getStringArrayListExtra("edit_result")!!
        assertEquals(6, paths.size)
        for (path in paths) {
            val tile = File(path).inputStream().use { BitmapFactory.decodeStream(it) }
            assertTrue(tile.width > 0)
        }
        assertEquals(3, shadow.resultIntent.getIntExtra("horizontalPicNumber", 0))
        assertEquals(2, shadow.resultIntent.getIntExtra("verticalPicNumber", 0))

        // the cutter hands the tiles and the grid on to the app
        shadowOf(cutterActivity).receiveResult(started, Activity.RESULT_OK, shadow.resultIntent)
        // receiveResult delivered the preview's result to the cutter, which passes the same paths
        // and grid on as its own result.
        val back = shadowOf(cutterActivity)
        assertEquals(paths, back.resultIntent.getStringArrayListExtra("edit_result"))
        assertEquals(2, back.resultIntent.getIntExtra("verticalPicNumber", 0))
    }

    @Test
    fun aFailedExportIsReportedAndCanBeTriedAgain() {
        val cutterActivity = cutter()
        val started = split(cutterActivity, R.id.relayout_cutter_man_item_4)
        val preview = Robolectric.buildActivity(PreviewActivity::class.java, started).setup().visible().get()
        // storage that cannot be written: a file stands where the folder should be made
        val taken = File(app.cacheDir, "taken").apply { writeText("") }
        // A plain file named taken sits where the tiles folder would be made, so creating the
        // folder under it fails.
        PuzzleCache.setPathAndEnabled(File(taken, "tiles").path, false)

        val export = preview.findViewById<TextView>(R.id.txt_cutter_man_top_title_right)
        export.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("导出失败，请重试", ShadowToast.getTextOfLatestToast())
        // The latest dialog is dismissed after the failure, and the preview stays open for a
        // retry.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertFalse(preview.isFinishing)

        // the user frees the storage and taps export again
        PuzzleCache.setPathAndEnabled(app.externalCacheDir!!.path, false)
        // The same button is tapped again with the export path back on writable storage, so the 2
        // by 2 grid now yields 4 files.
        export.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val shadow = shadowOf(preview)
        assertEquals(Activity.RESULT_OK, shadow.resultCode)
        assertEquals(4, shadow.resultIntent.getStringArrayListExtra("edit_result")!!.size)
    }

    @Test
    fun aDraggedPictureStaysWhereItWasMovedWhenTheGridChanges() {
        val activity = cutter()
        val view = activity.findViewById<ImageView>(R.id.image_cutter_man)
        val before = FloatArray(9).also { view.imageMatrix.getValues(it) }
        val now = SystemClock.uptimeMillis()
        // A horizontal drag from x 100 to 200 at y 100, with every event at the same time and no
        // meta state.
        for ((action, x) in listOf(MotionEvent.ACTION_DOWN to 100f, MotionEvent.ACTION_MOVE to 150f,
                MotionEvent.ACTION_MOVE to 200f, MotionEvent.ACTION_UP to 200f)) {
            view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, 100f, 0))
        }
        // Switching to the 3 by 2 grid must keep the drag. The scale stays the same, x translation
        // rises by 100 and y is unchanged, within half a pixel.
        activity.findViewById<View>(R.id.relayout_cutter_man_item_6).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val after = FloatArray(9).also { view.imageMatrix.getValues(it) }
        assertEquals(before[Matrix.MSCALE_X], after[Matrix.MSCALE_X], 0.001f)
        assertEquals(before[Matrix.MTRANS_X] + 100f, after[Matrix.MTRANS_X], 0.5f)
        assertEquals(before[Matrix.MTRANS_Y], after[Matrix.MTRANS_Y], 0.5f)
    }

    @Test
    fun aLineColourGivenByTheLayoutIsDrawn() {
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.cutterManLineColor, "@android:color/white").build()
        // A 30 by 30 view with 10 pixel cells. The new bitmap starts transparent, so pixel (10, 5)
        // on the first vertical divider is white only if the divider is drawn in the colour the
        // attribute set gives.
        val view = CutterManImageView(app, attrs).apply { itemWidth = 10f; layout(0, 0, 30, 30) }
        val bitmap = Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        assertEquals(Color.WHITE, bitmap.getPixel(10, 5))
    }
}
