/*
 * Sets up the app process. onCreate stores the application context in the companion object, opens
 * the database, initializes the preference helpers and creates a notification channel. SDKs,
 * analytics and local broadcast receivers wait for initAfterPrivacy, which runs them only once the
 * privacy agreement is recorded. In the analytics path, the tracker is created, a cert is fetched
 * and handed to OaidHelper, and the OAID callback reports the id. That callback then waits five
 * seconds on a pool thread and fetches a UTM source if no "SENSORS_CHANNEL" value is saved yet.
 * The class also pins the font scale to 1.0 and trims Glide's memory cache under memory pressure.
 */
package com.garsalix.teleprompter

import android.annotation.TargetApi
import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.IntentFilter
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.text.TextUtils
import android.util.Log
import android.webkit.WebView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.elvivik.allcommon.util.PrefUtils
import com.bumptech.glide.Glide
import com.garsalix.teleprompter.config.AlbumCustomizeCallback
import com.garsalix.teleprompter.config.CameraCustomizeCallback
import com.garsalix.teleprompter.config.FlowCallback
import com.garsalix.teleprompter.data.local.AppDatabase
import com.garsalix.teleprompter.model.BaseApiDataEntity
import com.garsalix.teleprompter.model.UtmSource
import com.garsalix.teleprompter.permission.PreferenceUtils
import com.garsalix.teleprompter.permission.privacy.PrivacyUtils
import com.garsalix.teleprompter.receiver.MyIncriptionReceiver
import com.garsalix.teleprompter.receiver.MySRReceiver
import com.garsalix.teleprompter.repository.remote.UtmSourceClient
import com.garsalix.teleprompter.sdk.AppPaths
import com.garsalix.teleprompter.sdk.UserSession
import com.garsalix.teleprompter.util.OaidHelper
import com.garsalix.teleprompter.util.ThreadPoolManager2
import com.garsalix.teleprompter.util.ValidationUtil
import com.solnero.sensors.SensorsTrackerFactory
import com.solnero.sensors.UrlManager
import com.solnero.sensors.bean.HdContextProperties
import com.module.imageeffect.DressUpFactory
import com.module.imageeffect.ImageEffectModule
import com.module.imageeffect.util.DownloadFactory
import com.pelvovik.utils.SpVEMulti
import com.lannovo.album.api.AlbumSdkInit
import com.zaltevio.inscriptionuimodule.InscriptionUitl
import com.dalrivio.camera.entry.CameraSdkInit
import com.dalrivio.music.entry.MusicSdkInit
import com.dalrivio.veflow.entry.FlowSdkInit
import kotlin.properties.Delegates

class MyApplication : Application() {

    /**
     * 远程仓库实例（延迟创建）
     */
    private val remoteRepositoryLazy by lazy {
        // Being lazy, the client is only built on the first fetchUtmSource call, which happens
        // after an OAID arrives.
        UtmSourceClient(
            this
        )
    }

    override fun onCreate() {
        super.onCreate()
        // This must be set before anything reads the companion: Delegates.notNull throws on a read
        // before assignment, and getInstance casts this value back to MyApplication.
        context = applicationContext
        System.loadLibrary("msaoaidsec") //加载so库:必须

        //初始化数据库
        AppDatabase.getInstance(applicationContext)

        //初始化隐私协议
        PrivacyUtils.getInstance().updateUrls(this)

        // All three preference helpers are given the same "sp_permission" name.
        PreferenceUtils.init(this, "sp_permission")
        PrefUtils.init(this, "sp_permission")
        SpVEMulti.init(this, "sp_permission")

        // The channel is created at every startup, whether or not privacy has been agreed.
        createDefaultChannel()
    }

    private fun initSdks() {
        //初始化剪辑
        FlowSdkInit.init(
            this,
            "YOUR_DALRIVIO_APP_KEY",
            "",
            "YOUR_DALRIVIO_APP_SECRET",
            FlowCallback()
        )

        //相机初始化
        CameraSdkInit.init(
            this,
            "YOUR_DALRIVIO_APP_KEY",
            "",
            "YOUR_DALRIVIO_APP_SECRET",
            CameraCustomizeCallback()
        )
        //相册初始化
        AlbumSdkInit.init(
            this,
            "YOUR_DALRIVIO_APP_KEY",
            "YOUR_DALRIVIO_APP_SECRET",
            AlbumCustomizeCallback()
        )

        //初始化音乐sdk
        MusicSdkInit.init(this, "YOUR_DALRIVIO_APP_KEY", "YOUR_DALRIVIO_APP_SECRET")

    }

    private fun initSensorsAndMiit() {
        val myApplication: MyApplication = this
        // The callback captures the application so that the static companion handler can later
        // start the UTM fetch on it.
        val callback = OaidHelper.OaidCallback { id ->
            onOaidReceived(myApplication,id)
        }

        //神策初始化
        SensorsTrackerFactory.createInstance(this, false, UrlManager())
        // The tracker must exist before these calls, and before onOaidReceived, because
        // getSensorsTracker reads the instance that createInstance made.
        SensorsTrackerFactory.getSensorsTracker().isOpenAdsAnalysMode(true)
        SensorsTrackerFactory.getSensorsTracker().trackLaunch(this, HdContextProperties())
        // This runs before OAID setup, and in any case before this process creates a WebView,
        // since the data directory suffix cannot be changed after that.
        setWebViewProcessSuffix(this)

        val helper = OaidHelper(callback)
        // The helper is built first so that the fetched cert can be passed to helper.init through
        // onMiitIdsReady; the OAID itself comes back through the callback.
        OaidHelper.fetchOaidCert { cert ->
            onMiitIdsReady(helper, myApplication, cert)
        }
    }

    /**
     * Analytics and OAID, for a main screen reached without them (the tracker is not made yet).
     */
    fun initSensors() {
        initSensorsAndMiit()
    }

    /**
     * The application context, for the preference delegates.
     */
    val contextProperty: Context
        get() = context

    private fun initInscription() {
        //水印sdk
        InscriptionUitl.init(this)
    }

    /**
     * 同意隐私政策之后，再进行初始化
     */
    fun initAfterPrivacy() {
        // When agreement is not recorded, the whole call does nothing, so it has to be called
        // again after the user agrees.
        if (PrivacyUtils.getInstance()?.isAgreed()!!) {
            WechatRegistrar.register(applicationContext)
            initSensorsAndMiit()
            initSdks()
            initInscription()

            // This reads UserSession's time difference and the channel at this moment, so those
            // values should already be available when the privacy agreement is recorded.
            initAiSdks()

            /**
             * 广播接收
             */
            val intf = IntentFilter("action_sr_record_success")
            // A single MySRReceiver handles both the record and the shot actions, and
            // LocalBroadcastManager only delivers broadcasts sent inside this process.
            intf.addAction("action_sr_shot_success")
            LocalBroadcastManager.getInstance(this)
                .registerReceiver(
                    MySRReceiver(), intf
                )

            val intf2 = IntentFilter("action_icp_point_click")
            LocalBroadcastManager.getInstance(this)
                .registerReceiver(
                    MyIncriptionReceiver(), intf2
                )


        }
    }

    private fun initAiSdks() {

        // The MD5 of the Android ID, together with appKey, is the identity shared by
        // ImageEffectModule, DressUpFactory and DownloadFactory.
        val androidDeviceId = ValidationUtil.md5(ValidationUtil.getAndroidId2(this))
        // The value is read once here, so the factories keep it even if the session's time
        // difference changes later.
        val timeDiff = UserSession.instance.timeDifference
        val appKey = "YOUR_IMAGE_EFFECT_APP_KEY"
        ImageEffectModule.initialize(this,androidDeviceId,appKey)

        ImageEffectModule.addHeader("X-Product","YOUR_PRODUCT_ID")
        ImageEffectModule.addHeader("X-Version","3.3.3.2")
        ImageEffectModule.addHeader("X-Credits","YOUR_CREDITS_KEY")
        ImageEffectModule.addHeader("X-Channel", AppPaths.instance.getChannel(this))

        DressUpFactory.init(androidDeviceId,timeDiff,appKey)
        DownloadFactory.init(androidDeviceId,timeDiff,appKey)

    }

    /**
     * 设置WebView的数据目录后缀，以实现多进程下WebView数据目录的隔离。
     * 此方法仅在Android 9.0（API级别28）及更高版本中调用。
     *
     * @param context 用于获取应用信息和设置数据目录的上下文。
     */
    fun setWebViewProcessSuffix(context: Context) {
        // 检查Android版本，仅在Android 9.0（API级别28）及更高版本上设置
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // 获取当前进程的名称
            val processName = getProcessName()
            // 检查当前上下文的应用信息中的进程名称与当前进程名称是否相同
            if (!TextUtils.equals(context.applicationInfo.processName, processName)) {
                // 如果进程名称不同，设置WebView的数据目录后缀为当前进程名称
                WebView.setDataDirectorySuffix(processName)
            }
        }
    }

    /**
     * 获取应用的资源信息，并根据需要调整字体缩放比例
     *
     * @return 当前应用的资源对象，其中已处理字体缩放问题
     */
    override fun getResources(): Resources? {
        // 获取基类的资源
        val res: Resources? = super.getResources()
        // 检查资源是否可用
        if (res != null) {
            // 获取当前应用的配置信息
            val configuration: Configuration = res.getConfiguration()
            // 检查配置信息是否可用且字体缩放比例是否不为1.0
            if (configuration != null && configuration.fontScale != 1.0f) {
                // 如果字体缩放比例不为1.0，则将其设置为1.0
                configuration.fontScale = 1.0f;
                // 更新应用的配置信息
                res.updateConfiguration(configuration, res.displayMetrics)
            }
        }
        // 返回处理后的资源对象
        return res;
    }

    /**
     * The bare `resources` expression only matters for its side effect: for example, with a new
     * fontScale of 1.3, getResources writes 1.0 back into the configuration and applies it.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        // 检查新的配置中的字体缩放是否不是1
        if (newConfig.fontScale != 1.0f) {
            // 如果字体缩放不是1，则重新获取资源，以应用新的字体缩放
            resources
        }

        // 调用父类的方法，完成其他配置的更改处理
        super.onConfigurationChanged(newConfig)
    }

    override fun onLowMemory() {
        super.onLowMemory()
        // This drops the whole Glide memory cache.
        Glide.get(this).clearMemory()
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        // Only level 20 clears the whole cache. Every level, including 20, is still passed on to
        // Glide's own trimMemory.
        if (level == 20) {
            Glide.get(this).clearMemory()
        }
        Glide.get(this).trimMemory(level)
    }

    companion object {

        /**
         * 应用上下文，在 onCreate 中设置
         */
        var context: Context by Delegates.notNull()
            private set

        private fun saveUtmSource(it: BaseApiDataEntity<UtmSource>) {
            // A value is saved only when the code is 0 and hd_utm_source is non-null; otherwise
            // nothing is stored, and the next OAID callback may fetch again.
            if (it.code == 0) {
                it.data?.hd_utm_source?.let { it1 ->
                    PreferenceUtils.putString3("SENSORS_CHANNEL", it1)
                }
            }
        }

        /**
         * Errors are swallowed, so a failed fetch is not retried during this run.
         */
        private fun onError(it: Throwable) {
        }

        private fun onOaidReceived(myApplication: MyApplication, it: String) {
            try {
                SensorsTrackerFactory.getSensorsTracker().trackOAID(it)
                SensorsTrackerFactory.getSensorsTracker().trackActivity("SENSORS_CHANNEL", HdContextProperties())
                // The wait runs on a pool thread so that the OAID callback thread is not blocked
                // for the 5000 ms.
                ThreadPoolManager2.getInstance()!!.execute {
                    Thread.sleep(5 * 1000.toLong())
                    // The fetch happens only when no channel has been saved; the value is written
                    // with putString3 and read here with getString.
                    if (PreferenceUtils.getString("SENSORS_CHANNEL") == null) {
                        myApplication.fetchUtmSource(it)
                    }
                }
                Log.e("神策", "初始化成功::$it")
                // The OAID is stored in the session only when both tracker calls succeed; if
                // either throws, the catch block logs the failure instead.
                UserSession.instance.oaid = it
            } catch (e: Exception) {
                e.printStackTrace()
                Log.e("神策", "初始化失败" + e.message + "::" + it)
            }
        }

        val instance: MyApplication
            @JvmName("instanceProperty") get() = getInstance()

        val contextProperty: Context
            @JvmName("contextProperty") get() = context

        @JvmStatic
        fun getAppContext(): Context = context

        @JvmStatic
        fun getInstance(): MyApplication {
            // A ClassCastException is thrown if the stored context is not this application class.
            return context as MyApplication
        }

        private fun onMiitIdsReady(helper: OaidHelper, myApplication: MyApplication, it: String?) {
            // The helper gets the cert, which may be null, along with the application.
            helper.init(myApplication, it)
        }



    }

    /**
     *  创建默认通知通道
     */
    private fun createDefaultChannel() {
        // Notification channels only exist from API 26, so older versions skip this step.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel3("FindMedia", "本地媒体", NotificationManager.IMPORTANCE_DEFAULT)
        }
    }

    /**
     * 创建通知通道
     */
    @TargetApi(Build.VERSION_CODES.O)
    private fun createNotificationChannel3(pId: String, pName: String, pImportance: Int) {
        val channel = NotificationChannel(pId, pName, pImportance)
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(channel)
    }

    /**
     * 获取渠道来源并保存
     */
    private fun fetchUtmSource(deviceId: String) {
                // Success and error are both routed to the companion handlers; no scheduler is set
                // here, so the thread they run on depends on what fetchUtmSource returns.
                remoteRepositoryLazy.fetchUtmSource(deviceId).subscribe({
                    saveUtmSource(it)
                }, {
                    onError(it)
                })
            }

}
