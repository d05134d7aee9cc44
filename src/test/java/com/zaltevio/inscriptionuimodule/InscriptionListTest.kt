package com.zaltevio.inscriptionuimodule

import android.app.Dialog
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elvivik.allcommon.util.SpObjectUtils
import com.zaltevio.inscriptionuimodule.activity.EditInscriptionActivity
import com.zaltevio.inscriptionuimodule.activity.InscriptionDetailActivity
import com.zaltevio.inscriptionuimodule.activity.InscriptionMainActivity
import com.zaltevio.inscriptionuimodule.db.LinesDatabase
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class InscriptionListTest {
    @Before
    fun setUp() = initScripts()

    private fun startList(): Pair<InscriptionMainActivity, RecyclerView> {
        val activity = Robolectric.buildActivity(InscriptionMainActivity::class.java).setup().get()
        idle()
        return activity to activity.findViewById(R.id.recycler_view)
    }

    private fun row(list: RecyclerView, id: Int) = list.getChildAt(0).findViewById<android.view.View>(id)

    @Test
    fun firstRunSeedsTheWelcomeScriptOnce_rowsOpenEditAndBoard_moreDeletes() {
        SpObjectUtils.putLong(RuntimeEnvironment.getApplication(), "servertime", System.currentTimeMillis() / 1000)
        val (activity, list) = startList()
        assertEquals(1, list.adapter!!.itemCount)
        assertEquals("欢迎使用提词器", row(list, R.id.tv_title).let { (it as TextView).text.toString() })
        val id = LinesDatabase.getDatabase(activity).linesBeanDao.all.single().id

        // the content opens the editor for that row
        click(row(list, R.id.content))
        val edit = shadowOf(activity).nextStartedActivity
        assertEquals(EditInscriptionActivity::class.java.name, edit.component!!.className)
        assertEquals(id, edit.getIntExtra("id", -1))

        // start offers board, floating and camera; the board opens the detail screen
        click(row(list, R.id.tv_start))
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ll_inscription))
        val board = shadowOf(activity).nextStartedActivity
        assertEquals(InscriptionDetailActivity::class.java.name, board.component!!.className)
        assertEquals(id, board.getIntExtra("id", -1))

        // a non-VIP user gets the board once a day (the day the server reported): the next tap
        // goes to InscriptionMainActivity, which hands the refusal back at once
        click(row(list, R.id.tv_start))
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ll_inscription))
        val refused = shadowOf(activity).nextStartedActivity
        assertEquals(InscriptionMainActivity::class.java.name, refused.component!!.className)
        assertEquals(1001, refused.getIntExtra("jumtype", 0))

        // a second start of the list does not seed again
        startList().second.let { assertEquals(1, it.adapter!!.itemCount) }

        // more -> delete removes the row, and the list reloads on the REFRESH event
        click(row(list, R.id.iv_more))
        val sheet: Dialog = ShadowDialog.getLatestDialog()
        click(sheet.findViewById(R.id.ll_delete))
        assertEquals(0, LinesDatabase.getDatabase(activity).linesBeanDao.all.size)
        assertEquals(0, list.adapter!!.itemCount)
    }
}
