package com.bravotra.domain

import com.garsalix.teleprompter.server.LocalServerRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * Domain failover: a host that does not answer is passed over for the next candidate; when none
 * answers, the primary host is kept, marked as not passed. A dead host is one that the hosts file
 * points at an address nothing listens on.
 */
@RunWith(RobolectricTestRunner::class)
class DomainManagerTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val server = LocalServerRule()
    }

    private fun probeWithDeadHosts(domain: DomainManager.Domain, vararg dead: String) {
        val hosts = File(System.getProperty("jdk.net.hosts.file"))
        val saved = hosts.readText()
        hosts.writeText(saved.lines().joinToString("\n") { line ->
            val host = line.substringAfter(' ')
            if (host in dead) "127.255.255.254 $host" else line
        })
        try {
            val done = CountDownLatch(1)
            DomainManager.INSTANCE.setDomainTargets(domain)
            DomainManager.INSTANCE.startDomainTest { done.countDown() }
            assertTrue(done.await(10, TimeUnit.SECONDS))
        } finally {
            hosts.writeText(saved)
        }
    }

    @Test
    fun backupIsChosenWhenThePrimaryFails() {
        probeWithDeadHosts(DomainManager.Domain.clip_video_yiyongcad_com, "primary21.example")
        val chosen = DomainManager.INSTANCE.getDomainUrl(DomainManager.Domain.clip_video_yiyongcad_com)
        assertEquals("https://backup21.example", chosen.first)
        assertTrue(chosen.second)
    }

    @Test
    fun primaryIsKeptUnpassedWhenAllFail() {
        probeWithDeadHosts(DomainManager.Domain.logo_haidongxinxi_com, "primary18.example", "backup18.example")
        val chosen = DomainManager.INSTANCE.getDomainUrl(DomainManager.Domain.logo_haidongxinxi_com)
        assertEquals("https://primary18.example", chosen.first)
        assertFalse(chosen.second)
    }
}
