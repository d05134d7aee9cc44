package com.garsalix.teleprompter.server

import org.junit.rules.ExternalResource
import java.io.File

/**
 * Starts stubs/server/LocalServer.java once per test JVM (`@ClassRule` or `@Rule`) and stops it when
 * the JVM ends. The server writes target/server/hosts and target/server/server.p12, which surefire's
 * argLine names (jdk.net.hosts.file, javax.net.ssl.trustStore), so the code's own URLs reach it.
 */
class LocalServerRule : ExternalResource() {

    override fun before() {
        start()
    }

    companion object {
        private val work = File(System.getProperty("local.server.work", "target/server")).absoluteFile
        private val base = File(System.getProperty("basedir", ".")).absoluteFile

        /** The loopback address the server took (a system property, so every Robolectric sandbox sees it). */
        @Synchronized
        fun start(): String {
            System.getProperty("local.server.address")?.let { return it }
            work.mkdirs()
            val java = File(System.getProperty("java.home"), "bin/java").path
            val process = ProcessBuilder(java, File(base, "stubs/server/LocalServer.java").path,
                "--work", work.path, "--data", File(base, "stubs/server/data").path)
                .redirectErrorStream(true).start()
            Runtime.getRuntime().addShutdownHook(Thread { process.destroy() })
            val out = process.inputStream.bufferedReader()
            val log = File(work, "server.log").printWriter()
            var address: String? = null
            while (address == null) {
                val line = out.readLine() ?: error("local server ended: see ${File(work, "server.log")}")
                log.println(line)
                log.flush()
                if (line.startsWith("READY ")) address = line.substring(6)
            }
            Thread {
                out.forEachLine {
                    log.println(it)
                    log.flush()
                }
            }.apply { isDaemon = true }.start()
            System.setProperty("local.server.address", address!!)
            return address!!
        }

        /** The last code the server issued ("captcha", or "sms <phone>"): it keeps them in an outbox. */
        fun issuedCode(what: String): String? =
            File(work, "outbox.txt").takeIf { it.exists() }?.readLines()
                ?.lastOrNull { it.startsWith("$what ") }?.substringAfterLast(' ')
    }
}
