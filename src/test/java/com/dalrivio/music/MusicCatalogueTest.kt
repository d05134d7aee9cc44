package com.dalrivio.music

import com.dalrivio.music.entry.MusicConfig
import com.dalrivio.music.entry.MusicSdkInit
import com.dalrivio.music.viewmodel.repository.NetworkRepository
import com.elvivik.allcommon.config.ApiConfig
import com.garsalix.teleprompter.server.LocalServerRule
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
    companion object {
        @get:ClassRule
        @JvmStatic
        val server = LocalServerRule()
    }

    @Test
    fun categoriesThenPages() = runBlocking {
        MusicSdkInit.init(RuntimeEnvironment.getApplication(), "YOUR_DALRIVIO_APP_KEY", "YOUR_DALRIVIO_APP_SECRET")
        MusicSdkInit.setMusicConfig(MusicConfig.Builder().setBaseUrl(ApiConfig.veSystemUrl).get())

        val sorts = NetworkRepository.getMusicSort("0").data
        assertEquals(listOf("Calm", "Bright"), sorts.map { it.name })

        val first = NetworkRepository.getMusicData(sorts[0].id, 1)
        assertEquals(listOf("Low tone"), first.data.map { it.name })
        assertEquals(0, first.page!!.more)
        assertEquals(0, NetworkRepository.getMusicData(sorts[0].id, 2).data.size)
    }
}
