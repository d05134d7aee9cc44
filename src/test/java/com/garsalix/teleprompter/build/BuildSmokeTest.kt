/*
 * Two small checks run under Robolectric: the policy consent flag holds across getInstance calls,
 * and phone number masking applies only to numbers that are long enough.
 */
package com.garsalix.teleprompter.build

import com.elvivik.allcommon.util.PhoneNumberMasker
import com.hd.rectificationlib.dialog.PolicyPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The build's first test: code of the first commit, compiled by this build, run under Robolectric. */
@RunWith(RobolectricTestRunner::class)
class BuildSmokeTest {
    @Test
    fun consentIsKeptForTheNextLaunch() {
        val context = RuntimeEnvironment.getApplication()
        // Each test starts with a fresh application, so consent is not yet given.
        assertFalse(PolicyPreferences.getInstance(context).isAgreed)
        PolicyPreferences.getInstance(context).setAgreed(true)
        assertTrue(PolicyPreferences.getInstance(context).isAgreed)
    }

    @Test
    fun phoneNumbersAreMaskedOnlyWhenLongEnough() {
        // An 11-digit number comes back as its first three digits, four asterisks and its last
        // three.
        assertEquals("138****678", PhoneNumberMasker.maskPhoneNumber("13812345678"))
        // A 7-digit number is returned unchanged.
        assertEquals("1381234", PhoneNumberMasker.maskPhoneNumber("1381234"))
    }
}
