/*
 * Runs text to speech through TextToVoiceViewModel against the local server. setUp gives the
 * device an ANDROID_ID and makes LiveData run its posts inline, so values set from Retrofit's
 * threads are seen at once; tearDown removes that delegate. Each test pumps the main looper in 200
 * ms steps for up to 30 s, until a download path appears or the download callback runs.
 */
package com.module.duikouxing

import android.os.Looper
import android.provider.Settings
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.arch.core.executor.TaskExecutor
import com.elvivik.allcommon.config.ApiConfig
import com.garsalix.teleprompter.server.LocalServerRule
import com.module.duikouxing.utils.ProjectUtil
import com.module.duikouxing.viewmodel.TextToVoiceViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/** Text to speech: uploadpar, uploadfile, taskdown (polled until done) and the sound downloaded. */
@RunWith(RobolectricTestRunner::class)
class TextToVoiceTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val server = LocalServerRule()
    }

    @Before
    fun setUp() {
        ProjectUtil.application = RuntimeEnvironment.getApplication()
        // a device always has an ANDROID_ID; the requests carry it as their machine id
        Settings.Secure.putString(ProjectUtil.application.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        // Retrofit answers on its own threads here (no Android platform): let LiveData take them.
        ArchTaskExecutor.getInstance().setDelegate(object : TaskExecutor() {
            override fun executeOnDiskIO(runnable: Runnable) = runnable.run()
            override fun postToMainThread(runnable: Runnable) = runnable.run()
            // Reporting every thread as main lets setValue run on Retrofit's threads without
            // LiveData's main-thread check throwing.
            override fun isMainThread() = true
        })
    }

    /**
     * Reset so the inline executor does not carry over to other tests.
     */
    @After
    fun tearDown() = ArchTaskExecutor.getInstance().setDelegate(null)

    @Test
    fun textBecomesADownloadedSound() {
        val viewModel = TextToVoiceViewModel()
        viewModel.textToVoice("hello teleprompter", 5, 1)
        val deadline = System.currentTimeMillis() + 30_000
        // The loop stops quietly at the deadline; the assertions below turn a timeout into a
        // failure.
        while (viewModel.downloadFilePath.value == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            Thread.sleep(20)
        }
        assertEquals(true, viewModel.success.value)
        val sound = File(viewModel.downloadFilePath.value!!)
        assertTrue(sound.path.startsWith(ProjectUtil.CHANGE_OUTPUT_PATH))
        // A WAV file starts with RIFF, so the downloaded sound must be WAV data.
        assertEquals("RIFF", String(sound.readBytes(), 0, 4))
    }

    @Test
    fun aLinkTheServerDoesNotHaveEndsTheLoading() {
        val viewModel = TextToVoiceViewModel()
        var finished = false
        // The server has no such file; the lambda only records that the download ended.
        viewModel.download(ApiConfig.appUrl + "no/such/sound.mp3", true) { finished = true }
        val deadline = System.currentTimeMillis() + 30_000
        while (!finished && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            Thread.sleep(20)
        }
        assertEquals(false, viewModel.success.value)
        // A failed download must clear the loading state as well as set success to false.
        assertEquals(false, viewModel.showLoading.value)
    }
}
