/*
 * Builds a password-protected zip4j archive holding one file. It checks ZipUtil.unzip with a wrong
 * password and then the right one, each into its own temporary folder.
 */
package com.elvivik.allcommon.util

import net.lingala.zip4j.core.ZipFile
import net.lingala.zip4j.model.ZipParameters
import net.lingala.zip4j.util.Zip4jConstants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** Unzip with a password, as the camera unpacks its downloaded model. */
@RunWith(RobolectricTestRunner::class)
class ZipUtilTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun passwordProtectedArchiveIsExtractedOnlyWithItsPassword() {
        val source = File(tmp.newFolder("src"), "model.bin").apply { writeText("weights") }
        val zip = File(tmp.root, "model.zip")
        // Deflate with standard zip encryption, under the password later passed to the successful
        // unzip.
        ZipFile(zip).addFile(source, ZipParameters().apply {
            compressionMethod = Zip4jConstants.COMP_DEFLATE
            isEncryptFiles = true
            encryptionMethod = Zip4jConstants.ENC_METHOD_STANDARD
            setPassword("secret")
        })

        val wrong = tmp.newFolder("wrong")
        ZipUtil.unzip(zip, wrong.path, "nope")
        // With the wrong password, either no file is written or it does not hold the original
        // text; the check accepts both.
        assertFalse(File(wrong, "model.bin").takeIf { it.exists() }?.readText() == "weights")

        val out = tmp.newFolder("out")
        ZipUtil.unzip(zip, out.path, "secret")
        assertEquals("weights", File(out, "model.bin").readText())
    }
}
