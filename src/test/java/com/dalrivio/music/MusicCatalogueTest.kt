package com.dalrivio.music

import com.dalrivio.music.entry.MusicSdkInit
import com.dalrivio.music.viewmodel.repository.MediaStoreRepository
import com.dalrivio.music.viewmodel.repository.NetworkRepository
import com.garsalix.teleprompter.config.FlowCallback
import com.garsalix.teleprompter.server.LocalServerRule
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.MediaStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The cloud music catalogue from the server replacement: categories, then a category page by page. */
@RunWith(RobolectricTestRunner::class)
class MusicCatalogueTest {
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

        val first = NetworkRepository.getMusicData(sorts[0].id, 1)
        assertEquals(listOf("Low tone"), first.data.map { it.name })
        assertEquals(0, first.page!!.more)
        assertEquals(0, NetworkRepository.getMusicData(sorts[0].id, 2).data.size)
    }

    /** Audio of the device's MediaStore (albumart and _data asked per item answer nothing). */
    class FakeAudioStore : ContentProvider() {
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor {
            if (uri != MediaStore.Audio.Media.EXTERNAL_CONTENT_URI) return MatrixCursor(arrayOf("_data"))
            val cursor = MatrixCursor(arrayOf("_id", "title", "duration", "year", "_data", "album_id", "artist"))
            cursor.addRow(arrayOf<Any?>("7", "Zebra", 3000, "2020", "/sdcard/Music/b.mp3", 0L, "Someone"))
            cursor.addRow(arrayOf<Any?>("8", null, 4000, null, "/sdcard/Music/a.mp3", 0L, null))
            return cursor
        }

        override fun onCreate() = true
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    @Test
    fun localMusicComesFromMediaStoreByPath() = runBlocking {
        Robolectric.buildContentProvider(FakeAudioStore::class.java).create(MediaStore.AUTHORITY)
        val music = MediaStoreRepository.getMusicAll(RuntimeEnvironment.getApplication()).first()
        assertEquals(listOf("/sdcard/Music/a.mp3", "/sdcard/Music/b.mp3"), music.map { it.localPath })
        assertEquals(listOf("unknown", "Zebra"), music.map { it.networkData.name })
    }
}
