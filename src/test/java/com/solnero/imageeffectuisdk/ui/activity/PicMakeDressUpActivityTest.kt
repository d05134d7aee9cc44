/*
 * Exercises the picture and video dress-up screens in several ways. It follows the Make and album
 * path that hands a template to AlbumActivity through DressUpData, and checks that the picture
 * category pages survive a detach and attach and a system recreate. It checks that removal leaves
 * no fragments and no RxJava errors, and that a video category's failed next page can be retried.
 * Most tests call DressUpFactory.init and then wait on views that asynchronous answers fill in.
 * The last test points Const.url at a throwaway HttpServer, then in finally restores the url,
 * stops the server and runs init again.
 */
package com.solnero.imageeffectuisdk.ui.activity

import android.Manifest
import android.content.Intent
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.garsalix.teleprompter.server.LocalServerRule
import com.garsalix.teleprompter.tools.settle
import com.garsalix.teleprompter.tools.waitUntil
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.module.imageeffect.DressUpFactory
import com.module.imageeffect.appconfig.Const
import com.module.imageeffect.callback.DressUpRequestCallback
import com.module.imageeffect.entity.PicFaceFusionEntity
import com.solnero.imageeffectuisdk.R
import com.solnero.imageeffectuisdk.state.DressUpData
import com.solnero.imageeffectuisdk.ui.adapter.PictureDressUpAdapter
import com.solnero.imageeffectuisdk.ui.adapter.VideoDressUpAdapter
import com.solnero.imageeffectuisdk.ui.fragment.dressup.PictureDressUpFragment
import com.solnero.imageeffectuisdk.ui.fragment.dressup.VideoDressUpItemFragment
import com.sun.net.httpserver.HttpServer
import io.reactivex.plugins.RxJavaPlugins
import java.net.InetSocketAddress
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
        /**
         * The annotation goes on a static getter because JUnit requires class rules to be static.
         */
        @get:ClassRule
        @JvmStatic
        val server = LocalServerRule()
    }

    @Test
    fun makeFromAlbumOpensTheAlbumWithTheTemplate() {
        val app = RuntimeEnvironment.getApplication()
        // The permissions are granted on the shadow application before the activity exists, so
        // checking them anywhere on the click path passes and no prompt has to be answered.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        val template = PicFaceFusionEntity(1, "Face 1", "https://assets.imageeffect.example/static/blue.png", "ff1",
            "https://assets.imageeffect.example/static/blue.png", 0, 1, 1, 1700000001, "")
        // The template travels as a one-item parcelable list under "dates", and the test later
        // compares DressUpData.picEntity against it by equality.
        val intent = Intent(app, PicMakeDressUpActivity::class.java)
            .putParcelableArrayListExtra("dates", arrayListOf(template))
            .putExtra("title", "Portraits")
        val activity = Robolectric.buildActivity(PicMakeDressUpActivity::class.java, intent).setup().get()
        activity.findViewById<android.view.View>(R.id.tv_make).performClick()
        // Clicking Make opens a dialog; ShadowDialog returns the latest dialog shown, and the test
        // clicks that dialog's album view.
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.album).performClick()
        // Idling the main looper runs the work the clicks posted, so the album start is recorded
        // before the shadow is read.
        shadowOf(Looper.getMainLooper()).idle()

        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(AlbumActivity::class.java.name, started.intent.component!!.className)
        // The album has to be started for a result with this request code, and it is asked for
        // exactly one photo.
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
        // Because pages() is a local function, each call reads again: it gives null while the
        // fragment has no view, pager or adapter, and otherwise the current page count.
        fun pages() = pictures.view?.findViewById<ViewPager2>(R.id.picture_viewpager)?.adapter?.itemCount
        // Two pages once the categories have arrived; this is the count the rebuilt view has to
        // keep.
        waitUntil(20) { pages() == 2 }
        // as when it comes back from the back stack
        activity.supportFragmentManager.beginTransaction().detach(pictures).commitNow()
        // Detaching and then attaching destroys the view and builds it again on the same fragment
        // instance; if the rebuild added the categories a second time, the count would grow from 2
        // to 4.
        activity.supportFragmentManager.beginTransaction().attach(pictures).commitNow()
        // This waits only until a new adapter exists; the next line then requires the count to be
        // exactly 2 again.
        waitUntil(20) { pages() != null }
        assertEquals(2, pages())
    }

    @Test
    fun dressUpRecreatedBySystemShowsTheTemplatesOfItsFirstCategory() {
        DressUpFactory.init("test-device", 0, "test-product")
        // The controller is kept, not just the activity, so that recreate() can be called on it;
        // templates() goes through dressUp.get() on each call and so sees the new activity after
        // recreation.
        val dressUp = Robolectric.buildActivity(DressUpActivity::class.java).setup()
        fun templates() = (dressUp.get().findViewById<RecyclerView>(R.id.rv_picture)?.adapter as? PictureDressUpAdapter)
            ?.data?.map { it.name }
        // The first category's three templates, compared by name and in order.
        waitUntil(20) { templates() == listOf("Face 1", "Face 2", "Face 3") }
        // recreate() destroys the activity and builds it again with its saved state, as the system
        // does on a configuration change.
        dressUp.recreate()
        waitUntil(20) { templates() == listOf("Face 1", "Face 2", "Face 3") }
    }

    @Test
    fun picturePagesLeaveWithTheirScreen() {
        DressUpFactory.init("test-device", 0, "test-product")
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val pictures = PictureDressUpFragment.newInstance()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, pictures).commitNow()
        // Waits for at least one list item, so that the fragment is removed only after its data
        // has arrived.
        waitUntil(20) { (activity.findViewById<RecyclerView>(R.id.rv_picture)?.adapter?.itemCount ?: 0) > 0 }
        activity.supportFragmentManager.beginTransaction().remove(pictures).commitNow()
        // Any fragment the picture page left behind in the activity's manager would appear in this
        // list.
        assertEquals(emptyList<Any>(), activity.supportFragmentManager.fragments)
    }

    @Test
    fun leavingPictureDressUpBeforeItsCategoriesComeIsNoCrash() {
        DressUpFactory.init("test-device", 0, "test-product")
        val errors = ArrayList<Throwable>()
        // RxJava errors that cannot be delivered go to this handler instead of the thread's
        // uncaught-exception handler, so they can be collected and asserted empty.
        RxJavaPlugins.setErrorHandler { errors.add(it) }
        try {
            val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            val pictures = PictureDressUpFragment.newInstance()
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, pictures).commitNow()
            // The fragment is removed right after it is added, so its view is already gone before
            // the test waits on any answer.
            activity.supportFragmentManager.beginTransaction().remove(pictures).commitNow()
            // the same request again: by its answer the screen's has come too
            var answered = false
            // The test makes the same request itself; success and failure both set answered.
            DressUpFactory.getPicFaceFusionCategory(object : DressUpRequestCallback {
                override fun onTaskProcessSucceed(data: Any) { answered = true }
                override fun onTaskProcessFailure(message: String) { answered = true }
            })
            waitUntil(20) { answered }
            // After the answer, settle gives any late delivery to the removed fragment a further
            // window before the errors are checked.
            settle(500)
            assertEquals(emptyList<Throwable>(), errors)
        } finally {
            // Resetting in finally restores the default handler even when an assertion fails.
            RxJavaPlugins.reset()
        }
    }

    @Test
    fun failedVideoTemplatePageStopsItsSpinnersAndIsAskedForAgain() {
        // a server that has one page of one template in category 1 and fails every other request
        val asked = ArrayList<String>()
        // Binding to loopback port 0 lets the system choose a free port, which is read back later
        // from server.address.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { ex ->
                val body = Gson().fromJson(ex.requestBody.readBytes().decodeToString(), JsonObject::class.java)
                // Each request gets a "category/page" key taken from its JSON body; for example,
                // category_id 1 with page 2 gives "1/2".
                val page = "${body["category_id"]}/${body["page"]}"
                // The handler runs on the server's own threads, so the list is accessed under a
                // lock both here and in the assertion.
                synchronized(asked) { asked.add(page) }
                // Only "1/1" gets a success body: one template, with more set in its page object.
                // Every other key gets the 10010 body.
                val reply = (if (page == "1/1") "{\"code\":10000,\"message\":\"\",\"data\":[{\"id\":1,\"name\":\"Video 1\"," +
                    "\"is_vip\":0,\"sr_rate\":1,\"category_id\":1,\"last_updated\":0}],\"page\":{\"current\":1,\"count\":2,\"more\":1}}"
                else "{\"code\":10010,\"message\":\"busy\"}").toByteArray()
                ex.sendResponseHeaders(200, reply.size.toLong()); ex.responseBody.use { it.write(reply) }
            }
            start()
        }
        // Keeps the original url so that finally can put it back.
        val url = Const.url
        try {
            Const.url = "http://127.0.0.1:${server.address.port}/"
            // This init runs after Const.url is changed; finally runs it again once the url has
            // been restored.
            DressUpFactory.init("test-device", 0, "test-product")
            val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            val first = VideoDressUpItemFragment(1, "Videos 1")
            val second = VideoDressUpItemFragment(2, "Videos 2")
            // Both fragments are added in one commit so both start loading; every request for
            // category 2 gets the failing body.
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, first).add(android.R.id.content, second).commitNow()
            val spinner = second.requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)
            // The spinner on the second fragment stopping shows that a failed first page ends its
            // refresh.
            waitUntil(20) { !spinner.isRefreshing }
            // the first page fills the grid short of its end, so the next page is asked for at once
            val templates = first.requireView().findViewById<RecyclerView>(R.id.rv_video).adapter as VideoDressUpAdapter
            // The status reaches Fail once the "1/2" request gets the failing body.
            waitUntil(20) { templates.loadMoreModule.loadMoreStatus == LoadMoreStatus.Fail }
            // the footer's retry asks for the same page
            templates.loadMoreModule.loadMoreToLoading()
            waitUntil(20) { templates.loadMoreModule.loadMoreStatus == LoadMoreStatus.Fail }
            // Only category 1's keys are kept, since category 2's requests are recorded too; one
            // first page and two requests for page 2 show that the retry asked for the same page
            // and did not move on to page 3.
            assertEquals(listOf("1/1", "1/2", "1/2"), synchronized(asked) { asked.filter { it.startsWith("1/") } })
            // The failures leave the first page's single template and add nothing to it.
            assertEquals(listOf("Video 1"), templates.data.map { it.name })
        } finally {
            Const.url = url
            server.stop(0)
            DressUpFactory.init("test-device", 0, "test-product")
        }
    }
}
