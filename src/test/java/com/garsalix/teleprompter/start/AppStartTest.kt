package com.garsalix.teleprompter.start

import android.content.Intent
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.garsalix.teleprompter.MainActivity
import com.garsalix.teleprompter.R
import com.garsalix.teleprompter.activity.WebActivity
import com.garsalix.teleprompter.activity.WelcomeActivity
import com.garsalix.teleprompter.permission.privacy.PrivacyUtils
import com.garsalix.teleprompter.server.LocalServerRule
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import com.bravotra.domain.DomainManager
import com.elvivik.allcommon.config.ApiConfig
import com.hd.rectificationlib.dialog.PolicyPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The app's start from its launcher: consent refused, consent given, a later launch, and the main screen's tabs. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val server = LocalServerRule()
    }

    private val app = RuntimeEnvironment.getApplication()

    /** Lets the start run (domain probes, cloud control, splash) until the main screen is up, at most 20 s. */
    private fun awaitMain(host: AppHost): MainActivity {
        val end = System.currentTimeMillis() + 20000
        while (host.activity !is MainActivity && System.currentTimeMillis() < end) host.settle(500)
        return host.activity as MainActivity
    }

    private fun policyDialogShown(activity: FragmentActivity) =
        activity.supportFragmentManager.fragments.any { it is DialogFragment && it.isAdded }

    @Test
    fun refusingConsentClosesTheLauncherAndGoesNoFurther() {
        val host = AppHost()
        val welcome = host.launch() as WelcomeActivity
        assertTrue(policyDialogShown(welcome))
        host.tap("#exitButton")
        host.tap("#exitButton")
        assertTrue(welcome.isFinishing)
        assertFalse(host.activity is MainActivity)
        assertFalse(PrivacyUtils.getInstance().isAgreed())
    }

    @Test
    fun agreeingReachesTheHomeTab() {
        val host = AppHost()
        host.launch()
        host.tap("#agreenView")
        val main = awaitMain(host)
        assertTrue(PrivacyUtils.getInstance().isAgreed())
        assertTrue(PolicyPreferences.getInstance(app).isAgreed)
        assertTrue(main.supportFragmentManager.findFragmentByTag("homeFragment")!!.isVisible)
        // the probed hosts (the local server answers each with its machine id) are the app's addresses
        val editor = DomainManager.INSTANCE.getDomainUrl(DomainManager.Domain.videoeditor_yiyongcad_com)
        assertTrue(editor.second)
        assertEquals(editor.first + "/", ApiConfig.videoEditorUrl)
    }

    @Test
    fun theConsentDialogLinksOpenTheAgreementAndPrivacyPages() {
        val host = AppHost()
        host.launch()
        val text = host.findId("contentText") as TextView
        val spanned = text.text as Spanned
        val links = spanned.getSpans(0, spanned.length, ClickableSpan::class.java).sortedBy { spanned.getSpanStart(it) }
        for ((link, page) in links.zip(listOf("用户协议" to "user-agreement.html", "隐私政策" to "privacy.html"))) {
            link.onClick(text)
            host.settle(600)
            val web = host.activity as WebActivity
            assertEquals(page.first, web.intent.getStringExtra("web_title"))
            assertTrue(web.intent.getStringExtra("url")!!.contains(page.second))
            host.back()
        }
    }

    @Test
    fun aLaterLaunchGoesToTheMainScreenWithoutTheDialog() {
        PolicyPreferences.getInstance(app).setAgreed(true)
        val host = AppHost()
        val welcome = host.launch()
        assertFalse(policyDialogShown(welcome as FragmentActivity))
        assertTrue(awaitMain(host).supportFragmentManager.findFragmentByTag("homeFragment")!!.isVisible)
    }

    @Test
    fun eachTabShowsItsFragment() {
        val host = AppHost()
        host.start(Intent(app, MainActivity::class.java))
        val main = host.activity as MainActivity
        val tabs = linkedMapOf(
            R.id.rb_tool to "toolFragment", R.id.rb_stencil to "cutsameFragment",
            R.id.rb_mine to "myFragment", R.id.rb_home to "homeFragment"
        )
        for ((button, tag) in tabs) {
            main.findViewById<View>(button).performClick()
            host.settle(500)
            val shown = tabs.values.filter { main.supportFragmentManager.findFragmentByTag(it)!!.isVisible }
            assertEquals(listOf(tag), shown)
        }
    }
}
