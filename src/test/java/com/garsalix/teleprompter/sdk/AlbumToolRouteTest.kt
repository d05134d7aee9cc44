/*
 * Each test starts MainActivity with storage granted and the editing SDK's static initialized flag
 * forced on, then taps a Tools tab tool by its label. It then walks the requests that follow with
 * forResult: each step checks the class and request code of the activity the previous one started,
 * builds it, acts on it and hands its result back. Album positions depend on what the tool's album
 * offers: pictures only puts c.jpg at 1, videos only puts b.mp4 at 0. The route's end is found by
 * draining MainActivity's started intents. The last test withdraws the permissions and the flag to
 * follow a first run.
 */
package com.garsalix.teleprompter.sdk

import android.Manifest
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bravotra.puzzlemodel.TransverseLongitudinalActivity
import com.dalrivio.lite.api.EditorActivity
import com.garsalix.teleprompter.EditImageSucceedActivity
import com.garsalix.teleprompter.EditVideoSucceedActivity
import com.garsalix.teleprompter.MainActivity
import com.garsalix.teleprompter.MyApplication
import com.garsalix.teleprompter.R
import com.garsalix.teleprompter.data.FunctionType
import com.garsalix.teleprompter.fragment.ToolFragment
import com.garsalix.teleprompter.permission.privacy.PrivacyUtils
import com.garsalix.teleprompter.start.AppHost
import com.garsalix.teleprompter.tools.settle
import com.garsalix.teleprompter.tools.waitFor
import com.hd.rectificationlib.dialog.PolicyPreferences
import com.lannovo.album.uisdk.ui.activity.AlbumActivity
import com.pelvovik.activity.EditActivity
import com.pelvovik.api.SdkEntryVEMulti
import com.pelvovik.manager.MaskManager
import com.vecore.exception.InvalidArgumentException
import com.vecore.models.MaskObject
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * Album tools from the app's start: main screen (consent given earlier) → Tools tab → a tool → the
 * album lists the device's media → the pick goes to the tool's editor (behind the licence check)
 * → its edit comes back → the result screen; and, on a fresh install, the storage permission asked
 * for on the way, up to the SDKs' start.
 */
@RunWith(RobolectricTestRunner::class)
class AlbumToolRouteTest {

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var main: MainActivity

    /**
     * Consent, permissions, the SDK flag and the seeded gallery are all in place before
     * MainActivity starts, so the launch and the tools tapped later see them.
     */
    @Before
    fun toolsTab() {
        PolicyPreferences.getInstance(app).setAgreed(true)
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        // The editing SDK's stand-in refuses its licence; the tool is tried behind that check.
        com.dalrivio.api.BaseSdkEntry::class.java.getDeclaredField("initialized").apply { isAccessible = true }.setBoolean(null, true)
        picturesAndVideo()
        val host = AppHost()
        host.start(Intent(app, MainActivity::class.java))
        main = host.activity as MainActivity
        // Clicking the tab and settling 500 ms lets the Tools fragment attach and lay out both
        // lists before tool() searches them.
        main.findViewById<View>(R.id.rb_tool).performClick()
        settle(500)
    }

    /** Taps the tool named [name] among those the Tools tab's two lists lay out. */
    private fun tool(name: Int) {
        // Gathers the attached children of both grids and clicks the first whose tvName equals the
        // string of [name]; first() throws if no laid-out tile has that label.
        val tab = (main.supportFragmentManager.findFragmentByTag("toolFragment") as ToolFragment).requireView()
        listOf(R.id.rv_toolkit_sp, R.id.rv_toolkit_items).map { tab.findViewById<RecyclerView>(it) }
            .flatMap { grid -> (0 until grid.childCount).map { grid.getChildAt(it) } }
            .first { it.findViewById<TextView>(R.id.tvName).text.toString() == app.getString(name) }.performClick()
    }

    /**
     * Drains main's started intents, dropping those that are not [screen], so a later call cannot
     * see them again. waitFor retries while no match has been started yet.
     */
    private fun shown(screen: Class<*>): Intent = waitFor {
        generateSequence { shadowOf(main).nextStartedActivity }.firstOrNull { it.component?.className == screen.name }
    }

    /** The editor's export [path]: a new file in the app's cache with the gallery's file [name] in it, which stays on the device. */
    private fun assertExportOf(name: String, path: String?) {
        // The path is the failure message. The prefix check keeps the export inside cacheDir, and
        // the byte comparison proves the gallery file's content came through unchanged.
        assertTrue(path, path!!.startsWith(app.cacheDir.path))
        assertArrayEquals(File(galleryPath(name)).readBytes(), File(path).readBytes())
    }

    /** The tool [name] opens the album under [code]; the video picked there (b.mp4, at [at]) goes through the editor to the video result screen as [type]. */
    private fun videoToolEndsOnTheVideoResultScreen(name: Int, code: Int, type: FunctionType, at: Int = 1) {
        tool(name)
        // The album is checked under [code] with the pick at [at]. The editor must then arrive
        // under request code 102 and finish without any interaction, since forResult waits for
        // that.
        forResult(main, AlbumActivity::class.java, code) { pick(it, at) }
        forResult(main, EditorActivity::class.java, 102)
        val shown = shown(EditVideoSucceedActivity::class.java)
        assertExportOf("b.mp4", shown.getStringExtra("videoPath"))
        assertEquals(type, shown.getSerializableExtra("functionType"))
    }

    @Test
    fun videoReverse_theAlbumOffersVideosOnly_thePickEndsOnTheVideoResultScreen() =
        videoToolEndsOnTheVideoResultScreen(R.string.tool_video_reverse, 2007, FunctionType.VIDEO_DOWN, at = 0)

    /** The multi-track editor's 蒙版 opens the first commit's mask menu on the picked video; its types 圆形 then 矩形 (edge size and colour shown), 反转 and OK, then 完成. */
    @Test
    fun videoClip_thePickGoesThroughTheEditorsMaskMenuToTheVideoResultScreen() {
        tool(R.string.video_clip)
        // The album and EditActivity are requested by SelectMediaNewActivity, not by main. The
        // nested forResult calls therefore use select as caller, and they resolve before select's
        // own result reaches main.
        forResult(main, SdkEntryVEMulti.SelectMediaNewActivity::class.java, 102) { select ->
            forResult(select, AlbumActivity::class.java, 1) { pick(it, 1) }
            forResult(select, EditActivity::class.java, 2) { editor ->
                editor.text("蒙版")!!.performClick()
                // After each type's tap, the single media's MaskObject is read, and its name is
                // paired with its private maskId.
                val shapes = listOf("圆形", "矩形").map { type ->
                    settle(200)
                    editor.text(type)!!.performClick()
                    val mask = editor.currentScene.allMedia.single().maskObject
                    mask.name to MaskObject::class.java.getDeclaredField("maskId").apply { isAccessible = true }.getInt(mask)
                }
                // The names must be round then rectangle, each with the id MaskManager registered
                // under that name. The next line requires both ids to be non-zero and distinct.
                assertEquals(listOf("round", "rectangle").map { it to MaskManager.getInstance().getRegistered(it) }, shapes)
                assertTrue(shapes[0].second * shapes[1].second != 0 && shapes[0].second != shapes[1].second)
                assertTrue(listOf(com.pelvovik.R.id.sbar_thickness, com.pelvovik.R.id.color).all { editor.findViewById<View>(it).isShown })
                // After these two clicks the mask must be inverted and no fragment left in the
                // editor, as the following assertions check.
                editor.findViewById<View>(com.pelvovik.R.id.btnApplyAll).performClick()
                editor.findViewById<View>(com.pelvovik.R.id.btnSure).performClick()
                assertTrue(editor.currentScene.allMedia.single().maskObject.isInvert)
                assertEquals(0, editor.supportFragmentManager.fragments.size)
                editor.text("完成")!!.performClick()
            }
        }
        assertExportOf("b.mp4", shown(EditVideoSucceedActivity::class.java).getStringExtra("videoPath"))
    }

    @Test
    fun videoJoin_theAlbumOffersVideos_thePickEndsOnTheVideoResultScreen() =
        videoToolEndsOnTheVideoResultScreen(R.string.tool_video_append, 2006, FunctionType.VIDEO_MERGE)

    @Test
    fun horizontalStitching_theAlbumTakesSeveralPictures_forTheStitchingScreen() {
        tool(R.string.horizontal_puzzle)
        // Request code 9544. Positions 0 and 1 are a.jpg and c.jpg, so this album lists pictures
        // only; both are passed on in pick order as album content uris in photoList.
        forResult(main, AlbumActivity::class.java, 9544) { pick(it, 0, 1) }
        val stitch = shown(TransverseLongitudinalActivity::class.java)
        assertEquals(listOf(albumUri("a.jpg"), albumUri("c.jpg")),
            stitch.getStringArrayListExtra("photoList"))
    }

    @Test
    fun pictureEdit_theAlbumOffersPictures_theEditEndsOnThePictureResultScreen() {
        tool(R.string.photo_edit)
        forResult(main, AlbumActivity::class.java, -1) { pick(it, 1) } // the album's second: c.jpg
        forResult(main, EditorActivity::class.java, -1)
        val shown = shown(EditImageSucceedActivity::class.java)
        assertExportOf("c.jpg", shown.getStringExtra("imagePath"))
        assertEquals(FunctionType.PICTURE_EDIT, shown.getSerializableExtra("functionType"))
    }

    @Test
    fun pictureEdit_leftWithoutSaving_thePickedPictureStaysOnTheDevice() {
        tool(R.string.photo_edit)
        forResult(main, AlbumActivity::class.java, -1) { pick(it, 0) }
        forResult(main, EditorActivity::class.java, -1)
        // The result screen is built from the intent main started, then finished at once, and the
        // gallery's a.jpg must still exist afterwards.
        Robolectric.buildActivity(EditImageSucceedActivity::class.java, shown(EditImageSucceedActivity::class.java)).setup().get().finish()
        assertTrue(File(galleryPath("a.jpg")).exists())
    }

    @Test
    fun photoFlow_theEditorTakesItsPictureFromTheAppsAlbum_itsExportEndsOnThePictureResultScreen() {
        // the app's start after consent (WelcomeActivity) hands the flow editor its callbacks
        PrivacyUtils.getInstance().setAgreed(true)
        // Both calls come before tool(), since the tap opens the flow editor.
        MyApplication.getInstance().initAfterPrivacy()
        tool(R.string.photo_flow)
        // Here the editor, not main, requests the album (code 2). After the pick, a.jpg must
        // appear on its screen before 完成 ends it.
        forResult(main, EditorActivity::class.java, -1) { editor ->
            forResult(editor, AlbumActivity::class.java, 2) { pick(it, 0) }
            assertNotNull(editor.text("a.jpg"))
            editor.text("完成")!!.performClick()
        }
        forResult(main, EditorActivity::class.java, -1) // the draft's export
        val shown = shown(EditImageSucceedActivity::class.java)
        assertExportOf("a.jpg", shown.getStringExtra("imagePath"))
        assertEquals(FunctionType.PICTURE_FLOW, shown.getSerializableExtra("functionType"))
    }

    @Test
    fun bookVideo_fromHome_theTemplateTakesTheAlbumsPick_endsOnTheVideoResultScreen() {
        main.findViewById<View>(R.id.dtv_book_vedio).performClick()
        // The home button's route mirrors the video clip one, under request code 1026, with
        // EditActivity ended by 完成 alone.
        forResult(main, SdkEntryVEMulti.SelectMediaNewActivity::class.java, 1026) { select ->
            forResult(select, AlbumActivity::class.java, 1) { pick(it, 1) }
            forResult(select, EditActivity::class.java, 2) { it.text("完成")!!.performClick() }
        }
        val shown = shown(EditVideoSucceedActivity::class.java)
        assertExportOf("b.mp4", shown.getStringExtra("videoPath"))
        assertEquals(FunctionType.BOOKVEDIO, shown.getSerializableExtra("functionType"))
    }

    @Test
    fun withoutStoragePermissionAToolExplainsAndAsks_allowedItGoesOnToTheSdksStartWhereTheLicenceIsRefused() {
        // a fresh install: no storage permission, the SDK not started
        shadowOf(app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        // With the flag false, the SDK start really runs once permission is granted.
        com.dalrivio.api.BaseSdkEntry::class.java.getDeclaredField("initialized").apply { isAccessible = true }.setBoolean(null, false)
        val host = AppHost()
        host.start(Intent(app, MainActivity::class.java))
        // A view with id iv_close must appear after launch, and it is closed before the tab is
        // reached.
        waitFor { host.settle(200); host.findId("iv_close") }
        host.tap("#iv_close")
        host.tap("#rb_tool")
        host.tap(app.getString(R.string.video_compression))
        assertNotNull(host.findText("存储权限"))
        host.tap("去授权")
        // Only WRITE_EXTERNAL_STORAGE is requested, after the storage explanation's button.
        assertArrayEquals(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
            shadowOf(host.activity).lastRequestedPermission.requestedPermissions)
        // Granting lets the tool go on to start the SDK. The licence refusal then surfaces,
        // possibly wrapped, from answerPermissions.
        val refused = runCatching { host.device.answerPermissions(allow = true) }.exceptionOrNull()
        assertTrue(refused.toString(), generateSequence(refused) { it.cause }.any { it is InvalidArgumentException })
    }
}
