/*
 * Runs the script flows from a real app launch through AppHost. The Home tab's seeded script is
 * followed through its row, its mode sheet, the "+" button, a text file opened with the app and
 * the camera mode, into the activities they start. One LocalServerRule serves the whole class.
 * @Before clears static singletons, so each test's application starts from a fresh database and
 * fresh preferences. The helpers poll with host.settle under wall-clock deadlines instead of
 * assuming the UI is ready, and click waits out a click guard before each tap.
 */
package com.garsalix.teleprompter.scripts

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bravotra.vecamerateleprompter.AfterLicence
import com.bravotra.vecamerateleprompter.activity.RecorderActivity
import com.elvivik.allcommon.util.SpObjectUtils
import com.garsalix.teleprompter.EditVideoSucceedActivity
import com.garsalix.teleprompter.MainActivity
import com.garsalix.teleprompter.OpenVIPActivity
import com.garsalix.teleprompter.data.FunctionType
import com.garsalix.teleprompter.server.LocalServerRule
import com.garsalix.teleprompter.start.AppHost
import com.hd.rectificationlib.dialog.PolicyPreferences
import com.solnero.sensors.SensorsTrackerFactory
import com.vecore.VECore
import com.vecore.exception.InvalidArgumentException
import com.zaltevio.inscriptionuimodule.R
import com.zaltevio.inscriptionuimodule.ShadowLibVosk
import com.zaltevio.inscriptionuimodule.activity.CreateInscriptionActivity
import com.zaltevio.inscriptionuimodule.activity.EditInscriptionActivity
import com.zaltevio.inscriptionuimodule.activity.ImportDocumentsActivity
import com.zaltevio.inscriptionuimodule.activity.InscriptionDetailActivity
import com.zaltevio.inscriptionuimodule.activity.WindowPermissionActivity
import com.zaltevio.inscriptionuimodule.db.LinesDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/** The scripts from the app's start: the Home tab's list and its three modes, "+", the import through MainActivity, the camera mode's result. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowLibVosk::class], instrumentedPackages = ["org.vosk"])
class ScriptsRouteTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val server = LocalServerRule()
    }

    private val app = RuntimeEnvironment.getApplication()
    private val host = AppHost()

    @Before
    fun laterLaunch() {
        // the database and the preferences SpObjectUtils keeps outlive a test's application
        SpObjectUtils::class.java.getDeclaredField("prefs").apply { isAccessible = true }.set(null, null)
        // Nulling the static prefs and INSTANCE fields makes the next access build them again for
        // this test's application, not reuse ones bound to an earlier one. Permissions and policy
        // consent are then set before any launch.
        LinesDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        PolicyPreferences.getInstance(app).setAgreed(true)
    }

    /**
     * Launches the app and settles in 500 ms steps until MainActivity is on top or 20 s have
     * passed; on timeout, the cast at the end fails the test.
     */
    private fun main(): MainActivity {
        host.launch()
        val end = System.currentTimeMillis() + 20000
        while (host.activity !is MainActivity && System.currentTimeMillis() < end) host.settle(500)
        return host.activity as MainActivity
    }

    /** The first row of the list the Home tab shows (HomeFragment's InscriptionListFragment). */
    private fun homeRow(main: MainActivity): View {
        val home = main.supportFragmentManager.findFragmentByTag("homeFragment")!!
        val end = System.currentTimeMillis() + 10000
        while (System.currentTimeMillis() < end) {
            // The list is looked up again on each pass, so a RecyclerView that appears late is
            // still found. A row counts only once children are attached, polling every 300 ms for
            // up to 10 s.
            val list = home.requireView().findViewById<RecyclerView>(R.id.recycler_view)
            if (list != null && list.childCount > 0) return list.getChildAt(0)
            host.settle(300)
        }
        error("the Home tab shows no script")
    }

    /**
     * Settling before and after the click puts the tap past the guard, and makes whatever it
     * starts current in host.activity before the caller checks it.
     */
    private fun click(view: View) {
        host.settle(600) // past the click guard
        view.performClick()
        host.settle()
    }

    /**
     * Opens the mode choice from the first row's start button; the modes are then reached by
     * host.tap with their view ids.
     */
    private fun modes(main: MainActivity) = click(homeRow(main).findViewById(R.id.tv_start))

    @Test
    fun homeListSeedsTheWelcomeScript_rowsOpenTheEditorTheBoardOnceADayAndTheFloatingPrompter() {
        val main = main()
        val row = homeRow(main)
        assertEquals("欢迎使用提词器", row.findViewById<TextView>(R.id.tv_title).text.toString())
        // single() also proves the welcome script is the only row. Its id is what each route below
        // must pass on as the "id" extra.
        val id = LinesDatabase.getDatabase(app).linesBeanDao.all.single().id

        click(row.findViewById(R.id.content))
        assertEquals(EditInscriptionActivity::class.java, host.activity!!.javaClass)
        assertEquals(id, host.activity!!.intent.getIntExtra("id", -1))
        // Back returns to the same MainActivity, so main and its Home row stay valid for the next
        // route.
        host.back()
        assertTrue(host.activity is MainActivity)

        modes(main)
        host.tap("#ll_inscription")
        assertEquals(InscriptionDetailActivity::class.java, host.activity!!.javaClass)
        assertEquals(id, host.activity!!.intent.getIntExtra("id", -1))
        // Finishing and settling drops the detail screen, so MainActivity is current again before
        // the next mode tap.
        host.activity!!.finish()
        host.settle()

        // a non-VIP user gets the board once a day: the next tap that day ends at the VIP page
        modes(main)
        host.tap("#ll_inscription")
        assertEquals(OpenVIPActivity::class.java, host.activity!!.javaClass)
        assertEquals("提词板模式", host.activity!!.intent.getStringExtra("pageName"))
        host.activity!!.finish()
        host.settle()

        modes(main)
        // The floating mode first opens WindowPermissionActivity with the script's id.
        host.tap("#ll_suspension")
        assertEquals(WindowPermissionActivity::class.java, host.activity!!.javaClass)
        assertEquals(id, host.activity!!.intent.getIntExtra("id", -1))
    }

    @Test
    fun plusOpensTheNewScript_itsTapPointsReachTheAppsReceiver() {
        val main = main()
        // This id comes from the app's R, while the rest of the file uses the inscription module's
        // R imported above.
        click(main.findViewById(com.garsalix.teleprompter.R.id.rb_add))
        assertEquals(CreateInscriptionActivity::class.java, host.activity!!.javaClass)

        host.tap("#import_documents_layout")
        assertEquals(ImportDocumentsActivity::class.java, host.activity!!.javaClass)
        // The tracker's private events list is read by reflection. Each entry is a map of event
        // fields, and one must be the click recorded for the import-documents tap on the editing
        // page.
        @Suppress("UNCHECKED_CAST")
        val events = SensorsTrackerFactory.getSensorsTracker().let { tracker ->
            tracker.javaClass.getDeclaredField("events").apply { isAccessible = true }.get(tracker) as List<Map<String, Any?>>
        }
        assertTrue(events.any { it["event"] == "HdClick" && it["hd_aname"] == "编辑台词页" && it["hd_name"] == "导入文档" })
    }

    @Test
    fun aTextFileOpenedWithTheAppBecomesANewScriptInItsEditor() {
        // The text file lives in the app's external files dir. Uri.fromFile gives a file: uri, and
        // the query below proves MainActivity is listed for a plain-text VIEW intent.
        val file = File(app.getExternalFilesDir(null), "speech.txt").apply { writeText("各位观众大家好") }
        val view = Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(file), "text/plain")
        val answers = app.packageManager.queryIntentActivities(view, 0).map { it.activityInfo.name }
        assertTrue(answers.contains(MainActivity::class.java.name))

        // The same intent is then made explicit for MainActivity and started. The route must end
        // in EditInscriptionActivity, which is polled for up to 10 s.
        host.start(view.setClass(app, MainActivity::class.java))
        val end = System.currentTimeMillis() + 10000
        while (host.activity !is EditInscriptionActivity && System.currentTimeMillis() < end) host.settle(300)
        val id = (host.activity as EditInscriptionActivity).intent.getIntExtra("id", -1)
        // The new row is read by the id the editor got; trim() allows for whitespace around the
        // stored text.
        assertEquals("各位观众大家好", LinesDatabase.getDatabase(app).linesBeanDao.getLineById(id).content.trim())
    }

    @Test
    fun cameraModeIsRefusedByVECore_behindItTheRecordingComesBackToTheResultScreen() {
        val main = main()
        modes(main)
        // Without the licence, the tap throws. The cause chain is walked because the
        // InvalidArgumentException may arrive wrapped, and the exception's text serves as the
        // assertion message.
        val refused = runCatching { host.tap("#ll_shooting") }.exceptionOrNull()
        assertTrue(refused.toString(), generateSequence(refused) { it.cause }.any { it is InvalidArgumentException })

        // behind the licence: VECore as started (test code only), the rest of VECoreInitializer.init runs
        AfterLicence.init(app)
        // Setting VECore's static initialized flag lets the camera mode past its check. The
        // finally block clears it, so later tests see VECore uninitialised again even if an
        // assertion fails.
        VECore::class.java.getDeclaredField("initialized").apply { isAccessible = true }.setBoolean(null, true)
        try {
            modes(main)
            host.tap("#ll_shooting")
            val recorder = host.activity as RecorderActivity
            // The recorder receives the single script's content as its "content" extra.
            assertEquals(LinesDatabase.getDatabase(app).linesBeanDao.all.single().content, recorder.intent.getStringExtra("content"))

            val video = File(app.getExternalFilesDir(null), "take.mp4").apply { writeBytes(ByteArray(64)) }
            // receiveResult hands MainActivity the recorder's result as the system would, with the
            // written file's path under intent_key_video_path. The app must then start the video
            // result screen with that path and FunctionType.TEMPROM.
            shadowOf(main).receiveResult(recorder.intent, Activity.RESULT_OK,
                Intent().putExtra("intent_key_video_path", video.path))
            val result = shadowOf(app).nextStartedActivity
            assertEquals(EditVideoSucceedActivity::class.java.name, result.component!!.className)
            assertEquals(video.path, result.getStringExtra("videoPath"))
            assertEquals(FunctionType.TEMPROM, result.getSerializableExtra("functionType"))
        } finally {
            VECore::class.java.getDeclaredField("initialized").apply { isAccessible = true }.setBoolean(null, false)
        }
    }
}
