/*
 * Holds process-wide state and helpers for the lip-sync module. initInscription stores the
 * Application and identifiers and starts the VECore, DownloadFactory and ImageEffectModule
 * libraries, and it must run before anything reads application or context. The output-path
 * properties are recomputed on every read: each picks external storage when it is mounted, or the
 * app's files directory otherwise, and creates the folder before returning its path. uriToFileApi
 * turns a picked Uri into a readable File, copying content Uris into the cache directory, and
 * getMD5 with fillMD5 produces a fixed-width hex digest.
 */
package com.module.duikouxing.utils

import android.annotation.SuppressLint
import android.app.Application
import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.FileUtils
import android.provider.OpenableColumns
import android.provider.Settings
import com.module.imageeffect.ImageEffectModule
import com.module.imageeffect.util.DownloadFactory
import com.vecore.VECore
import java.io.File
import java.io.FileOutputStream
import java.math.BigInteger
import java.security.MessageDigest

object ProjectUtil {
    var drawable = -1
    /**
     * Set only by initInscription; because it is lateinit, reading it earlier throws, and so do
     * context, the audio path getters and the other path getters when storage is unmounted.
     */
    lateinit var application: Application
    lateinit var uri: Uri
    var selectPhoto = false
    var SAVE_PATH = ""
    /**
     * Can be preset through initInscription; getAndroidId fills it from the system only while it
     * is still empty.
     */
    var androidId = ""

    val FINISH_LIP_SYNCH = "finishLipSynch"
    val FINISH_COMIC_EFFECTS = "comicEffects"
    val FINISH_THREED_PHOTO = "threeDPhoto"
    /**
     *获取根目录文件夹下的文件
     */
    fun getFolderFiles(folderPath: String): Array<File> {
        // Creates the folder tree if it is missing, then lists what the folder contains.
        val dirs = File(folderPath)
        if (!dirs.mkdirs()) {
            dirs.mkdirs()
        }
        return dirs.listFiles()
    }


    /**
     * 初始化授权库
     */
    fun initInscription(
        app: Application,
        licence: String,
        productinfo: String,
        softname: String,
        softversion: String,
        productid: Int,
        path: String,
        android_Id: String
    ) {
        // Stored first so that the ImageEffectModule call below and every later reader of
        // application or context can reach it.
        ProjectUtil.application = app
        val local = GetLocalParam
        local.productinfo = productinfo
        local.softname = softname
        local.softversion = softversion
        local.productid = productid
        // The VECore library receives the app's files directory path and the caller's licence
        // string.
        VECore.initialize(
            app,
            app.filesDir.path,
            "YOUR_VECORE_APP_KEY",
            null,
            licence,
            false
        )

        DownloadFactory.init(
            "YOUR_APP_ID",
            -5,
            "YOUR_APP_SECRET"
        )
        ImageEffectModule.initialize(
            ProjectUtil.application, "YOUR_APP_ID",
            "YOUR_APP_SECRET"
        )
        // Overwrites any value getAndroidId may have cached earlier, so later getAndroidId calls
        // return the caller's identifier instead of the system one.
        this.androidId = android_Id
        this.SAVE_PATH = path
    }

    /**
     * 根据Uri获取绝对地址
     */
    @SuppressLint("Range")
    fun uriToFileApi(uri: Uri, context: Context): File? {
        // Stays null on Android 10+ when the scheme is neither file nor content, or when opening
        // or copying the stream throws an IOException.
        var file: File? = null
        //android10以上转换
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            when (uri.scheme) {
                ContentResolver.SCHEME_FILE -> file = File(uri.path)
                ContentResolver.SCHEME_CONTENT -> {
                    //把文件复制到沙盒目录
                    val contentResolver = context.contentResolver
                    // Only the display name is read from the provider; it becomes the file name of
                    // the cached copy.
                    val cursor = contentResolver.query(uri, null, null, null, null)
                    var displayName = ""
                    if (cursor?.moveToFirst() == true) {
                        displayName = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                    }
                    cursor?.close()
                    try {
                        val `is` = contentResolver.openInputStream(uri)
                        `is`.use {
                            // File(displayName).name keeps only the last path segment, so the copy
                            // lands directly in cacheDir; picking another file with the same name
                            // overwrites the earlier copy.
                            val cache = File(context.cacheDir.absolutePath, File(displayName).name)
                            FileOutputStream(cache).use { fos ->
                                if (`is` != null) {
                                    FileUtils.copy(`is`, fos)
                                }
                            }
                            // Reached only if creating the cache file and copying did not throw;
                            // an IOException skips this assignment, so the method returns null.
                            file = cache
                        }
                    } catch (e: java.io.IOException) {
                        e.printStackTrace()
                    }
                }
            }
        } else {
            // Below Android 10 the Uri's path is used as it stands, whatever the scheme.
            file = File(uri.path)
        }
        return file
    }

    /**
     * Reads application on each access, so it works only after initInscription.
     */
    val context: Context
        get() = application.applicationContext

    /**
     * 获取AndroidId，未设置时从系统读取
     */
    @SuppressLint("HardwareIds")
    fun getAndroidId(context: Context): String {
        // The system lookup happens at most once while the value stays non-empty; later calls
        // return the cached string without querying Settings.
        if (androidId.isNullOrEmpty()) {
            androidId =
                Settings.Secure.getString(context.applicationContext.contentResolver, Settings.Secure.ANDROID_ID)
        }
        return androidId
    }


    /**
     * 文件路径
     */
    //对口型输出路径
    val SAVE_OUTPUT_PATH: String get() {
        // For example, on SDK 29+ with storage mounted this yields <DCIM>/lipSynch/works, and with
        // storage unmounted it yields <filesDir>/lipSynch/works.
        var path = ""
        if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
            if (Build.VERSION.SDK_INT >= 29) {
                path =
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).absolutePath + File.separator + "lipSynch" + File.separator + "works"
            } else {
                path =
                    Environment.getExternalStorageDirectory().absolutePath + File.separator + "lipSynch" + File.separator + "works"
            }
        } else {
            path = application.filesDir.toString() + File.separator + "lipSynch" + File.separator + "works"
        }
        val file = File(path)
        if (!file.exists())
            file.mkdirs()
        return path
    }

    //差分还原输出路径
    val CHANGE_OUTPUT_PATH: String get() {
        // Reading BASE_OUTPUT_PATH first creates <filesDir>/audio, so both folder levels exist
        // after this getter returns.
        val file = File(BASE_OUTPUT_PATH + File.separator + "change")
        if (!file.exists())
            file.mkdirs()
        return file.absolutePath
    }

    //剪切输出路径
    val CROP_OUTPUT_PATH: String get() {
        val file = File(BASE_OUTPUT_PATH + File.separator + "crop")
        if (!file.exists())
            file.mkdirs()
        return file.absolutePath
    }

    //保存音频输出路径
    val GET_OUTPUT_PATH: String get() {
        val file = File(BASE_OUTPUT_PATH + File.separator + "get")
        if (!file.exists())
            file.mkdirs()
        return file.absolutePath
    }

    //下载音频输出路径
    val DOWNLOAD_OUTPUT_PATH: String get() {
        val file = File(BASE_OUTPUT_PATH + File.separator + "download")
        if (!file.exists())
            file.mkdirs()
        return file.absolutePath
    }

    //音频输出根路径
    val BASE_OUTPUT_PATH: String get() {
        // The change, crop, get and download folders all nest under this private folder, whatever
        // the external storage state.
        val file = File(application.filesDir.toString() + File.separator + "audio")
        if (!file.exists())
            file.mkdirs()
        return file.absolutePath
    }

    //获取滤镜合成路径
    val SAVE_3D_PATH: String get() {
        var path = ""
        if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
            if (Build.VERSION.SDK_INT >= 29) {
                path =
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).absolutePath + File.separator + "lipSynch" + File.separator + "filter"
            } else {
                path =
                    Environment.getExternalStorageDirectory().absolutePath + File.separator + "lipSynch" + File.separator + "filter"
            }
        } else {
            path = application.filesDir.toString() + File.separator + "lipSynch" + File.separator + "filter"
        }
        val file = File(path)
        if (!file.exists())
            file.mkdirs()
        return path
    }

    //获取红蓝滤镜路径
    val FILTER_RED_PATH: String get() {
        // Unlike SAVE_3D_PATH, on SDK 29+ the red-blue folder sits under the public Documents
        // directory rather than DCIM.
        var path = ""
        if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
            if (Build.VERSION.SDK_INT >= 29) {
                path =
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).absolutePath + File.separator + "lipSynch" + File.separator + "filter" + File.separator + "redblue"
            } else {
                path =
                    Environment.getExternalStorageDirectory().absolutePath + File.separator + "lipSynch" + File.separator + "filter" + File.separator + "redblue"
            }
        } else {
            path = application.filesDir.toString() + File.separator + "lipSynch" + File.separator + "filter" + File.separator + "redblue"
        }
        val file = File(path)
        if (!file.exists())
            file.mkdirs()
        return path
    }

    //获取眼睛滤镜路径
    val FILTER_EYES_PATH: String get() {
        // Follows the same layout as FILTER_RED_PATH, ending in an eyes subfolder instead of
        // redblue.
        var path = ""
        if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
            if (Build.VERSION.SDK_INT >= 29) {
                path =
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).absolutePath + File.separator + "lipSynch" + File.separator + "filter" + File.separator + "eyes"
            } else {
                path =
                    Environment.getExternalStorageDirectory().absolutePath + File.separator + "lipSynch" + File.separator + "filter" + File.separator + "eyes"
            }
        } else {
            path = application.filesDir.toString() + File.separator + "lipSynch" + File.separator + "filter" + File.separator + "eyes"
        }
        val file = File(path)
        if (!file.exists())
            file.mkdirs()
        return path
    }

    //获取漫画特效视频输出路径
    val SAVE_COMIC_EFFECTS_VIDEO_OUTPUT_PATH: String get() {
        // Comic-effect videos share the lipSynch root with the other outputs, in their own
        // comiceffects subfolder.
        var path = ""
        if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
            if (Build.VERSION.SDK_INT >= 29) {
                path =
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).absolutePath + File.separator + "lipSynch" + File.separator + "comiceffects"
            } else {

                path =
                    Environment.getExternalStorageDirectory().absolutePath + File.separator + "lipSynch" + File.separator + "comiceffects"
            }
        } else {
            path = application.filesDir.toString() + File.separator + "lipSynch" + File.separator + "comiceffects"
        }
        val file = File(path)
        if (!file.exists())
            file.mkdirs()
        return path
    }

    //获取3D视频输出路径
    val SAVE_3D_VIDEO_OUTPUT_PATH: String get() {
        // Built the same way as SAVE_OUTPUT_PATH, ending in a 3d subfolder instead of works.
        var path = ""
        if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
            if (Build.VERSION.SDK_INT >= 29) {
                path =
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).absolutePath + File.separator + "lipSynch" + File.separator + "3d"
            } else {

                path =
                    Environment.getExternalStorageDirectory().absolutePath + File.separator + "lipSynch" + File.separator + "3d"
            }
        } else {
            path = application.filesDir.toString() + File.separator + "lipSynch" + File.separator + "3d"
        }
        val file = File(path)
        if (!file.exists())
            file.mkdirs()
        return path
    }

    /**
     * Hashes the UTF-8 bytes of str; any failure is rethrown as an unchecked RuntimeException that
     * keeps the original exception as its cause.
     */
    fun getMD5(str: String): String {
        try {
            // 生成一个MD5加密计算摘要
            val m = MessageDigest.getInstance("MD5")
            // 计算md5函数
            m.update(str.toByteArray())
            // 将digest()得到的hash转换为16进制字符串，不足32位时补0
            return fillMD5(BigInteger(1, m.digest()).toString(16))
        } catch (e: Exception) {
            throw RuntimeException("MD5加密错误:" + e.message, e)
        }

    }

    /**
     * Prepends one zero per recursive call until the length is 32. For example, a digest whose hex
     * form lost two leading zeros arrives with 30 characters and gets "00" added in front.
     */
    fun fillMD5(md5: String): String {
        return if (md5.length == 32) md5 else fillMD5("0$md5")
    }
}
