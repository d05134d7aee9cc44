package com.garsalix.teleprompter.sdk

import android.content.Context
import com.elvivik.allcommon.config.ApiConfig
import com.garsalix.teleprompter.MyApplication
import com.garsalix.teleprompter.permission.PreferenceUtils
import java.io.File

/**
 * The app's folders (each path ends in '/') and the base URLs of its clients. The URL fields start
 * from ApiConfig's defaults; WelcomeActivity copies the tested URLs in after the domain test.
 */
object AppPaths {

    val instance: AppPaths
        @JvmName("instance") get() = this

    fun getInstance(): AppPaths = this

    @JvmField
    var deviceToken: String = ApiConfig.videoEditorUrl

    @JvmField
    var appSecret: String = ApiConfig.kuaishouApiUrl

    @JvmField
    var appKey: String = ApiConfig.h5Url

    @JvmField
    var userAgent: String = ApiConfig.iconvertUrl

    @JvmField
    var sdkVersion: String = ApiConfig.iconvertUrl

    /**
     * Room's file name: AppDatabase is built once, in MyApplication.onCreate, with this value.
     */
    @JvmField
    var dbName: String = "teleprompter.db"

    fun getDeviceToken() = deviceToken
    fun getAppSecret() = appSecret
    fun getAppKey() = appKey
    fun getSdkVersion() = sdkVersion
    fun getDbName() = dbName

    private fun dir(name: String): String {
        val context = MyApplication.context
        val root = context.getExternalFilesDir(null) ?: context.filesDir
        val dir = File(root, name)
        dir.mkdirs()
        return dir.absolutePath + "/"
    }

    val videoDir: String
        @JvmName("videoDir") get() = dir("video")
    val picturesDir: String
        @JvmName("picturesDir") get() = dir("pictures")
    val audioDir: String
        @JvmName("audioDir") get() = dir("audio")
    val cacheDir: String
        get() = MyApplication.context.cacheDir.absolutePath + "/"
    val cacheDir2: String
        get() = dir("cache")

    fun getVideoDir() = videoDir
    fun getPicturesDir() = picturesDir

    val versionName: String
        get() = MyApplication.context.packageManager
            .getPackageInfo(MyApplication.context.packageName, 0).versionName ?: ""

    /**
     * The channel the app was installed from: the utm source fetched after consent, else the
     * official channel.
     */
    fun getChannel(context: Context): String =
        PreferenceUtils.getString("SENSORS_CHANNEL") ?: "official"
}
