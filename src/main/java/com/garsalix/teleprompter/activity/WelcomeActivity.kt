/*
 * Runs the app's startup sequence, in which a privacy consent dialog must be accepted before any
 * network setup. On agreement the domain manager tests its configured targets, and its callback
 * moves to the main thread to write the resulting base URLs into ApiConfig and PrivacyUrls and
 * then sets readyLiveData. The observer copies those URLs into AppPaths and launches a coroutine
 * that records consent, initializes the application and waits up to 2.5 seconds for cloud-control
 * settings. It then shows the splash ad or a service-unavailable dialog.
 */
package com.garsalix.teleprompter.activity

import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.elvivik.allcommon.config.ApiConfig
import com.elvivik.allcommon.dialog.DialogHelper
import com.garsalix.teleprompter.MyApplication
import com.garsalix.teleprompter.R
import com.garsalix.teleprompter.base.BaseActivity
import com.garsalix.teleprompter.splash.SplashAdLoader
import com.garsalix.teleprompter.permission.privacy.PolicyHelper
import com.garsalix.teleprompter.permission.privacy.PrivacyUtils
import com.garsalix.teleprompter.repository.cloud.NewCloudControlRepository
import com.garsalix.teleprompter.sdk.AppPaths
import com.garsalix.teleprompter.sdk.UserSession
import com.garsalix.teleprompter.util.ValidationUtil
import com.bravotra.compliance.PrivacyUrls
import com.bravotra.domain.DomainManager
import com.hd.rectificationlib.dialog.PolicyListener
import com.ve.fshttp.RetrofitManager
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout

class WelcomeActivity : BaseActivity() {

    /**
     * Set only at the end of applyDomainUrls, and each value set runs onReadyChanged.
     */
    private val readyLiveData = MutableLiveData<Boolean>()
    /**
     * Lazy, so the repository is built only when the coroutine first reaches the cloud-config
     * fetch, after consent.
     */
    private val cloudRepository by lazy { NewCloudControlRepository(this) }


    override fun getLayoutId() = R.layout.activity_border_colour


    override fun initView(savedInstanceState: Bundle?) {
        handleIntentExtras()
        // handleIntentExtras may already have called finish in the brought-to-front case, so the
        // dialog and observer are not set up then.
        if (isFinishing) return
        showPrivacyDialog()

        // Bound to this activity's lifecycle, so a value set while the activity is stopped is
        // delivered once it is started again.
        observeReady()
    }


    override fun onDestroy() {
        findViewById<FrameLayout>(R.id.splash_container).removeAllViews()
        super.onDestroy()
    }


    /**
     *  创建隐私弹框
     */
    private fun showPrivacyDialog() {
        val policyHelper = PolicyHelper.create(this)
        policyHelper.setCallback(object : PolicyListener {
            override fun onPrivacyPolicyClick() {
                // When tryAcquire returns false the click is ignored and no page opens.
                if (!ValidationUtil.tryAcquire()) {
                    return
                }
                PrivacyUtils.getInstance().openWebPage(
                        this@WelcomeActivity,
                        PrivacyUtils.Action.PRIVACY,
                        getString(R.string.privacy_policy)
                )
            }

            override fun onUserAgreementClick() {
                if (!ValidationUtil.tryAcquire()) {
                    return
                }
                PrivacyUtils.getInstance().openWebPage(
                        this@WelcomeActivity,
                        PrivacyUtils.Action.USER_AGREEMENT,
                        getString(R.string.user_agreement)
                )
            }

            // Declining closes the activity, so none of the domain, SDK or splash steps run.
            override fun onDisagree() {
                PrivacyUtils.getInstance().setAgreed(false)
                finish()
            }

            // Agreement is the only path into initDomains and everything after it.
            override fun onAgree() {
                initDomains()
            }
        })
        policyHelper.showPolicy()
    }


    private fun observeReady() {
        readyLiveData.observe(this) { onReadyChanged(it) }
    }

    /**
     * The Boolean is not read, and any emission runs the same steps.
     */
    private fun onReadyChanged(value: Boolean?) {
        val paths = AppPaths

        // ApiConfig was just filled by applyDomainUrls, so these fields take the tested URLs.
        paths.deviceToken = ApiConfig.videoEditorUrl
        paths.appSecret = ApiConfig.kuaishouApiUrl

        paths.dbName = ApiConfig.wallpaperUrl
        paths.userAgent = ApiConfig.iconvertUrl
        paths.sdkVersion = ApiConfig.iconvertUrl
        paths.appKey = PrivacyUrls.baseUrl

        initSdkAndJump()
    }

    private fun onDomainTestFinished() {
        // The test callback may not run on the main thread, and applyDomainUrls ends by setting
        // LiveData.value, which must run on the main thread.
        runOnUiThread {
            applyDomainUrls()
        }
    }

    /**
     * 配置DomainManager SDK
     */
    private fun initDomains() {
        // The same header values are given to RetrofitManager later in initSdkAndJump.
        DomainManager.INSTANCE.setHttps(true)
        DomainManager.INSTANCE.addHeader("X-Product", "YOUR_PRODUCT_ID")
        DomainManager.INSTANCE.addHeader("X-Version", "3.3.3.2")
        DomainManager.INSTANCE.addHeader("X-Credits", "YOUR_CREDITS")
        DomainManager.INSTANCE.addHeader("X-Channel", AppPaths.getChannel(this))

        DomainManager.INSTANCE.setDomainTargets(
            DomainManager.Domain.videoeditor_yiyongcad_com,
            DomainManager.Domain.app_xunjiepdf_com,
            DomainManager.Domain.h5_daotudashi_com,
                DomainManager.Domain.kuaishouapi_yiyongcad_com,
            DomainManager.Domain.wallpaper_yiyongcad_com,
                DomainManager.Domain.iconvert_api_xunjietupian_com,
                DomainManager.Domain.certificate_yiyongcad_com,
            DomainManager.Domain.vesystem_pptbest_com,
            DomainManager.Domain.pesystem_pptbest_com
        )

        DomainManager.INSTANCE.startDomainTest {
            // 测速完毕在回调处将线路结果回调给各业务组件
            onDomainTestFinished()
        }
    }

    private fun applyDomainUrls() {
        val api = ApiConfig
        api.wallpaperUrl = DomainManager.INSTANCE.getDomainUrl(DomainManager.Domain.wallpaper_yiyongcad_com).first + "/"
        api.iconvertUrl = DomainManager.INSTANCE.getDomainUrl(DomainManager.Domain.iconvert_api_xunjietupian_com).first + "/"
        api.kuaishouApiUrl = DomainManager.INSTANCE.getDomainUrl(DomainManager.Domain.kuaishouapi_yiyongcad_com).first + "/"
        api.certificateUrl = DomainManager.INSTANCE.getDomainUrl(DomainManager.Domain.certificate_yiyongcad_com).first + "/"
        api.veSystemUrl = DomainManager.INSTANCE.getDomainUrl(DomainManager.Domain.vesystem_pptbest_com).first + "/"
        api.peSystemUrl = DomainManager.INSTANCE.getDomainUrl(DomainManager.Domain.pesystem_pptbest_com).first + "/"
        // The second element of the video editor pair decides, in showSplashOrService, between the
        // splash ad and the error dialog.
        api.isEnabled = DomainManager.INSTANCE.getDomainUrl(DomainManager.Domain.videoeditor_yiyongcad_com).second
        api.videoEditorUrl = DomainManager.INSTANCE.getDomainUrl(DomainManager.Domain.videoeditor_yiyongcad_com).first + "/"
        api.appUrl = DomainManager.INSTANCE.getDomainUrl(DomainManager.Domain.app_xunjiepdf_com).first + "/"
        api.h5Url = DomainManager.INSTANCE.getDomainUrl(DomainManager.Domain.h5_daotudashi_com).first + "/"
        PrivacyUrls.baseUrl =
            DomainManager.INSTANCE.getDomainUrl(DomainManager.Domain.h5_daotudashi_com).first
        // Set last so every URL above is in place before onReadyChanged reads them.
        readyLiveData.value = true
    }

    private fun initSdkAndJump() {
        RetrofitManager.setDefaultHeader("X-Product", "YOUR_PRODUCT_ID")
        RetrofitManager.setDefaultHeader("X-Version", "3.3.3.2")
        RetrofitManager.setDefaultHeader("X-Credits", "YOUR_CREDITS")
        RetrofitManager.setDefaultHeader("X-Channel", AppPaths.getChannel(this))

        lifecycleScope.launch {

            // Consent is stored here rather than in onAgree, just before initAfterPrivacy.
            PrivacyUtils.getInstance().setAgreed(true)
            MyApplication.getInstance().initAfterPrivacy()


            // 拉取云控配置，最多等待2.5秒
            try {
                // A timeout throws TimeoutCancellationException, which is an Exception and is
                // caught below, so a slow or failing fetch leaves the earlier UserSession configs
                // and startup continues.
                withTimeout(2500L) {
                    val repo: NewCloudControlRepository = cloudRepository
                    val configs = repo.fetchCloudControlConfigs()
                    if (configs != null) {
                        UserSession.cloudControlConfigs = configs
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // The catch above also swallows the cancellation raised when lifecycleScope ends on
            // destroy. ensureActive rethrows it, so nothing is shown for a destroyed activity.
            ensureActive()

            // 广告显示 / 跳转
            showSplashOrService()

        }


    }


    private fun showSplashOrService() {
        if (ApiConfig.isEnabled) {
            SplashAdLoader().show(this, findViewById<FrameLayout>(R.id.splash_container))
        } else {
            // Confirming opens customer service and keeps this activity open, while cancelling
            // closes it.
            DialogHelper.showErrorDialog(
                this,
                "当前服务不可用，如网络正常，请联系在线客服",
                "在线客服",
                object : DialogHelper.ConfirmListener {
                    override fun onConfirm() {
                        PrivacyUtils.getInstance()
                            .openAction(this@WelcomeActivity, PrivacyUtils.Action.CUSTOMER_SERVICE)

                    }

                    override fun onCancel() {
                        finish()
                    }
                }
            )
        }
    }


    private fun handleIntentExtras() {
        // Runs before anything else in initView, so it is set on every launch, including the
        // brought-to-front path.
        UserSession.setTAB_AB_DATA("A")

        intent.getBooleanExtra("extra_go_main", true)

        // 应用被带到前台时直接展示开屏并关闭当前页
        val broughtToFront = (intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0
        // With FLAG_ACTIVITY_BROUGHT_TO_FRONT the splash is shown at once and the activity
        // finishes, skipping consent, domain testing and cloud config.
        if (broughtToFront) {
            SplashAdLoader().show(this, findViewById<FrameLayout>(R.id.splash_container))
            finish()
        }
    }
}
