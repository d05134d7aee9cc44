/*
 * Checks, requests and reports on the external-storage write permission; the activity forwards its
 * permission result to onRequestPermissionsResult, which matches it by the private request code.
 */
package com.hd.rectificationlib.util

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/** Storage permission of the avatar picker. */
object PermissionHelper {
    private const val REQUEST_CODE = 2

    fun hasPermission(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    fun requestPermission(activity: Activity) {
        ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), REQUEST_CODE)
    }

    fun onRequestPermissionsResult(activity: Activity, requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // A toast appears if any permission in this request was denied; an empty grant array, as
        // when the request is interrupted, shows nothing.
        if (requestCode == REQUEST_CODE && grantResults.any { it != PackageManager.PERMISSION_GRANTED }) {
            Toast.makeText(activity, "请授予权限", Toast.LENGTH_SHORT).show()
        }
    }
}
