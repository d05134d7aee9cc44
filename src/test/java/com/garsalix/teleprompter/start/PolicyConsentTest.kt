/*
 * Tests for the start-up consent dialog, shown by PolicyHelper on a bare FragmentActivity. Each
 * test taps the dialog's buttons through the dialog fragment's own view, then idles the main
 * looper so clicks, toasts and fragment transactions finish before the test checks anything. A
 * shared listener records each callback in order, and the tests check that record against the
 * consent PolicyPreferences keeps. The last test checks the permission explanation dialog's first
 * row.
 */
package com.garsalix.teleprompter.start

import android.Manifest
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.garsalix.teleprompter.R
import com.garsalix.teleprompter.permission.PermissionExplainDialogGenerator
import com.garsalix.teleprompter.permission.privacy.PolicyHelper
import com.hd.rectificationlib.dialog.PolicyListener
import com.hd.rectificationlib.dialog.PolicyPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The consent dialog of the app's start (PolicyHelper, MyPolicyDialog): refused, given, and a later launch; then a permission's explanation. */
@RunWith(RobolectricTestRunner::class)
class PolicyConsentTest {

    /**
     * Holds the callback names in the order they came. JUnit makes a new instance for each test,
     * so every test starts with an empty list.
     */
    private val told = ArrayList<String>()
    private val listener = object : PolicyListener {
        override fun onDisagree() { told.add("disagree") }
        override fun onAgree() { told.add("agree") }
        override fun onUserAgreementClick() { told.add("agreement") }
        override fun onPrivacyPolicyClick() { told.add("privacy") }
    }

    /**
     * setup() takes the activity through create, start and resume. The idle then lets the dialog
     * fragment's transaction commit, so dialog() can find it.
     */
    private fun show(): FragmentActivity {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        PolicyHelper.create(activity).setCallback(listener).showPolicy()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /**
     * Gives the first DialogFragment the activity holds. The tests treat null as "no dialog is
     * showing".
     */
    private fun dialog(activity: FragmentActivity) =
        activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().firstOrNull()

    /**
     * Throws if no dialog is shown. The idle lets a dismiss or toast caused by the click take
     * effect before the test checks anything.
     */
    private fun tap(activity: FragmentActivity, id: Int) {
        dialog(activity)!!.requireView().findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun refusingTakesTwoPressesAndStoresNoConsent() {
        val activity = show()
        val text = dialog(activity)!!.requireView().findViewById<TextView>(R.id.contentText).text.toString()
        assertTrue(text.contains("《用户协议》") && text.contains("《隐私政策》"))

        // The first exit tap only warns: a toast appears, the dialog stays and the listener is not
        // called.
        tap(activity, R.id.exitButton)
        assertEquals(activity.getString(R.string.string_message_id), ShadowToast.getTextOfLatestToast())
        assertTrue(dialog(activity)!!.isAdded)
        assertTrue(told.isEmpty())

        // The second exit tap dismisses the dialog and reports only onDisagree.
        tap(activity, R.id.exitButton)
        assertNull(dialog(activity))
        assertEquals(listOf("disagree"), told)
        assertFalse(PolicyPreferences.getInstance(activity).isAgreed)
    }

    @Test
    fun agreeingStoresConsentAndGoesOn() {
        val activity = show()
        tap(activity, R.id.agreenView)
        assertNull(dialog(activity))
        assertEquals(listOf("agree"), told)
        assertTrue(PolicyPreferences.getInstance(activity).isAgreed)
    }

    @Test
    fun aLaterLaunchGoesOnWithoutTheDialog() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Consent is stored before showPolicy runs, so no dialog appears and onAgree is called
        // straight away.
        PolicyPreferences.getInstance(activity).setAgreed(true)
        PolicyHelper.create(activity).setCallback(listener).showPolicy()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(dialog(activity))
        assertEquals(listOf("agree"), told)
    }

    @Test
    fun theCameraExplanationSaysWhatTheCameraIsFor() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        PermissionExplainDialogGenerator.createPermissionDialog(activity, arrayOf(Manifest.permission.CAMERA), "", null)
            .show(activity.supportFragmentManager, "PermissionExplainDialog")
        shadowOf(Looper.getMainLooper()).idle()
        // getChildAt(0) finds a row only because the idle above let the RecyclerView lay out its
        // items.
        val row = dialog(activity)!!.requireView().findViewById<RecyclerView>(R.id.rv_permission_explain).getChildAt(0)
        assertEquals("用于拍摄照片和视频", row.findViewById<TextView>(R.id.tv_permission_explain).text.toString())
    }
}
