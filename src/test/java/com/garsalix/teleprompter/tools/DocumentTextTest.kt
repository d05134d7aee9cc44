/*
 * Checks FileUtil.extractText against files built in a temporary folder: UTF-8 text with and
 * without a byte order mark, a .docx written with Apache POI, a .doc that is not a Word file, and
 * an empty .pdf. Each call passes both the file's path and its name, so the reader is chosen from
 * the name's suffix rather than from the content.
 */
package com.garsalix.teleprompter.tools

import com.garsalix.teleprompter.util.FileUtil
import org.apache.poi.xwpf.usermodel.XWPFDocument
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** The text a document import puts into a new script (FileUtil.extractText), by the file's suffix. */
@RunWith(RobolectricTestRunner::class)
class DocumentTextTest {

    @get:Rule
    val dir = TemporaryFolder()

    @Test
    fun textFilesAreReadInTheirOwnEncoding() {
        val utf8 = dir.newFile("a.txt")
        // The three bytes EF BB BF are the UTF-8 byte order mark. Only the end of the result is
        // checked, so the test passes whether or not the mark is dropped.
        utf8.writeBytes(byteArrayOf(0xEF.toByte(), 0xBB.toByte(), 0xBF.toByte()) + "提词器 script".toByteArray(Charsets.UTF_8))
        assertTrue(FileUtil.extractText(utf8.path, utf8.name).endsWith("提词器 script"))

        val plain = dir.newFile("b.txt")
        plain.writeBytes("第一段，第二段".toByteArray(Charsets.UTF_8))
        assertEquals("第一段，第二段", FileUtil.extractText(plain.path, plain.name))
    }

    @Test
    fun aShortUtf8TextWithoutBomIsReadAsUtf8() {
        val short = dir.newFile("f.txt")
        short.writeBytes("中ab".toByteArray(Charsets.UTF_8))
        assertEquals("中ab", FileUtil.extractText(short.path, short.name))
    }

    @Test
    fun docxParagraphsAreExtracted() {
        val docx = File(dir.root, "c.docx")
        XWPFDocument().use { doc ->
            doc.createParagraph().createRun().setText("大家好")
            doc.createParagraph().createRun().setText("欢迎收看")
            docx.outputStream().use { doc.write(it) }
        }
        // Each paragraph comes back followed by a newline, including the last one.
        assertEquals("大家好\n欢迎收看\n", FileUtil.extractText(docx.path, docx.name))
    }

    @Test
    fun brokenAndUnknownFilesGiveAnErrorText() {
        val broken = dir.newFile("d.doc")
        broken.writeText("not a word file")
        assertTrue(FileUtil.extractText(broken.path, broken.name).startsWith("异常："))
        val pdf = dir.newFile("e.pdf")
        assertEquals("异常：文件异常", FileUtil.extractText(pdf.path, pdf.name))
    }
}
