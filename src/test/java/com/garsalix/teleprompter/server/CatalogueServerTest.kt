/*
 * Checks DressUpRepository's face-fusion paging and ImageEffectModule's holiday cloud templates
 * against the shared local server. Paging uses blocking Rx calls directly. The cloud call answers
 * through a callback on the main looper, so its test idles that looper in a loop bounded to five
 * seconds. The paging checks rely on a page size of 2: page 1 reports more and page 2 does not, so
 * the first category must hold 3 or 4 templates.
 */
package com.garsalix.teleprompter.server

import android.os.Looper
import com.module.imageeffect.ImageEffectModule
import com.module.imageeffect.appconfig.Const
import com.module.imageeffect.callback.RequestCloudCallback
import com.module.imageeffect.entity.bean.CloudInfo
import com.module.imageeffect.repository.DressUpRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Catalogues through imageeffect: DressUpRepository's face-fusion categories and pages, the cloud template counts. */
@RunWith(RobolectricTestRunner::class)
class CatalogueServerTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val server = LocalServerRule()
    }

    @Test
    fun faceFusionTemplatesArePagedWithinTheirCategory() {
        val repository = DressUpRepository("test-device", 0, "test")
        val categories = repository.picFaceFusionCategory().blockingFirst()
        assertTrue(categories.isSuccess)
        // The first category returned is the one paged through.
        val category = categories.data[0].id

        val page1 = repository.picFaceFusionList(category, 1, 2).blockingFirst()
        assertEquals(2, page1.data.size)
        assertEquals(1, page1.page.more)
        val page2 = repository.picFaceFusionList(category, 2, 2).blockingFirst()
        // For example, with a count of 3, the second page holds 3 - 2 = 1 template.
        assertEquals(page1.page.count - 2, page2.data.size)
        assertEquals(0, page2.page.more)
        assertTrue((page1.data + page2.data).all { it.category_id == category })
        // Cover paths must come back as full URLs under Const.url.
        assertTrue(page1.data[0].cover!!.startsWith(Const.url))
        // without a category, every template counts
        assertTrue(repository.picFaceFusionList(-1, 1, 2).blockingFirst().page.count > page1.page.count)
    }

    @Test
    fun cloudTemplateCountsAreRead() {
        var temps: CloudInfo? = null
        ImageEffectModule.cloudTempOfHoliday(object : RequestCloudCallback {
            override fun onProgress(progress: Int) {}
            override fun onLoadSucceed(t: CloudInfo) { temps = t }
            // Throws the server's message so a failed load shows why.
            override fun onLoadFailure(message: String) = error(message)
        })
        val end = System.currentTimeMillis() + 5000
        // Sleeps before idling and stops once the callback has set temps or five seconds have
        // passed; temps!! then fails the test if nothing arrived.
        while (temps == null && System.currentTimeMillis() < end) {
            Thread.sleep(25)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(temps!!.springNum > 0)
    }
}
