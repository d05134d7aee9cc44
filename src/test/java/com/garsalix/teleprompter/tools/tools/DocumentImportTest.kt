/*
 * Starts MainActivity with an ACTION_VIEW intent for a .docx written under the app's external
 * files directory. It waits until EditInscriptionActivity is started for a result, then loads from
 * LinesDatabase the script whose id that intent carries. The script's content must equal the
 * document's two paragraphs, each ending with a newline.
 */
package com.garsalix.teleprompter.tools

import android.Manifest
import android.content.Intent
import android.net.Uri
import com.garsalix.teleprompter.MainActivity
import com.garsalix.teleprompter.server.LocalServerRule
import com.zaltevio.inscriptionuimodule.activity.EditInscriptionActivity
import com.zaltevio.inscriptionuimodule.db.LinesDatabase
import org.apache.poi.xwpf.usermodel.XWPFDocument
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** A Word document opened with the app (ACTION_VIEW on MainActivity) becomes a new script in the editor. */
@RunWith(RobolectricTestRunner::class)
class DocumentImportTest {

    companion object {
        @get:ClassRule
        @JvmStatic
        val server = LocalServerRule()
    }

    @Test
    fun aDocxBecomesANewScript() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        val docx = File(app.getExternalFilesDir(null), "speech.docx")
        XWPFDocument().use { doc ->
            doc.createParagraph().createRun().setText("大家好")
            doc.createParagraph().createRun().setText("欢迎收看")
            docx.outputStream().use { doc.write(it) }
        }
        val view = Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(docx),
            "application/vnd.openxmlformats-officedocument.wordprocessingml.document")
        val activity = Robolectric.buildActivity(MainActivity::class.java, view).setup().get()

        // Each try takes the next activity started for a result and keeps it only if its component
        // is the editor. Any other activity started for a result is passed over.
        val editor = waitFor { shadowOf(activity).nextStartedActivityForResult?.takeIf { it.intent.component?.className == EditInscriptionActivity::class.java.name } }
        // getIntExtra gives -1 when the editor intent has no id, and first then throws unless some
        // stored script has that id.
        val id = editor.intent.getIntExtra("id", -1)
        val script = LinesDatabase.getDatabase(app).linesBeanDao.all.first { it.id == id }
        assertEquals("大家好\n欢迎收看\n", script.content)
    }
}
