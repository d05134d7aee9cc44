/*
 * Turns feature-level permission groups into Android runtime permissions, checks whether they are
 * granted, and asks the system only for the ones that are missing. checkAndRequest runs the
 * callback at once if everything is granted. Otherwise showPermissionDialog shows an explanatory
 * dialog, and confirming it registers an observer and calls requestPermissions with request code
 * 123. The hosting activity must forward its onRequestPermissionsResult here. That method records
 * denials in the "sp_permission" preferences, may open the app settings screen, and notifies the
 * observer. Because this is a singleton, the observers map and the requestFailed flag are shared
 * by every activity.
 */
package com.zaltevio.inscriptionuimodule.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.zaltevio.inscriptionuimodule.R
import com.zaltevio.inscriptionuimodule.model.AuthorityEntity

/**
 * desc: 权限授权工具类
 * 相机、录音、外部存储等权限授权的集成
 */
object PermissionInscriUtils {

    /**
     * Observers are keyed by activity.toString(), so each activity instance holds at most one, and
     * registering again replaces the earlier one.
     */
    private val observers: HashMap<String, PermissionObserver> = HashMap()

    //授权失败请求
    private var requestFailed = false

    /**
     * Wraps the optional lambdas in a PermissionObserver and registers it for this activity. It
     * returns the singleton so a requestPermissions call can follow. Any lambda left null is
     * simply skipped when its event fires.
     */
    fun requestWithCallbacks(
        activity: Activity,
        onSuccess: (() -> Unit)? = null,
        onFailure: (() -> Unit)? = null,
        onFirstAuthorization: ((Map<String, Int>) -> Unit)? = null
    ):PermissionInscriUtils {
        registerObserver(activity, object : PermissionObserver {

            override fun authorizationFailure() {
                onFailure?.invoke()
            }

            override fun authorizationSuccess() {
                onSuccess?.invoke()
            }

            override fun firstAuthorization(map: MutableMap<String, Int>) {
                onFirstAuthorization?.invoke(map)
            }
        })
        return this
    }

    /**
     * The when covers every AuthorityName. CAMERA_MIC expands to four permissions, while A_MIC
     * expands to audio plus write storage only.
     */
    private fun mapPermissions(permission: AuthorityEntity.AuthorityName): Array<String> {
        return when (permission) {
            AuthorityEntity.AuthorityName.CAMERA_MIC -> {
                arrayOf<String>(
                    Manifest.permission.CAMERA,
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
            }

            AuthorityEntity.AuthorityName.MIC -> {
                arrayOf<String>(
                    Manifest.permission.RECORD_AUDIO,
                )
            }

            AuthorityEntity.AuthorityName.EXTERNAL_STORAGE ->
                arrayOf<String>(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )

            AuthorityEntity.AuthorityName.A_MIC -> {
                arrayOf<String>(
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                )
            }
            AuthorityEntity.AuthorityName.CAMERA ->
                arrayOf<String>(
                    Manifest.permission.CAMERA,
                )
        }
    }

    /**
     * 检查所有必备权限是否均已授权
     */
    fun checkPermissions(context: Context?, permissions: Array<String>): Boolean {
        // Returns true only when no permission is missing, so an empty array gives true. A null
        // context throws at the !! operator.
        val lackedPermissions: MutableList<String> = ArrayList()
        for (permission in permissions) {
            val isAuthorized = ContextCompat.checkSelfPermission(
                context!!,
                permission
            ) == PackageManager.PERMISSION_GRANTED
            if (!isAuthorized) {
                lackedPermissions.add(permission)
            }
        }
        return lackedPermissions.isEmpty()
    }

    /**
     * 依次查询指定权限是否被授权
     * 如果有未被授权的 直接弹窗群授
     */
    fun checkAndRequest(
        activity: Activity,
        permission: AuthorityEntity.AuthorityName,
        toDetail: () -> Unit
    ) {
        // If anything is missing, toDetail does not run here. It runs later only if the dialog is
        // confirmed and the resulting request succeeds.
        val permissions: Array<String> = mapPermissions(permission)
        // 检查权限
        if (!checkPermissions(activity, permissions)) {
            //弹窗提示开启权限
            showPermissionDialog(activity, permission, toDetail)
        } else {  // 已授权
            toDetail.invoke()
        }
    }

    /**
     * Single-permission form of checkPermissions; a null context throws in the same way.
     */
    fun isPermissionGranted(context: Context?, permission: String): Boolean {
        return ContextCompat.checkSelfPermission(
            context!!,
            permission
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * 向用户请求缺少的权限（触发系统或者厂商相等弹窗群授）
     */
    fun requestPermissions(
        activity: Activity?,
        permissions: Array<String>
    ) {
        // Only the missing permissions are collected, so the system prompt never lists ones that
        // are already granted. If none are missing, success is reported synchronously and no
        // system prompt appears.
        val lackedPermissions: MutableList<String> = ArrayList()
        for (permission in permissions) {
            if (ContextCompat.checkSelfPermission(
                    activity!!,
                    permission
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                lackedPermissions.add(permission)
            }
        }
        if (lackedPermissions.isEmpty()) {
            observers[activity.toString()]?.authorizationSuccess()
        } else if (!requestFailed) {
            // Request code 123 must match the check in onRequestPermissionsResult, or the result
            // is ignored.
            ActivityCompat.requestPermissions(
                activity!!,
                lackedPermissions.toTypedArray(),
                123
            )
        } else {
            observers[activity.toString()]?.authorizationFailure()
        }
    }

    /**
     * 回调方式返回授权信息
     */
    fun onRequestPermissionsResult(
        activity: Activity,
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // permissionHashSet maps each denied permission to "forbid" or "allow", while
        // permissionHashMap records the result of every permission. isFirstTimeForbid is set when
        // any permission is forbidden for the first time.
        val permissionHashSet = HashMap<String, String>()
        var isFirstTimeForbid = false
        val permissionHashMap = HashMap<String, Int>()

        // For any other request code both maps stay empty. Nothing is written to preferences, and
        // only firstAuthorization fires, with an empty map.
        if (requestCode == 123) {
            // 收集所有拒绝的权限
            for (i in grantResults.indices) {
                permissionHashMap[permissions[i]] = grantResults[i]
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    // After a denial, a false rationale means the system will not prompt for that
                    // permission again, so it is marked "forbid".
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(
                            activity,
                            permissions[i]
                        )
                    ) { //已经禁止再次弹出
                        permissionHashSet[permissions[i]] = "forbid"
                    } else {
                        permissionHashSet[permissions[i]] = "allow"
                    }
                }
            }
        }
        // 统计永久拒绝和当前拒绝的权限
        val prefs = activity.getSharedPreferences("sp_permission", Context.MODE_PRIVATE)
        // A missing preference defaults to true, meaning "never forbidden before". The first
        // "forbid" therefore sets isFirstTimeForbid and stores false, and an "allow" resets the
        // value to true.
        for (permission in permissionHashSet.keys) {
            if (permissionHashSet[permission] == "forbid") {
                if (prefs.getBoolean(permission, true)) {
                    isFirstTimeForbid = true
                }
                prefs.edit().putBoolean(permission, false).apply()
            } else {
                prefs.edit().putBoolean(permission, true).apply()
            }
        }

        // When nothing was denied and results exist, everything was granted. If the results were
        // empty, no success or failure is reported.
        if (permissionHashSet.isEmpty()) {
            //所有权限已经通过
            if (permissionHashMap.isNotEmpty()) {
                observers[activity.toString()]?.authorizationSuccess()
                requestFailed = false
            }
        } else if (permissionHashSet.containsValue("forbid")) {
            var hasOpenedSetting = false
            for (permission in permissionHashSet.keys) {
                if ("forbid" == permissionHashSet[permission]) { // 判断当前拒绝的权限是被拒绝且不再询问的情况进引导用户跳转到权限申请界面授权
                    // Settings open only when no permission in this result is forbidden for the
                    // first time, and at most once per callback. For example, on the first "don't
                    // ask again" for CAMERA the stored flag flips to false and settings stay
                    // closed. On the next request the system denies at once, the flag is already
                    // false, and settings open.
                    if (!isFirstTimeForbid && !hasOpenedSetting) {
                        val uri: Uri = Uri.parse("package:" + activity.packageName)
                        activity.startActivity(
                            Intent(
                                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                uri
                            )
                        )
                        hasOpenedSetting = true
                    }
                    // localClassName is relative to the package. This activity calls finish once
                    // for each forbidden permission.
                    if (activity.localClassName == "ui.ToolsDispenseActivity") {
                        activity.finish()
                    }
                } else { //未永久禁止，提示授予权限
                    // In this mixed branch a toast appears for each denial that can still be asked
                    // again, and no observer failure callback is made.
                    Toast.makeText(activity, "请授予权限", Toast.LENGTH_LONG).show()
                }
            }
        } else {
            // Every denial here can still be asked again, so the observer is told of failure.
            Toast.makeText(activity, activity.getString(R.string.please_permission), Toast.LENGTH_LONG)
                .show()
            observers[activity.toString()]?.authorizationFailure()
            requestFailed = false
        }
        // This fires after every result regardless of branch, carrying every permission and its
        // grant code.
        observers[activity.toString()]?.firstAuthorization(permissionHashMap)
    }

    /**
     * Replaces any observer already registered for this activity's toString().
     */
    fun registerObserver(activity: Activity, permissionObserver: PermissionObserver):PermissionInscriUtils {
        observers[activity.toString()] = permissionObserver
        return this
    }

    //弹窗提示开启权限
    fun showPermissionDialog(
        activity: Activity,
        permission: AuthorityEntity.AuthorityName,
        toDetail: () -> Unit
    ) {
        // Fixed order: camera, microphone, storage. Entries not requested are filled with true.
        // Storage looks at WRITE only.
        val permissionState = ArrayList<Boolean>()
        // For example, CAMERA_MIC with the camera granted, the microphone denied and storage
        // granted yields [true, false, true].
        when (permission) {
            AuthorityEntity.AuthorityName.CAMERA -> {
                permissionState.add(isPermissionGranted(activity, Manifest.permission.CAMERA))
                permissionState.add(true)
                permissionState.add(true)
            }

            AuthorityEntity.AuthorityName.CAMERA_MIC -> {
                permissionState.add(isPermissionGranted(activity, Manifest.permission.CAMERA))
                permissionState.add(
                    isPermissionGranted(
                        activity,
                        Manifest.permission.RECORD_AUDIO
                    )
                )
                // Checking one element with checkPermissions is equivalent to calling
                // isPermissionGranted on WRITE_EXTERNAL_STORAGE.
                permissionState.add(
                    checkPermissions(
                        activity, arrayOf<String>(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        )
                    )
                )

            }

            AuthorityEntity.AuthorityName.MIC -> {
                permissionState.add(true)
                permissionState.add(
                    isPermissionGranted(
                        activity,
                        Manifest.permission.RECORD_AUDIO
                    )
                )
                permissionState.add(true)
            }

            AuthorityEntity.AuthorityName.EXTERNAL_STORAGE -> {
                permissionState.add(true)
                permissionState.add(true)
                permissionState.add(
                    checkPermissions(
                        activity, arrayOf<String>(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        )
                    )
                )
            }

            AuthorityEntity.AuthorityName.A_MIC -> {
                permissionState.add(true)
                permissionState.add(
                    isPermissionGranted(
                        activity,
                        Manifest.permission.RECORD_AUDIO
                    )
                )
                permissionState.add(
                    checkPermissions(
                        activity, arrayOf<String>(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        )
                    )
                )
            }
        }
        // The observer is registered before the request, so both the synchronous success path and
        // a later onRequestPermissionsResult reach toDetail. Only onSuccess is supplied, so a
        // denial triggers no callback from here.
        InscriptionDialogUtils.showPermissionDialog(activity, permissionState) {
            //注册监听
            requestWithCallbacks(activity, onSuccess = {
                //授权成功回调
                toDetail.invoke()
            })
            //请求权限
            requestPermissions(activity, mapPermissions(permission))
        }
    }

}
