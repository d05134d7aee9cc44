package com.garsalix.teleprompter.server

import com.bravotra.domain.DomainManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** Boot: the domain health probes of DomainManager reach the local server under the code's own host names. */
@RunWith(RobolectricTestRunner::class)
class BootServerTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val server = LocalServerRule()
    }

    @Test
    fun healthProbesPassWithTheMachineIdAndWithoutIt() {
        val done = CountDownLatch(1)
        DomainManager.INSTANCE.addHeader("X-Product", "452")
        // app_xunjiepdf_com probes /health and needs x-machineid 20-201; tj_huduntech_com probes the bare host
        DomainManager.INSTANCE.setDomainTargets(DomainManager.Domain.app_xunjiepdf_com, DomainManager.Domain.tj_huduntech_com)
        DomainManager.INSTANCE.startDomainTest { done.countDown() }
        assertTrue(done.await(10, TimeUnit.SECONDS))

        val app = DomainManager.INSTANCE.getDomainUrl(DomainManager.Domain.app_xunjiepdf_com)
        assertEquals("https://primary01.example", app.first)
        assertTrue(app.second)
        val tj = DomainManager.INSTANCE.getDomainUrl(DomainManager.Domain.tj_huduntech_com)
        assertEquals("https://primary06.example", tj.first)
        assertTrue(tj.second)
    }
}
