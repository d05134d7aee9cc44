package com.solnero.imageeffectuisdk.ui.activity

import android.Manifest
import android.content.Intent
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.garsalix.teleprompter.server.LocalServerRule
import com.garsalix.teleprompter.tools.waitUntil
import com.module.imageeffect.DressUpFactory
import com.module.imageeffect.entity.PicFaceFusionEntity
import com.solnero.imageeffectuisdk.R
import com.solnero.imageeffectuisdk.state.DressUpData
import com.solnero.imageeffectuisdk.ui.adapter.PictureDressUpAdapter
import com.solnero.imageeffectuisdk.ui.fragment.dressup.PictureDressUpFragment
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** A picture template page: "Make", then "album", hands the shown template on and opens the album. */
@RunWith(RobolectricTestRunner::class)
class PicMakeDressUpActivityTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val server = LocalServerRule()
    }

    @Test
    fun makeFromAlbumOpensTheAlbumWithTheTemplate() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        val template = PicFaceFusionEntity(1, "Face 1", "https://assets.imageeffect.example/static/blue.png", "ff1",
            "https://assets.imageeffect.example/static/blue.png", 0, 1, 1, 1700000001, "")
        val intent = Intent(app, PicMakeDressUpActivity::class.java)
            .putParcelableArrayListExtra("dates", arrayListOf(template))
            .putExtra("title", "Portraits")
        val activity = Robolectric.buildActivity(PicMakeDressUpActivity::class.java, intent).setup().get()
        activity.findViewById<android.view.View>(R.id.tv_make).performClick()
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.album).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(AlbumActivity::class.java.name, started.intent.component!!.className)
        assertEquals(9543, started.requestCode)
        assertEquals(1, started.intent.getIntExtra("photoSize", -1))
        assertEquals(template, DressUpData.picEntity)
        assertEquals(DressUpData.picDressUpType, DressUpData.dressUpType)
    }

    @Test
    fun picturePagesAreNotRepeatedWhenTheirViewIsBuiltAgain() {
        DressUpFactory.init("test-device", 0, "test-product")
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val pictures = PictureDressUpFragment.newInstance()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, pictures).commitNow()
        fun pages() = pictures.view?.findViewById<ViewPager2>(R.id.picture_viewpager)?.adapter?.itemCount
        waitUntil(20) { pages() == 2 }
        // as when it comes back from the back stack
        activity.supportFragmentManager.beginTransaction().detach(pictures).commitNow()
        activity.supportFragmentManager.beginTransaction().attach(pictures).commitNow()
        waitUntil(20) { pages() != null }
        assertEquals(2, pages())
    }

    @Test
    fun dressUpRecreatedBySystemShowsTheTemplatesOfItsFirstCategory() {
        DressUpFactory.init("test-device", 0, "test-product")
        val dressUp = Robolectric.buildActivity(DressUpActivity::class.java).setup()
        fun templates() = (dressUp.get().findViewById<RecyclerView>(R.id.rv_picture)?.adapter as? PictureDressUpAdapter)
            ?.data?.map { it.name }
        waitUntil(20) { templates() == listOf("Face 1", "Face 2", "Face 3") }
        dressUp.recreate()
        waitUntil(20) { templates() == listOf("Face 1", "Face 2", "Face 3") }
    }
}
