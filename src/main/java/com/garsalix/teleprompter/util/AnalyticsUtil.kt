/*
 * Sends click and view events through the SensorsTracker and reads the app's distribution channel.
 * Both tracking methods skip the send when their identifying string is empty, and log and swallow
 * any exception, so a tracking failure never reaches callers. The channel lookup tries ChannelUtil
 * first and falls back to manifest meta-data, and the two channel checks recompute it from
 * MyApplication.context on each call.
 */
package com.garsalix.teleprompter.util

import android.content.Context
import android.content.pm.PackageManager
import android.text.TextUtils
import android.util.Log
import com.garsalix.teleprompter.MyApplication
import com.solnero.sensors.SensorsTrackerFactory
import com.solnero.sensors.bean.HdClick
import com.solnero.sensors.bean.HdClickType
import com.solnero.sensors.bean.HdContextProperties
import com.solnero.sensors.bean.HdView
import com.solnero.sensors.utils.ChannelUtil
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

object AnalyticsUtil {


    @JvmStatic
    @JvmOverloads
    fun trackClickWithType(
        aName: String,
        name: String,
        title: String,
        clickType: HdClickType = HdClickType.Button
    ) {
        val hdClickProperties = HdClick()
        hdClickProperties.hd_aname = aName
        hdClickProperties.hd_title = title
        hdClickProperties.hd_click_type = clickType
        hdClickProperties.hd_name = name
        if (!TextUtils.isEmpty(name)) {
            try {
                SensorsTrackerFactory.getSensorsTracker().trackHdEventClick(hdClickProperties, HdContextProperties())
            } catch (e: Exception) {
                Log.e("SensorsUtil", "sendSensors: 发送失败", e)
                e.printStackTrace()
            }
        }
    }

    @JvmStatic
    @JvmOverloads
    fun trackClick(aName: String, name: String, title: String) {
        trackClickWithType(aName, name, title)
    }

    @JvmStatic
    fun trackView(title: String) {
        // The one title fills the name, aname and title fields, and an empty title skips the send.
        val view = HdView()
        view.hd_title = title
        view.hd_aname = title
        view.hd_name = title
        if (!TextUtils.isEmpty(title)) {
            try {
                SensorsTrackerFactory.getSensorsTracker().trackHdEventView(view, HdContextProperties())
            } catch (e: Exception) {
                Log.e("SensorsUtil", "sendSensors: 发送失败", e)
                e.printStackTrace()
            }
        }
    }

    /**
     * Never returns null: an exception while reading meta-data, including a missing meta-data
     * bundle, yields "", and a null or empty result is also mapped to "".
     */
    fun getApkChannel(context: Context): String {
        var apkChannel: String? = ChannelUtil.getChannel(context)
        if (apkChannel.isNullOrEmpty()) {
            try {
                val appInfo = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
                apkChannel = appInfo.metaData.getString("SENSORS_CHANNEL")
            } catch (e: Exception) {
                apkChannel = ""
                e.printStackTrace()
            }
        }
        Log.e("Corvin", "apkChannel = $apkChannel")
        return if (apkChannel.isNullOrEmpty()) {
            ""
        } else {
            apkChannel
        }
    }

    fun isHuaWei(): Boolean {
        val channel: String = getApkChannel(MyApplication.context)
        // Case-insensitive, so any casing of the fixed channel name matches; an empty channel
        // gives false.
        return channel.equals("HuaWei", true)
    }

    fun isOppo(): Boolean {
        val channel: String = getApkChannel(MyApplication.context)
        return channel.equals("Oppo", true)
    }
}
