/*
 * Robolectric tests that drive the settings screens and follow each intent they start, often
 * building the target activity from that intent to check what it shows. A local server is shared
 * by the whole class and answers the web pages, and consented() runs before every test. page() is
 * the common wait for a WebActivity: it holds off until the web view's title differs from the url
 * it last loaded, which means the served page's own title has arrived. The offline check clears
 * the active network on the ConnectivityManager shadow and then reads the asset file that the web
 * view was pointed at.
 */
package com.garsalix.teleprompter.account

import android.Manifest
import android.content.Intent
import android.net.ConnectivityManager
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.garsalix.teleprompter.MyApplication
import com.garsalix.teleprompter.R
import com.garsalix.teleprompter.activity.AboutActivity
import com.garsalix.teleprompter.activity.ManagePermissionActivity
import com.garsalix.teleprompter.activity.SettingActivity
import com.garsalix.teleprompter.activity.SettingsActivity
import com.garsalix.teleprompter.activity.WebActivity
import com.garsalix.teleprompter.server.LocalServerRule
import com.garsalix.teleprompter.start.ShadowPageWebView
import com.hd.rectificationlib.base.ActivityStack
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/** Settings (clear cache, about), the compliance pages About opens, About let go once closed, and the permission list and account-cancellation page behind 设置. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class, shadows = [ShadowPageWebView::class])
class SettingsTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val server = LocalServerRule()
    }

    /** WebActivity on [intent]: the web view, once it has loaded its page (its title is the url until then). */
    private fun page(intent: Intent): WebView {
        // setup() drives the activity through create, start and resume, so the web view has been
        // inflated before it is looked up.
        val web = Robolectric.buildActivity(WebActivity::class.java, intent).setup().get().findViewById<WebView>(R.id.webView)
        // The block yields null while nothing has been loaded yet, or while the title still equals
        // the loaded url. It yields the web view only once the page has set a title of its own.
        return await { web.takeIf { shadowOf(it).lastLoadedUrl != null && it.title != shadowOf(it).lastLoadedUrl } }
    }

    /**
     * Runs before each test in the class.
     */
    @Before
    fun afterConsent() = consented()

    @Test
    fun clearingTheCacheEmptiesItAfterConfirming() {
        val app = (RuntimeEnvironment.getApplication() as MyApplication)
        // A 4096-byte file in cacheDir gives clearing something to delete. If the file is gone
        // afterwards, the confirm button did its work.
        File(app.cacheDir, "left.bin").writeBytes(ByteArray(4096))
        val setting = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        tap(setting, R.id.civ_clean_cache)
        // getLatestDialog returns the most recently shown dialog, so tapping the cache row has to
        // show the confirmation before this line runs.
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(setting.getString(R.string.clear_cache_title), dialog.findViewById<TextView>(R.id.tv_title).text.toString())
        // The main looper is not idled between this click and the asserts. The file must therefore
        // be gone, and the toast shown, by the time the click returns.
        dialog.findViewById<TextView>(R.id.tv_right).performClick()
        assertFalse(File(app.cacheDir, "left.bin").exists())
        assertEquals(setting.getString(R.string.clear_succeed), ShadowToast.getTextOfLatestToast())

        tap(setting, R.id.civ_about_us)
        // nextStartedActivity removes and returns the oldest intent not yet taken, so this
        // consumes the About intent.
        assertEquals(AboutActivity::class.java.name, shadowOf(setting).nextStartedActivity.component!!.className)
    }

    @Test
    fun aboutOpensThePrivacyPagesInWebActivity() {
        val about = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        tap(about, R.id.civ_privacy)
        // Each nextStartedActivity call takes one intent, so the privacy intent here and the list
        // intent below are read in the order of the taps.
        val privacy = shadowOf(about).nextStartedActivity
        assertEquals(WebActivity::class.java.name, privacy.component!!.className)
        assertEquals("隐私政策", privacy.getStringExtra("web_title"))

        tap(about, R.id.civ_user_abstract)
        val list = shadowOf(about).nextStartedActivity
        assertEquals("个人信息收集清单", list.getStringExtra("web_title"))
        // Only the scheme is checked: the list's url has to start with http.
        assertTrue(list.getStringExtra("url")!!.startsWith("http"))

        // Building WebActivity from the captured intent shows that the toolbar title comes from
        // the web_title extra.
        val web = Robolectric.buildActivity(WebActivity::class.java, privacy).setup().get()
        assertEquals("隐私政策", web.findViewById<TextView>(R.id.tv_toolbar_title).text.toString())

        // the pages from the server
        assertEquals("隐私政策", page(privacy).title)
        tap(about, R.id.civ_protocol)
        val agreement = shadowOf(about).nextStartedActivity
        assertEquals("用户协议", page(agreement).title)

        // offline, the app's own copies
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        // With no active network, WebActivity is expected to load a bundled asset instead of the
        // server page.
        shadowOf(cm).setActiveNetworkInfo(null)
        for ((intent, title) in listOf(privacy to "隐私政策", agreement to "用户协议")) {
            val offline = Robolectric.buildActivity(WebActivity::class.java, intent).setup().get().findViewById<WebView>(R.id.webView)
            val asset = shadowOf(offline).lastLoadedUrl.removePrefix("file:///android_asset/")
            // The asset has to carry the same <title> as the server copy, for example
            // <title>用户协议</title> for the agreement intent.
            assertTrue(RuntimeEnvironment.getApplication().assets.open(asset).reader().readText().contains("<title>$title</title>"))
        }
    }

    @Test
    fun aboutIsLetGoOnceClosed() {
        val about = Robolectric.buildActivity(AboutActivity::class.java).setup()
        // While About is resumed, it must be the top of ActivityStack.
        assertSame(about.get(), ActivityStack.getInstance().topActivity)
        about.pause().stop().destroy()
        // runCatching covers topActivity throwing when the stack is empty. A throw becomes null,
        // which passes just as any other activity does.
        assertNotSame(about.get(), runCatching { ActivityStack.getInstance().topActivity }.getOrNull())
    }

    @Test
    fun settingOpensThePermissionListAndTheAccountCancellationPage() {
        val app = (RuntimeEnvironment.getApplication() as MyApplication)
        // Granting CAMERA before the list is built is what lets the camera row show the granted
        // status.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val setting = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        tap(setting, R.id.civ_settings)
        val next = shadowOf(setting).nextStartedActivity
        assertEquals(SettingsActivity::class.java.name, next.component!!.className)
        val settings = Robolectric.buildActivity(SettingsActivity::class.java, next).setup().get()
        tap(settings, R.id.civ_login_out)
        val cancel = shadowOf(settings).nextStartedActivity
        assertEquals(WebActivity::class.java.name, cancel.component!!.className)
        assertEquals("注销账号", cancel.getStringExtra("web_title"))
        // Only the path suffix is fixed. The host part is whatever url the app builds.
        assertTrue(cancel.getStringExtra("url")!!.endsWith("/user/account_login_out.html"))
        assertEquals("注销账号", page(cancel).title)
        tap(settings, R.id.civ_manage_permission)
        val manage = Robolectric.buildActivity(ManagePermissionActivity::class.java, shadowOf(settings).nextStartedActivity).setup().get()
        val rows = manage.findViewById<RecyclerView>(R.id.manage_permission_rv)
        // The RecyclerView is not attached to a window, so it is measured and laid out here at
        // 1080x2400 by hand. This binds the rows, and findViewHolderForAdapterPosition then
        // returns a holder.
        rows.measure(0, 0); rows.layout(0, 0, 1080, 2400)
        // Four permission rows are expected, and position 1 is the camera row.
        assertEquals(4, rows.adapter!!.itemCount)
        val camera = rows.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals(app.getString(R.string.permission_granted_status),
            camera.findViewById<TextView>(R.id.tv_permission_status_item).text.toString())
        assertTrue(camera.findViewById<TextView>(R.id.tv_explain_item).text.toString().contains(app.getString(R.string.permission_name_camera)))
    }
}
