/*
 * Groups input checks, MD5 hashing and package-info lookups. Contact checks match whole strings
 * against fixed digit patterns. Both MD5 helpers turn the digest into a non-negative BigInteger.
 * tryAcquire keeps the last accepted call time in object state.
 */
package com.garsalix.teleprompter.util

import android.content.Context
import android.content.pm.PackageManager
import com.garsalix.teleprompter.permission.PreferenceUtils
import com.solnero.sensors.utils.SensorsUtil
import java.io.File
import java.io.FileInputStream
import java.math.BigInteger
import java.security.MessageDigest
import java.util.regex.Pattern

object ValidationUtil {
    private val MIN_INTERVAL_MS = 500

    /**
     * Time of the last call that tryAcquire accepted; it starts at 0, so the first call passes.
     */
    private var lastCallTime = 0L

    /**
     * 判断是否是以5、6、8、9开头的8位号码
     *
     * @param qq
     * 要判断的字符串
     * @return 是true 否false
     */
    fun isValidQq(qq: String): Boolean {
        // Exactly eight digits with a first digit of 5, 6, 8 or 9: 51234567 passes, while 41234567
        // and 512345678 fail.
        val pattern = Pattern.compile(
            "^(5|6|8|9)\\d{7}$"
        )
        val matcher = pattern.matcher(qq)
        return matcher.matches()
    }

    /**
     * Left-pads with zeros to 32 characters, because BigInteger.toString drops leading zeros: a
     * 30-character hex string gets two zeros prepended.
     */
    fun normalizeMd5(md5: String): String = if (md5.length == 32) md5 else normalizeMd5("0" + md5)

    fun getAndroidId2(context: Context): String = SensorsUtil.getAndroidId(context)

    @Synchronized
    fun getAppLabel(context: Context): String? {
        return try {
            val packageInfo = context
                    .packageManager.getPackageInfo(
                            context.packageName,
                            0
                    )
            // labelRes is 0 when the label is a plain string rather than a resource; getString
            // then throws, and this returns null.
            context.resources.getString(
                    packageInfo
                            .applicationInfo.labelRes
            )
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
    fun fileMd5(file: File, radio: Int): String? {
        if (!file.isFile) {
            return null
        }
        val digest: MessageDigest
        var `in`: FileInputStream? = null
        val buffer = ByteArray(1024)
        var len: Int
        try {
            digest = MessageDigest.getInstance("MD5")
            `in` = FileInputStream(file)
            // Reads in 1024-byte chunks until read returns -1; len is the count actually read, so
            // a short last chunk is hashed exactly.
            while (`in`.read(buffer, 0, 1024).also { len = it } != -1) {
                digest.update(buffer, 0, len)
            }
            `in`.close()
        } catch (e: Exception) {
            e.printStackTrace()
            try {
                `in`?.close()
            } catch (ignored: Exception) {
            }
            return null
        }
        // Signum 1 keeps the value non-negative; unlike md5, the result is not padded, so leading
        // zeros are lost in any radix.
        val bigInt = BigInteger(1, digest.digest())
        return bigInt.toString(radio)
    }

    @Synchronized
    fun getVersionName(context: Context): String {
        return try {
            val packageManager = context.packageManager
            val packageInfo = packageManager.getPackageInfo(context.packageName, 0)
            packageInfo.versionName
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }


    /**
     * MD5加密
     *
     * @param text 要加密的文本
     * @return 加密后的字符串
     */
    fun md5(text: String): String {
        return try {
            var md5 = MessageDigest.getInstance("MD5")
            md5.update(text.toByteArray(charset("utf-8")))
            normalizeMd5(BigInteger(1, md5.digest()).toString(16))
        } catch (e: Exception) {
            throw RuntimeException("MD5加密错误:" + e.message, e)
        }
    }


    fun isSpecialChannel(context: Context): Boolean {
        return try {
            // The stored preference wins, and manifest meta-data is read only when the preference
            // is null or empty.
            var channel = PreferenceUtils.getString("SENSORS_CHANNEL")
            if (channel.isNullOrEmpty()) {
                val appInfo = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
                channel = appInfo.metaData.getString("SENSORS_CHANNEL")
            }
            // A null channel compares false here, and both comparisons ignore case.
            channel.equals("toutiao", true) || channel.equals("baidu", true)

        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            false
        }
    }

    /**
     * 判断是否是合法手机号
     *
     * @param mobile
     * @return
     */
    fun isValidMobile(mobile: String): Boolean {
        // 验证手机号
        val p = "^((13[0-9])|(14[0-9])|(15[0-9])|(16[0-8])|(17[0-8])|(18[0-9])|(19[0-9]))\\d{8}$"

        // Eleven digits: 1, then 3 to 9, then a third digit limited to 0-8 after 16 and 17, then
        // eight more, so 16912345678 fails.
        val pattern = Pattern.compile(p)
        val matcher = pattern.matcher(mobile)
        return matcher.matches()
    }

    fun isValidContact(contact: String): Boolean = isValidMobile(contact) || isValidQq(contact)

    /**
     * 增加一个能避免短时间内的多次调用的实现
     */
    fun tryAcquire(): Boolean {
        val curentTime = System.currentTimeMillis()
        // Rejected calls leave lastCallTime unchanged, so a call at 1400 ms after one accepted at
        // 1000 ms fails and one at 1501 ms passes; abs still measures a backwards clock jump.
        if (Math.abs(curentTime - lastCallTime) > MIN_INTERVAL_MS) {
            lastCallTime = curentTime
            return true
        }
        return false
    }
}
