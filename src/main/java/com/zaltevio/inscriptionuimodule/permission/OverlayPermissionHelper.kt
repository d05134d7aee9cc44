package com.zaltevio.inscriptionuimodule.permission

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings

/**
 * Checks and asks for the permission to draw over other apps (SYSTEM_ALERT_WINDOW).
 */
class OverlayPermissionHelper private constructor() {

    fun hasPermission(context: Context): Boolean {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context)
    }

    fun isGranted(context: Context): Boolean = hasPermission(context)

    /**
     * Opens the system page where the user allows this app to draw over other apps.
     */
    fun requestPermission(activity: Activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val intent = Intent(
                Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + activity.packageName)
            )
            activity.startActivity(intent)
        }
    }

    companion object {
        private val instance = OverlayPermissionHelper()
        fun getInstance(): OverlayPermissionHelper = instance
    }
}
