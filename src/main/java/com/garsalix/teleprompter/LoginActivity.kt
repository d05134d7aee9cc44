/*
 * Runs the login screen with three routes: carrier one-key login through PhoneNumberAuthHelper,
 * phone login with an image captcha and SMS code, and WeChat login. initView picks the starting
 * page from LoginSettings.loginType. For a one-key start it runs the helper's environment check,
 * and tokenListener then logs in with the returned token, builds the authorization page and asks
 * for a login token, or falls back to the WeChat or phone page. The agreementChecked pair is read
 * whenever the WeChat or phone page is shown and gates their actions behind a privacy dialog,
 * while the one-key page gates on the SDK checkbox captured when its view attaches. WeChat login
 * waits on an RxBus subscription, where a login code sets weChatLoginPending for onResume, and
 * repository logins report success through the loginRepository callback, which sets RESULT_OK,
 * finishes and reports to analytics.
 */
package com.garsalix.teleprompter

import android.animation.ObjectAnimator
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.Base64
import android.view.View
import android.view.View.OnClickListener
import android.view.animation.AnimationUtils
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.CompoundButton.OnCheckedChangeListener
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout

import com.alibaba.fastjson.JSON
import com.garsalix.teleprompter.base.BaseActivity
import com.garsalix.teleprompter.model.RxBusEntity
import com.garsalix.teleprompter.model.UserInfo
import com.garsalix.teleprompter.model.WeChatCode
import com.garsalix.teleprompter.permission.privacy.PrivacyUtils
import com.garsalix.teleprompter.repository.remote.AccountRemoteRepository
import com.garsalix.teleprompter.repository.remote.RetrofitClient
import com.garsalix.teleprompter.sdk.LoginSettings
import com.garsalix.teleprompter.sdk.UserSession
import com.garsalix.teleprompter.util.DialogHelper
import com.garsalix.teleprompter.util.NetworkState
import com.garsalix.teleprompter.util.RxBus
import com.garsalix.teleprompter.util.SensorsHelper
import com.garsalix.teleprompter.util.ValidationUtil
import com.garsalix.teleprompter.util.LogUtils
import com.garsalix.teleprompter.view.CountdownTextTimer
import com.solnero.commonalitylibrary.LoadingDialogManager
import com.solnero.sensors.bean.HdLoginResult
import com.solnero.sensors.bean.HdLoginType
import com.solnero.sensors.bean.SensorsUserProfile
import com.mobile.auth.gatewayauth.AuthRegisterXmlConfig
import com.mobile.auth.gatewayauth.AuthUIConfig
import com.mobile.auth.gatewayauth.AuthUIControlClickListener
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.TokenResultListener
import com.mobile.auth.gatewayauth.model.TokenRet
import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

import io.reactivex.disposables.Disposable

/**
 * The layout holds the WeChat page (wechat_layout), the phone page (phone_layout) and the one-key
 * container (rl_oneKeyLoginLayout). Pages are switched by toggling their visibility together with
 * the three option icons, and on the phone and WeChat pages the icon for the page being shown is
 * hidden, so each switch must set all of these views together or the icons and pages fall out of
 * step.
 */
class LoginActivity : BaseActivity() {

    // 微信登录回调标记
    private var weChatLoginPending = false
    /**
     * Assigned each time a WeChat login starts and checked with isInitialized before every
     * dispose, because it stays unassigned until the first WeChat attempt.
     */
    private lateinit var subscription: Disposable
    /**
     * Assigned in initView for the one-key start paths and again when the one-key icon is tapped,
     * each time through PhoneNumberAuthHelper.getInstance with tokenListener.
     */
    private lateinit var authHelper: PhoneNumberAuthHelper
    /**
     * Holds the decoded captcha image so that onDestroy can recycle it; each loadCaptcha result
     * replaces it.
     */
    private var qrBitmap: Bitmap? = null
    /**
     * The SDK protocol view found when the one-key page attaches to a window; it is set back to
     * null on detach.
     */
    private var agreementView: View? = null
    /**
     * Context of the SDK protocol view, used to show privacy dialogs and run animations started
     * from the one-key page, whose windows differ from this activity's.
     */
    private var context2: Context? = null
    // 协议勾选checkbox
    private var agreementCheckBox: CheckBox? = null
    /**
     * The SDK login button; callOnClick on it replays the login tap after the user accepts the
     * privacy dialog.
     */
    private var loginView: View? = null
    private var animator: ObjectAnimator? = null
    // 协议勾选状态：[微信登录, 手机号登录]
    private val agreementChecked = booleanArrayOf(false, false)

    /**
     * Receives PhoneNumberAuthHelper results as JSON strings; the same listener serves both the
     * environment check and the login-token request, and the code inside each result picks the
     * branch.
     */
    private val tokenListener: TokenResultListener = object : TokenResultListener {
        override fun onTokenFailed(result: String?) {
            LogUtils.error("返回结果：", "onTokenFailed --- " + result)
            val ret = JSON.parseObject(result, TokenRet::class.java)
            Toast.makeText(context, ret!!.msg + "", Toast.LENGTH_SHORT).show()
            // The SDK page is closed and the listener detached before the fallback page is shown,
            // so later results from this helper no longer reach these callbacks.
            authHelper.quitLoginPage()
            authHelper.setAuthListener(null)
            // Code 700000 closes the activity. Every other failure code shows the WeChat page as a
            // fallback, and the toast above has already shown the SDK message.
            when (ret.code) {
                "700000" -> {
                    finish()
                }
                else -> {
                    // 本机认证失败 → 进入微信登录页面
                    SensorsHelper.trackView("微信登录", "微信登录", "微信登录")
                    findViewById<RelativeLayout>(R.id.rl_oneKeyLoginLayout).visibility = View.GONE
                    findViewById<ConstraintLayout>(R.id.phone_layout).visibility = View.GONE
                    findViewById<ImageView>(R.id.iv_login_chat).visibility = View.GONE
                    findViewById<TextView>(R.id.tv_last_login_wx).visibility = View.GONE
                    findViewById<ImageView>(R.id.iv_login_one).visibility = View.VISIBLE
                    findViewById<ImageView>(R.id.iv_login_phone).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.wechat_layout).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.wechat_layout).animation =
                        AnimationUtils.makeInAnimation(this@LoginActivity.context, true)
                    // Restores the WeChat-page check image from agreementChecked[0], since the
                    // flag may have been set earlier on another page.
                    if (agreementChecked[0]) {
                        findViewById<ImageView>(R.id.iv_agreement)
                            .setImageResource(R.mipmap.icon_red_select)
                    } else {
                        findViewById<ImageView>(R.id.iv_agreement)
                            .setImageResource(R.mipmap.icon_red_unselect)
                    }
                }
            }
            // Runs after both branches, including after finish(), which only schedules closing.
            LoadingDialogManager.dismissLoading()
        }

        override fun onTokenSuccess(token: String?) {
            val ret = TokenRet.fromJson(token)
            if (ret != null) {
                // 600000 passes the token to loginWithAccessToken, whose success callback in
                // loginRepository finishes the activity. 600015 and the literal timeout string
                // hide the one-key container and show a toast. 600024 builds the authorization
                // page and requests a login token. Any other code only reaches the tracking and
                // loading dismissal below.
                when (ret.code) {
                    "600000" -> repository.loginWithAccessToken(ret.token)
                    "请求超时", "600015" -> {
                        findViewById<RelativeLayout>(R.id.rl_oneKeyLoginLayout).visibility = View.GONE
                        showToast(getString(R.string.request_time_out))
                        authHelper.hideLoginLoading()
                    }
                    "600024" -> {
                        // 配置授权页后获取登录 token
                        configureOneKeyLogin()
                        // Login-token request with a 5000 ms timeout; its result comes back into
                        // this same listener.
                        authHelper.getLoginToken(this@LoginActivity, 5000)
                        // Returns early so that the loading dialog stays up and the one-key page
                        // view is not tracked while the token request is pending.
                        return
                    }
                }
                // Reached for every non-null result except 600024, the timeout codes included.
                SensorsHelper.trackView("一键登录", "一键登录", "一键登录")
                LoadingDialogManager.dismissLoading()
            } else {
                // ret 为空时显示手机号登录界面
                LoadingDialogManager.dismissLoading()
                // The page switch happens only when ValidationUtil.tryAcquire() returns true; the
                // same guard wraps the option and login click handlers in this class.
                if (ValidationUtil.tryAcquire()) {
                    // A visible iv_login_one means the WeChat or phone page is showing, so the
                    // click is reported as coming from the WeChat page; otherwise it is reported
                    // as coming from the one-key page.
                    if (findViewById<ImageView>(R.id.iv_login_one).visibility == View.VISIBLE) {
                        SensorsHelper.trackClick("登录", "手机号登录", "微信登录页")
                        SensorsHelper.trackView("手机号登录页", "手机号登录页", "手机号登录页")
                    } else {
                        SensorsHelper.trackClick("登录", "手机号登录", "一键登录页")
                        SensorsHelper.trackView("手机号登录页", "手机号登录页", "手机号登录页")
                    }
                    findViewById<LinearLayout>(R.id.wechat_layout).visibility = View.GONE
                    findViewById<ImageView>(R.id.iv_login_phone).visibility = View.GONE
                    findViewById<ImageView>(R.id.iv_login_one).visibility = View.VISIBLE
                    findViewById<ImageView>(R.id.iv_login_chat).visibility = View.VISIBLE
                    findViewById<ConstraintLayout>(R.id.phone_layout).visibility = View.VISIBLE
                    // The WeChat last-login label is shown only for loginType 0, the value that
                    // initView treats as a previous WeChat login.
                    if (LoginSettings.loginType == 0) {
                        findViewById<TextView>(R.id.tv_last_login_wx).visibility = View.VISIBLE
                    }
                    if (agreementChecked[1]) {
                        findViewById<ImageView>(R.id.iv_agreement_phone)
                            .setImageResource(R.mipmap.icon_red_select)
                    } else {
                        findViewById<ImageView>(R.id.iv_agreement_phone)
                            .setImageResource(R.mipmap.icon_red_unselect)
                    }
                }
            }
        }
    }

    /**
     * Every repository use goes through this getter, so the first access, which is the loadCaptcha
     * call in initView, builds loginRepository.
     */
    private val repository: AccountRemoteRepository get() = loginRepository

    /**
     * Built lazily with this activity and a success callback; the callback serves every repository
     * login in this class: access token, SMS code and WeChat.
     */
    private val loginRepository: AccountRemoteRepository by lazy {
        AccountRemoteRepository(this, object : RetrofitClient.SucceedCallback {
            override fun onSucceed() {
                LoadingDialogManager.dismissLoading()
                // The result is set before finish() so that the calling screen receives RESULT_OK.
                setResult(RESULT_OK)
                // The SDK page is closed only when loginType is neither 0 nor 1, the two values
                // for which initView does not assign authHelper.
                if (LoginSettings.loginType != 0 && LoginSettings.loginType != 1) {
                    authHelper.quitLoginPage()
                    authHelper.setAuthListener(null)
                }
                finish()
                // accounttype 1 with loginType 2 is reported as OneKeyLogin, accounttype 1 with
                // any other loginType as Mobilephone, and any other accounttype as Weixin; for
                // example, accounttype 1 and loginType 1 give Mobilephone.
                val type = if (UserSession.getUserInfo().accounttype == 1) {
                    if (LoginSettings.loginType == 2) HdLoginType.OneKeyLogin else HdLoginType.Mobilephone
                } else {
                    HdLoginType.Weixin
                }
                // The profile and uid come from UserSession at callback time, so they reflect the
                // account that has just logged in.
                SensorsHelper.trackLogin2(
                    buildSensorsProfile(UserSession.getUserInfo()),
                    type,
                    UserSession.getUserInfo().uid.toString(),
                    "登录成功",
                    HdLoginResult.Success
                )
            }
        })
    }

    override fun getLayoutId(): Int = R.layout.activity_login

    @SensorsDataInstrumented
    private fun onPrivacyClick(view: View?) {
        PrivacyUtils.getInstance().openWebPage(this, PrivacyUtils.Action.PRIVACY, getString(R.string.privacy))
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onCloseClick(view: View?) {
        // finish() only schedules closing, so the click tracking after it still runs.
        finish()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onUserAgreementClick(view: View?) {
        PrivacyUtils.getInstance().openWebPage(this, PrivacyUtils.Action.USER_AGREEMENT, getString(R.string.user_agreement))
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * Opens the same privacy page as onPrivacyClick but is bound to the link on the phone page.
     */
    @SensorsDataInstrumented
    private fun onPrivacyPhoneClick(view: View?) {
        PrivacyUtils.getInstance().openWebPage(this, PrivacyUtils.Action.PRIVACY, getString(R.string.privacy))
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * Opens the same agreement page as onUserAgreementClick from the link on the phone page.
     */
    @SensorsDataInstrumented
    private fun onUserAgreementPhoneClick(view: View?) {
        PrivacyUtils.getInstance().openWebPage(this, PrivacyUtils.Action.USER_AGREEMENT, getString(R.string.user_agreement))
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * Flips the WeChat-page flag; onLoginAllClick reads this flag before any WeChat-page action,
     * and the page-switch code restores the image from it.
     */
    @SensorsDataInstrumented
    private fun onAgreementToggle(view: View?) {
        // 处理微信登录页面勾选
        agreementChecked[0] = !agreementChecked[0]
        if (agreementChecked[0]) {
            findViewById<ImageView>(R.id.iv_agreement).setImageResource(R.mipmap.icon_red_select)
        } else {
            findViewById<ImageView>(R.id.iv_agreement).setImageResource(R.mipmap.icon_red_unselect)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * Flips the phone-page flag, which gates the phone login and SMS actions in onLoginAllClick.
     */
    @SensorsDataInstrumented
    private fun onAgreementPhoneToggle(view: View?) {
        // 处理手机号登录页面勾选
        agreementChecked[1] = !agreementChecked[1]
        if (agreementChecked[1]) {
            findViewById<ImageView>(R.id.iv_agreement_phone).setImageResource(R.mipmap.icon_red_select)
        } else {
            findViewById<ImageView>(R.id.iv_agreement_phone).setImageResource(R.mipmap.icon_red_unselect)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * Only code 700002 is handled. With the SDK checkbox unchecked, a privacy dialog opens, and
     * choosing "1" checks the box and replays the login tap through loginView, which calls this
     * method again; the box is now checked, so that second pass only records the click. Every
     * other code is ignored.
     */
    private fun onAuthUiClick(code: String?, context: Context?, data: String?) {
        // 一键登录页面点击确认
        when (code) {
            "700002" -> // 点击确认
                if (!agreementCheckBox!!.isChecked) {
                    // Depends on agreementCheckBox, context2 and loginView, all captured in
                    // onViewAttachedToWindow, so this runs only while the one-key page is
                    // attached.
                    DialogHelper().showPrivacyDialog(context2!!, object : DialogHelper.ItemClickListener {
                        override fun onItemClick(pathName: String) {
                            if (pathName == "1") {
                                SensorsHelper.trackClick("登录", "本机号码一键登录", "一键登录页")
                                agreementCheckBox!!.isChecked = true
                                loginView!!.callOnClick()
                            } else {
                                SensorsHelper.trackClick("登录弹窗", "取消", "登录弹窗")
                            }
                        }
                    })
                } else {
                    SensorsHelper.trackClick("登录", "本机号码一键登录", "一键登录页")
                }
        }
    }

    /**
     * Removes the earlier XML and view configurations first, so that repeated 600024 results do
     * not stack layouts, then adds the custom layout, the UI config and the click listener.
     * tokenListener calls this before getLoginToken so the page is ready when the token request
     * shows it.
     */
    private fun configureOneKeyLogin() {
        authHelper.removeAuthRegisterXmlConfig()
        authHelper.removeAuthRegisterViewConfig()
        authHelper.addAuthRegisterXmlConfig(AuthRegisterXmlConfig.Builder()
            .setLayout(R.layout.activity_login_one_key, object : AbstractPnsViewDelegate() {
                // Called once the custom layout is inflated into the SDK page; the buttons and
                // last-login labels are wired here.
                override fun onViewCreated(view: View?) {
                    // The SDK's own views (protocol text, checkbox, login button) are looked up
                    // from the root only after attachment, and the references are cleared on
                    // detach.
                    view?.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                        @SensorsDataInstrumented
                        private fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
                            SensorsDataAutoTrackHelper.trackViewOnClick(buttonView)
                        }

                        // 监听view的展示和移除
                        override fun onViewAttachedToWindow(v: View?) {
                            if (v != null) {
                                agreementView = v.getRootView().findViewById(com.mobile.auth.R.id.authsdk_protocol_view)
                                // Takes the first child of the SDK checkbox container; the cast
                                // throws if that child is not a CheckBox.
                                agreementCheckBox = v.getRootView().findViewById<FrameLayout>(com.mobile.auth.R.id.authsdk_checkbox_view).getChildAt(0) as CheckBox
                                // Moves the protocol text below the login button with a top margin
                                // of 60, in pixels as LayoutParams margins are.
                                var agreementViewParam = agreementView?.getLayoutParams() as RelativeLayout.LayoutParams
                                agreementViewParam.addRule(RelativeLayout.BELOW, com.mobile.auth.R.id.authsdk_login_view)
                                agreementViewParam.topMargin = 60
                                context2 = agreementView?.getContext()
                                loginView = v.getRootView().findViewById(com.mobile.auth.R.id.authsdk_login_view)
                                // 勾选协议监听
                                agreementCheckBox!!.setOnCheckedChangeListener(OnCheckedChangeListener({ buttonView, isChecked -> onCheckedChanged(buttonView, isChecked) }))
                            }
                        }

                        // Clears the captured views so that stale SDK views are not reused;
                        // loginView and context2 keep their last values.
                        override fun onViewDetachedFromWindow(v: View?) {
                            agreementView = null
                            animator = null
                            agreementCheckBox = null
                        }
                    })

                    //返回按钮
                    findViewById(com.pelvovik.R.id.iv_back)
                        .setOnClickListener(OnClickListener({ v -> onBackClick(this@LoginActivity, v) }))

                    //自定义微信登录的点击事件
                    findViewById(R.id.wx_img)
                        .setOnClickListener(OnClickListener({ v -> onWeChatLoginClick(this@LoginActivity, v) }))

                    //自定义手机号码登录的点击事件
                    findViewById(R.id.switch_accout)
                        .setOnClickListener(OnClickListener({ v -> onPhoneLoginClick(this@LoginActivity, v) }))

                    // 显示上次登陆过的微信的用户名
                    if (LoginSettings.loginType == 0) {
                        // For loginType 0, shows the first two characters of loginPhone followed
                        // by "**"; because the condition reduces to length > 2, "abcdef" gives
                        // "ab**" and "ab" gives "ab**" with the whole value kept.
                        runOnUiThread(Runnable({
                            val tvLastLogin = findViewById(R.id.tv_last_login_wx) as TextView
                            tvLastLogin.visibility = View.VISIBLE
                            val lastLoginNum: String?
                            if (LoginSettings.loginPhone.length > 0 && LoginSettings.loginPhone.length > 2) {
                                val firstTwoChars: String? =
                                    LoginSettings.loginPhone.substring(0, 2)
                                lastLoginNum = "上次登录：\n$firstTwoChars**"
                            } else {
                                lastLoginNum = "上次登录：\n${LoginSettings.loginPhone}**"
                            }
                            tvLastLogin.text = lastLoginNum
                        }))
                    } else if (LoginSettings.loginType == 1 || LoginSettings.loginType == 2) {
                        // 展示上次登陆过的号码
                        runOnUiThread(Runnable({
                            // For loginType 1 or 2, masks the number as the first three
                            // characters, then "****", then everything from index 7 on; for
                            // example "12345678901" gives "123****8901". An empty value leaves the
                            // label text unchanged.
                            var tvLastLogin = findViewById(R.id.tv_last_login) as TextView
                            tvLastLogin.visibility = View.VISIBLE
                            if (LoginSettings.loginPhone.length > 0) {
                                val firstThreeDigits: String? =
                                    LoginSettings.loginPhone.substring(0, 3)
                                val lastFourDigits: String? = LoginSettings.loginPhone.substring(
                                    7, LoginSettings.loginPhone.length
                                )
                                val lastLoginNum: String? =
                                    "上次登录：\n$firstThreeDigits****$lastFourDigits"
                                tvLastLogin.setText(lastLoginNum)
                            }
                        }))
                    }
                }

                // Receives the activity as a parameter because it runs inside the delegate object,
                // where an unqualified this is the delegate.
                @SensorsDataInstrumented
                private fun onBackClick(loginActivity: LoginActivity, v: View?) {
                    if (ValidationUtil.tryAcquire()) {
                        authHelper.quitLoginPage()
                        authHelper.setAuthListener(null)
                        loginActivity.finish()
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                }

                @SensorsDataInstrumented
                private fun onWeChatLoginClick(loginActivity: LoginActivity, v: View?) {
                    if (ValidationUtil.tryAcquire()) {
                        if (!NetworkState.isConnected()) {
                            showToast(getString(R.string.str_network_error))
                            SensorsDataAutoTrackHelper.trackViewOnClick(v)
                            return
                        }
                        //协议未勾选，弹窗
                        if (!agreementCheckBox!!.isChecked()) {
                            DialogHelper().showPrivacyDialog(this@LoginActivity.context2!!, object :
                                DialogHelper.ItemClickListener {
                                override fun onItemClick(str: String) {
                                    if (str == "1") {
                                        SensorsHelper.trackClick("登录", "微信登录", "一键登录页")
                                        // Accepting the dialog also sets the WeChat-page flag and
                                        // its image, so the WeChat page opens already checked.
                                        agreementChecked[0] = true
                                        loginActivity.findViewById<ImageView>(R.id.iv_agreement)
                                            .setImageResource(R.mipmap.icon_red_select)
                                        agreementCheckBox!!.setChecked(true)
                                        // showWeChatLogin switches this activity to the WeChat
                                        // page and starts the WeChat login, which also closes the
                                        // SDK page.
                                        showWeChatLogin(this@LoginActivity.context2!!)
                                    } else {
                                        SensorsHelper.trackClick("登录弹窗", "取消", "登录弹窗")
                                    }
                                }
                            })
                            SensorsDataAutoTrackHelper.trackViewOnClick(v)
                            return
                        }
                        SensorsHelper.trackClick("登录", "微信登录", "一键登录页")
                        showWeChatLogin(this@LoginActivity.context2!!)
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                }

                // Shows the phone page in the same way as the phone branch of onLoginTypeClick,
                // except that the slide-in animation uses context2, and then hides the one-key
                // container and closes the SDK page.
                @SensorsDataInstrumented
                private fun onPhoneLoginClick(loginActivity: LoginActivity, v: View?) {
                    if (ValidationUtil.tryAcquire()) {
                        SensorsHelper.trackView("手机号登录", "手机号登录", "手机号登录")
                        SensorsHelper.trackClick("登录", "手机号登录", "一键登录页")
                        loginActivity.findViewById<LinearLayout>(R.id.wechat_layout).visibility = View.GONE
                        loginActivity.findViewById<ImageView>(R.id.iv_login_phone).visibility = View.GONE
                        loginActivity.findViewById<ImageView>(R.id.iv_login_one).visibility = View.VISIBLE
                        loginActivity.findViewById<ImageView>(R.id.iv_login_chat).visibility = View.VISIBLE
                        if (LoginSettings.loginType == 0) {
                            loginActivity.findViewById<TextView>(R.id.tv_last_login_wx).visibility = View.VISIBLE
                        }
                        loginActivity.findViewById<ConstraintLayout>(R.id.phone_layout).visibility = View.VISIBLE
                        loginActivity.findViewById<ConstraintLayout>(R.id.phone_layout).animation =
                            AnimationUtils.makeInAnimation(loginActivity.context2!!, false)
                        if (agreementChecked[1]) {
                            loginActivity.findViewById<ImageView>(R.id.iv_agreement_phone)
                                .setImageResource(R.mipmap.icon_red_select)
                        } else {
                            loginActivity.findViewById<ImageView>(R.id.iv_agreement_phone)
                                .setImageResource(R.mipmap.icon_red_unselect)
                        }
                        loginActivity.findViewById<RelativeLayout>(R.id.rl_oneKeyLoginLayout).visibility = View.GONE
                        // The SDK page is closed only after the phone page has been made visible
                        // beneath it.
                        authHelper.quitLoginPage()
                        authHelper.setAuthListener(null)
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                }
            }).build()
        )
        //自定义授权页面
        authHelper.setAuthUIConfig(
            AuthUIConfig.Builder()
                .setNavHidden(true)
                .setLogoHidden(true)
                .setSloganHidden(true)
                .setSwitchAccHidden(true)
                .setPrivacyState(false)
                .setCheckboxHidden(false)
                .setLogBtnToastHidden(true)
                .setLightColor(true)
                .setNumFieldOffsetY(-170)
                .setNumberColor(Color.parseColor("#0F121E"))
                .setNumberSizeDp(28)
                //设置按钮状态
                .setLogBtnText("本机号码一键登录")
                .setLogBtnOffsetY(-120)
                .setLogBtnTextSizeDp(16)
                .setLogBtnBackgroundPath("shape_red_radius")

                .setCheckedImgPath("icon_red_select")

                .setAppPrivacyColor(
                    Color.parseColor("#0F121E"),
                    Color.parseColor("#178DFF")
                )
                .setAppPrivacyOne(
                    "《" + getString(R.string.str_user_agreement) + "》",
                    PrivacyUtils.getInstance().userAgreementUrl
                )
                .setAppPrivacyTwo("《" + getString(R.string.str_privacy_policy) + "》", PrivacyUtils.getInstance().privacyUrl)

                .setVendorPrivacyPrefix("《")
                .setVendorPrivacySuffix("》")
                // 授权页进出动画
                .setAuthPageActIn(
                    "in_activity",
                    "out_activity"
                )
                .setAuthPageActOut(
                    "in_activity",
                    "out_activity"
                )
                .setScreenOrientation(
                    if (Build.VERSION.SDK_INT == 26) ActivityInfo.SCREEN_ORIENTATION_BEHIND else ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
                )
                .create()
        )
        //设置授权界面点击监听
        authHelper.setUIClickListener(AuthUIControlClickListener({ code, context, data ->
            onAuthUiClick(
                code,
                context,
                data
            )
        }))
    }

    /**
     * Requests a captcha and decodes the Base64 text into a bitmap. Base64.decode throws on
     * malformed input, and if the bytes are not an image decodeByteArray returns null, which
     * clears the ImageView. Called from initView and when the captcha image is tapped.
     */
    private fun loadCaptcha() {
        repository.requestCaptcha(object : AccountRemoteRepository.VerificationListener {
            override fun onVerified(baseMessage: String) {
                val bytes = Base64.decode(baseMessage, Base64.DEFAULT)
                qrBitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                findViewById<ImageView>(R.id.iv_picture_verification).setImageBitmap(qrBitmap)
            }
        })
    }

    @SensorsDataInstrumented
    private fun onWeChatOptionClick(view: View?) {
        onLoginTypeClick(view!!)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * All three option icons go through instrumented wrappers into onLoginTypeClick, which
     * branches on the view id.
     */
    private fun bindOptionClicks() {
        findViewById<ImageView>(R.id.iv_login_one).setOnClickListener { v -> onOneKeyOptionClick(v) }
        findViewById<ImageView>(R.id.iv_login_chat).setOnClickListener { v -> onWeChatOptionClick(v) }
        findViewById<ImageView>(R.id.iv_login_phone).setOnClickListener { v -> onPhoneOptionClick(v) }
    }

    @SensorsDataInstrumented
    private fun onOneKeyOptionClick(view: View?) {
        onLoginTypeClick(view!!)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * RxBus handler for the WeChat login started by showWeChatLogin. The string "-300" is treated
     * as a cancel and dismisses the loading dialog. A WeChatCode tagged WE_CHAT_LOGIN sets the
     * pending flag for onResume. Both cases end the subscription, and any other event leaves it
     * active.
     */
    private fun onWeChatCodeEvent(o: Any?) {
        val isWXCancel = o == "-300"
        if (isWXCancel) {
            LoadingDialogManager.dismissLoading()
            subscription.dispose()
        }
        if (o is WeChatCode) {
            val weChatCode = o as WeChatCode
            if (weChatCode.rxBusEntity == RxBusEntity.WE_CHAT_LOGIN) {
                // 等 Activity 回到前台后在 onResume 中处理
                weChatLoginPending = true
                subscription.dispose()
            }
        }
    }

    /**
     * Same handling as onWeChatCodeEvent, subscribed from the WeChat-login button on the WeChat
     * page.
     */
    private fun onWeChatCodeEventFromLogin(o: Any?) {
        val isWXCancel = o == "-300"
        if (isWXCancel) {
            LoadingDialogManager.dismissLoading()
            subscription.dispose()
        }
        if (o is WeChatCode) {
            val weChatCode = o as WeChatCode
            if (weChatCode.rxBusEntity == RxBusEntity.WE_CHAT_LOGIN) {
                // 等 Activity 回到前台后在 onResume 中处理
                weChatLoginPending = true
                subscription.dispose()
            }
        }
    }

    @SensorsDataInstrumented
    private fun onPhoneOptionClick(view: View?) {
        onLoginTypeClick(view!!)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * Copies UserInfo fields into the analytics profile. The VIP flag comes from
     * UserSession.isVipValid() rather than from userInfo, and the VIP end time is the auth_value
     * of the first vip entry, or 0L when the list is empty.
     */
    fun buildSensorsProfile(userInfo: UserInfo): SensorsUserProfile {
        val profile = SensorsUserProfile()
        profile.setUid(userInfo.uid.toString())
        profile.setUsername(userInfo.username)
        profile.setUser_type(userInfo.accounttype)
        profile.setNickname(userInfo.nickname)
        profile.setHead_portrait(userInfo.head_portrait)
        profile.setBindMobile(userInfo.bindmobile)
        profile.setBindEmail(userInfo.bindemail)
        profile.setCreateTime(userInfo.createtime)
        profile.setLastLoginIp(userInfo.lastloginip)
        profile.setLastLoginTime(userInfo.lastlogintime)
        profile.setNowTime(userInfo.nowtime)
        profile.setVIP(UserSession.isVipValid())
        if (!userInfo.vip.isEmpty()) {
            profile.setVipEndTime(userInfo.vip.get(0).auth_value)
        } else {
            profile.setVipEndTime(0L)
        }
        return profile
    }

    /**
     * Asks the application's PackageManager for the WeChat package; NameNotFoundException means
     * the package is absent, and the method then returns false.
     */
    fun isWeChatInstalled(): Boolean {
        val packageManager: PackageManager = MyApplication.getInstance().packageManager
        try {
            packageManager.getPackageInfo(
                "com.tencent.mm", PackageManager.GET_GIDS
            )
            // 如果程序可以正常运行到这里，说明用户有微信APP
            return true
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        // 没有微信APP
        return false
    }

    /**
     * Chooses the starting page from LoginSettings.loginType, where 0 shows the WeChat last-login
     * label and 1 or 2 pre-fills and masks the number. Any other value starts the one-key flow.
     * Afterwards it binds the link, option and agreement listeners and loads the first captcha,
     * whatever the type.
     */
    override fun initView(savedInstanceState: Bundle?) {
        findViewById<ImageView>(R.id.iv_close).setOnClickListener({ v -> onCloseClick(v) })
        // Set before the branches, because showLoading(context) and the helper's tokenListener use
        // it.
        context = this
        if (LoginSettings.loginType == 0) {
            findViewById<RelativeLayout>(R.id.rl_oneKeyLoginLayout).visibility = View.GONE
            findViewById<TextView>(R.id.tv_login_record)
                .setText(getString(R.string.login_back) + getString(R.string.WeChat_login))
            // The WeChat last-login label follows the visibility that iv_login_chat has at this
            // moment.
            findViewById<TextView>(R.id.tv_last_login_wx).visibility =
                if (findViewById<ImageView>(R.id.iv_login_chat).visibility == View.VISIBLE) View.VISIBLE else View.GONE
            // Same masking as the one-key page but without the line break: "abcdef" gives
            // "上次登录：ab**".
            findViewById<TextView>(R.id.tv_last_login_wx)
                .setText(if (LoginSettings.loginPhone.length > 0 && LoginSettings.loginPhone.length > 2) "上次登录：" + LoginSettings.loginPhone.substring(
                    0, 2
                ) + "**" else "上次登录：" + LoginSettings.loginPhone + "**")
        } else if (LoginSettings.loginType == 1 || LoginSettings.loginType == 2) {
            //显示的是手机号登录
            findViewById<RelativeLayout>(R.id.rl_oneKeyLoginLayout).visibility = View.GONE
            findViewById<TextView>(R.id.tv_login_record)
                .setText(getString(R.string.login_back) + getString(R.string.number_login))
            // Pre-fills the number field with the stored number, so the user only has to enter the
            // codes.
            findViewById<EditText>(R.id.et_number)
                .setText(LoginSettings.loginPhone)
            findViewById<TextView>(R.id.tv_last_login_phone).visibility = View.VISIBLE
            // Masks the number as the first three characters plus "****" plus the rest from index
            // 7; "12345678901" gives "123****8901".
            if (LoginSettings.loginPhone.length > 0) {
                findViewById<TextView>(R.id.tv_last_login_phone)
                    .setText(
                        "上次登录：" + LoginSettings.loginPhone.substring(
                            0,
                            3
                        ) + "****" + LoginSettings.loginPhone.substring(
                            7,
                            LoginSettings.loginPhone.length
                        )
                    )
            }
        } else if (LoginSettings.loginType == 2) {
            //显示的是一键登录
            findViewById<RelativeLayout>(R.id.rl_oneKeyLoginLayout).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_login_record)
                .setText(getString(R.string.login_back) + getString(R.string.one_button_login))
            authHelper = PhoneNumberAuthHelper.getInstance(this, tokenListener)
            authHelper.setAuthSDKInfo(UserSession.encodedKey)
            authHelper.checkEnvAvailable(PhoneNumberAuthHelper.SERVICE_TYPE_AUTH)
            LoadingDialogManager.showLoading(context)
        } else {
            // Default path: the environment check result arrives in tokenListener.onTokenSuccess,
            // and a 600024 result then builds the SDK page and requests a token. The loading shown
            // here is dismissed there.
            findViewById<RelativeLayout>(R.id.rl_oneKeyLoginLayout).visibility = View.VISIBLE
            authHelper = PhoneNumberAuthHelper.getInstance(this, tokenListener)
            authHelper.setAuthSDKInfo(UserSession.encodedKey)
            authHelper.checkEnvAvailable(PhoneNumberAuthHelper.SERVICE_TYPE_LOGIN)
            LoadingDialogManager.showLoading(context)
        }

        findViewById<TextView>(R.id.tv_user_agreement)
            .setOnClickListener({ v -> onUserAgreementClick(v) })
        findViewById<TextView>(R.id.tv_privacy_policy).setOnClickListener { v -> onPrivacyClick(v) }
        findViewById<TextView>(R.id.tv_user_agreement_phone)
            .setOnClickListener({ v -> onUserAgreementPhoneClick(v) })
        findViewById<TextView>(R.id.tv_privacy_policy_phone)
            .setOnClickListener { v -> onPrivacyPhoneClick(v) }

        // Binds the option icons after the starting page is set, so that a tap always sees a
        // settled layout.
        bindOptionClicks()

        // This is the first repository access, which creates loginRepository.
        loadCaptcha()

        findViewById<ImageView>(R.id.iv_agreement)
            .setOnClickListener { v -> onAgreementToggle(v) }
        findViewById<ImageView>(R.id.iv_agreement_phone)
            .setOnClickListener { v -> onAgreementPhoneToggle(v) }
    }

    /**
     * Switches to the WeChat page like the WeChat branch of onLoginTypeClick, using the given
     * context for the animation. If WeChat is installed it starts the login, closes the SDK page
     * and replaces the RxBus subscription; otherwise it only shows a toast.
     */
    fun showWeChatLogin(context: Context) {
        findViewById<ConstraintLayout>(R.id.phone_layout).visibility =
            View.GONE
        findViewById<ImageView>(R.id.iv_login_chat).visibility = View.GONE
        findViewById<TextView>(R.id.tv_last_login_wx).visibility = View.GONE
        findViewById<ImageView>(R.id.iv_login_one).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.iv_login_phone).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.wechat_layout).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.wechat_layout).animation =
            AnimationUtils.makeInAnimation(context, true)
        if (agreementChecked[0]) {
            findViewById<ImageView>(R.id.iv_agreement).setImageResource(R.mipmap.icon_red_select)
        } else {
            findViewById<ImageView>(R.id.iv_agreement).setImageResource(R.mipmap.icon_red_unselect)
        }
        if (isWeChatInstalled()) {
            repository.startWeChatLogin()
            authHelper.quitLoginPage()
            authHelper.setAuthListener(null)
            // The earlier subscription is disposed before being replaced so that two handlers
            // never receive the same WeChat result.
            if (::subscription.isInitialized) subscription.dispose()
            subscription = RxBus.instance.observable.subscribe { o -> onWeChatCodeEvent(o) }
        } else {
            showToast("检测到您的手机未安装微信APP，请先安装微信后再试！")
        }
    }

    /**
     * Disposes the WeChat subscription and recycles the captcha bitmap; recycling happens only
     * here, as the activity is going away.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (::subscription.isInitialized) subscription.dispose()
        if (qrBitmap != null) {
            qrBitmap!!.recycle()
        }
    }

    /**
     * Shared handler for the phone and WeChat page buttons. If the visible page's flag is
     * unchecked and the view is neither the captcha refresh nor the SMS request, a privacy dialog
     * opens; accepting it sets the flag for that page and calls this method again with the same
     * view.
     */
    fun onLoginAllClick(view: View) {
        if (ValidationUtil.tryAcquire()) {
            //未选按钮，会弹出提示框，根据用户是否点击确定
            if (((findViewById<ConstraintLayout>(R.id.phone_layout).visibility == View.VISIBLE
                            && !agreementChecked[1])
                        || (findViewById<LinearLayout>(R.id.wechat_layout).visibility == View.VISIBLE
                        && !agreementChecked[0]))
                && view.id != R.id.iv_picture_verification
                && view.id != R.id.tv_please_sms
            ) {
                // Worked case: the phone page is visible with agreementChecked[1] false, and the
                // user taps tv_login; choosing "1" sets agreementChecked[1], and the repeated call
                // passes the gate and reaches the tv_login branch, provided tryAcquire() returns
                // true again.
                DialogHelper().showPrivacyDialog(this, object : DialogHelper.ItemClickListener {
                    override fun onItemClick(str: String) {
                        if (str == "1") {
                            SensorsHelper.trackClick("登录", "微信登录", "微信登录页")
                            if (view.id == R.id.tv_weChatLogin) {
                                agreementChecked[0] = true
                                findViewById<ImageView>(R.id.iv_agreement)
                                    .setImageResource(R.mipmap.icon_red_select)
                            } else {
                                agreementChecked[1] = true
                                findViewById<ImageView>(R.id.iv_agreement_phone)
                                    .setImageResource(R.mipmap.icon_red_select)
                            }
                            onLoginAllClick(view)
                        } else {
                            SensorsHelper.trackClick("登录弹窗", "取消", "登录弹窗")
                        }
                    }
                })
                // Records the dialog as viewed right after showing it; the choice is tracked
                // separately in onItemClick.
                SensorsHelper.trackView("登录弹窗", "登录弹窗", "登录弹窗")
                return
            }
            when (view.id) {
                // 刷新图形验证码
                R.id.iv_picture_verification -> {
                    // Fetches a new captcha; the old bitmap in qrBitmap is replaced.
                    loadCaptcha()
                }
                // 获取短信验证码
                R.id.tv_please_sms -> {
                    SensorsHelper.trackClick("登录", "获取验证码", "手机号登录页")
                    // Needs a valid contact and a non-empty captcha before sending; on success the
                    // SMS button runs a 60000 ms countdown.
                    if (ValidationUtil.isValidContact(
                            findViewById<EditText>(R.id.et_number).getText().toString()
                        )
                    ) {
                        if (findViewById<EditText>(R.id.et_please_picture).getText().length == 0) {
                            showToast(getString(R.string.please_enter_the_graphic_code))
                            return
                        }
                        repository.sendSmsCode(
                            findViewById<EditText>(R.id.et_number).getText().toString(),
                            findViewById<EditText>(R.id.et_please_picture).getText().toString(),
                            object : AccountRemoteRepository.VerificationListener {
                                override fun onVerified(baseMessage: String) {
                                    CountdownTextTimer(
                                        this@LoginActivity,
                                        60000L,
                                        findViewById<TextView>(R.id.tv_please_sms)
                                    ).start()
                                }
                            })
                    } else {
                        showToast(getString(R.string.please_number))
                    }
                }
                // 点击手机号登录页上的 登录 按钮
                R.id.tv_login -> {
                    // Checks the number, the captcha and the SMS code in that order, and the first
                    // failure shows its toast and returns; success is reported through the
                    // loginRepository callback.
                    SensorsHelper.trackClick("登录", "手机号登录", "手机号登录页")
                    if (!ValidationUtil.isValidContact(
                            findViewById<EditText>(R.id.et_number).getText().toString()
                        )
                    ) {
                        showToast(getString(R.string.please_number))
                        return
                    }
                    if (findViewById<EditText>(R.id.et_please_picture).getText().length == 0) {
                        showToast(getString(R.string.please_enter_the_graphic_code))
                        return
                    }
                    if (findViewById<EditText>(R.id.et_please_sms).getText().length == 0) {
                        showToast(getString(R.string.message_verification))
                        return
                    }
                    repository.loginWithSmsCode(
                        findViewById<EditText>(R.id.et_number).getText().toString(),
                        findViewById<EditText>(R.id.et_please_picture).getText().toString(),
                        findViewById<EditText>(R.id.et_please_sms).getText().toString()
                    )
                }

                // 点击微信登录页上的 微信登录 按钮
                R.id.tv_weChatLogin -> {
                    SensorsHelper.trackClick("登录", "微信登录", "微信登录页")
                    if (isWeChatInstalled()) {
                        // Unlike showWeChatLogin, this path leaves authHelper and the page layout
                        // untouched.
                        repository.startWeChatLogin()
                        // Disposes any earlier subscription and replaces it with a new one. The
                        // handler disposes it after a cancel or a WeChat login code.
                        if (::subscription.isInitialized) subscription.dispose()
                        subscription = RxBus.instance.observable.subscribe { o ->
                            onWeChatCodeEventFromLogin(
                                o
                            )
                        }
                    } else {
                        showToast("检测到您的手机未安装微信APP，请先安装微信后再试！")
                    }
                }
            }
        }
    }

    /**
     * The phone and WeChat branches toggle visibility and restore their check images; the phone
     * page slides in from the right and the WeChat page from the left, following makeInAnimation's
     * fromLeft argument. The one-key branch recreates the helper and reruns the environment check,
     * whose result flows through tokenListener as at startup.
     */
    fun onLoginTypeClick(view: View) {
        if (ValidationUtil.tryAcquire()) {
            when (view.id) {
                // 点击手机号登录图标
                R.id.iv_login_phone -> {
                    SensorsHelper.trackView("手机号登录", "手机号登录", "手机号登录")
                    SensorsHelper.trackClick("登录", "手机号登录", "微信登录页")
                    findViewById<LinearLayout>(R.id.wechat_layout).visibility = View.GONE
                    findViewById<ImageView>(R.id.iv_login_phone).visibility = View.GONE
                    findViewById<ImageView>(R.id.iv_login_one).visibility = View.VISIBLE
                    findViewById<ImageView>(R.id.iv_login_chat).visibility = View.VISIBLE
                    if (LoginSettings.loginType == 0) {
                        findViewById<TextView>(R.id.tv_last_login_wx).visibility = View.VISIBLE
                    }
                    findViewById<ConstraintLayout>(R.id.phone_layout).visibility = View.VISIBLE
                    findViewById<ConstraintLayout>(R.id.phone_layout).animation =
                        AnimationUtils.makeInAnimation(this, false)
                    if (agreementChecked[1]) {
                        findViewById<ImageView>(R.id.iv_agreement_phone)
                            .setImageResource(R.mipmap.icon_red_select)
                    } else {
                        findViewById<ImageView>(R.id.iv_agreement_phone)
                            .setImageResource(R.mipmap.icon_red_unselect)
                    }
                }
                // 点击 微信登录图标
                R.id.iv_login_chat -> {
                    SensorsHelper.trackView("微信登录", "微信登录", "微信登录")
                    findViewById<ConstraintLayout>(R.id.phone_layout).visibility = View.GONE
                    findViewById<ImageView>(R.id.iv_login_chat).visibility = View.GONE
                    findViewById<ImageView>(R.id.iv_login_one).visibility = View.VISIBLE
                    findViewById<ImageView>(R.id.iv_login_phone).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.wechat_layout).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_last_login_wx).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.wechat_layout).animation =
                        AnimationUtils.makeInAnimation(this, true)
                    if (agreementChecked[0]) {
                        findViewById<ImageView>(R.id.iv_agreement)
                            .setImageResource(R.mipmap.icon_red_select)
                    } else {
                        findViewById<ImageView>(R.id.iv_agreement)
                            .setImageResource(R.mipmap.icon_red_unselect)
                    }
                }
                // 点击一键登录图标
                R.id.iv_login_one -> {
                    // Uses the inherited context field that initView set to this activity.
                    authHelper = PhoneNumberAuthHelper.getInstance(context, tokenListener)
                    authHelper.setAuthSDKInfo(UserSession.encodedKey)
                    authHelper.checkEnvAvailable(PhoneNumberAuthHelper.SERVICE_TYPE_LOGIN)
                    findViewById<RelativeLayout>(R.id.rl_oneKeyLoginLayout).visibility = View.VISIBLE
                    LoadingDialogManager.showLoading(context)
                }
            }
        }
    }

    /**
     * Shows the loading dialog once for a pending WeChat result and clears the flag, so later
     * resumes do not show it again; the loading is dismissed by the loginRepository success
     * callback.
     */
    override fun onResume() {
        super.onResume()
        // 微信授权返回后显示加载框
        if (weChatLoginPending) {
            LoadingDialogManager.showLoading(this)
            weChatLoginPending = false
        }
    }

}
