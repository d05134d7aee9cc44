/*
 * Tests the consent dialog shown over a bare FragmentActivity. Each test gets a fresh dialog whose
 * listener appends each callback's name to events, so the assertions compare callback order. The
 * link test fires the text's clickable spans in reading order and then fetches the privacy pages
 * from the local server. The other test taps disagree and then agree, and checks the stored
 * consent and that the dialog is gone.
 */
package com.hd.rectificationlib.dialog

import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.bravotra.compliance.PrivacyUrls
import com.garsalix.teleprompter.server.LocalServerRule
import com.hd.rectificationlib.R
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The consent dialog: its two links, agree (kept for the next launch), and a disagree that needs a second tap. */
@RunWith(RobolectricTestRunner::class)
class PolicyDialogTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val server = LocalServerRule()
    }

    /**
     * Filled by the listener in call order; stays empty until a callback fires.
     */
    private val events = mutableListOf<String>()
    private val screen = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val dialog = PolicyDialog().apply {
        setPolicyListener(object : PolicyListener {
            override fun onDisagree() { events += "disagree" }
            override fun onAgree() { events += "agree" }
            override fun onUserAgreementClick() { events += "agreement" }
            override fun onPrivacyPolicyClick() { events += "privacy" }
        })
        // Shown from the initializer, then the looper is idled so the dialog's view exists before
        // any view lookup.
        show(screen.supportFragmentManager, "policy")
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun view(id: Int) = dialog.requireView().findViewById<View>(id)

    @Test
    fun linksOpenTheAgreementAndThePrivacyPages() {
        val text = view(R.id.contentText) as TextView
        val spans = (text.text as Spanned).getSpans(0, text.text.length, ClickableSpan::class.java)
            .sortedBy { (text.text as Spanned).getSpanStart(it) }
        spans.forEach { it.onClick(text) }
        assertEquals(listOf("agreement", "privacy"), events)

        // the pages behind PrivacyUrls answer from the (local) h5 host
        val client = OkHttpClient()
        for (url in listOf(PrivacyUrls.getPrivacyUrl(), PrivacyUrls.getPrivacyAbstractUrl(), PrivacyUrls.getThirdPartyListUrl())) {
            // The URL is the assertion message, so a failing page is named.
            client.newCall(Request.Builder().url(url).build()).execute().use { assertEquals(url, 200, it.code) }
        }
    }

    @Test
    fun agreeIsStoredAndDisagreeNeedsASecondTap() {
        view(R.id.disAgreenView).performClick()
        assertEquals("再按一次退出应用", ShadowToast.getTextOfLatestToast())
        // The first disagree only toasts and sends no callback.
        assertTrue(events.isEmpty())
        view(R.id.agreenView).performClick()
        assertEquals(listOf("agree"), events)
        assertTrue(PolicyPreferences.getInstance(screen).isAgreed)
        // Passes if the dialog was removed or its window is no longer showing.
        assertFalse(dialog.isAdded && dialog.dialog!!.isShowing)
    }
}
