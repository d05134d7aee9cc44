/*
 * Exercises PermissionUtils2's request and result handling on a Robolectric activity. The init
 * block runs per test instance. It initialises PrefUtils and sets a callback that records granted
 * or denied in results, so each test asserts the exact callback sequence. Results are fed straight
 * into onRequestPermissionsResult with request code 100, the code requestPermissions is shown to
 * use.
 */
package com.elvivik.allcommon.util

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.provider.Settings
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Runtime permission requests: the request, the answer, and the settings page after a repeated "don't ask again". */
@RunWith(RobolectricTestRunner::class)
class PermissionUtils2Test {
    private val results = mutableListOf<String>()
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    init {
        PrefUtils.init(activity, "permission_test")
        PermissionUtils2.setCallback(object : PermissionUtils2.Callback2 {
            override fun authorizationSuccess() { results += "granted" }
            override fun authorizationFailure() { results += "denied" }
        })
    }

    @Test
    fun requestAndAnswerReachTheCallback() {
        val camera = arrayOf(Manifest.permission.CAMERA)
        PermissionUtils2.requestPermissions(activity, camera)
        val request = shadowOf(activity).lastRequestedPermission
        assertArrayEquals(camera, request.requestedPermissions)
        assertEquals(100, request.requestCode)

        PermissionUtils2.onRequestPermissionsResult(activity, 100, camera, intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertEquals(listOf("granted"), results)
    }

    @Test
    fun interruptedRequestIsNotReportedAsGranted() {
        // With no permissions and no results, nothing is granted, and the callback still fires
        // once, with denied.
        PermissionUtils2.onRequestPermissionsResult(activity, 100, arrayOf(), intArrayOf())
        assertEquals(listOf("denied"), results)
    }

    @Test
    fun settingsOpenOnlyWhenDontAskAgainRepeats() {
        val camera = arrayOf(Manifest.permission.CAMERA)
        val denied = intArrayOf(PackageManager.PERMISSION_DENIED)
        // First denial: the callback reports denied and no activity is started.
        PermissionUtils2.onRequestPermissionsResult(activity, 100, camera, denied)
        assertNull(shadowOf(activity).nextStartedActivity)

        PermissionUtils2.onRequestPermissionsResult(activity, 100, camera, denied)
        // The second identical denial opens the app details settings page, and each denial still
        // reaches the callback.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).nextStartedActivity.action)
        assertEquals(listOf("denied", "denied"), results)
    }
}
