package com.module.duikouxing.utils

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/**
 * Runtime permission checks of the lip-sync module (called from the template screens).
 */
object PermissionUtils {
    /** True when every one of the permissions is held. */
    fun checkPermission(context: Context, permissions: Array<String>): Boolean =
        permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }
}
