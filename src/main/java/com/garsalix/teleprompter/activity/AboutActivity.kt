/*
 * Shows the app's version and opens legal and compliance pages: user agreement, privacy policy,
 * privacy summary, personal-information list, third-party sharing list and record number. Every
 * tappable item sends its click to dispatchViewClick, which acts only when
 * ValidationUtil.tryAcquire() returns true, and each listener also reports the click to
 * SensorsDataAutoTrackHelper. While the screen starts, a UserService callback saves gender and
 * birthday under "Gender" and "Birthday"; the summary and collection-list clicks read those keys
 * back and pass them to buildPersonalInfo. The activity is pushed onto ActivityStack in initView
 * and removed in onDestroy.
 */
package com.garsalix.teleprompter.activity

import android.content.pm.PackageManager
import android.graphics.Point
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.elvivik.allcommon.util.PrefUtils
import com.garsalix.teleprompter.R
import com.garsalix.teleprompter.base.BaseActivity
import com.garsalix.teleprompter.permission.privacy.PrivacyUtils
import com.garsalix.teleprompter.sdk.AppPaths
import com.garsalix.teleprompter.sdk.UserSession
import com.garsalix.teleprompter.util.ValidationUtil
import com.bravotra.compliance.ComplianceHelper
import com.bravotra.compliance.InfosBean
import com.bravotra.compliance.PersonalInformationBean
import com.bravotra.compliance.UserBean
import com.hd.rectificationlib.base.ActivityStack
import com.hd.rectificationlib.model.PersonalInfo
import com.hd.rectificationlib.model.UserInfoApi
import com.hd.rectificationlib.user.UserService
import com.solnero.commonalitylibrary.CommItemView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import java.util.Locale

class AboutActivity : BaseActivity() {

    /**
     * Rebuilt on every showPrivacyDocument call; because it is lateinit, reading it before the
     * first such call throws.
     */
    lateinit var infoBean: PersonalInformationBean

    override fun getLayoutId(): Int {
        return R.layout.activity_about
    }

    private class InfoListener : UserService.InfoCallback {
        override fun onUserInfo(userInfo: UserInfoApi.UserInfo) {

        }

        /**
         * Writes under the same key names that dispatchViewClick reads; when nothing is stored
         * there, the reads fall back to -1 for gender and, when the string read gives null, "/"
         * for birthday.
         */
        override fun onBasicInfo(basicInfo: PersonalInfo.BasicInfo) {
            PrefUtils.putInt2("Gender", basicInfo.gender)
            PrefUtils.putString2("Birthday", basicInfo.birthday)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Show version
        val packageManager = packageManager
        val packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_CONFIGURATIONS)
        // Paired with the remove in onDestroy, so the stack holds this activity for its lifetime.
        ActivityStack.getInstance().push(this)
        val formatString = "%s"
        // The "%s" pattern passes its one argument through unchanged, so a versionName of 2.1.0
        // yields 当前版本：2.1.0 ("current version: 2.1.0").
        val format = String.format(Locale.getDefault(), formatString, "当前版本：" + packageInfo.versionName)
        (findViewById<TextView>(R.id.tv_name_version)).text = format
        findViewById<CommItemView>(R.id.civ_protocol).setOnClickListener { v ->
            dispatchViewClick(v)
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        findViewById<CommItemView>(R.id.civ_privacy).setOnClickListener { v ->
            dispatchViewClick(v)
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        findViewById<CommItemView>(R.id.civ_privacy_summary).setOnClickListener { v ->
            dispatchViewClick(v)
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }

        // 个人信息收集清单
        findViewById<CommItemView>(R.id.civ_user_abstract).setOnClickListener { v ->
            dispatchViewClick(v)
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }

        // 第三方信息共享清单
        findViewById<CommItemView>(R.id.civ_third_party).setOnClickListener { v ->
            dispatchViewClick(v)
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }

        // 备案号
        findViewById<TextView>(R.id.textView6).setOnClickListener { v ->
            dispatchViewClick(v)
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        // Starts the basic-info load; results arrive through InfoListener.onBasicInfo, which
        // writes the preferences used by the summary and collection-list clicks.
        val createRectificationHelper = createRectificationHelper()
        createRectificationHelper.loadBasicInfo()
    }

    override fun onDestroy() {
        ActivityStack.getInstance().remove(this)
        super.onDestroy()
    }

    private fun createRectificationHelper(): UserService {
        return UserService(this, InfoListener())
    }

    private fun dispatchViewClick(v: View) {
        // A click for which tryAcquire() returns false is dropped before any page opens.
        if (!ValidationUtil.tryAcquire()) return
        when (v.id) {
            R.id.textView6 -> {
                PrivacyUtils.getInstance().openWebPage(this, PrivacyUtils.Action.ICP_RECORD_NUMBER, getString(R.string.IPC_record_info))
            }

            R.id.civ_privacy -> {
                PrivacyUtils.getInstance().openWebPage(this, PrivacyUtils.Action.PRIVACY, getString(R.string.privacy_policy))
            }

            R.id.civ_protocol -> {
                PrivacyUtils.getInstance().openWebPage(this, PrivacyUtils.Action.USER_AGREEMENT, getString(R.string.privacy_protocol))
            }

            // Gender codes are -1 unknown, 1 male, 2 female; type 0 selects the privacy summary.
            R.id.civ_privacy_summary -> {
                val gender = PrefUtils.getInt("Gender", -1)
                val birthday = PrefUtils.getString("Birthday") ?: "/" // -1 未知 ,1 男 ,2女
                showPrivacyDocument(0, gender, birthday)
            }

            R.id.civ_third_party -> {
                // The compliance helper builds the sharing-list URL from this package-name app id.
                val appId = "com.garsalix.teleprompter"
                val openUrl = ComplianceHelper.getThirdPartyShareUrl(appId)
                PrivacyUtils.getInstance().openUrl(this, openUrl, "第三方信息共享清单")
            }

            R.id.civ_user_abstract -> {
                // 个人信息收集清单
                val gender = PrefUtils.getInt("Gender", -1)
                val birthday = PrefUtils.getString("Birthday") ?: "/" // -1 未知 ,1 男 ,2女
                showPrivacyDocument(1, gender, birthday)
            }
        }
    }

    // type: 0 隐私政策摘要, 1 个人信息收集清单
    fun showPrivacyDocument(type: Int, gender: Int, userBirthday: String) {
        // Type 0 opens the privacy-summary URL, which also carries AppPaths.versionName. Type 1
        // opens the personal-information list. Any other type still rebuilds infoBean but opens
        // nothing.
        infoBean = buildPersonalInfo(gender, userBirthday)
        when (type) {
            0 -> {
                // compliance sdk 隐私政策摘要
                val appId = "com.garsalix.teleprompter"
                val openUrl = ComplianceHelper.getPrivacySummaryUrl(appId, 0, infoBean, AppPaths.versionName)
                PrivacyUtils.getInstance().openUrl(this, openUrl, "隐私政策摘要")
            }

            1 -> {
                // compliance sdk 个人信息收集清单
                val appId = "com.garsalix.teleprompter"
                val openUrl = ComplianceHelper.getPersonalInfoListUrl(appId, 0, infoBean)
                PrivacyUtils.getInstance().openUrl(this, openUrl, "个人信息收集清单")
            }
        }
    }

    /**
     * Each InfosBean.create call takes a label, the collected value, the purpose ("to adapt to
     * your current device" and similar) and when it is collected ("while using the app").
     */
    fun buildPersonalInfo(gender: Int, userBirthday: String): PersonalInformationBean {
        val bean = PersonalInformationBean()
        val userBean = UserBean()
        // With a username in the session, an empty nickname falls back to the username. Otherwise
        // every user field is "/" except the avatar, which is empty.
        if (!UserSession.isUsernameEmpty()) {
            userBean.nickname = if (UserSession.userInfo.nickname.isEmpty()) {
                UserSession.userInfo.username
            } else {
                UserSession.userInfo.nickname
            }
            userBean.avatar = UserSession.userInfo.head_portrait
            // 1 gives 男 (male), 2 gives 女 (female), and -1 or any other value gives "/".
            userBean.sex = when(gender) {
                1-> "男"
                2-> "女"
                else-> "/"
            }
            userBean.birthday = userBirthday
        } else {
            userBean.nickname = "/"
            userBean.avatar = ""
            userBean.sex = "/"
            userBean.birthday = "/"
        }
        bean.user = userBean

        // 设备相关信息收集
        bean.infos.add(InfosBean.create("手机品牌：", Build.BRAND, "适配你当前设备", "使用APP过程中"))
        bean.infos.add(InfosBean.create("机型代码：", Build.MODEL, "适配你当前设备", "使用APP过程中"))
        // SDK levels 35 and above are labelled "Android 15" directly; lower levels get their name
        // from ComplianceHelper.
        val androidVersion = if (Build.VERSION.SDK_INT >= 35) "Android 15" else ComplianceHelper.getAndroidVersionName(Build.VERSION.SDK_INT)
        bean.infos.add(InfosBean.create("操作系统版本：", androidVersion, "适配你当前设备", "使用APP过程中"))
        val wm = window.windowManager
        val ds = Point()
        // getRealSize reports the full display without subtracting system bars, so a 1080 by 2400
        // panel is listed as 1080*2400.
        wm.defaultDisplay.getRealSize(ds)
        bean.infos.add(InfosBean.create("屏幕分辨率：", "" + ds.x + "*" + ds.y, "适配你当前设备", "使用APP过程中"))
        bean.infos.add(InfosBean.create("运营商：", ComplianceHelper.getOperatorName(this), "帮助实现手机运营商提供的一键登录功能", "使用APP过程中"))
        bean.infos.add(InfosBean.create("网络类型：", ComplianceHelper.getNetworkType(this), "帮助识别网络状态和排查故障", "使用APP过程中"))
        // A null OAID is listed as an empty string.
        bean.infos.add(InfosBean.create("OAID：", UserSession.oaid ?: "", "用于识别设备和安全保障等功能", "使用APP过程中"))
        return bean
    }
}
