/*
 * Shows an edited image whose path arrives in the launching intent, and lets the user save it to
 * the gallery or share it. Both actions first need storage permission, then a login and VIP check.
 * A button tap goes through onClickView and requestStoragePermission, whose callback routes by
 * view id to dispatchAction; that picks login, the VIP page or performAction, which either copies
 * and records the image or shares it. Back and the save-to-phone button share one flow: a user
 * with no edits and no active VIP gets the pay dialog, and everyone else gets a save/don't-save
 * prompt. The fields pendingExit, vipPending, hasEdits and nextAction carry state between these
 * paths, and every call to finish deletes the source image file.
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
import android.widget.Toast
import androidx.core.content.FileProvider
import com.elvivik.allcommon.vip.VipManager
import com.garsalix.teleprompter.base.ActivityStackManager
import com.garsalix.teleprompter.data.FunctionType
import com.garsalix.teleprompter.data.ImageEntity
import com.garsalix.teleprompter.data.local.AppDatabase
import com.garsalix.teleprompter.databinding.ActivityEditDragScaleSucceedBinding
import com.garsalix.teleprompter.dialog.ExitConfirmDialog
import com.garsalix.teleprompter.permission.PermissionExplainDialogGenerator
import com.garsalix.teleprompter.permission.PermissionHelper
import com.garsalix.teleprompter.repository.remote.PayRepository
import com.garsalix.teleprompter.repository.remote.RetrofitClient
import com.garsalix.teleprompter.repository.remote.UserClient
import com.garsalix.teleprompter.sdk.AppPaths
import com.garsalix.teleprompter.sdk.UserSession
import com.garsalix.teleprompter.util.BitmapLoader2
import com.garsalix.teleprompter.util.DialogHelper
import com.garsalix.teleprompter.util.FileHelper
import com.garsalix.teleprompter.util.ImageUtils
import com.garsalix.teleprompter.util.LogUtils
import com.garsalix.teleprompter.util.SensorsHelper
import com.garsalix.teleprompter.util.ValidationUtil
import com.garsalix.teleprompter.viewmodel.HomeViewModel
import com.bravotra.puzzcommon.mvvm.BaseMVVMActivity
import com.welbetec.framekt.base.BaseViewModel
import com.solnero.sensors.SensorsTrackerFactory
import com.solnero.sensors.bean.HdContextProperties
import com.solnero.sensors.bean.HdTaskResult
import java.io.File

class EditDragScaleSucceedActivity :
    BaseMVVMActivity<ActivityEditDragScaleSucceedBinding, BaseViewModel>() {

    /**
     * Path of the received image. It is decoded for its size, shared, copied when saved and
     * deleted in finish; it is an empty string when the extra is missing.
     */
    private var imagePath: String = ""
    /**
     * Decoded separately from the bitmap the view shows, so that saveImage can read its width and
     * height.
     */
    private var previewBitmap: Bitmap? = null
    /**
     * Read from the "functionType" extra. It supplies the page name for tracking, the
     * interfaceType checked in dispatchAction and the activity class closed after a save.
     */
    private lateinit var functionType: FunctionType

    private val userRepository: UserClient by lazy { UserClient(this) }
    /**
     * Created lazily on the first payment. Its callback shows a success toast and opens
     * PaySuccessActivity.
     */
    private val payRepository: PayRepository by lazy {
        PayRepository(this, object : RetrofitClient.SucceedCallback {
            override fun onSucceed() {
                Toast.makeText(this@EditDragScaleSucceedActivity, "支付成功", Toast.LENGTH_SHORT).show()
                startActivity(Intent(this@EditDragScaleSucceedActivity, PaySuccessActivity::class.java))
            }
        })
    }

    override fun getLayoutId() = R.layout.activity_edit_drag_scale_succeed
    /**
     * When true, back and the save-to-phone button show the exit dialog instead of the save
     * prompts; an OK result from the VIP page clears it.
     */
    private var pendingExit = false
    /**
     * When true, save and share skip the login and VIP checks and go straight to performAction.
     */
    private var vipPending = false
    /**
     * Chosen before saving: 1 returns to MainActivity, 2 opens SaveSucceedActivity, and any other
     * value makes saveImage only finish.
     */
    private var nextAction = 0
    /**
     * Passed unchanged to OpenVIPActivity.
     */
    private var countCode = 0
    /**
     * Results from the VIP page and the login page are told apart by these two codes in
     * onActivityResult.
     */
    private val vipRequestCode = 1
    private var loginRequestCode = 0
    /**
     * Set as soon as the user picks any item in the pay dialog; after that, back shows the save
     * prompt instead of reopening the pay dialog.
     */
    private var hasEdits = false
    override fun initView(savedInstanceState: Bundle?) {

        // 限制截屏
        this.window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE)

        // The tracker must exist before trackPageView below, so the deferred app initialisation
        // runs here if it has not run yet.
        if (SensorsTrackerFactory.getSensorsTracker() == null) {
            MyApplication.getInstance().initAfterPrivacy()
        }

        // The cast is non-null, so a missing extra throws here.
        functionType = intent.getSerializableExtra("functionType") as FunctionType
        imagePath = intent.getStringExtra("imagePath")?:""

        // Decoded in full on the main thread and used only for its dimensions; the view gets its
        // own bitmap from BitmapLoader2's callback.
        previewBitmap = BitmapFactory.decodeFile(imagePath)
        BitmapLoader2.loadBitmap(this, imagePath) {
            mVDB.dragScaleView.setImageBimap(it)
        }


        SensorsHelper.trackPageView(
            HomeViewModel.hdAname,
            HomeViewModel.hdName,
            HomeViewModel.hdTitle
        )
    }

    /**
     * The login branch ignores a cancelled login. After a successful one, a lifetime member is
     * told no purchase is needed, and anyone else gets the pay dialog again so the purchase can
     * continue.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == vipRequestCode) {
            pendingExit = false
        }
        if (requestCode == loginRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                if (VipManager.instance.isVipActiveWithExtension(this)) {
                    Toast.makeText(this, "您已经是终身会员，无需重复开通", Toast.LENGTH_SHORT).show()
                } else {
                    showShareOptions()
                }
            }
        }
    }

    /**
     * Checked in order: pendingExit first, then the no-edits, no-VIP case that opens the pay
     * dialog. Otherwise the user chooses between going to MainActivity and saving with nextAction
     * 2, which leads to SaveSucceedActivity.
     */
    override fun onBackPressed() {
        if (pendingExit) {
            showResultDialog()
        } else {
            if (!hasEdits&&!VipManager.instance.isVipActiveWithExtension(this)){
                showShareOptions()
            }else{
                DialogHelper().showTwoButtonDialog(
                    this, getString(R.string.save_back_title),
                    getString(R.string.do_not_save),
                    getString(com.dalrivio.publik.R.string.save),
                    object : DialogHelper.TwoButtonListener {
                        override fun onLeft() {
                            SensorsHelper.trackClick(
                                "保存",
                                "不保存",
                                "返回二次确认弹窗"
                            )
                            startActivity(
                                Intent(
                                    this@EditDragScaleSucceedActivity,
                                    MainActivity::class.java
                                )
                            )
                            finish()
                        }

                        override fun onRight() {
                            SensorsHelper.trackClick(
                                "保存",
                                "保存",
                                "返回二次确认弹窗"
                            )
                            nextAction = 2
                            if (vipPending) {
                                performAction(R.id.tv_save)
                            } else {
                                dispatchAction(R.id.tv_save)
                            }
                        }
                    })
            }

        }
    }
    /**
     * Click handler for the screen's buttons, routed by view id. tryAcquire drops repeated taps.
     * When storage is not yet granted, an explanation dialog comes first and the request starts
     * only from its confirm callback.
     */
    fun onClickView(view: View) {
        if (!ValidationUtil.tryAcquire()) return
        val views = view
        val needStorage =
            !PermissionHelper.hasPermissions(this, PermissionExplainDialogGenerator.Permission.STORAGE.permissionType)
        if (needStorage) {
            PermissionExplainDialogGenerator.createStorageDialog(this) {
                requestStoragePermission(views.id)
            }.show(supportFragmentManager, "PermissionExplainDialog")
        } else {
            requestStoragePermission(view.id)
        }
    }
    private fun requestStoragePermission(id: Int) {
        // The callback is registered before the request so that the result forwarded from
        // onRequestPermissionsResult reaches this id. A denial runs only back,
        // except on Android 11+, which never grants write-storage.
        PermissionHelper.setCallback(object : PermissionHelper.PermissionCallback {
           override fun authorizationSuccess() {
               // Ids not listed here do nothing.
               when (id) {
                   // Same decision as onBackPressed, except that a save chosen here sets
                   // nextAction 1, so after saving the user lands on MainActivity rather than
                   // SaveSucceedActivity.
                   R.id.tv_save_phone -> {
                       if (pendingExit) {
                           showResultDialog()
                       } else if (hasEdits || VipManager.instance.isVipActiveWithExtension(this@EditDragScaleSucceedActivity)) {
                           DialogHelper().showTwoButtonDialog(
                               this@EditDragScaleSucceedActivity,
                               getString(R.string.save_back_title),
                               getString(R.string.do_not_save),
                               getString(com.dalrivio.publik.R.string.save),
                               object : DialogHelper.TwoButtonListener {
                                   override fun onLeft() {
                                       startActivity(
                                           Intent(
                                               this@EditDragScaleSucceedActivity,
                                               MainActivity::class.java
                                           )
                                       )
                                       finish()
                                   }

                                   override fun onRight() {
                                       nextAction = 1
                                       if (vipPending) {
                                           performAction(R.id.tv_save)
                                       } else {
                                           dispatchAction(R.id.tv_save)
                                       }
                                   }
                               })
                       } else {
                           showShareOptions()
                       }
                   }
                   R.id.tv_save -> {
                       nextAction = 2
                       if (vipPending) {
                           performAction(R.id.tv_save)
                       } else {
                           dispatchAction(R.id.tv_save)
                       }
                   }
                   R.id.tv_share -> {
                       if (vipPending) {
                           performAction(R.id.tv_share)
                       } else {
                           dispatchAction(R.id.tv_share)
                       }
                   }
                   R.id.tv_back -> {
                       onBackPressed()
                   }
               }
           }

           override fun authorizationFailure() {
               // Back actions never need storage; newer systems never grant write-storage.
               if (id == R.id.tv_back ||
                   Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                   authorizationSuccess()
               }
           }
       })
        // The result reaches the callback registered above through onRequestPermissionsResult.
        PermissionHelper.requestPermissions(this,arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE))
    }
    /**
     * Checked in order: with no username, LoginActivity starts, but not for a result, so the
     * action does not resume by itself. A valid VIP, or a function with no interfaceType, runs the
     * action. A special channel always opens the VIP page, whatever vipPending holds. Otherwise
     * vipPending decides between running the action and opening the VIP page.
     */
    private fun dispatchAction(actionId: Int) {
        val us = UserSession.instance
        if (us.isUsernameEmpty()) {
            startActivity(Intent(this, LoginActivity::class.java))
        } else if (us.isVipValid()) {
            performAction(actionId)
        } else if (functionType.interfaceType==null){
            performAction(actionId)
        }else if (ValidationUtil.isSpecialChannel(this)){
            openVipPage(actionId)
        }else if (vipPending) {
                performAction(actionId)
            } else {
                openVipPage(actionId)
            }

    }

    /**
     * The action id goes along with the page name and countCode; the result returns under
     * vipRequestCode.
     */
    fun openVipPage(actionId: Int) {
        val intent = Intent(this, OpenVIPActivity::class.java)
        intent.putExtra("countCode", countCode)
        intent.putExtra("pageName", HomeViewModel.hdName)
        intent.putExtra("id", actionId)
        startActivityForResult(intent, vipRequestCode)
    }

    /**
     * markShownToday is recorded before either branch runs. Any id other than tv_save is treated
     * as share.
     */
    private fun performAction(actionId: Int) {
        VipManager.instance.markShownToday(this)
        if (actionId==R.id.tv_save){
            saveImage()
        }else{
            // The chooser receives a content URI for imagePath from the FileProvider authority,
            // and the read-grant flag lets the receiving app open it.
            val shareIntent = Intent(Intent.ACTION_SEND).apply {
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION) // 临时授权
                putExtra(
                    Intent.EXTRA_STREAM,
                    FileProvider.getUriForFile(
                        this@EditDragScaleSucceedActivity,
                        "com.garsalix.teleprompter.fileProvider",
                        File(imagePath))
                )
                type = "image/*"
            }
            startActivity(Intent.createChooser(shareIntent, getString(R.string.share_title)))

            SensorsHelper.trackTask2(
                functionType.pageName + "-分享成功数量",
                -1f,
                HdTaskResult.Success
            )
            SensorsHelper.trackClick(
                "分享",
                "分享给好友",
                "图片预览页"
            )
        }
    }

    /**
     * Copies the image into the pictures folder, adds the copy to the gallery and to the database,
     * tracks the event, navigates by nextAction, then finishes. The copy is what remains, because
     * finish deletes imagePath.
     */
    private fun saveImage() {
        //图片本地路径
        val defaultPicturesPath =  AppPaths.instance.picturesDir
        // The name is the current millis plus the original extension with its dot, e.g. "/a/b.png"
        // at 123456 ms becomes picturesDir + "123456.png". imagePath must contain a dot, because
        // lastIndexOf returns -1 otherwise and substring throws.
        val dbPath = defaultPicturesPath+System.currentTimeMillis()+imagePath.substring(imagePath.lastIndexOf("."))
        FileHelper.copyFile(imagePath,dbPath)

        LogUtils.error("SaveTag","srcPath->"+imagePath+", dbPath->"+dbPath);

        ImageUtils.saveImageFromPath(this,dbPath)

        Toast.makeText(this, getString(R.string.str_save_sucess), Toast.LENGTH_SHORT).show()
        val imageAbsolutePath = dbPath
        // The text after the last "/", e.g. "123456.png".
        val name = imageAbsolutePath.substring(imageAbsolutePath.lastIndexOf("/")+1)
        val file = File(imageAbsolutePath)
        val image = ImageEntity()
        image.path = imageAbsolutePath
        image.name =  name
        // Takes the part after the first dot: "123456.png" gives "png". A millis-based name has no
        // dot before the extension.
        image.type = name.split(".")[1]
        image.size = file.length()
        image.lastModified = file.lastModified()
        // The size comes from the bitmap decoded in initView, not from the copied file.
        image.width = previewBitmap!!.width
        image.height = previewBitmap!!.height
        image.taskType = functionType
        //插入数据库
        AppDatabase.getInstance(this).getDataDao().insert(image)


        SensorsHelper.trackTask2(
            functionType.pageName + "-保存成功数量",
            -1f,
            HdTaskResult.Success
        )
        SensorsHelper.trackClick(
            "保存",
            "保存至手机相册",
            "图片预览页"
        )

        when (nextAction) {
            1 -> startActivity(Intent(this, MainActivity::class.java))
            2 -> {
                // When the function names an activity class, ActivityStackManager is asked to
                // finish it before the result page opens.
                if (functionType.aClass != null) {
                    ActivityStackManager
                        .getInstance()
                        .finishActivity(functionType.aClass!!)
                }
                // SaveSucceedActivity gets dbPath, the copy, because the finish call below deletes
                // imagePath.
                startActivity(
                    Intent(this, SaveSucceedActivity::class.java)
                        .putExtra("functionType", functionType)
                        .putExtra("srcImagePath", dbPath)
                        .putExtra("class", EditDragScaleSucceedActivity::class.java)
                )
            }
        }

        finish()
    }
    /**
     * Forwarding is needed for the callback registered in requestStoragePermission to run.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        PermissionHelper.onRequestPermissionsResult(this,requestCode,permissions,grantResults)
    }

    /**
     * Any item marks hasEdits, and "0" does nothing else. "1" pays by WeChat and "2" by Alipay. A
     * user who is not logged in is sent to LoginActivity for a result instead, and
     * onActivityResult reopens this dialog after a successful login.
     */
    fun showShareOptions() {
        DialogHelper().showPayDialog(this, "wx",
            object : DialogHelper.ItemClickListener {
                override fun onItemClick(name: String) {
                    hasEdits = true
                    when (name) {
                        "0" -> {}
                        "1" ->{
                            if (UserSession.instance.isUsernameEmpty()) {
                                startActivityForResult(
                                    Intent(this@EditDragScaleSucceedActivity, LoginActivity::class.java),
                                    loginRequestCode
                                )
                                return
                            }
                            startPayment(true)
                        }
                        "2" ->{
                            if (UserSession.instance.isUsernameEmpty()) {
                                startActivityForResult(
                                    Intent(this@EditDragScaleSucceedActivity, LoginActivity::class.java),
                                    loginRequestCode
                                )
                                return
                            }
                            startPayment(false)
                        }
                    }
                }
            })

    }
    /**
     * The first matching rule sets the amount: a VIP active by rule pays "48", one within the
     * renew window pays "28", and anyone else pays "88". The task tracked at the end carries that
     * amount in its name.
     */
    private fun startPayment(isWr: Boolean) {
        val us = UserSession.instance
        val vip = VipManager.instance
        // 金额
        val money = when {
            vip.isVipActiveWithRule(this) -> "48"
            vip.isVipWithinRenewWindow(this) -> "28"
            else -> "88"
        }
        when (isWr) {
            true -> {
                payRepository.sendPayRequest(
                    money,
                    "818",
                    PayRepository.PayType.WE_CHAT,
                    "一键拼图预览页"
                )
                val properties: MutableMap<String, Any> = java.util.HashMap()
                properties["money"] = money
                properties["name"] = us.userInfo.nickname
                properties["vip"] = if (us.isVipValid()) "续费" else "新开通"
                properties["type"] = "微信"

            }
            else -> {
                payRepository.sendPayRequest(
                    money,
                    "818",
                    PayRepository.PayType.AIL_PAY,
                    "一键拼图预览页"
                )
                val properties: MutableMap<String, Any> = java.util.HashMap()
                properties["money"] = money
                properties["name"] = us.userInfo.nickname
                properties["vip"] = if (us.isVipValid()) "续费" else "新开通"
                properties["type"] = "支付宝"

            }

        }
        val sensorsTracker = SensorsTrackerFactory.getSensorsTracker()
        sensorsTracker.trackTask(
            "音频编辑成功页面-${money}元套餐",
            -1.0f,
            HdTaskResult.Success,
            HdContextProperties(),
        )
    }
    /**
     * Finishing happens on dismiss, so closing the dialog also deletes imagePath through finish.
     */
    private fun showResultDialog() {
        ExitConfirmDialog()
            .apply {
                setDismissListener(object: ExitConfirmDialog.DismissListener{
                override fun onDismiss() {
                    this@EditDragScaleSucceedActivity.finish()
                }
            })}
            .show(this)
    }

    /**
     * Deletes the source image on every finish; saveImage has already copied it elsewhere before
     * calling finish.
     */
    override fun finish() {
        FileHelper.deleteFile(imagePath)
        super.finish()
    }
}
