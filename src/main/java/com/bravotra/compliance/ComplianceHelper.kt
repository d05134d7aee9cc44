/*
 * Builds the compliance page links by appending URL-encoded query parameters to the PrivacyUrls
 * prefixes. The summary and the collection list carry appid, type and the Gson JSON of the
 * information, and the summary also adds version. The sharing list carries only appid. The other
 * public methods read device facts (the Android release, the carrier and the kind of network) and
 * fall back to fixed strings.
 */
package com.bravotra.compliance

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.telephony.TelephonyManager
import com.google.gson.Gson
import java.net.URLEncoder

/**
 * Links of the compliance pages (PrivacyUrls) with the app's id and the collected personal
 * information as query, and the device facts that go into that information.
 */
object ComplianceHelper {

    /** 隐私政策摘要 */
    fun getPrivacySummaryUrl(appId: String, type: Int, info: PersonalInformationBean, version: String): String =
        PrivacyUrls.getPrivacyAbstractUrl() + query(appId, type, info) + "&version=" + encode(version)

    /** 个人信息收集清单 */
    fun getPersonalInfoListUrl(appId: String, type: Int, info: PersonalInformationBean): String =
        PrivacyUrls.getPrivacyUrl() + query(appId, type, info)

    /** 第三方信息共享清单 */
    fun getThirdPartyShareUrl(appId: String): String = PrivacyUrls.getThirdPartyListUrl() + "appid=" + encode(appId)

    /**
     * API levels 21 to 34 map to release names; any other level, such as 19, gives "Android API
     * 19".
     */
    fun getAndroidVersionName(sdkInt: Int): String = when (sdkInt) {
        21 -> "Android 5.0"
        22 -> "Android 5.1"
        23 -> "Android 6.0"
        24 -> "Android 7.0"
        25 -> "Android 7.1"
        26 -> "Android 8.0"
        27 -> "Android 8.1"
        28 -> "Android 9"
        29 -> "Android 10"
        30 -> "Android 11"
        31 -> "Android 12"
        32 -> "Android 12L"
        33 -> "Android 13"
        34 -> "Android 14"
        else -> "Android API $sdkInt"
    }

    fun getOperatorName(context: Context): String {
        // A missing service and an empty operator name both end in "/".
        val manager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
        return manager?.networkOperatorName?.ifEmpty { null } ?: "/"
    }

    fun getNetworkType(context: Context): String {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Without an active network, activeNetwork is null and the capabilities lookup returns
        // null, which gives 无网络.
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return "无网络"
        return when {
            // Wi-Fi is tested first, so a network with both Wi-Fi and cellular transports reports
            // WIFI; any other transport falls through to 其他.
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "WIFI"
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "移动网络"
            else -> "其他"
        }
    }

    /**
     * Parameters go in the order appid, type, info; only type is left unencoded, because it is an
     * Int.
     */
    private fun query(appId: String, type: Int, info: PersonalInformationBean) =
        "appid=" + encode(appId) + "&type=" + type + "&info=" + encode(Gson().toJson(info))

    /**
     * Form encoding turns a space into "+" and non-ASCII characters into percent-escaped UTF-8
     * bytes, so "a b" gives "a+b".
     */
    private fun encode(value: String) = URLEncoder.encode(value, "UTF-8")
}
