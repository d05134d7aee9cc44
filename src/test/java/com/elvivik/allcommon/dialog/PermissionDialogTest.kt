/*
 * Builds a PermissionDialog for the camera permission on a Robolectric activity, checks the row it
 * renders, then clicks confirm. The listener's onSure dismisses the dialog and calls
 * PermissionUtils2.requestPermissions. One click therefore both closes the dialog and leaves a
 * camera request on the activity's shadow.
 */
package com.elvivik.allcommon.dialog

import android.Manifest
import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elvivik.allcommon.R
import com.elvivik.allcommon.model.PermissionInfo
import com.elvivik.allcommon.util.PermissionUtils2
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The permission explanation dialog, then the runtime request, as the screens chain them. */
@RunWith(RobolectricTestRunner::class)
class PermissionDialogTest {
    @Test
    fun explanationListsThePermissionAndConfirmRequestsIt() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val camera = PermissionInfo(R.drawable.icon_camera_allcommon, Manifest.permission.CAMERA,
            activity.getString(R.string.allcom_permission_camera), activity.getString(R.string.allcom_permission_camera_memo))
        // lateinit lets the listener refer to the dialog that create() returns, after the listener
        // itself is built.
        lateinit var dialog: PermissionDialog
        dialog = PermissionDialog.Builder(activity)
            .setPermissionList(arrayListOf(camera))
            .setListener(object : PermissionDialog.PermissionListener {
                override fun onSure() {
                    dialog.dismiss()
                    PermissionUtils2.requestPermissions(activity, arrayOf(camera.permission))
                }

                override fun onCancel() = dialog.dismiss()
            })
            .create()
        dialog.show()
        // Runs pending main-thread work so the list holds its row before getChildAt(0) reads it.
        shadowOf(Looper.getMainLooper()).idle()

        val row = dialog.findViewById<RecyclerView>(R.id.rv_permission_explain).getChildAt(0)
        // The expected texts are the string resources passed in as the camera entry's title and
        // memo.
        assertEquals("相机权限", row.findViewById<TextView>(R.id.tv_permission_title).text.toString())
        assertEquals("用于拍摄照片和视频", row.findViewById<TextView>(R.id.tv_permission_memo).text.toString())

        // Clicking btn_px runs onSure, which dismisses the dialog and leaves exactly the camera
        // permission as the last request.
        dialog.findViewById<View>(R.id.btn_px).performClick()
        assertArrayEquals(arrayOf(Manifest.permission.CAMERA), shadowOf(activity).lastRequestedPermission.requestedPermissions)
        assertEquals(false, dialog.isShowing)
    }
}
