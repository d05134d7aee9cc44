/*
 * Shows an edited audio file in a fragment and lets the user save it to the app's audio folder or
 * share it, with storage permission, login and membership checks in between. A click goes from
 * onClickView through the storage-permission request to a branch for each button. Save and share
 * pass through performAction, which may send the user to login or to the membership screen, and
 * end in saveOrShare. Back navigation shows an exit dialog, a save-or-leave dialog or the payment
 * dialog, depending on the backPressedExit and edited flags and on membership. nextPage must be
 * set before a save so that saveAudioToLibrary knows which screen to open next.
 */
package com.garsalix.teleprompter

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.content.FileProvider
import com.elvivik.allcommon.util.VipHelper
import com.garsalix.teleprompter.base.BaseActivity
import com.garsalix.teleprompter.data.AudioEntity
import com.garsalix.teleprompter.data.FunctionType
import com.garsalix.teleprompter.data.local.AppDatabase
import com.garsalix.teleprompter.dialog.ExitConfirmDialog
import com.garsalix.teleprompter.fragment.EditAudioSucceedFragment
import com.garsalix.teleprompter.permission.PermissionExplainDialogGenerator
import com.garsalix.teleprompter.permission.PermissionHelper
import com.garsalix.teleprompter.repository.remote.PayRepository
import com.garsalix.teleprompter.repository.remote.RetrofitClient
import com.garsalix.teleprompter.repository.remote.UserClient
import com.garsalix.teleprompter.sdk.AppPaths
import com.garsalix.teleprompter.sdk.UserSession
import com.garsalix.teleprompter.util.DialogHelper
import com.garsalix.teleprompter.util.FileHelper
import com.garsalix.teleprompter.util.LogUtils
import com.garsalix.teleprompter.util.MediaUtil
import com.garsalix.teleprompter.util.SensorsHelper
import com.garsalix.teleprompter.util.ValidationUtil
import com.garsalix.teleprompter.viewmodel.HomeViewModel
import com.solnero.sensors.SensorsTrackerFactory
import com.solnero.sensors.bean.HdContextProperties
import com.solnero.sensors.bean.HdTaskResult
import java.io.File

class EditAudioSucceedActivity : BaseActivity() {
    /**
     * Set to true by any choice in the payment dialog; once true, back navigation shows the
     * save-or-leave dialog instead of reopening the payment dialog.
     */
    private var edited = false

    private lateinit var editFragment: EditAudioSucceedFragment
    /**
     * Tells saveAudioToLibrary where to go after saving: 1 opens MainActivity, 2 opens
     * SaveSucceedActivity, and any other value (0 by default) just finishes.
     */
    private var nextPage = 0

    private lateinit var functionType: FunctionType

    /**
     * When true, back navigation shows ExitConfirmDialog instead; a successful result from the
     * membership screen resets it to false.
     */
    private var backPressedExit = false
    /**
     * When true, save and share call saveOrShare directly and skip the login and membership checks
     * in performAction.
     */
    private var shareOnly = false
    /**
     * Passed to the membership screen as the countCode extra.
     */
    private var countCode = 0
    /**
     * Request code for the login screen opened from the payment dialog; onActivityResult tells it
     * apart from openVipRequestCode, which is 1.
     */
    private var vipRequestCode = 0
    /**
     * Path of the audio to save or share, read from the audioPath extra in initView; empty if the
     * extra is absent.
     */
    private var audioPath: String = ""
    /**
     * Entry point for button clicks; work continues only when ValidationUtil.tryAcquire() returns
     * true, so a refused call drops the click. Without storage permission the explanation dialog
     * is shown first and its confirm action makes the request; otherwise the request is made at
     * once.
     */
    fun onClickView(view: View) {
        if (ValidationUtil.tryAcquire()) {
            val permissions = arrayOf(
                PermissionExplainDialogGenerator.Permission.STORAGE.permissionType
            )
            if (!PermissionHelper.hasPermissions(this, *permissions)) {
                PermissionExplainDialogGenerator.createStorageDialog(
                    this
                ) {
                    requestStoragePermission(
                        view
                    )
                }.show(supportFragmentManager, "PermissionExplainDialog")
            } else {
                requestStoragePermission(view)
            }
        }
    }

    /**
     * Registers the callback before requesting, because the result arrives later through
     * onRequestPermissionsResult and PermissionHelper. The callback branches on the clicked view's
     * id; ids not listed do nothing.
     */
    private fun requestStoragePermission(view: View) {
        PermissionHelper.setCallback(object : PermissionHelper.PermissionCallback {
            override fun authorizationSuccess() {
                when (view.id) {
                    R.id.iv_save -> {
                        // Set before saving so the save ends on SaveSucceedActivity.
                        nextPage = 2
                        if (shareOnly) {
                            saveOrShare(R.id.iv_save)
                        } else {
                            performAction(R.id.iv_save)
                        }
                    }

                    R.id.iv_share -> if (shareOnly) {
                        saveOrShare(R.id.iv_share)
                    } else {
                        performAction(R.id.iv_share)
                    }

                    R.id.iv_back_main -> onBackPressed()
                    R.id.iv_back -> if (backPressedExit) {
                        showExitDialog()
                    } else {
                        // The save-or-leave dialog appears only after the payment dialog has been
                        // used, or for members; everyone else gets the payment dialog.
                        if (edited || VipHelper.isVipActiveWithExtension(this@EditAudioSucceedActivity)) {
                            val dialogHelper = DialogHelper()
                            dialogHelper.showTwoButtonDialog(
                                this@EditAudioSucceedActivity,  // 弹窗的描述
                                getString(R.string.save_back_title),  // 左侧按钮的描述
                                getString(R.string.do_not_save),  // 右侧按钮的描述
                                getString(com.dalrivio.publik.R.string.save),  // 左侧按钮的点击事件
                                object : DialogHelper.TwoButtonListener {
                                    // Leaves for MainActivity without saving.
                                    override fun onLeft() {
                                        startActivity(
                                            Intent(
                                                this@EditAudioSucceedActivity,
                                                MainActivity::class.java
                                            )
                                        )
                                        finish()
                                    }

                                    override fun onRight() {
                                        // Saving from this dialog ends on MainActivity, unlike the
                                        // system back path, which sets 2.
                                        nextPage = 1
                                        if (shareOnly) {
                                            saveOrShare(R.id.iv_save)
                                        } else {
                                            performAction(R.id.iv_save)
                                        }
                                    }
                                })
                        } else {
                            showPayOptions()
                        }
                    }

                    else -> {}
                }
            }

            override fun authorizationFailure() {
                // Back actions never need storage; newer systems never grant write-storage.
                if (view.id == R.id.iv_back_main || view.id == R.id.iv_back ||
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    authorizationSuccess()
                }
            }
        })
        PermissionHelper.requestPermissions(
            this,
            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        )
    }

    private fun showExitDialog() {
        val dialog = ExitConfirmDialog()
        // The activity finishes when the exit dialog reports that it was dismissed.
        dialog.setDismissListener(object : ExitConfirmDialog.DismissListener {
            override fun onDismiss() {
                finish()
            }
        })
        dialog.show(this)
    }

    /**
     * Gate for save and share. Without a username it opens login and stops, so the user must click
     * again after logging in. Members, and function types whose interfaceType is null, go straight
     * to saveOrShare. For everyone else a special channel always goes to the membership screen;
     * otherwise shareOnly decides.
     */
    private fun performAction(id: Int) {
        val userSession = UserSession
        if (userSession.isUsernameEmpty()) {
            startActivity(
                Intent(
                    this@EditAudioSucceedActivity,
                    LoginActivity::class.java
                )
            )
            return
        }

        if (userSession.isVipValid() || functionType.interfaceType == null) {
            saveOrShare(id)
        } else {
            if (ValidationUtil.isSpecialChannel(this)) {
                openVip(id)
                return
            }

            if (shareOnly) {
                saveOrShare(id)
            } else {
                openVip(id)
            }
        }
    }

    private val userRepository by lazy {
        UserClient(this)
    }
    /**
     * Copies the audio into AppPaths.audioDir under a new timestamp name, records it in the local
     * database, logs tracking events, then navigates by nextPage and finishes. audioPath must
     * contain a dot, because substring(lastIndexOf(".")) throws when the index is -1.
     */
    private fun saveAudioToLibrary() {
        val source = audioPath
        val path: String
        // Keeps only the extension of the source: for audioPath "/cache/out.mp3" and a clock of
        // 1700000000000 the copy is audioDir + "1700000000000.mp3".
        path =
            AppPaths.audioDir + System.currentTimeMillis() + audioPath.substring(
                audioPath.lastIndexOf(".")
            )

        FileHelper.copyFile(source, path)
        LogUtils.error("DebugTag", "srcPath->$audioPath, dbPath->$path")
        // The export is given the original path, not the copy.
        MediaUtil.exportVideo(this, audioPath)
        showToast(getString(R.string.save_success))


        // The name is the part after the last slash, so it holds exactly one dot and split(".")[1]
        // yields the extension without the dot, e.g. "mp3".
        val name = path.substring(path.lastIndexOf("/") + 1)
        val file = File(path)
        val audioEntity = AudioEntity()

        audioEntity.path = path
        audioEntity.name = name
        audioEntity.type = name.split(".")[1]
        audioEntity.size = file.length()
        audioEntity.lastModified = file.lastModified()
        audioEntity.taskType = functionType



        val appDatabase = AppDatabase.getInstance(this)
        appDatabase.getLocalDao().insert(audioEntity)


        // 保存成功后上传
        SensorsHelper.trackTask2(
            functionType.pageName + "-保存成功数量",
            -1f,
            HdTaskResult.Success
        )

        // 保存埋点
        val homeViewModel = HomeViewModel
        SensorsHelper.trackClickWithModule(
            "保存",
            "保存至手机",
            homeViewModel.hdTitle,
            homeViewModel.hdName
        )
        if (nextPage == 1) {
            startActivity(Intent(this@EditAudioSucceedActivity, MainActivity::class.java))
        } else if (nextPage == 2) {
            val intent = Intent(
                this@EditAudioSucceedActivity,
                SaveSucceedActivity::class.java
            )
            intent.putExtra("functionType", functionType)
            intent.putExtra("srcAudioPath", path)
            // coverPath receives the original path, while srcAudioPath receives the copy.
            intent.putExtra("coverPath", audioPath)
            intent.putExtra("class", EditAudioSucceedActivity::class.java)
            intent.putExtra("saveContext", getString(R.string.save_context))
            startActivity(intent)
        }
        // Finishes in every case, even when nextPage is 0 and no screen is opened.
        finish()
    }

    /**
     * Performs the actual save or share for an id: iv_save saves and any other id shares.
     * VipHelper.markShownToday is called first in both cases.
     */
    private fun saveOrShare(id: Int) {
        VipHelper.markShownToday(context)
        if (id == R.id.iv_save) {
            saveAudioToLibrary()
        } else {
            val shareIntent = Intent(Intent.ACTION_SEND)
            // The read grant lets the app picked in the chooser open the content URI;
            // FileProvider.getUriForFile throws if no provider is declared with this authority.
            shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            val uri = FileProvider.getUriForFile(
                this,
                "com.garsalix.teleprompter.fileProvider",
                File(audioPath)
            )
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
            shareIntent.setType("audio/*")
            // The success event below is logged once the chooser is launched, whether or not the
            // user finishes sharing.
            startActivity(Intent.createChooser(shareIntent, getString(R.string.share)))
            //分享成功后上传
            SensorsHelper.trackTask2(
                functionType.pageName + "-分享成功数量",
                -1f,
                HdTaskResult.Success
            )

            //分享埋点
            SensorsHelper.trackClick("分享", "分享给好友", "音频预览页")
        }
    }

    /**
     * Request code of the membership screen opened by openVip.
     */
    private val openVipRequestCode = 1
    /**
     * Created on first use; on a successful payment it shows a toast and opens PaySuccessActivity.
     */
    private val payRepository: PayRepository by lazy {
        PayRepository(this, object : RetrofitClient.SucceedCallback {
            override fun onSucceed() {
                showToast("支付成功")
                startActivity(
                    Intent(this@EditAudioSucceedActivity, PaySuccessActivity::class.java)
                )
            }
        })
    }

    /**
     * Opens the membership screen for a result, passing the clicked id and the tracking page name;
     * onActivityResult checks for openVipRequestCode.
     */
    fun openVip(id: Int) {
        val intentOperum = Intent(this, OpenVIPActivity::class.java)
        intentOperum.putExtra("countCode", countCode)
        intentOperum.putExtra("pageName", HomeViewModel.hdName)
        intentOperum.putExtra("id", id)
        startActivityForResult(intentOperum, openVipRequestCode)
    }


    /**
     * Picks the price from membership state, sends the pay request through WeChat or Alipay, then
     * logs a task named after the page and price, e.g. "音频编辑成功页面-88元套餐" for a user in neither
     * VipHelper state.
     */
    private fun startPayment(isWeChat: Boolean) {
        val money: String
        // Checked in order, so a user who matches both rules pays 48: 48 when isVipActiveWithRule
        // holds, otherwise 28 within the renew window, otherwise 88.
        if (VipHelper.isVipActiveWithRule(this)) {
            money = "48"
        } else if (VipHelper.isVipWithinRenewWindow(this)) {
            money = "28"
        } else {
            money = "88"
        }
        if (isWeChat) {
            payRepository.sendPayRequest(money, "818", PayRepository.PayType.WE_CHAT, pageName)
            val properties1: MutableMap<String?, Any> = HashMap()
            properties1["money"] = money
            properties1["name"] = UserSession.userInfo.nickname
            properties1["vip"] =
                if (!UserSession.isVipValid()) "新开通" else "续费"
            properties1["type"] = "微信"
        } else {
            payRepository.sendPayRequest(money, "818", PayRepository.PayType.AIL_PAY, pageName)
            val properties1: MutableMap<String?, Any> = HashMap()
            properties1["money"] = money
            properties1["name"] = UserSession.userInfo.nickname
            properties1["vip"] =
                if (!UserSession.isVipValid()) "新开通" else "续费"
            properties1["type"] = "支付宝"
        }
        val hdContextProperties = HdContextProperties()

        SensorsTrackerFactory.getSensorsTracker()
            .trackTask(
                pageName + "-" + money + "元套餐",
                -1.0f,
                HdTaskResult.Success,
                hdContextProperties
            )
    }

    /**
     * Shows the payment dialog. Any item, including "0", sets edited, so the next back press shows
     * the save-or-leave dialog. "1" pays by WeChat and "2" by Alipay, each after a login check.
     */
    fun showPayOptions() {
        DialogHelper().showPayDialog(
            this,
            "wx",
            object : DialogHelper.ItemClickListener {
                override fun onItemClick(pathName: String) {
                    edited = true
                    when (pathName) {
                        "0" -> {}
                        "1" -> {
                            // Without a username, login is opened with vipRequestCode and payment
                            // stops; onActivityResult reopens this dialog if the user is still not
                            // a member.
                            if (UserSession.isUsernameEmpty()) {
                                this@EditAudioSucceedActivity.startActivityForResult(
                                    Intent(
                                        this@EditAudioSucceedActivity,
                                        LoginActivity::class.java
                                    ), vipRequestCode
                                )
                                return
                            }
                            startPayment(true)
                        }

                        "2" -> {
                            if (UserSession.isUsernameEmpty()) {
                                this@EditAudioSucceedActivity.startActivityForResult(
                                    Intent(
                                        this@EditAudioSucceedActivity,
                                        LoginActivity::class.java
                                    ), vipRequestCode
                                )
                                return
                            }
                            startPayment(false)
                        }
                    }
                }
            })
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_edit_audio_succeed
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Runs the application's post-privacy setup when no sensors tracker exists yet, so the
        // tracking calls below have one.
        if (SensorsTrackerFactory.getSensorsTracker() == null) MyApplication.getInstance().initAfterPrivacy()

        // The functionType extra is required: a missing value or one of another type makes this
        // cast throw.
        functionType =
            intent.getSerializableExtra("functionType") as FunctionType
        audioPath = intent.getStringExtra("audioPath") ?: ""
        intent.getStringExtra("coverPath")

        val homeViewModel = HomeViewModel
        // 上传页面PV
        SensorsHelper.trackPageView(
            homeViewModel.hdAname, homeViewModel.hdName,
            homeViewModel.hdTitle
        )
        // A fragment restored after recreation is reused, so only one player runs.
        editFragment = supportFragmentManager.findFragmentById(R.id.fl) as? EditAudioSucceedFragment
            ?: EditAudioSucceedFragment.newInstance(audioPath).also {
                supportFragmentManager.beginTransaction()
                    .add(R.id.fl, it)
                    .commitAllowingStateLoss()
            }
    }

    override fun isLightStatusBar(): Boolean {
        return false
    }

    /**
     * Forwards the result to PermissionHelper, which invokes the callback set in
     * requestStoragePermission.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        PermissionHelper.onRequestPermissionsResult(
            this,
            requestCode,
            permissions,
            grantResults
        )
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * Handles two request codes: a successful return from the membership screen clears
     * backPressedExit, and a successful login from the payment dialog either reopens that dialog
     * or tells a lifetime member that no purchase is needed.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && requestCode == openVipRequestCode) {
            backPressedExit = false
        }

        if (requestCode == vipRequestCode &&
            resultCode == Activity.RESULT_OK
        ) { // 检查用户是否已经是终身会员

            if (!VipHelper.isVipActiveWithExtension( this)) {
                showPayOptions()
            } else {
                Toast.makeText(
                    this,
                    "您已经是终身会员，无需重复开通",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * Fixed page name used in pay requests and tracking task names.
     */
    protected val pageName: String
        get() = "音频编辑成功页面"

    /**
     * Makes the same choice as the iv_back button: the exit dialog, the save-or-leave dialog or
     * the payment dialog.
     */
    override fun onBackPressed() {
        if (backPressedExit) {
            showExitDialog()
        } else {
            if (edited || VipHelper.isVipActiveWithExtension(this)) {
                val dialogHelper = DialogHelper()
                dialogHelper.showTwoButtonDialog(
                    this,  // 弹窗的描述
                    getString(R.string.save_back_title),  // 左侧按钮的描述
                    getString(R.string.do_not_save),  // 右侧按钮的描述
                    getString(com.dalrivio.publik.R.string.save),  // 左侧按钮的点击事件
                    object : DialogHelper.TwoButtonListener {
                        override fun onLeft() {
                            startActivity(
                                Intent(
                                    this@EditAudioSucceedActivity,
                                    MainActivity::class.java
                                )
                            )
                            finish()
                        }

                        override fun onRight() {
                            // Saving from the system back dialog ends on SaveSucceedActivity.
                            nextPage = 2
                            if (shareOnly) {
                                saveOrShare(R.id.iv_save)
                            } else {
                                performAction(R.id.iv_save)
                            }
                        }
                    })
            } else {
                showPayOptions()
            }
        }
    }
}
