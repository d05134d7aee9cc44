/*
 * Drives the board screen for one stored script. It shows size 25 and speed 2, counts down on the
 * main looper with the controls locked, then scrolls while isMoving is true, and a tap on the text
 * stops it. Changes to speed, size, text colour and background colour are written back to the row
 * when the activity is torn down. The rollback control shows speed 3, and that value is saved at
 * the next teardown. The row is inserted through the DAO, and the screen is opened with its id in
 * the "id" extra.
 */
package com.zaltevio.inscriptionuimodule

import android.content.Intent
import android.content.pm.ActivityInfo
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zaltevio.inscriptionuimodule.activity.InscriptionDetailActivity
import com.zaltevio.inscriptionuimodule.db.LinesDatabase
import com.zaltevio.inscriptionuimodule.model.LinesBean
import com.zaltevio.inscriptionuimodule.suspension.SmartScrollView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowLibVosk::class], instrumentedPackages = ["org.vosk"])
class InscriptionDetailTest {
    private val dao by lazy { LinesDatabase.getDatabase(RuntimeEnvironment.getApplication()).linesBeanDao }

    @Before
    fun setUp() = initScripts()

    @Test
    fun countdownThenAutoScroll_tapPauses_settingsAreSavedBackToTheScript() {
        // 300 lines overflow the scroll view, so scrolling can be measured.
        val id = dao.insertLine(LinesBean.getLinesBean("t", "一段很长的台词。\n".repeat(300))).toInt()
        val intent = Intent(RuntimeEnvironment.getApplication(), InscriptionDetailActivity::class.java).putExtra("id", id)
        val controller = Robolectric.buildActivity(InscriptionDetailActivity::class.java, intent).setup()
        val activity = controller.get()
        idle()
        fun <T : View> v(id: Int) = activity.findViewById<T>(id)
        assertEquals("25", v<TextView>(R.id.text_size_label).text.toString())
        assertEquals("2", v<TextView>(R.id.speed_label).text.toString())

        // start: a 3-2-1 countdown with the controls locked, then the text scrolls by itself
        click(v(R.id.iv_start))
        assertEquals(View.VISIBLE, v<View>(R.id.count_down_label).visibility)
        // Reads whatever number the countdown starts at; 1000 ms later it must be one lower, and
        // after 2000 ms more the label is gone.
        val first = v<TextView>(R.id.count_down_label).text.toString().toInt()
        // icon_six stays disabled during the countdown and is enabled again when scrolling begins.
        assertFalse(v<View>(R.id.icon_six).isEnabled)
        idle(1000)
        assertEquals(first - 1, v<TextView>(R.id.count_down_label).text.toString().toInt())
        idle(2000)
        assertEquals(View.GONE, v<View>(R.id.count_down_label).visibility)
        assertTrue(v<View>(R.id.icon_six).isEnabled)
        assertTrue(activity.isMoving.value!!)
        assertFalse("size is locked while scrolling", v<SeekBar>(R.id.size_seek_bar).isEnabled)
        val scroll = v<SmartScrollView>(R.id.scroll_view)
        val before = scroll.scrollY
        idle(1000)
        assertTrue(scroll.scrollY > before)

        // a tap on the text stops it
        click(v(R.id.tv_content))
        assertFalse(activity.isMoving.value!!)
        val stopped = scroll.scrollY
        idle(1000)
        // Once stopped, a further second of looper time leaves scrollY unchanged.
        assertEquals(stopped, scroll.scrollY)

        // speed, size, colours, mirror and orientation
        v<SeekBar>(R.id.speed_seek_bar).progress = 6
        assertEquals("7", v<TextView>(R.id.speed_label).text.toString())
        v<SeekBar>(R.id.size_seek_bar).progress = 20
        assertEquals("32", v<TextView>(R.id.text_size_label).text.toString())
        click(v(R.id.iv_setting))
        assertEquals(View.VISIBLE, v<View>(R.id.ll_setting).visibility)
        // A RecyclerView has no child views until it is measured and laid out, so this is done by
        // hand before getChildAt is used.
        v<RecyclerView>(R.id.text_color_list).let { it.measure(0, 0); it.layout(0, 0, 1000, 100) }
        // The item at index 6 is saved as text colour "#70B603", and the background item at index
        // 4 as "#8080FF".
        v<RecyclerView>(R.id.text_color_list).getChildAt(6).performClick()
        v<RecyclerView>(R.id.bg_color_list).let { it.measure(0, 0); it.layout(0, 0, 1000, 100) }
        v<RecyclerView>(R.id.bg_color_list).getChildAt(4).performClick()
        click(v(R.id.iv_flip))
        // Mirroring rotates text_one 180 degrees about the Y axis.
        assertEquals(180f, v<View>(R.id.text_one).rotationY)
        click(v(R.id.iv_spin))
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.requestedOrientation)

        // Running pause, stop and destroy is what writes the settings back to the row checked
        // below.
        controller.pause().stop().destroy()
        val saved = dao.getLineById(id)
        assertEquals(7, saved.speed)
        assertEquals(32, saved.textSize)
        assertEquals("#70B603", saved.textColor)
        assertEquals("#8080FF", saved.bgColor)

        // 恢复默认 saves the speed it shows
        val again = Robolectric.buildActivity(InscriptionDetailActivity::class.java, intent).setup()
        idle()
        // Rollback shows speed 3, and the next teardown stores that 3.
        click(again.get().findViewById(R.id.tv_rollback))
        assertEquals("3", again.get().findViewById<TextView>(R.id.speed_label).text.toString())
        again.pause().stop().destroy()
        assertEquals(3, dao.getLineById(id).speed)
    }
}
