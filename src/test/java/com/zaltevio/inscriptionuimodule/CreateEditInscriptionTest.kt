/*
 * Drives the create and edit script screens under Robolectric and checks what reaches the
 * LinesDatabase DAO. The finish button saves or updates a row, and an empty title falls back to
 * the content's first ten characters. Empty content is refused with a toast, and back with unsaved
 * edits asks before leaving. Each test starts from initScripts, so the database and preferences
 * are fresh. Each screen is idled 200 ms after setup before its fields are filled, and the shared
 * click helper clears the click guard so repeated taps register.
 */
package com.zaltevio.inscriptionuimodule

import android.app.AlertDialog
import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import com.zaltevio.inscriptionuimodule.activity.CreateInscriptionActivity
import com.zaltevio.inscriptionuimodule.activity.EditInscriptionActivity
import com.zaltevio.inscriptionuimodule.activity.InscriptionDetailActivity
import com.zaltevio.inscriptionuimodule.db.LinesDatabase
import com.zaltevio.inscriptionuimodule.model.LinesBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CreateEditInscriptionTest {
    /**
     * Lazy, so the first access happens inside a test, after initScripts has cleared the cached
     * database instance; this gives each test a fresh DAO.
     */
    private val dao by lazy { LinesDatabase.getDatabase(RuntimeEnvironment.getApplication()).linesBeanDao }

    @Before
    fun setUp() = initScripts()

    /**
     * Generic over Activity because the create and edit screens share the view ids title_edit and
     * content_edit.
     */
    private fun <T : android.app.Activity> fill(activity: T, title: String, content: String) {
        activity.findViewById<EditText>(R.id.title_edit).setText(title)
        activity.findViewById<EditText>(R.id.content_edit).setText(content)
    }

    /**
     * On both screens the finish action is the text view tv_right.
     */
    private fun finishButton(activity: android.app.Activity) = activity.findViewById<TextView>(R.id.tv_right)

    @Test
    fun createSavesOnce_thenTheSaveDialogOpensTheBoard() {
        val activity = Robolectric.buildActivity(CreateInscriptionActivity::class.java).setup().get()
        idle(200)
        fill(activity, "", "Hello, world! This is my script.")
        click(finishButton(activity))
        // single() also proves that exactly one row was written.
        val saved = dao.all.single()
        // With an empty title, the content "Hello, world! This is my script." yields its first ten
        // characters, "Hello, wor".
        assertEquals("Hello, wor", saved.title)
        assertEquals("Hello, world! This is my script.", saved.content)

        // a second tap on finish updates the same row
        fill(activity, "Mine", "Hello again")
        click(finishButton(activity))
        // Comparing the whole table to one pair proves that the second finish updated the row
        // rather than inserting another.
        assertEquals(listOf("Mine" to "Hello again"), dao.all.map { it.title to it.content })

        // The save dialog's ll_inscription entry starts InscriptionDetailActivity with the saved
        // row's id and finishes the editor.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ll_inscription))
        val board = shadowOf(activity).nextStartedActivity
        assertEquals(InscriptionDetailActivity::class.java.name, board.component!!.className)
        assertEquals(saved.id, board.getIntExtra("id", -1))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun titleDefaultsToTheFirstTenCharacters_orTheWholeShortContent_andEmptyContentIsNotSaved() {
        val create = Robolectric.buildActivity(CreateInscriptionActivity::class.java).setup().get()
        idle(200)
        fill(create, "", "")
        // Both fields are empty, so nothing is stored and the toast shows the input_lines_content
        // string.
        click(finishButton(create))
        assertEquals(0, dao.all.size)
        assertEquals(create.getString(R.string.input_lines_content), ShadowToast.getTextOfLatestToast())

        fill(create, "", "short")
        click(finishButton(create))
        // "short" has fewer than ten characters, so the whole content becomes the title.
        assertEquals("short", dao.all.single().title)

        // insertLine returns the new row id as a Long; the screen reads it back from the Int "id"
        // extra.
        val id = dao.insertLine(LinesBean.getLinesBean("old", "old content")).toInt()
        val edit = Robolectric.buildActivity(
            EditInscriptionActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), EditInscriptionActivity::class.java).putExtra("id", id)
        ).setup().get()
        idle(200)
        assertEquals("old", edit.findViewById<EditText>(R.id.title_edit).text.toString())
        fill(edit, "", "0123456789abc")
        click(finishButton(edit))
        // The content "0123456789abc" has 13 characters, and the title keeps the first 10,
        // "0123456789".
        assertEquals("0123456789", dao.getLineById(id).title)
        assertEquals("0123456789abc", dao.getLineById(id).content)
    }

    @Test
    fun leavingWithUnsavedEditsAsksFirst() {
        val id = dao.insertLine(LinesBean.getLinesBean("t", "c")).toInt()
        val edit = Robolectric.buildActivity(
            EditInscriptionActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), EditInscriptionActivity::class.java).putExtra("id", id)
        ).setup().get()
        idle(200)
        fill(edit, "t", "changed")
        // The content now differs from the stored "c", so back opens an AlertDialog instead of
        // finishing.
        click(edit.findViewById(R.id.iv_back))
        assertFalse(edit.isFinishing)
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        // The positive button leaves without saving, so the stored content stays "c".
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertTrue(edit.isFinishing)
        assertEquals("c", dao.getLineById(id).content)

        // nothing changed: back leaves at once
        val create = Robolectric.buildActivity(CreateInscriptionActivity::class.java).setup().get()
        idle(200)
        // Clears the dialog recorded earlier so that assertNull only sees dialogs from the create
        // screen.
        ShadowAlertDialog.reset()
        click(create.findViewById(R.id.iv_back))
        assertTrue(create.isFinishing)
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
    }
}
