/*
 * Reads the flow editor's resource catalogue from the LocalServerRule server. The SDK is
 * initialised and given the app's flow config before any request. The filter categories are then
 * listed, and the second category's resources are fetched by its id.
 */
package com.dalrivio.veflow

import com.dalrivio.veflow.entry.FlowSdkInit
import com.dalrivio.veflow.viewmodel.repository.NetworkRepository
import com.garsalix.teleprompter.config.SdkConfigs
import com.garsalix.teleprompter.server.LocalServerRule
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The flow editor's resource catalogue: categories of a type, then the resources of one category. */
@RunWith(RobolectricTestRunner::class)
class FlowCatalogueTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val server = LocalServerRule()
    }

    @Test
    fun categoryThenItsResources() = runBlocking {
        FlowSdkInit.init(RuntimeEnvironment.getApplication(), "YOUR_DALRIVIO_APP_KEY", "", "YOUR_DALRIVIO_APP_SECRET", object : com.dalrivio.veflow.entry.FlowSdkCustomizeCallBack {
            override fun onActionAlbum() = null
            override fun onActionMusic() = null
            override fun onExport(context: android.content.Context) {}
        })
        // the server the app gives the flow editor (ToolFragment sets it)
        FlowSdkInit.setFlowConfig(SdkConfigs().createFlowConfig())

        // Filter categories come back as Basic then Warm. sorts[1] is therefore Warm, whose only
        // resource is also named Warm.
        val sorts = NetworkRepository.getSort("filter", "0").sorts
        assertEquals(listOf("Basic", "Warm"), sorts.map { it.name })
        val data = NetworkRepository.getCategoryData("filter", sorts[1].id).dataList
        assertEquals(listOf("Warm"), data.map { it.name })
    }
}
