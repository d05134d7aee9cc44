/*
 * Builds EditVideoSucceedActivity with the RECRECORD type and a video path, as the export receiver
 * does, and taps save under three session states. Signed out, save opens LoginActivity. Signed in
 * without VIP, it opens OpenVIPActivity with the save button's id. With 30 days of VIP it copies
 * the video into the app's video folder, writes a database row, starts SaveSucceedActivity and
 * finishes. The @Before resets the shared session and database, so each test starts signed out and
 * empty.
 */
package com.garsalix.teleprompter.results

import android.content.Intent
import android.net.Uri
import android.view.View
import com.garsalix.teleprompter.EditVideoSucceedActivity
import com.garsalix.teleprompter.LoginActivity
import com.garsalix.teleprompter.MyApplication
import com.garsalix.teleprompter.OpenVIPActivity
import com.garsalix.teleprompter.R
import com.garsalix.teleprompter.SaveSucceedActivity
import com.garsalix.teleprompter.data.FunctionType
import com.garsalix.teleprompter.data.local.AppDatabase
import com.garsalix.teleprompter.results.ResultsSupport.app
import com.garsalix.teleprompter.results.ResultsSupport.file
import com.garsalix.teleprompter.results.ResultsSignIn.signIn
import com.garsalix.teleprompter.results.ResultsSupport.started
import com.garsalix.teleprompter.results.ResultsSupport.tap
import com.garsalix.teleprompter.model.UserInfo
import com.garsalix.teleprompter.sdk.AppPaths
import com.garsalix.teleprompter.sdk.UserSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

/** The video result screen: login gate, then VIP gate, then save (app folder + database row) and share. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class ResultScreenTest {
    /** The session and the database are one per process: each test starts signed out and empty. */
    @Before
    fun signedOut() {
        // An empty UserInfo is the signed-out state.
        UserSession.userInfo = UserInfo()
        AppDatabase.getInstance(app()).clearAllTables()
    }


    /**
     * The extras are the keys and values that MySRReceiver sends in ExportPopupTest.
     */
    private fun open(path: String): EditVideoSucceedActivity {
        val intent = Intent(app(), EditVideoSucceedActivity::class.java)
            .putExtra("functionType", FunctionType.RECRECORD)
            .putExtra("videoPath", path)
        return Robolectric.buildActivity(EditVideoSucceedActivity::class.java, intent).setup().get()
    }

    @Test
    fun saveAsksForLoginThenVipThenSavesIntoTheAppFolderAndDatabase() {
        // The source sits in the cache dir, outside the app's video folder, so a save must copy
        // it.
        val source = file(app().cacheDir.path, "clip.mp4")
        val screen = open(source.path)
        val save = screen.findViewById<View>(R.id.btn_save)

        tap(save)
        assertEquals(LoginActivity::class.java.name, started(screen)!!.component!!.className)

        // Signed in with no VIP list: the next gate is VIP.
        signIn()
        tap(save)
        val vip = started(screen)!!
        assertEquals(OpenVIPActivity::class.java.name, vip.component!!.className)
        // The "id" extra carries the view id that asked; the default 0 makes a missing extra fail
        // the check.
        assertEquals(R.id.btn_save, vip.getIntExtra("id", 0))

        // VIP ends at now in seconds + 30 * 86,400 = now + 2,592,000 s.
        signIn(vipDays = 30)
        tap(save)
        val next = started(screen)!!
        assertEquals(SaveSucceedActivity::class.java.name, next.component!!.className)
        val saved = File(next.getStringExtra("srcVideoPath")!!)
        // Canonical paths are compared, so different spellings of the same folder still match.
        assertEquals(File(AppPaths.videoDir).canonicalPath, saved.parentFile!!.canonicalPath)
        assertTrue(saved.name.endsWith(".mp4"))
        // Equal length shows the whole 2048 bytes were copied.
        assertEquals(source.length(), saved.length())
        val row = AppDatabase.getInstance(screen).getDao().mediaAll().single()
        assertEquals(saved.path, row.path)
        assertEquals("mp4", row.type)
        assertEquals(FunctionType.RECRECORD, row.taskType)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun shareOffersTheVideoThroughTheFileProvider() {
        // The test shares as a VIP user.
        signIn(vipDays = 30)
        val source = file(AppPaths.videoDir, "take.mp4")
        val screen = open(source.path)
        tap(screen.findViewById(R.id.share_btn))
        val chooser = started(screen)!!
        // Sharing goes through a chooser that wraps the actual send intent in EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The typed getParcelableExtra(String) form is deprecated from API 33; the untyped call is
        // kept and the warning is suppressed.
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("video/mp4", send.type)
        @Suppress("DEPRECATION")
        val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // A content URI from the app's FileProvider authority, not a file path; its path ends with
        // the file's name.
        assertEquals("content", uri.scheme)
        assertEquals("com.garsalix.teleprompter.fileProvider", uri.authority)
        assertTrue(uri.path!!.endsWith("/take.mp4"))
    }
}
