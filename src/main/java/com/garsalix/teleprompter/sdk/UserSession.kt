package com.garsalix.teleprompter.sdk

import com.elvivik.allcommon.util.SpObjectUtils
import com.garsalix.teleprompter.MyApplication
import com.garsalix.teleprompter.model.CloudControlConfigs
import com.garsalix.teleprompter.model.ToolkitBean
import com.garsalix.teleprompter.model.UserInfo
import com.garsalix.teleprompter.util.ValidationUtil
import java.util.TreeMap

/**
 * The signed-in user (kept under "userinfo" by SpObjectUtils), the server time difference, the
 * device's OAID, the cloud-control flags and the A/B value of this launch, and the request signing.
 */
class UserSession {

    companion object {

        val instance: Companion
            get() = this

        /**
         * Server time minus local time, in seconds (UserClient / CutSameViewModel set it).
         */
        @JvmField
        var timeDifference: Long = 0L

        fun setTimeDifference(value: Long) {
            timeDifference = value
        }

        fun getTimeDifference(): Long = timeDifference

        var oaid: String? = null

        /**
         * All flags off until the cloud control request answers (WelcomeActivity sets it).
         */
        var cloudControlConfigs: CloudControlConfigs = CloudControlConfigs(null, null, null)
            @JvmName("cloudControlConfigs") get

        fun getCloudControlConfigs(): CloudControlConfigs = cloudControlConfigs

        private var tabAbData: String? = null

        fun setTAB_AB_DATA(value: String) {
            tabAbData = value
        }

        fun getTAB_AB_DATA2(): String? = tabAbData

        /**
         * Key handed to the one-key login SDK and hashed into the pay request (placeholder: no key
         * ships with the code).
         */
        const val encodedKey = "YOUR_ENCODED_KEY"

        private const val SIGN_KEY = "YOUR_DATASIGN_KEY"

        /**
         * The signed-in user, or an empty one (no username) when nobody is signed in.
         */
        var userInfo: UserInfo
            @JvmName("userInfo") get() =
                SpObjectUtils.getObject<UserInfo>(MyApplication.context, "userinfo") ?: UserInfo()
            @JvmName("userInfo") set(value) {
                SpObjectUtils.putObject(MyApplication.context, "userinfo", value)
            }

        fun getUserInfo(): UserInfo = userInfo

        fun setUserInfo(info: UserInfo) {
            userInfo = info
        }

        fun isUsernameEmpty(): Boolean = userInfo.username.isEmpty()

        /**
         * The VIP end time (seconds) of the first entry lies after the server's now.
         */
        fun isVipValid(): Boolean {
            val vip = userInfo.vip
            if (vip.isEmpty()) return false
            return vip[0].auth_value > System.currentTimeMillis() / 1000 + timeDifference
        }

        /**
         * A VIP that ends 20 years or more after the server's now counts as long-term (lifetime).
         */
        fun isLongTermVip(): Boolean {
            val vip = userInfo.vip
            if (vip.isEmpty()) return false
            return vip[0].auth_value > System.currentTimeMillis() / 1000 + timeDifference + 20L * 365 * 24 * 60 * 60
        }

        /**
         * The end of the first VIP entry as a date (PaySuccessActivity), "" without VIP.
         */
        val vipExpireDate: String
            get() = formatVipEnd("yyyy-MM-dd")

        /**
         * The same date in Chinese form, e.g. 2026年12月16日 (MyAccountActivity).
         */
        fun getVipExpireDateCn(): String = formatVipEnd("yyyy年MM月dd日")

        private fun formatVipEnd(pattern: String): String {
            val vip = userInfo.vip
            if (vip.isEmpty()) return ""
            return java.text.SimpleDateFormat(pattern, java.util.Locale.CHINA).format(java.util.Date(vip[0].auth_value * 1000))
        }

        /**
         * Adds deviceid and timestamp (server time, seconds) to the parameters, sorted by key, and
         * signs "k=v&k=v…" + key as datasign.
         */
        fun signParams(map: Map<String, Any>): MutableMap<String, Any> {
            val params = TreeMap<String, Any>(map)
            params["deviceid"] = ValidationUtil.md5(ValidationUtil.getAndroidId2(MyApplication.context))
            params["timestamp"] = System.currentTimeMillis() / 1000 + timeDifference
            val text = params.entries.joinToString("&") { "${it.key}=${it.value}" }
            params["datasign"] = ValidationUtil.md5(text + SIGN_KEY)
            return params
        }

        /**
         * The form a user is stored in under "userinfo" (one class serves the session and the store).
         */
        fun toStoredUserInfo(info: UserInfo): UserInfo = info

        /**
         * The body of the channel and time requests: the parameters, signed like signParams.
         */
        fun encodeData(map: Map<String, Any>): MutableMap<String, Any> = signParams(map)

        /** The request code of the tool last opened from the Tools tab (ToolType). */
        var versionCode: Int = 0

        /** The Tools tab's album tool to open again when the tab resumes (ToolType, SmartCutout). */
        var chooseToolBean: ToolkitBean? = null
        private var initialized = false

        fun setInitialized(value: Boolean) {
            initialized = value
        }

        fun isInitialized(): Boolean = initialized
    }
}
