/*
 * Drives a draft upload through UploadDraftHelper against the LocalServerRule server and checks
 * the round trip. The SDK is initialised and given a flow config first. A PNG is then handed to
 * FlowPathContracts.parseResult, which yields the id of a draft kept in FlowSdkInit.draftSource.
 * Each BackupInfo is polled until its uploadStatue settles, and the cloud listing from
 * DraftRepository is compared with the draft. A second BackupInfo built from the uploaded draft
 * must go up as an update, keeping the same cloudId and a single cloud entry.
 */
package com.dalrivio.veflow

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import com.dalrivio.veflow.bean.info.BackupInfo
import com.dalrivio.veflow.bean.type.UploadStatue
import com.dalrivio.veflow.entry.FlowPathContracts
import com.dalrivio.veflow.entry.FlowSdkCustomizeCallBack
import com.dalrivio.veflow.entry.FlowSdkInit
import com.dalrivio.veflow.helper.UploadDraftHelper
import com.dalrivio.veflow.viewmodel.repository.DraftRepository
import com.garsalix.teleprompter.config.SdkConfigs
import com.garsalix.teleprompter.server.LocalServerRule
import com.garsalix.teleprompter.tools.waitFor
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.util.zip.ZipInputStream

/** A draft of the flow editor zipped with its cover, uploaded to the server replacement, its cloud id kept; then sent again as an update. */
@RunWith(RobolectricTestRunner::class)
class CloudDraftTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val server = LocalServerRule()
    }

    @Test
    fun draftUploadedThenUpdated() {
        val app = RuntimeEnvironment.getApplication()
        // The three callback hooks return null or do nothing; only the upload path is checked.
        FlowSdkInit.init(app, "YOUR_DALRIVIO_APP_KEY", "", "YOUR_DALRIVIO_APP_SECRET", object : FlowSdkCustomizeCallBack {
            override fun onActionAlbum() = null
            override fun onActionMusic() = null
            override fun onExport(context: android.content.Context) {}
        })
        // The uuid read from flowConfig later is the one the cloud listing is queried by.
        FlowSdkInit.setFlowConfig(SdkConfigs().createFlowConfig())
        val picture = File(app.filesDir, "pic.png")
        picture.outputStream().use {
            // A 64x48 red bitmap gives the draft a real PNG. Its file name is what the cloud title
            // and the zip entry are checked against.
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
                .compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        // the editor hands its draft back as the flow contract reads it
        val id = FlowPathContracts().parseResult(Activity.RESULT_OK, Intent().putExtra("edit_result", picture.path))!!
        val draft = FlowSdkInit.draftSource[id]!!

        val helper = UploadDraftHelper(app)
        val first = BackupInfo(draft)
        helper.startUpload(mutableListOf(first))
        // Waits up to 20000 ms for either end state, so a failed upload reaches the next assertion
        // with its errorMsg as the message.
        waitFor(20000) { first.takeIf { it.uploadStatue == UploadStatue.SUCCESS || it.uploadStatue == UploadStatue.FAIL } }
        assertEquals(first.errorMsg, UploadStatue.SUCCESS, first.uploadStatue)
        // Read back through draftSource, so the upload must have stored the cloud id on the kept
        // draft.
        val cloudId = FlowSdkInit.draftSource[id]!!.cloudId
        assertNotNull(cloudId)
        assertTrue(draft.cloudTime > 0)

        val uuid = FlowSdkInit.flowConfig.uuid
        // single() fails if the cloud id appears zero times or more than once in the listing.
        val listed = runBlocking { DraftRepository.getCloudDraft(uuid) }.draftList.single { it.ubid == cloudId }
        assertEquals(picture.name, listed.title)
        val entries = mutableListOf<String>()
        // Downloads the uploaded archive from the listed URL and collects its entry names; the
        // draft zip must hold only pic.png.
        OkHttpClient().newCall(Request.Builder().url(listed.file).build()).execute().use { response ->
            ZipInputStream(response.body!!.byteStream()).use { zip ->
                generateSequence { zip.nextEntry }.forEach { entries.add(it.name) }
            }
        }
        assertEquals(listOf("pic.png"), entries)
        // Progress equal to totalSize means the upload counted every byte.
        assertEquals(first.totalSize, first.progress)

        // a draft with a cloud copy goes up as an update of it
        val second = BackupInfo(draft)
        // Checked before the upload starts, so update is already set when the BackupInfo is built
        // from the draft after its first upload.
        assertTrue(second.update)
        helper.startUpload(mutableListOf(second))
        waitFor(20000) { second.takeIf { it.uploadStatue == UploadStatue.SUCCESS || it.uploadStatue == UploadStatue.FAIL } }
        assertEquals(second.errorMsg, UploadStatue.SUCCESS, second.uploadStatue)
        assertEquals(cloudId, draft.cloudId)
        // Still one cloud entry with the same id: the second upload replaced the first rather than
        // adding a draft.
        assertEquals(listOf(cloudId), runBlocking { DraftRepository.getCloudDraft(uuid) }.draftList.map { it.ubid })
    }
}
