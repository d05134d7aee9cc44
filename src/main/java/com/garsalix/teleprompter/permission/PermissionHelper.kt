/*
 * Requests runtime permissions and sends the outcome to one shared callback. requestPermissions
 * asks only for permissions not yet granted, under request code 100, or reports success at once if
 * all are granted. The activity must then pass its result to onRequestPermissionsResult, which
 * sorts each denial, stores a flag per permission through PreferenceUtils and reports success or
 * failure. setCallback must come before the request, and a later call replaces an earlier caller's
 * callback. hasPermissions only checks and never asks.
 */
package com.garsalix.teleprompter.permission

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.garsalix.teleprompter.util.LogUtils

object PermissionHelper {

    interface PermissionCallback {
        /**
         * 授权成功
         */
        fun authorizationSuccess()

        /**
         * 授权失败
         */
        fun authorizationFailure()
    }

    /**
     * There is one listener for all callers, and it stays set after a result is reported, until
     * setCallback is called again.
     */
    private var listener: PermissionCallback? = null

    /**
     * 处理权限请求回调
     *
     * @param activity      上下文
     * @param requestCode   请求码
     * @param permissions   权限
     * @param grantResults  请求结果 0:允许 -1:拒绝
     */
    @JvmStatic
    fun onRequestPermissionsResult(activity: Activity, requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // 0、默认第一次都是拒绝再次弹出,第一次选择禁止后再申请时shouldShowRequestPermissionRationale为false
        // 1、用户选择拒绝,下次还会提示 allow
        // 2、用户勾选不再提醒选择拒绝 forbid
        // 3、用户点击允许
        val index = HashMap<String, String>()
        // Only code 100, the code both requestPermissions overloads use, is sorted; for any other
        // code the index stays empty and success is reported.
        if (requestCode == 100) {
            // withIndex is destructured to the position only, so key indexes grantResults and
            // permissions together.
            for ((key) in grantResults.withIndex()) {
                if (grantResults[key] == PackageManager.PERMISSION_DENIED) {
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(
                            activity,
                            permissions[key]
                        )
                    ) {
                        //勾选不再提醒或第一次申请，用户选择拒绝
                        index[permissions[key]] = "forbid"
                    } else {
                        index[permissions[key]] = "allow"
                    }
                } else {
                    PreferenceUtils.putBoolean3(permissions[key], true)
                }
            }
        }
        // first becomes true if getBoolean, called with default true, returns true for any forbid
        // permission; afterwards each forbid permission is stored false and each allow permission
        // true.
        var first: Boolean? = false
        for ((k, v) in index) {
            if (v == "forbid") {
                if (PreferenceUtils.getBoolean(k, true)) {
                    first = true
                }
                PreferenceUtils.putBoolean3(k, false)
            } else {
                PreferenceUtils.putBoolean3(k, true)
            }
        }
        LogUtils.debug(PermissionHelper::class.java.simpleName, "In Judge")
        // An empty index means no permission in this result was denied, or the code was not 100.
        if (index.isEmpty()) {
            listener?.authorizationSuccess()
        } else {
            // For example, CAMERA forbid plus RECORD_AUDIO allow gives allForbid false and denied
            // true, so only "In Any" is logged; if every entry is allow, a toast asks for the
            // permissions.
            var allForbid = true
            for (entry in index.values) {
                if (entry != "forbid") {
                    allForbid = false
                }
            }
            // first starts false and can only be set to true, so let always runs. Settings open
            // only when first stayed false, meaning getBoolean returned false for every forbid
            // permission.
            if (allForbid) {
                LogUtils.debug(PermissionHelper::class.java.simpleName, "In All")
                first?.let {
                    if (!it) {
                        AppSettingsNavigator.openAppSettings(activity)
                    }
                }
            } else {
                var denied = false
                for (entry in index.values) {
                    if (entry == "forbid") {
                        denied = true
                    }
                }
                if (denied) {
                    LogUtils.debug(PermissionHelper::class.java.simpleName, "In Any")
                } else {
                    LogUtils.debug(PermissionHelper::class.java.simpleName, "In Just Denied")
                    Toast.makeText(activity, "请授予权限", Toast.LENGTH_LONG).show()
                }
            }
            // Failure is reported after any denial, whether settings were opened, a toast was
            // shown or only a log was written.
            listener?.authorizationFailure()
        }
    }

    /**
     * 检测权限组是否有权限
     * @param context 上下文
     * @param permissions 权限组集合
     */
    fun hasPermissions(context: Context, vararg permissions: String): Boolean {
        // Returns true only when every listed permission is granted, and also when none are
        // passed.
        val unPermissions: MutableList<String> = ArrayList()
        for (item in permissions) {
            if (ContextCompat.checkSelfPermission(
                    context, item
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                unPermissions.add(item)
            }
        }
        return unPermissions.isEmpty()
    }

    /**
     * 检测权限组是否有权限
     * @param context 上下文
     * @param permissions 权限组集合
     */
    fun hasPermissions(context: Context, permissions: List<String>): Boolean {
        // Does the same check as the vararg overload, for a List.
        val unPermissions: MutableList<String> = ArrayList()
        for (item in permissions) {
            if (ContextCompat.checkSelfPermission(context, item) != PackageManager.PERMISSION_GRANTED) {
                unPermissions.add(item)
            }
        }
        return unPermissions.isEmpty()
    }

    /**
     * 申请权限
     * @param activity      上下文
     * @param permissions   权限名
     */
    fun requestPermissions(activity: Activity, permissions: Array<String>) {
        // If nothing is missing, the system is never asked, so success comes straight from here
        // and not from onRequestPermissionsResult.
        val unPermissions: MutableList<String> = ArrayList()
        for (item in permissions) {
            if (ContextCompat.checkSelfPermission(
                    activity, item
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                unPermissions.add(item)
            }
        }
        if (unPermissions.isNotEmpty()) {
            ActivityCompat.requestPermissions(activity, unPermissions.toTypedArray(), 100)
        } else {
            listener?.authorizationSuccess()
        }
    }

    /**
     * 申请权限
     * @param activity      上下文
     * @param permissions   权限组
     */
    fun requestPermissions(activity: Activity, permissions: List<String>) {
        // Does the same as the Array overload: it requests only missing permissions under code
        // 100.
        val unPermissions: MutableList<String> = ArrayList()
        for (item in permissions) {
            if (ContextCompat.checkSelfPermission(activity, item) != PackageManager.PERMISSION_GRANTED) {
                unPermissions.add(item)
            }
        }
        if (unPermissions.isNotEmpty()) {
            ActivityCompat.requestPermissions(activity, unPermissions.toTypedArray(), 100)
        } else {
            listener?.authorizationSuccess()
        }
    }

    /**
     * Returns the helper, so a request can be chained right after the callback is set.
     */
    fun setCallback(callback: PermissionCallback?): PermissionHelper {
        listener = callback
        return this
    }

}
