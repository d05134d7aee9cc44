/*
 * Passes PermissionUtils2 results to PicMakeDressUpActivity: a granted request calls
 * onPermissionsSuccess, while a failure is only logged.
 */
package com.solnero.imageeffectuisdk.ui.activity

import android.util.Log
import com.elvivik.allcommon.util.PermissionUtils2

class AuthorizationCallback(
    private val activity: PicMakeDressUpActivity,
) :
    PermissionUtils2.Callback2 {
    override fun authorizationSuccess() {
        activity.onPermissionsSuccess()
    }

    override fun authorizationFailure() {
        Log.e("Amity", "authorizationFailure")
    }
}
