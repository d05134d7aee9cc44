/*
 * Shows an edited image whose path arrives in the launching intent, and lets the user share it,
 * save a copy into the app's pictures directory and image database, or leave. Button taps go
 * through onClickView, then a storage-permission step, and then a per-button branch. Non-VIP users
 * pass through routeAfterLoginCheck, which either performs the action in handleShareOrSave or
 * sends them to login or the membership page. The flags vipUser, shareStarted, resultPending,
 * exitPending and saveAction are shared by the back handlers, the permission callback and
 * saveImage, and they decide which dialog or destination follows. The overridden finish deletes
 * the source image, so saveImage copies it before finishing.
 */
package com.garsalix.teleprompter

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.Toast

import androidx.core.content.FileProvider

import com.elvivik.allcommon.vip.VipHelper
import com.bumptech.glide.Glide
import com.garsalix.teleprompter.base.ActivityStackManager
import com.garsalix.teleprompter.base.BaseActivity
import com.garsalix.teleprompter.data.FunctionType
import com.garsalix.teleprompter.data.ImageEntity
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
import com.garsalix.teleprompter.util.FileHelper
import com.garsalix.teleprompter.util.ImageUtils
import com.garsalix.teleprompter.util.LogUtils
import com.garsalix.teleprompter.util.SensorsHelper
import com.garsalix.teleprompter.util.ValidationUtil
import com.garsalix.teleprompter.viewmodel.HomeViewModel
import com.solnero.sensors.SensorsTrackerFactory
import com.solnero.sensors.bean.HdContextProperties
import com.solnero.sensors.bean.HdTaskResult

import java.io.File
import java.util.HashMap

class EditImageSucceedActivity : BaseActivity() {


    /**
     * Path of the displayed image, taken from the intent. saveImage uses it as the copy source,
     * the share intent wraps it in a FileProvider URI, and finish deletes it.
     */
    private var imagePath = ""
    private lateinit var functionType: FunctionType
    /**
     * Decoded once in initView. saveImage reads its width and height with !!, so saving requires
     * that the decode returned a bitmap.
     */
    private var bitmap: Bitmap? = null
    /**
     * Set to true as soon as any entry of the pay chooser is tapped. After that, back navigation
     * offers the save dialog instead of reopening the chooser.
     */
    private var shareStarted = false
    /**
     * True only when UserSession.versionCode equals HomeViewModel.onekeyPuzzleId. In that case
     * every share and save skips the login and membership checks.
     */
    private var vipUser = false
    /**
     * While this is true and vipUser is false, both back paths show the exit dialog. It is cleared
     * when OpenVIPActivity returns RESULT_OK.
     */
    private var resultPending = false
    /**
     * When true, a non-VIP share or save goes straight to handleShareOrSave without
     * routeAfterLoginCheck.
     */
    private var exitPending = false
    private var countCode = 0
    /**
     * Assigned just before each save, and read only at the end of saveImage to choose the next
     * screen.
     */
    private var saveAction = 0   // 0=未指定, 1=首页, 2=保存成功页
    /**
     * Request code for LoginActivity started from the pay chooser. Because it is 0 and
     * openVipRequestCode is 1, a returning result matches at most one of the two checks in
     * onActivityResult.
     */
    private var vipRequestCode = 0
    private val openVipRequestCode = 1
    private val userRepository by lazy { UserClient(this) }
    /**
     * Created on the first startPayment call. Its success callback shows a toast and opens
     * PaySuccessActivity.
     */
    private val payRepository by lazy {
        PayRepository(
            this, object : RetrofitClient.SucceedCallback {
                override fun onSucceed() {
                    showToast("支付成功")
                    startActivity(Intent(this@EditImageSucceedActivity, PaySuccessActivity::class.java))
                }
            })
    }

    override fun isLightStatusBar(): Boolean { return false }

    override fun initView(savedInstanceState: Bundle?) {
        // FLAG_SECURE keeps the window out of screenshots and non-secure displays while the image
        // is shown.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,WindowManager.LayoutParams.FLAG_SECURE
        )
        if (SensorsTrackerFactory.getSensorsTracker() == null) {
            // 统计SDK未初始化时重新初始化
            MyApplication.getInstance().initAfterPrivacy()
        }
        // The launching intent must carry a FunctionType under "functionType"; otherwise this cast
        // throws.
        functionType = intent.getSerializableExtra("functionType") as FunctionType
        imagePath = intent.getStringExtra("imagePath") ?: ""
        bitmap = BitmapFactory.decodeFile(imagePath)

        // Fixed for the life of the activity; nothing shown here reassigns it later.
        vipUser =
            (UserSession.versionCode == HomeViewModel.onekeyPuzzleId)
        // Glide loads the file independently of the decoded bitmap, so the preview does not depend
        // on that decode.
        Glide.with(this).load(imagePath).into(findViewById<ImageView>(R.id.iv_container))


        SensorsHelper.trackPageView(HomeViewModel.hdAname, HomeViewModel.hdName, HomeViewModel.hdTitle)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_edit_image_succeed
    }


    /**
     * 显示支付选择弹窗
     */
    fun showPayChooser() {
        val dialogHelper = DialogHelper()
        val type: String = "wx"
        // Entry "0" only sets shareStarted. Entries "1" and "2" start payment with the WE_CHAT or
        // AIL_PAY type, or first send a user without a username to LoginActivity. A RESULT_OK from
        // that login reopens this chooser unless the user is already VIP.
        dialogHelper.showPayDialog(this, type, object : DialogHelper.ItemClickListener {
            override fun onItemClick(pathName: String) {
                shareStarted = true
                when (pathName) {
                    "0" -> {

                    }

                    "1" -> {
                        if (UserSession.isUsernameEmpty()) {
                            startActivityForResult(
                                Intent(
                                    this@EditImageSucceedActivity,
                                    LoginActivity::class.java
                                ), vipRequestCode
                            )
                        } else {
                            startPayment(true)
                        }
                    }

                    "2" -> {
                        if (UserSession.isUsernameEmpty()) {
                            startActivityForResult(
                                Intent(
                                    this@EditImageSucceedActivity,
                                    LoginActivity::class.java
                                ), vipRequestCode
                            )
                        } else {
                            startPayment(false)
                        }
                    }
                }
            }
        })
    }

    /**
     * 进入开通会员页面
     */
    fun openVipPage(got: Int) {
        // The clicked view id is passed as "id". The page's RESULT_OK comes back under
        // openVipRequestCode and clears resultPending.
        val intent = Intent(this, OpenVIPActivity::class.java)
        intent.putExtra("countCode", countCode)
        intent.putExtra("pageName", HomeViewModel.hdName)
        intent.putExtra("id", got)
        startActivityForResult(intent, openVipRequestCode)
    }

    /**
     * Every exit route, including the end of saveImage, passes through here, so the source image
     * is removed on each one. Only the copy made by saveImage survives.
     */
    override fun finish() {
        FileHelper.deleteFile(imagePath)
        super.finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == openVipRequestCode) {
            // 开通VIP页面返回的
            resultPending = false
        }
        // After a successful login started from the pay chooser, VIP users get a toast, and
        // everyone else sees the chooser again to finish paying.
        if (requestCode == vipRequestCode && resultCode == Activity.RESULT_OK) {
            if (VipHelper.isVipActiveWithExtension(this)) {
                Toast.makeText(this, "您已经是终身会员，无需重复开通", Toast.LENGTH_SHORT).show()
            } else {
                showPayChooser()
            }
        }
    }

    /**
     * Example: a non-VIP user with resultPending false, shareStarted false and no active VIP gets
     * the pay chooser. The same user with resultPending true gets the exit dialog. A vipUser
     * always gets the save-or-discard dialog.
     */
    override fun onBackPressed() {
        if (vipUser || !resultPending) {
            if (vipUser || shareStarted || VipHelper.isVipActiveWithExtension(this)) {
                val dialogHelper = DialogHelper()
                dialogHelper.showTwoButtonDialog(
                    this, getString(R.string.save_back_title), getString(R.string.do_not_save),
                    getString(com.dalrivio.publik.R.string.save), object : DialogHelper.TwoButtonListener {
                        // Discarding returns to MainActivity. finish then deletes the unsaved
                        // image.
                        override fun onLeft() {
                            SensorsHelper.trackClick("保存", "不保存", "返回二次确认弹窗")
                            startActivity(Intent(this@EditImageSucceedActivity, MainActivity::class.java))
                            finish()
                        }

                        // saveAction 2 makes saveImage continue to SaveSucceedActivity. The branch
                        // order mirrors the btn_save case of the permission callback.
                        override fun onRight() {
                            SensorsHelper.trackClick("保存", "保存", "返回二次确认弹窗")
                            saveAction = 2
                            if (vipUser) {
                                saveImage()
                            } else if (exitPending) {
                                handleShareOrSave(R.id.btn_save)
                            } else {
                                routeAfterLoginCheck(R.id.btn_save)
                            }
                        }
                    }
                )
            } else {
                showPayChooser()
            }

        } else {
            showExitDialog()
        }
    }

    /**
     * tryAcquire throttles repeated taps. Without storage permission, an explanation dialog is
     * shown first, and its action continues into the same permission request.
     */
    fun onClickView(view: View) {
        if (ValidationUtil.tryAcquire()) {
            val storagePermission = PermissionExplainDialogGenerator.Permission.STORAGE.permissionType
            if (!PermissionHelper.hasPermissions(this, storagePermission)) {
                val permissionDialog = PermissionExplainDialogGenerator.createStorageDialog(
                    this) { requestStoragePermission(view.id) }
                permissionDialog.show(supportFragmentManager, "PermissionExplainDialog")
            } else {
                requestStoragePermission(view.id)
            }
        }
    }

    /**
     * The callback is set before requestPermissions is called. The result arrives through
     * onRequestPermissionsResult, which forwards it to PermissionHelper.
     */
    private fun requestStoragePermission(viewId: Int) {
        // Request storage permission
        PermissionHelper.setCallback(
            object : PermissionHelper.PermissionCallback {
                override fun authorizationSuccess() {
                    when (viewId) {
                        // Reuses the system back logic, so both back controls decide the same way
                        // apart from iv_back's save destination.
                        R.id.btn_back -> {
                            onBackPressed()
                        }

                        // vipUser and exitPending both share directly; everyone else is checked by
                        // routeAfterLoginCheck first.
                        R.id.btn_share -> {
                            if (vipUser) {
                                handleShareOrSave(R.id.btn_share)
                            } else {
                                if (exitPending) {
                                    handleShareOrSave(R.id.btn_share)
                                } else {
                                    routeAfterLoginCheck(R.id.btn_share)
                                }
                            }
                        }

                        R.id.btn_save -> {
                            saveAction = 2
                            if (vipUser) {
                                saveImage()
                            } else {
                                if (exitPending) {
                                    handleShareOrSave(R.id.btn_save)
                                } else {
                                    routeAfterLoginCheck(R.id.btn_save)
                                }
                            }
                        }

                        // Same decision as onBackPressed, with two differences: saving here sets
                        // saveAction 1, which returns to MainActivity, and no click tracking is
                        // sent.
                        R.id.iv_back -> {
                            if (!vipUser && resultPending) {
                                showExitDialog()
                            } else if (vipUser || shareStarted || VipHelper.isVipActiveWithExtension(this@EditImageSucceedActivity)) {
                                val dialogHelper = DialogHelper()
                                dialogHelper.showTwoButtonDialog(
                                    this@EditImageSucceedActivity,
                                    getString(R.string.save_back_title),
                                    getString(R.string.do_not_save),
                                    getString(com.dalrivio.publik.R.string.save),
                                    object : DialogHelper.TwoButtonListener {
                                        override fun onLeft() {
                                            startActivity(
                                                Intent(
                                                    this@EditImageSucceedActivity,
                                                    MainActivity::class.java
                                                )
                                            )
                                            finish()
                                        }

                                        override fun onRight() {
                                            saveAction = 1
                                            if (vipUser) {
                                                saveImage()
                                            } else if (exitPending) {
                                                handleShareOrSave(R.id.btn_save)
                                            } else {
                                                routeAfterLoginCheck(R.id.btn_save)
                                            }
                                        }
                                    }
                                )
                            } else {
                                showPayChooser()
                            }
                        }
                    }
                }

                override fun authorizationFailure() {
                    // Back actions never need storage; newer systems never grant write-storage.
                    if (viewId == R.id.btn_back || viewId == R.id.iv_back ||
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        // For other buttons below Android R, a refusal does nothing further, so
                        // that share or save is dropped.
                        authorizationSuccess()
                    }
                }
            })
        PermissionHelper.requestPermissions(
            this,
            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE))
    }

    /**
     * Checks are tried in order. A missing username opens LoginActivity without asking for a
     * result, so the action is not resumed afterwards. A valid VIP, or a FunctionType with a null
     * interfaceType, runs the action. A special channel always opens the membership page.
     * Otherwise exitPending decides between running the action and opening the membership page.
     */
    private fun routeAfterLoginCheck(viewId: Int) {
        if (UserSession.isUsernameEmpty()) {
            startActivity(Intent(this, LoginActivity::class.java))
        } else if (UserSession.isVipValid()) {
            handleShareOrSave(viewId)
        } else {
            if (functionType.interfaceType == null) {
                handleShareOrSave(viewId)
            } else if (ValidationUtil.isSpecialChannel(this)) {
                openVipPage(viewId)
            } else {
                if (exitPending) {
                    handleShareOrSave(viewId)
                } else {
                    openVipPage(viewId)
                }
            }
        }
    }


    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarding here is what triggers the callback registered in requestStoragePermission.
        PermissionHelper.onRequestPermissionsResult(this, requestCode, permissions, grantResults)
    }

    protected fun getPageTitle(): String {
        return "图片编辑成功页面"
    }

    private fun handleShareOrSave(viewId: Int) {
        // Called on every share or save that reaches this point, for both VIP and non-VIP users.
        VipHelper.markShownToday(context!!)
        if (viewId == R.id.btn_save) {
            // save
            saveImage()
        } else {
            // share
            val share = Intent(Intent.ACTION_SEND)
            // Grants the receiving app read access to the content URI; the raw file path is not
            // exposed.
            share.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            // The authority string must match the FileProvider declared for the app, or
            // getUriForFile throws.
            val uri = FileProvider.getUriForFile(
                this, "com.garsalix.teleprompter.fileProvider", File(imagePath)
            )
            share.putExtra(Intent.EXTRA_STREAM, uri)
            share.setType("image/*")
            startActivity(Intent.createChooser(share, getString(R.string.title_share)))

            SensorsHelper.trackTask2(
                functionType.pageName + "-分享成功数量",
                -1f,
                HdTaskResult.Success
            )
            SensorsHelper.trackClick("分享", "分享给好友", "图片预览页")
        }
    }

    /**
     * The activity finishes on any dismissal of the dialog, so the image is deleted however the
     * dialog closes.
     */
    private fun showExitDialog() {
        val exitDialog = ExitConfirmDialog()
        exitDialog.setDismissListener(object : ExitConfirmDialog.DismissListener {
            override fun onDismiss() {
                finish()
            }
        })
        exitDialog.show(this)
    }

    private fun saveImage() {
        // The directory and the file name are joined with no separator added, so the returned
        // directory string must end with one.
        val picturesDir = AppPaths.getPicturesDir()
        val cal = System.currentTimeMillis()
        // Keeps the extension including the dot; imagePath must contain a dot, since lastIndexOf
        // returns -1 and substring(-1) throws. Example: "/x/a.jpg" saved at millis 123 gives
        // picturesDir + "123.jpg".
        val ss = imagePath.substring(imagePath.lastIndexOf("."))
        val dbPath = picturesDir + cal + ss
        FileHelper.copyFile(imagePath, dbPath)
        LogUtils.error("InanTag", "srcPath->$imagePath, dbPath->$dbPath")
        ImageUtils.saveImageFromPath(this, dbPath)
        showToast(getString(R.string.save_success))

        val dbName = dbPath.substring(dbPath.lastIndexOf("/") + 1)
        val file = File(dbPath)
        val imageEntity =  ImageEntity()
        imageEntity.path = dbPath
        imageEntity.name = dbName
        // Takes the text after the first dot of the file name. For "123.jpg" that is "jpg"; the
        // name is made only of digits and the original extension.
        imageEntity.type = dbName.split(".").get(1)
        imageEntity.size = file.length()
        imageEntity.lastModified = file.lastModified()
        // Dimensions come from the bitmap decoded at startup, not from the copied file.
        imageEntity.width = bitmap!!.width
        imageEntity.height = bitmap!!.height
        imageEntity.taskType = functionType

        // The database insert runs on the calling thread before any navigation.
        AppDatabase.getInstance(this).getDataDao().insert(imageEntity)

        SensorsHelper.trackTask2(functionType.pageName + "-保存成功数量", -1f, HdTaskResult.Success)
        SensorsHelper.trackClickWithModule("保存", "保存到手机相册", HomeViewModel.hdTitle, HomeViewModel.hdName)

        // saveAction 1 returns to MainActivity. saveAction 2 closes the activity recorded as
        // functionType.aClass and opens SaveSucceedActivity with the new path. saveAction 0 only
        // finishes.
        if (saveAction == 1) {
            startActivity(Intent(this, MainActivity::class.java))
        } else if (saveAction == 2) {
            val c = functionType.aClass
            if (c != null) {
                ActivityStackManager.getInstance().finishActivity(c)
            }
            val intent = Intent(this, SaveSucceedActivity::class.java)
            startActivity(
                intent.putExtra("functionType", functionType)
                    .putExtra("srcImagePath", dbPath)
                    .putExtra("class",
                        EditImageSucceedActivity::class.java)
            )
        }
        // finish deletes imagePath, the source; the copy at dbPath stays on disk and in the
        // database.
        finish()
    }

    private fun startPayment(wechat: Boolean) {
        // "48" is chosen when isVipActiveWithRule holds, "28" when only isVipWithinRenewWindow
        // holds, and "88" otherwise. The chosen value goes to sendPayRequest along with "818".
        val vipVal: String =
            if (VipHelper.isVipActiveWithRule(this)) "48" else if (VipHelper.isVipWithinRenewWindow(this)) "28" else "88"
        if (wechat) {
            payRepository.sendPayRequest(vipVal, "818", PayRepository.PayType.WE_CHAT, getPageTitle())
            val map = HashMap<String,String?>()
            map.put("money", vipVal)
            map.put("name", UserSession.getUserInfo().nickname)
            map.put("vip", if (!UserSession.isVipValid()) "新开通" else "续费")
            map.put("type", "微信")
        } else {
            payRepository.sendPayRequest(
                vipVal,
                "818",
                PayRepository.PayType.AIL_PAY,
                getPageTitle()
            )
            val map = HashMap<String,String?>()
            map.put("money", vipVal)
            map.put("name", UserSession.getUserInfo().nickname)
            map.put("vip", if (!UserSession.isVipValid()) "新开通" else "续费")
            map.put("type", "支付宝")
        }

        // The chosen value is built into the event name, so each of the three values is tracked as
        // a separate task. initView re-initialises the SDK when the tracker is null.
        SensorsTrackerFactory.getSensorsTracker().trackTask(
            "音频编辑成功页面-" + vipVal + "元套餐", -1f, HdTaskResult.Success,
            HdContextProperties()
        )
    }
}
