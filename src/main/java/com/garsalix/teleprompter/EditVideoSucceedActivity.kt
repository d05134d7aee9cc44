/*
 * Shows the finished edited video in a player and lets the user share it, save it, or leave,
 * sending non-VIP users through login, a membership page or a payment dialog first. initView reads
 * the function type, video path and chance flag from the launching intent. Button clicks go
 * through a click gate and a storage-permission step before handleClick dispatches by view id. The
 * share and save paths meet in shareOrSave and saveVideo, and saveVideo reads nextAction to pick
 * where to go next before it finishes. Results from the login and membership screens come back
 * through onActivityResult, which may reopen the pay dialog.
 */
package com.garsalix.teleprompter

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.content.FileProvider
import com.elvivik.allcommon.util.UserSession as AmityUserSession
import com.dalrivio.publik.R as DalrivioR
import com.garsalix.teleprompter.R
import com.garsalix.teleprompter.base.BaseActivity
import com.garsalix.teleprompter.data.FunctionType
import com.garsalix.teleprompter.data.VideoEntity
import com.garsalix.teleprompter.data.local.AppDatabase
import com.garsalix.teleprompter.dialog.ExitConfirmDialog
import com.garsalix.teleprompter.permission.PermissionExplainDialogGenerator
import com.garsalix.teleprompter.permission.PermissionHelper
import com.garsalix.teleprompter.repository.remote.PayRepository
import com.garsalix.teleprompter.repository.remote.RetrofitClient
import com.garsalix.teleprompter.repository.remote.UserClient
import com.garsalix.teleprompter.sdk.AppPaths
import com.garsalix.teleprompter.sdk.UserSession
import com.garsalix.teleprompter.util.DialogHelper
import com.garsalix.teleprompter.util.LogUtils
import com.garsalix.teleprompter.util.MediaSaver
import com.garsalix.teleprompter.util.MediaUtil
import com.garsalix.teleprompter.util.FileHelper
import com.garsalix.teleprompter.util.SensorsHelper
import com.garsalix.teleprompter.util.ValidationUtil
import com.garsalix.teleprompter.view.video_view.VideoPlayerView
import com.garsalix.teleprompter.viewmodel.HomeViewModel
import com.solnero.sensors.SensorsTrackerFactory
import com.solnero.sensors.bean.HdContextProperties
import com.solnero.sensors.bean.HdTaskResult
import java.io.File

class EditVideoSucceedActivity : BaseActivity() {
    /**
     * Set to true as soon as any pay-dialog option is picked, including "0". After that, back and
     * get-more no longer reopen the pay dialog for this activity.
     */
    private var saved = false
    private var countCode = 0

    /**
     * Stays 0 unless a save path sets it. With 0, saveVideo finishes this activity without opening
     * another screen.
     */
    private var nextAction = 0 // 1 退到首页  2 保存完成页面预览
    private lateinit var functionType: FunctionType
    private var videoPath: String = ""

    /**
     * While true for a non-VIP user, back and get-more show the exit dialog. An OK result from the
     * membership page clears it.
     */
    private var savePending = false
    /**
     * Comes from the "haveChance" intent extra and defaults to false. When true, a non-VIP user
     * can share or save directly instead of going through routeByVipStatus.
     */
    private var haveChance = false
    /**
     * Fixed once in initView. When true, share and save skip every login, membership and payment
     * check.
     */
    private var isVip = false

    /**
     * Request code 0, used only for the login screen opened from the pay dialog, so
     * onActivityResult can tell that result from the membership page result (code 1).
     */
    private var loginRequestCode = 0

    private val userRepository: UserClient by lazy {
        UserClient(this)
    }

    private val openVipRequestCode = 1
    /**
     * Built on first use. On payment success the callback shows a toast and opens
     * PaySuccessActivity, and this activity stays open underneath.
     */
    private val payRepository: PayRepository by lazy {
        PayRepository(
            this,
            object : RetrofitClient.SucceedCallback {
                override fun onSucceed() {
                    showToast("支付成功")
                    startActivity(
                        Intent(
                            this@EditVideoSucceedActivity,
                            PaySuccessActivity::class.java
                        )
                    )
                }
            })
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Runs the application's post-privacy setup when no tracker exists yet, so the page-view
        // call at the end of initView and the later tracking calls have a tracker.
        if (SensorsTrackerFactory.getSensorsTracker() == null) {
            MyApplication.instance.initAfterPrivacy()
        }
        // The launching intent must carry a FunctionType under "functionType", otherwise this cast
        // throws.
        functionType = intent.getSerializableExtra("functionType") as FunctionType
        videoPath = intent.getStringExtra("videoPath") ?: ""
        intent.getStringExtra("coverPath") // 封面路径未使用
        haveChance = intent.getBooleanExtra("haveChance", false)
        // isVip is true only for these two version codes and is not recomputed while the activity
        // lives.
        isVip = UserSession.versionCode == 2016 || UserSession.versionCode == 2012

        // The player is given an empty path when the "videoPath" extra is missing.
        findViewById<VideoPlayerView>(R.id.video_player_view).setVideoPath(videoPath)

        SensorsHelper.trackPageView(
            HomeViewModel.hdAname,
            HomeViewModel.hdName,
            HomeViewModel.hdTitle
        )
    }

    override fun isLightStatusBar(): Boolean {
        return false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // An OK result from the membership page clears the pending flag, so back no longer routes
        // to the exit dialog.
        if (resultCode == RESULT_OK && requestCode == openVipRequestCode) {
            savePending = false
        }

        // After a successful login started from the pay dialog, the dialog reopens unless the
        // extended VIP check already passes, in which case only a toast is shown.
        if (requestCode == loginRequestCode && resultCode == RESULT_OK) {
            if (!AmityUserSession.isVipActiveWithExtension(this)) {
                showPayDialog()
            } else {
                Toast.makeText(this, "您已经是终身会员，无需重复开通", Toast.LENGTH_SHORT)
                    .show()
            }
        }
    }

    /**
     * Checks run in a fixed order and the first match wins: the player may consume back itself,
     * then a pending save shows the exit dialog, then a non-VIP who has not used the pay dialog
     * sees it, and only then the save-or-leave dialog appears.
     */
    override fun onBackPressed() {
        val videoPlayerView = findViewById<VideoPlayerView>(R.id.video_player_view)
        if (videoPlayerView.handleBackPressed()) {
            return
        }
        if (!isVip && savePending) {
            showExitDialog()
            return
        }
        if (!isVip && !saved && !AmityUserSession.isVipActiveWithExtension(this)) {
            showPayDialog()
            return
        }

        val dialogHelper = DialogHelper()
        dialogHelper.showTwoButtonDialog(
            this,
            getString(R.string.save_back_title),
            getString(R.string.do_not_save),
            getString(DalrivioR.string.save),
            object : DialogHelper.TwoButtonListener {
                override fun onLeft() {
                    startActivity(Intent(this@EditVideoSucceedActivity, MainActivity::class.java))
                    finish()
                }

                // Uses nextAction 2, so a completed save opens the save-complete page.
                override fun onRight() {
                    // 将视频存入数据库并跳转到保存完成页面
                    nextAction = 2
                    if (isVip) {
                        saveVideo()
                    } else {
                        if (haveChance) {
                            shareOrSave(R.id.btn_save)
                        } else {
                            routeByVipStatus(R.id.btn_save)
                        }
                    }
                }
            })
    }

    fun onClickView(view: View) {
        // Returns without doing anything when ValidationUtil.tryAcquire refuses the click.
        if (!ValidationUtil.tryAcquire()) {
            return
        }
        // 检查存储权限
        val perms = arrayOf(PermissionExplainDialogGenerator.Permission.STORAGE.permissionType)
        // Without storage permission, an explanation dialog is shown first. handleClick then runs
        // from the dialog callback, and the callback's argument is ignored.
        if (!PermissionHelper.hasPermissions(this, *perms)) {
            PermissionExplainDialogGenerator.createStorageDialog(this) { _ ->
                handleClick(view)
            }.show(
                supportFragmentManager, "PermissionExplainDialog"
            )
        } else {
            handleClick(view)
        }
    }

    private fun handleClick(view: View) {
        // The callback is registered before the request because the answer arrives later through
        // onRequestPermissionsResult. The button action runs on success; a refusal runs only
        // back, except on Android 11+, which never grants write-storage.
        PermissionHelper.setCallback(object : PermissionHelper.PermissionCallback {
            override fun authorizationSuccess() {
                val videoPlayerView = findViewById<VideoPlayerView>(R.id.video_player_view)
                // 暂停播放
                videoPlayerView.setPlayChecked(false);
                when (view.id) {
                    // Share goes straight to the chooser for VIP users or when haveChance is set;
                    // otherwise routeByVipStatus decides.
                    R.id.share_btn -> if (isVip) {
                        shareOrSave(view.id)
                    } else {
                        if (haveChance) {
                            shareOrSave(view.id)
                        } else {
                            routeByVipStatus(view.id)
                        }
                    }

                    R.id.btn_save -> {
                        nextAction = 2
                        if (isVip) {
                            saveVideo()
                        } else {
                            if (haveChance) {
                                shareOrSave(R.id.btn_save)
                            } else {
                                routeByVipStatus(R.id.btn_save)
                            }
                        }
                    }

                    // The return button reuses the whole back-press chain, including the player's
                    // own handling.
                    R.id.return_btn -> onBackPressed()
                    // Mirrors the back-press chain, except that its Save button sets nextAction 1,
                    // so after saving the app returns to MainActivity instead of the save-complete
                    // page.
                    R.id.func_get_more_function -> if (!isVip && savePending) {
                        showExitDialog()
                    } else if (!isVip && !saved && !AmityUserSession.isVipActiveWithExtension(this@EditVideoSucceedActivity)) {
                        showPayDialog()
                    } else {
                        val dialogHelper = DialogHelper()
                        dialogHelper.showTwoButtonDialog(
                            this@EditVideoSucceedActivity,
                            getString(R.string.save_back_title),
                            getString(R.string.do_not_save),
                            getString(DalrivioR.string.save),
                            object : DialogHelper.TwoButtonListener {
                                override fun onLeft() {
                                    startActivity(Intent(this@EditVideoSucceedActivity, MainActivity::class.java))
                                    finish()
                                }
                                override fun onRight() {
                                    // 将视频存入数据库并返回首页
                                    nextAction = 1
                                    if (isVip) {
                                        saveVideo()
                                    } else {
                                        if (haveChance) {
                                            shareOrSave(R.id.btn_save)
                                        } else {
                                            routeByVipStatus(R.id.btn_save)
                                        }
                                    }
                                }
                            })
                    }

                    else -> {}
                }
            }

            override fun authorizationFailure() {
                // Back actions never need storage; newer systems never grant write-storage.
                if (view.id == R.id.return_btn ||
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    // Re-enters the success branch, so the clicked action still runs in these two
                    // cases.
                    authorizationSuccess()
                }
            }
        })
        // The answer arrives in onRequestPermissionsResult, which passes it to PermissionHelper
        // and so to the callback registered above.
        PermissionHelper.requestPermissions(
            this,
            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        )
    }

    /**
     * Checks run in order: no username opens LoginActivity (not for a result, so the user must tap
     * again); a valid VIP or a function type with no interfaceType proceeds; a special channel
     * opens the membership page; haveChance proceeds; anything else opens the membership page.
     */
    private fun routeByVipStatus(id: Int) {
        if (UserSession.isUsernameEmpty()) {
            val intent =
                Intent(this, LoginActivity::class.java) // 没有登录 , 跳转到登录页面
            startActivity(intent)
            return
        }

        // 已是VIP
        if (UserSession.isVipValid() || functionType.interfaceType == null) {
            shareOrSave(id)
            return
        }

        // 特殊渠道
        if(ValidationUtil.isSpecialChannel(this)){
            openVipPage(id)
            return
        }

        if(haveChance){
            shareOrSave(id)
            return
        }

        // 默认打开会员页面
        openVipPage(id)
    }

    /**
     * Marks the prompt as shown today before either branch runs.
     */
    private fun shareOrSave(id: Int) {
        AmityUserSession.markShownToday(context!!)
        if (id == R.id.btn_save) {
            saveVideo()
        } else {
            val share = Intent(Intent.ACTION_SEND)
            // 临时赋予读取URI权限
            share.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            // 设置要分享的文件
            share.putExtra(
                Intent.EXTRA_STREAM, FileProvider.getUriForFile(
                    this, "com.garsalix.teleprompter.fileProvider",
                    File(videoPath)
                )
            )
            // 设置要分享文件的类型
            share.setType("video/mp4")
            // The share count and click are tracked as soon as the chooser opens, whether or not
            // the user completes a share.
            startActivity(Intent.createChooser(share, getString(R.string.share_title)))
            SensorsHelper.trackTask2(
                functionType.pageName + "-分享成功数量",
                -1f,
                HdTaskResult.Success
            )
            SensorsHelper.trackClick("分享", "分享给好友", "视频预览页")
        }
    }

    /**
     * The activity finishes whenever the exit dialog is dismissed.
     */
    private fun showExitDialog() {
        val dialog = ExitConfirmDialog()
        dialog.setDismissListener(object : ExitConfirmDialog.DismissListener {
            override fun onDismiss() {
                finish()
            }
        })
        dialog.show(this)
    }

    /**
     * The copy keeps the source extension under a timestamp name. For example, a source
     * "/a/clip.mp4" saved at millisecond 12345 becomes the video dir plus "12345.mp4". videoPath
     * must contain a dot, or substring(-1) throws.
     */
    private fun saveVideo() {
        // 保存视频
        val destPath = AppPaths.getVideoDir() + System.currentTimeMillis() +
                videoPath.substring(videoPath.lastIndexOf("."))
        // The copy runs before the media-library export and the database insert, because both read
        // destPath.
        FileHelper.copyFile(videoPath, destPath)

        LogUtils.error("InanTag", "srcPath->$videoPath, dbPath->$destPath")
        // 插入至媒体库
        MediaUtil.exportVideo(this, destPath)
        // 显示提示
        val info: String = getString(R.string.save_success)
        showToast(info)
        // Takes the text after the last "/", which is the timestamp name built above.
        val dbName = destPath.substring(destPath.lastIndexOf("/") + 1)
        // 插入数据库
        val file = File(destPath)
        val videoEntity = VideoEntity()
        videoEntity.path = destPath
        videoEntity.name = (dbName)
        // The type is the second dot-separated piece: "12345.mp4" gives "mp4".
        videoEntity.type = (dbName.split(".").toTypedArray())[1]
        videoEntity.size = file.length()
        videoEntity.lastModified = file.lastModified()
        // Each player field falls back to -1 when the player has no MediaPlayer.
        videoEntity.duration = findViewById<VideoPlayerView>(R.id.video_player_view).mediaPlayer?.duration ?: -1
        videoEntity.width = findViewById<VideoPlayerView>(R.id.video_player_view).mediaPlayer?.videoWidth ?: -1
        videoEntity.height = findViewById<VideoPlayerView>(R.id.video_player_view).mediaPlayer?.videoHeight ?: -1
        videoEntity.taskType = functionType
        // The insert runs on the calling thread, before navigation.
        AppDatabase.getInstance(this).getDao().insert(videoEntity)
        SensorsHelper.trackTask2(
            functionType.pageName + "-保存成功数量",
            -1f,
            HdTaskResult.Success
        )
        SensorsHelper.trackClickWithModule(
            "保存",
            "保存到手机相册",
            HomeViewModel.hdTitle,
            HomeViewModel.hdName
        )
        // nextAction 1 goes home, 2 opens the save-complete page with the copied path, and any
        // other value only reaches the finish below.
        if (nextAction == 1) {
            startActivity(Intent(this, MainActivity::class.java))
        } else if (nextAction == 2) {
            // 跳转到保存完成页面
            val intent = Intent(this, SaveSucceedActivity::class.java)
            intent.putExtra("functionType", functionType)
            intent.putExtra("srcVideoPath", destPath)
            intent.putExtra("class", EditVideoSucceedActivity::class.java)
            // The extra "saveContext" note is added only when MediaSaver.isNotMp3File accepts the
            // copied path.
            if (MediaSaver.isNotMp3File(destPath)) {
                intent.putExtra("saveContext", getString(R.string.no_establish_audio_frequency))
            }
            startActivity(intent)
        }
        // The activity finishes after every save, whatever nextAction is.
        finish()
    }

    /**
     * Option "2" starts a payment with isWechat false, "1" starts one with isWechat true, and "0"
     * does nothing. A user without a username is first sent to login for a result, and the dialog
     * reopens from onActivityResult.
     */
    fun showPayDialog() {
        val dialogHelper = DialogHelper()
        dialogHelper.showPayDialog(this, "wx", object : DialogHelper.ItemClickListener {
            override fun onItemClick(pathName: String) {
                saved = true
                when (pathName) {
                    "2" -> {
                        if (UserSession.isUsernameEmpty()) {
                            startActivityForResult(
                                Intent(
                                    this@EditVideoSucceedActivity,
                                    LoginActivity::class.java
                                ), loginRequestCode
                            )
                        } else {
                            launchPayment(false)
                        }
                    }

                    "1" -> {
                        if (UserSession.isUsernameEmpty()) {
                            startActivityForResult(
                                Intent(
                                    this@EditVideoSucceedActivity,
                                    LoginActivity::class.java
                                ), loginRequestCode
                            )
                        } else {
                            launchPayment(true)
                        }
                    }

                    "0" -> {}
                }
            }
        })
    }

    private fun launchPayment(isWechat: Boolean) {
        // Three price tiers are tried in order and the first check that passes sets the amount, so
        // a user who passes both checks gets "48".
        val money = if (AmityUserSession.isVipActiveWithRule(this)) {
            "48"
        } else if (AmityUserSession.isVipWithinRenewWindow(this)) {
            "28"
        } else {
            "88"
        }
        val userInfo = UserSession.userInfo
        // The request carries the amount, the fixed "818" code, the pay type and pageTitle.
        // Success is reported through the callback given to payRepository.
        if (isWechat){
            payRepository.sendPayRequest(
                money, "818",
                PayRepository.PayType.WE_CHAT, this.pageTitle
            )

            val trackProps = HashMap<String, String?>()
            trackProps["money"] = money
            trackProps["name"] = userInfo.nickname
            trackProps["vip"] = if (UserSession.isVipValid()) "续费" else "新开通"
            trackProps["type"] = "微信"
        }else{
            payRepository.sendPayRequest(money, "818", PayRepository.PayType.AIL_PAY, this.pageTitle)

            val trackProps = HashMap<String, String?>()
            trackProps["money"] = money
            trackProps["name"] = userInfo.nickname
            trackProps["vip"] = if (UserSession.isVipValid()) "续费" else "新开通"
            trackProps["type"] = "支付宝"
        }
        // The tracked task name embeds the chosen amount, for example "48" yields a name
        // containing "48元套餐".
        SensorsTrackerFactory.getSensorsTracker()
            .trackTask("音频编辑成功页面-$money\u5143套餐", -1.0f, HdTaskResult.Success, HdContextProperties());
    }


    /**
     * Opened for a result with code 1, so an OK return clears savePending. countCode is passed as
     * it stands, and it is never changed here from 0.
     */
    fun openVipPage(id: Int) {
        val intent = Intent(this, OpenVIPActivity::class.java)
        intent.putExtra("countCode", countCode)
        intent.putExtra("pageName", HomeViewModel.hdName)
        intent.putExtra("id", id)
        startActivityForResult(intent, openVipRequestCode)
    }

    override fun onPause() {
        super.onPause()
        // The player's play state is cleared whenever the activity leaves the foreground.
        findViewById<VideoPlayerView>(R.id.video_player_view).clearPlayChecked()
    }

    /**
     * Sent with every payment request as the page identifier.
     */
    protected val pageTitle: String
        get() = "视频编辑成功页面"

    public override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarding here is what triggers the callback that handleClick registered before its
        // request.
        PermissionHelper.onRequestPermissionsResult(
            this,
            requestCode,
            permissions,
            grantResults
        )
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_edit_video_succeed
    }
}
