package com.garsalix.teleprompter.server

import com.elvivik.allcommon.config.ApiConfig
import com.module.imageeffect.service.ApiService
import com.module.imageeffect.service.CloudApiService
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/** Catalogues through imageeffect's services: categories, a filtered page, the cloud template counts. */
@RunWith(RobolectricTestRunner::class)
class CatalogueServerTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val server = LocalServerRule()
    }

    private val retrofit = Retrofit.Builder().baseUrl(ApiConfig.iconvertUrl)
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()

    private fun json(s: String) = s.toRequestBody("application/json; charset=utf-8".toMediaType())

    @Test
    fun faceFusionTemplatesArePagedWithinTheirCategory() {
        val api = retrofit.create(ApiService::class.java)
        val categories = api.pictureFaceFusionCategory(json("{}")).blockingFirst()
        assertTrue(categories.isSuccess)
        val category = categories.data[0].id

        val page1 = api.pictureFaceFusionList(json("""{"category_id":$category,"page":1,"size":2}""")).blockingFirst()
        assertEquals(2, page1.data.size)
        assertEquals(1, page1.page.more)
        val page2 = api.pictureFaceFusionList(json("""{"category_id":$category,"page":2,"size":2}""")).blockingFirst()
        assertEquals(page1.page.count - 2, page2.data.size)
        assertEquals(0, page2.page.more)
        assertTrue((page1.data + page2.data).all { it.category_id == category })
        assertTrue(page1.data[0].cover!!.startsWith(ApiConfig.iconvertUrl))
    }

    @Test
    fun cloudTemplateCountsAreRead() {
        val cloud = Retrofit.Builder().baseUrl("https://assets.imageeffect.example/")
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build().create(CloudApiService::class.java)
        assertTrue(cloud.getHoliDayTemp().blockingFirst().springNum > 0)
        assertTrue(cloud.getAncientTemp().blockingFirst().ancientNum > 0)
    }
}
