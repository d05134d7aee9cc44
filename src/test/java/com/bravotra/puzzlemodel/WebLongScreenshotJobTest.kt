/*
 * Follows the web long-screenshot job across three screens. InputWebPuzzleActivity builds the
 * address and starts WebScreenshotsActivity, which launches SaveBitmapActivity with the captured
 * bitmap left in PuzzleCache. The saved JPEG's path then goes back as "edit_result" along the same
 * chain. A save screen opened with no bitmap in the cache must report the failure and stay open.
 */
package com.bravotra.puzzlemodel

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import com.bravotra.puzzcommon.PuzzleCache
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WebLongScreenshotJobTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun typedAddressIsLoadedAndTheSavedJpegIsReturned() {
        val input = Robolectric.buildActivity(InputWebPuzzleActivity::class.java).setup().visible().get()
        val next = input.findViewById<TextView>(R.id.btn_next_photo)
        // Pressed with the field still empty, so nothing is started.
        next.performClick()
        assertNull(shadowOf(input).nextStartedActivity)

        // The https, www and com buttons add their parts around the typed name, giving the address
        // checked below.
        input.findViewById<View>(R.id.txt_https).performClick()
        input.findViewById<View>(R.id.txt_www).performClick()
        input.findViewById<EditText>(R.id.url_edit).append("example")
        input.findViewById<View>(R.id.txt_com).performClick()
        next.performClick()
        val toWeb = shadowOf(input).nextStartedActivity
        assertEquals(WebScreenshotsActivity::class.java.name, toWeb.component!!.className)
        assertEquals("https://www.example.com", toWeb.getStringExtra("webAddress"))

        val web = Robolectric.buildActivity(WebScreenshotsActivity::class.java, toWeb).setup().visible().get()
        // The web screen loads exactly the address it received in the "webAddress" extra.
        assertEquals("https://www.example.com", shadowOf(web.findViewById<WebView>(R.id.web_screenshots)).lastLoadedUrl)

        // the page as captured (no web engine here to draw it), handed on as saveScreenshot does
        PuzzleCache.setPathAndEnabled(app.externalCacheDir!!.path, false)
        // PuzzleCache.bitmap carries the page between screens: set here, read by the save screen,
        // and cleared once saved, as asserted below.
        PuzzleCache.bitmap = Bitmap.createBitmap(320, 2000, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GREEN) }
        web.launcher!!.launch(Intent(web, SaveBitmapActivity::class.java))
        // The launch is recorded as the web screen's next started intent, and the save screen is
        // built from that intent.
        val toSave = shadowOf(web).nextStartedActivity
        val save = Robolectric.buildActivity(SaveBitmapActivity::class.java, toSave).setup().visible().get()
        save.findViewById<TextView>(R.id.txt_top_title_right).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val saved = shadowOf(save)
        assertEquals(Activity.RESULT_OK, saved.resultCode)
        val path = saved.resultIntent.getStringExtra("edit_result")!!
        assertTrue(path.startsWith(app.externalCacheDir!!.path) && path.endsWith(".jpeg"))
        val jpeg = File(path).inputStream().use { BitmapFactory.decodeStream(it) }
        // The full 2000 px height of the page survives the save.
        assertEquals(2000, jpeg.height)
        assertNull(PuzzleCache.bitmap)

        // the path goes back through the web page screen and the input screen to the app
        shadowOf(web).receiveResult(toSave, Activity.RESULT_OK, saved.resultIntent)
        shadowOf(input).receiveResult(toWeb, Activity.RESULT_OK, shadowOf(web).resultIntent)
        assertEquals(path, shadowOf(input).resultIntent.getStringExtra("edit_result"))
        assertTrue(input.isFinishing)
    }

    @Test
    fun exportWithoutACapturedPageReportsInsteadOfCrashing() {
        // the save screen opened again after the process was restored: no page in the cache
        PuzzleCache.bitmap = null
        val save = Robolectric.buildActivity(SaveBitmapActivity::class.java).setup().visible().get()
        save.findViewById<TextView>(R.id.txt_top_title_right).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("保存失败，请重试", ShadowToast.getTextOfLatestToast())
        // The screen stays open after the failed save.
        assertFalse(save.isFinishing)
    }
}
