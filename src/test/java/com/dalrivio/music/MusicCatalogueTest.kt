/*
 * Checks the music SDK's cloud catalogue and its local music list under Robolectric. One
 * LocalServerRule serves both tests. The first test initialises the SDK and calls
 * FlowCallback().onActionMusic() before any NetworkRepository call. It then reads the categories
 * and pages through the first category. The second registers two files through Gallery and reads
 * them back from MediaStoreRepository as music entries.
 */
package com.dalrivio.music

import com.dalrivio.music.entry.MusicSdkInit
import com.dalrivio.music.viewmodel.repository.MediaStoreRepository
import com.dalrivio.music.viewmodel.repository.NetworkRepository
import com.garsalix.teleprompter.config.FlowCallback
import com.garsalix.teleprompter.server.LocalServerRule
import com.garsalix.teleprompter.start.Gallery
import android.os.Environment
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The cloud music catalogue from the server replacement: categories, then a category page by page. */
@RunWith(RobolectricTestRunner::class)
class MusicCatalogueTest {
    /**
     * A class rule wraps every test of the class, so both tests share one server.
     */
    companion object {
        @get:ClassRule
        @JvmStatic
        val server = LocalServerRule()
    }

    @Test
    fun categoriesThenPages() = runBlocking {
        MusicSdkInit.init(RuntimeEnvironment.getApplication(), "YOUR_DALRIVIO_APP_KEY", "YOUR_DALRIVIO_APP_SECRET")
        // the server the app points the catalogue at when the flow editor asks for music
        FlowCallback().onActionMusic()

        val sorts = NetworkRepository.getMusicSort("0").data
        assertEquals(listOf("Calm", "Bright"), sorts.map { it.name })

        // Page 1 of the first category holds one track and reports more as 0, so asking for page 2
        // must come back empty.
        val first = NetworkRepository.getMusicData(sorts[0].id, 1)
        assertEquals(listOf("Low tone"), first.data.map { it.name })
        assertEquals(0, first.page!!.more)
        assertEquals(0, NetworkRepository.getMusicData(sorts[0].id, 2).data.size)
    }

    @Test
    fun localMusicComesFromMediaStoreByPath() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        // The files go in as b then a, yet the expected list is a then b. The order therefore
        // comes from MediaStoreRepository, not from insertion, and the paths come back under the
        // Music folder rather than the cache folder.
        for (name in listOf("b.mp3", "a.mp3")) Gallery.put(File(app.cacheDir, name).apply { writeBytes(ByteArray(16)) }, 3000)
        val music = MediaStoreRepository.getMusicAll(app).first()
        val folder = File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_MUSIC)
        assertEquals(listOf(File(folder, "a.mp3").path, File(folder, "b.mp3").path), music.map { it.localPath })
        assertEquals(listOf("a", "b"), music.map { it.networkData.name })
    }
}
