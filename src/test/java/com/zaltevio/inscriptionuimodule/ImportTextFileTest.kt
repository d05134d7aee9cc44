/*
 * Opens the create screen with an ACTION_VIEW intent that points at a text file and checks the
 * import. The bytes are decoded as GB2312 into a new row, whose title is a fixed string and whose
 * content is the file's text, and then the editor opens on that row. A "/external" prefix in front
 * of a real path is accepted. A file under the app's own filesDir is not read: the table stays
 * empty and no activity starts.
 */
package com.zaltevio.inscriptionuimodule

import android.content.Intent
import android.net.Uri
import com.zaltevio.inscriptionuimodule.activity.CreateInscriptionActivity
import com.zaltevio.inscriptionuimodule.activity.EditInscriptionActivity
import com.zaltevio.inscriptionuimodule.db.LinesDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ImportTextFileTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val dao by lazy { LinesDatabase.getDatabase(app).linesBeanDao }

    @Before
    fun setUp() = initScripts()

    /**
     * Encodes the text as GB2312, so only a reader that decodes it that way gets the same
     * characters back; a null dir means the default temp directory.
     */
    private fun textFile(dir: File?, text: String): File =
        File.createTempFile("script", ".txt", dir).apply { writeBytes(text.toByteArray(charset("GB2312"))) }

    private fun view(data: String): CreateInscriptionActivity {
        val intent = Intent(Intent.ACTION_VIEW).setClass(app, CreateInscriptionActivity::class.java)
            .setData(Uri.parse(data))
        return Robolectric.buildActivity(CreateInscriptionActivity::class.java, intent).setup().get()
    }

    private fun assertImported(activity: CreateInscriptionActivity, text: String) {
        // The title is compared with one fixed string whatever the file holds, and the editor must
        // receive this row's id.
        val row = dao.all.first()
        assertEquals("欢迎使用提词器", row.title)
        assertEquals(text, row.content)
        val edit = shadowOf(activity).nextStartedActivity
        assertEquals(EditInscriptionActivity::class.java.name, edit.component!!.className)
        assertEquals(row.id, edit.getIntExtra("id", -1))
    }

    @Test
    fun fileUriIsReadAsGb2312IntoANewScript_thenItsEditor() {
        val file = textFile(null, "大家好，这是导入的台词。")
        assertImported(view("file://" + file.absolutePath), "大家好，这是导入的台词。")
    }

    @Test
    fun externalPathIsReadWithoutItsPrefix() {
        val file = textFile(null, "第二份台词")
        // The data is "/external" followed by an absolute path, so the import must drop that
        // prefix to reach the file.
        assertImported(view("/external" + file.absolutePath), "第二份台词")
    }

    @Test
    fun aFileInTheAppsOwnDataIsNotRead() {
        // The file is written inside the app's filesDir, which the import must refuse.
        val file = textFile(app.filesDir, "内部文件")
        val activity = view("file://" + file.absolutePath)
        assertEquals(0, dao.all.size)
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
