package com.garsalix.teleprompter.recorder

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Canvas
import android.os.SystemClock
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bravotra.cutterman.PreviewActivity
import com.bravotra.qrcodemoduleteleprom.activity.QrCodeEditActivity
import org.junit.Assert.assertTrue
import android.net.Uri
import android.provider.MediaStore
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.bravotra.cutterman.CutterManActivity
import com.bravotra.puzzcommon.PuzzlePhotoActivity
import com.bravotra.puzzlemodel.InputWebPuzzleActivity
import com.bravotra.puzzlemodel.TransverseLongitudinalActivity
import com.bravotra.qrcodemoduleteleprom.QrActivity
import com.garsalix.teleprompter.EditCutterManSucceedActivity
import com.garsalix.teleprompter.EditDragScaleSucceedActivity
import com.garsalix.teleprompter.EditImageSucceedActivity
import com.garsalix.teleprompter.EditVideoSucceedActivity
import com.garsalix.teleprompter.MainActivity
import com.garsalix.teleprompter.R
import com.garsalix.teleprompter.activity.home.HandleActivity
import com.garsalix.teleprompter.dalrivio.DalriVioInitializer
import com.garsalix.teleprompter.data.FunctionType
import com.garsalix.teleprompter.server.LocalServerRule
import com.garsalix.teleprompter.start.AppHost
import com.garsalix.teleprompter.tools.waitFor
import com.hd.rectificationlib.dialog.PolicyPreferences
import com.lannovo.album.uisdk.ui.activity.AlbumActivity
import com.sr.core.ScreenRecordManager
import com.sr.uisdk.ScreenRecordActivity
import com.sr.uisdk.utils.RecordHelper
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowStatFs
import java.io.File

/**
 * The screen recorder, the puzzles, the web long screenshot, the QR codes and the cutter reached as a
 * user reaches them: launcher (consent given before), Home or Tools tab, the tool, the part's entry
 * screen with the intent the app builds, then the part's result handed back to the app's result screen.
 * The jobs inside the parts' screens are tested from those screens (src/test/java/com/sr, com/bravotra/...).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RecorderPuzzleRoutesTest {

    companion object {
        @get:ClassRule
        @JvmStatic
        val server = LocalServerRule()
    }

    private val app = RuntimeEnvironment.getApplication()
    private val host = AppHost()
    private lateinit var main: MainActivity
    private val pics by lazy { listOf("puzzle_1.jpeg", "a.jpg", "b.jpg", "puzzle_2.jpeg", "face.jpg", "qr_1.png").associateWith { photo(it) } }

    @Before
    fun startTheApp() {
        // a fresh process: no broadcast manager or recorder set up for an earlier test's application
        LocalBroadcastManager::class.java.getDeclaredField("mInstance").apply { isAccessible = true }.set(null, null)
        ScreenRecordManager::class.java.getDeclaredField("initialized").apply { isAccessible = true }.setBoolean(null, false)
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        PolicyPreferences.getInstance(app).setAgreed(true)
        host.launch()
        main = waitFor(40000) { host.activity as? MainActivity }
        // the startup offer over Home takes the taps until it is closed
        waitFor { host.settle(100); host.findId("iv_close") }
        host.tap("#iv_close")
    }

    /** A picture on the device (a small JPEG). */
    private fun photo(name: String): String = File(app.cacheDir, name).apply {
        outputStream().use { Bitmap.createBitmap(90, 60, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.YELLOW) }
            .compress(Bitmap.CompressFormat.JPEG, 90, it) }
    }.path

    /** Whether the editing SDK counts as started (its stand-in refuses its licence). */
    private fun editingSdkStarted(started: Boolean) =
        com.dalrivio.api.BaseSdkEntry::class.java.getDeclaredField("initialized").apply { isAccessible = true }.setBoolean(null, started)

    /** Opens the Tools tab and taps the tool named [name]. */
    private fun tool(name: Int) {
        // the tools are tried behind the editing SDK's licence check
        editingSdkStarted(true)
        host.tap("#rb_tool")
        host.tap(app.getString(name))
    }

    /** Follows the app's screens until one of type [T] is on top. */
    private inline fun <reified T : Activity> shown(): T = waitFor { host.settle(100); host.activity as? T }

    /** The screen the app started for a result: its intent and request code. */
    private fun requested() = waitFor { shadowOf(main).nextStartedActivityForResult }

    /** The screen [request] answers [data]; the app shows what comes of it. */
    private fun answer(request: Intent, data: Intent) {
        val screen = host.activity!!
        if (screen === main) shadowOf(main).receiveResult(request, Activity.RESULT_OK, data)
        else screen.apply { setResult(Activity.RESULT_OK, data) }.finish() // the host hands the result to main
        host.settle()
    }

    /** Home's record button (录屏). */
    private fun openRecorder() {
        // The SDKs start with the first tool used (DalriVioInitializer.runWithSdkReady): the recorder
        // is initialised, then the editing SDK's stand-in refuses its licence. The tool is tried
        // behind that check.
        runCatching { DalriVioInitializer.initSdks(app) }
        editingSdkStarted(true)
        main.findViewById<android.view.View>(R.id.dtv_rec_screen).performClick()
        shown<ScreenRecordActivity>()
    }

    @Test
    fun homeRecordButtonOpensTheRecorderAndItsRecordingTheResultScreen() {
        openRecorder()

        // the capture engine refuses its licence: a recording behind that check, captured once the consent is given
        val blocks = 4096L * 1024 * 1024 / 4096
        ShadowStatFs.registerStats(app.externalCacheDir!!.path, (blocks * 2).toInt(), blocks.toInt(), blocks.toInt())
        val helper = RecordHelper.getInstance()
        helper.startRecord(app, helper.buildConfig(app, null))
        host.settle()
        host.device.answerCapture(true)
        val started = SystemClock.uptimeMillis()
        waitFor(20000) { host.settle(100); (SystemClock.uptimeMillis() - started > 5200).takeIf { it } }
        assertEquals("00:05", (host.findId("tvRecordDuration") as TextView).text.toString())
        host.tap("#ivStop")

        val result = shown<EditVideoSucceedActivity>()
        val recording = app.contentResolver.query(Uri.parse("content://media/external/video/media/1"), arrayOf(MediaStore.MediaColumns.DATA), null, null, null)!!
            .use { it.moveToFirst(); it.getString(0) }
        assertEquals(recording, result.intent.getStringExtra("videoPath"))
        assertTrue(File(recording).exists())
        assertEquals(FunctionType.RECRECORD, result.intent.getSerializableExtra("functionType"))
    }

    @Test
    fun aScreenshotReportedWhileTheRecorderIsOpenShowsTheImageResultScreen() {
        openRecorder()
        val shot = photo("IMG_1.jpg")
        LocalBroadcastManager.getInstance(app).sendBroadcast(Intent("com.srsdk.ACTION_MSG").putExtra("com.srsdk.messageType", 12)
            .putExtra("result", 0).putExtra("intent_action", "0").putExtra("intent_extra_rec_save_file_list", shot))
        val result = shown<EditImageSucceedActivity>()
        assertEquals(shot, result.intent.getStringExtra("imagePath"))
    }

    @Test
    fun webLongScreenshotToolOpensTheUrlScreenAndItsPictureTheResultScreen() {
        tool(R.string.tool_web_puzzle)
        val request = requested()
        assertEquals(InputWebPuzzleActivity::class.java.name, request.intent.component!!.className)
        answer(request.intent, Intent().putExtra("edit_result", pics["puzzle_1.jpeg"]!!))
        val result = shown<EditDragScaleSucceedActivity>()
        assertEquals(pics["puzzle_1.jpeg"]!!, result.intent.getStringExtra("imagePath"))
    }

    @Test
    fun gridCutToolPicksAPhotoCutsItAndShowsTheTiles() {
        runCatching { DalriVioInitializer.initSdks(app) } // the tiles' folder is set before the licence is refused
        tool(R.string.tool_cutter_man)
        val album = requested()
        assertEquals(AlbumActivity::class.java.name, album.intent.component!!.className)
        assertEquals(9546, album.requestCode)
        answer(album.intent, Intent().putStringArrayListExtra("album_result", arrayListOf(pics["a.jpg"]!!)))

        val cutter = requested()
        assertEquals(CutterManActivity::class.java.name, cutter.intent.component!!.className)
        assertEquals(arrayListOf(pics["a.jpg"]!!), cutter.intent.getStringArrayListExtra("photoList"))
        // 2×2, then the preview exports the four tiles
        val cut = shown<CutterManActivity>()
        waitFor { host.settle(100); cut.findViewById<ImageView>(com.bravotra.cutterman.R.id.image_cutter_man).drawable }
        host.tap("#relayout_cutter_man_item_4")
        host.tap("#txt_cutter_man_top_title_right")
        shown<PreviewActivity>()
        host.tap("#txt_cutter_man_top_title_right") // the host hands the preview's result to the cutter, and the cutter's to the app
        val result = shown<EditCutterManSucceedActivity>()
        val tiles = result.intent.getStringArrayListExtra("imagePathList")!!
        assertEquals(4, tiles.toSet().size) // a file of its own for each tile
        assertTrue(tiles.all { File(it).length() > 0 })
        assertEquals(2, result.intent.getIntExtra("horPicNumber", 0))
        assertEquals(2, result.intent.getIntExtra("verPicNumber", 0))
    }

    @Test
    fun stitchingToolsPickPhotosJoinThemAndShowThePicture() {
        tool(R.string.vertical_puzzle)
        val verticalAlbum = requested()
        assertEquals(9543, verticalAlbum.requestCode)
        answer(verticalAlbum.intent, Intent().putStringArrayListExtra("album_result", arrayListOf(pics["a.jpg"]!!, pics["b.jpg"]!!)))
        val vertical = requested()
        assertEquals(TransverseLongitudinalActivity::class.java.name, vertical.intent.component!!.className)
        assertEquals(true, vertical.intent.getBooleanExtra("isVertical", false))
        assertEquals(arrayListOf(pics["a.jpg"]!!, pics["b.jpg"]!!), vertical.intent.getStringArrayListExtra("photoList"))
        host.activity!!.finish()
        host.settle()

        host.settle(1500) // taps closer together than the tools' debounce are dropped
        tool(R.string.horizontal_puzzle)
        val album = requested()
        assertEquals(9544, album.requestCode)
        answer(album.intent, Intent().putStringArrayListExtra("album_result", arrayListOf(pics["a.jpg"]!!, pics["b.jpg"]!!)))
        val horizontal = requested()
        assertEquals(false, horizontal.intent.getBooleanExtra("isVertical", true))
        answer(horizontal.intent, Intent().putExtra("edit_result", pics["puzzle_2.jpeg"]!!))
        val result = shown<EditDragScaleSucceedActivity>()
        assertEquals(pics["puzzle_2.jpeg"]!!, result.intent.getStringExtra("imagePath"))
        assertEquals(FunctionType.MOBILEPUZZLE, result.intent.getSerializableExtra("functionType"))
    }

    @Test
    fun qrCodeToolOpensTheQrScreenAndItsSavedCodeTheResultScreen() {
        tool(R.string.tool_qrcode_get_pic)
        val request = requested()
        assertEquals(QrActivity::class.java.name, request.intent.component!!.className)
        assertEquals(2028, request.requestCode)
        answer(request.intent, Intent().putExtra("edit_result", pics["qr_1.png"]!!))
        val result = shown<EditImageSucceedActivity>()
        assertArrayEquals(File(pics["qr_1.png"]!!).readBytes(), File(result.intent.getStringExtra("imagePath")!!).readBytes())
        assertEquals(FunctionType.QRCODE, result.intent.getSerializableExtra("functionType"))
    }

    @Test
    fun qrCodeSavedCodeReturnedAsAUriOutlivesTheResultScreen() {
        tool(R.string.tool_qrcode_get_pic)
        val request = requested()
        val saved = File(pics["qr_1.png"]!!)
        answer(request.intent, Intent().putExtra("edit_result", Uri.fromFile(saved).toString()))
        val result = shown<EditImageSucceedActivity>()
        assertArrayEquals(saved.readBytes(), File(result.intent.getStringExtra("imagePath")!!).readBytes())
        result.finish() // the result screen deletes the picture it shows
        host.settle()
        assertTrue(saved.exists())
    }

    @Test
    fun qrCodeMyWorksListsTheCodeTheEditorSaved() {
        tool(R.string.tool_qrcode_get_pic)
        val qr = shown<QrActivity>()
        host.tap("#ll_addQr")
        host.tap("#ll_qr_generate")
        host.type("#edit", "https://www.example.com/page?id=7")
        host.tap("#btn_right")
        // one frame drawn, as the screen shows it, then save
        shown<QrCodeEditActivity>().window.decorView.let { it.draw(Canvas(Bitmap.createBitmap(it.width, it.height, Bitmap.Config.ARGB_8888))) }
        host.tap("#btn_right")
        shown<EditImageSucceedActivity>().finish() // the saved code goes on to the result screen, which is closed
        // the QR screen opened again: 我的作品 lists the code
        host.start(Intent(app, QrActivity::class.java))
        val works = shown<QrActivity>()
        assertTrue(works !== qr)
        assertEquals(1, works.findViewById<RecyclerView>(com.bravotra.qrcodemoduleteleprom.R.id.rv_works).adapter!!.itemCount)
    }

    @Test
    fun photoMoveToolPicksOnePhotoInThePuzzleAlbumAndAnimatesIt() {
        tool(R.string.image_move)
        val request = requested()
        assertEquals(PuzzlePhotoActivity::class.java.name, request.intent.component!!.className)
        assertEquals(1, request.intent.getIntExtra("photoSize", 0))
        assertEquals(9547, request.requestCode)
        answer(request.intent, Intent().putStringArrayListExtra("album_result", arrayListOf(pics["face.jpg"]!!)))
        val handle = shown<HandleActivity>()
        assertEquals(pics["face.jpg"]!!, handle.intent.getStringExtra("uri"))
    }
}
