/*
 * Shows the image paths passed in by the intent as a grid and lets the user save them to the
 * gallery, subject to membership and payment checks, or leave the screen. Each button click goes
 * through onClickView, which gets storage permission (after an explanation dialog if needed) and
 * then routes by view id in the permission callback. dispatchAction decides whether to save or
 * open the membership page. saveNextImage saves the images one by one, and the saveResult observer
 * then navigates according to saveAction. Back and cancel share one flow: purchase dialog, exit
 * dialog or save confirmation. Every call to finish deletes the image files.
 */
package com.garsalix.teleprompter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.elvivik.allcommon.user.DetailUserSession
import com.bumptech.glide.Glide
import com.garsalix.teleprompter.base.ActivityStackManager
import com.garsalix.teleprompter.data.FunctionType
import com.garsalix.teleprompter.databinding.ActivityEditCutterManSucceedBinding
import com.garsalix.teleprompter.databinding.RecyclerCutterManSucceedBinding
import com.garsalix.teleprompter.dialog.ExitConfirmDialog
import com.garsalix.teleprompter.sdk.UserSession
import com.garsalix.teleprompter.permission.PermissionExplainDialogGenerator
import com.garsalix.teleprompter.permission.PermissionHelper
import com.garsalix.teleprompter.repository.remote.PayRepository
import com.garsalix.teleprompter.repository.remote.RetrofitClient
import com.garsalix.teleprompter.repository.remote.UserClient
import com.garsalix.teleprompter.util.DialogHelper
import com.garsalix.teleprompter.util.FileHelper
import com.garsalix.teleprompter.util.SensorsHelper
import com.garsalix.teleprompter.util.ValidationUtil
import com.garsalix.teleprompter.util.BitmapLoader2
import com.garsalix.teleprompter.viewmodel.HomeViewModel
import com.bravotra.puzzcommon.mvvm.BaseMVVMActivity
import com.bravotra.puzzcommon.util.BitmapUtil2
import com.welbetec.framekt.base.BaseViewModel
import com.solnero.sensors.SensorsTrackerFactory
import com.solnero.sensors.bean.HdContextProperties
import com.solnero.sensors.bean.HdTaskResult

class EditCutterManSucceedActivity : BaseMVVMActivity<ActivityEditCutterManSucceedBinding, BaseViewModel>() {

    /**
     * Read from the "imagePathList" extra; the same list feeds the grid, the save loop and the
     * file deletion in finish.
     */
    private var imagePaths = arrayListOf<String>()
    /**
     * Span count of the grid, read from "horPicNumber"; a value of 0 makes setupRecycler show an
     * error and finish.
     */
    private var columnCount = 3
    private lateinit var functionType: FunctionType
    /**
     * Set to true only by saveNextImage once every path is saved; the observer registered in
     * initView reacts to it.
     */
    private var saveResult = MutableLiveData<Boolean>()
    /**
     * Index of the next path to save, which is also the count of images saved so far.
     */
    var saveNumber:Int = 0
    /**
     * Set to true as soon as any option is picked in the pay dialog; after that, back and cancel
     * skip the purchase dialog and show the save confirmation.
     */
    private var saved = false
    private var isPaid = false
    /**
     * Tells the saveResult observer where to go: 1 opens MainActivity, 2 also closes the activity
     * named by functionType, and any other value only finishes.
     */
    private var saveAction = 0
    private var countCode = 0
    private val openVipRequestCode = 1
    /**
     * Request code 0 for login, as against 1 for the membership page; onActivityResult tells the
     * two results apart by these codes.
     */
    private var loginRequestCode = 0
    private var awaitingVipReturn = false

    private val userRepository: UserClient by lazy {
        UserClient(this)
    }
    /**
     * Created on first use; a successful payment shows a toast and opens PaySuccessActivity over
     * this screen.
     */
    private val payRepository: PayRepository by lazy {
        PayRepository(this@EditCutterManSucceedActivity, object: RetrofitClient.SucceedCallback {
            override fun onSucceed() {
                Toast.makeText(this@EditCutterManSucceedActivity, "支付成功", Toast.LENGTH_SHORT).show()
                val intent = Intent(this@EditCutterManSucceedActivity, PaySuccessActivity::class.java)
                startActivity(intent)
            }
        })
    }
    override fun getLayoutId() = R.layout.activity_edit_cutter_man_succeed

    override fun initView(savedInstanceState: Bundle?) {
        // FLAG_SECURE keeps the screen out of screenshots and recent-app previews.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        // Runs the app's post-privacy setup when no sensors tracker exists yet, so the page-view
        // and task tracking below have a tracker to use.
        if (SensorsTrackerFactory.getSensorsTracker() == null) {
            MyApplication.getInstance().initAfterPrivacy()
        }
        // The !! throws if the extra is missing, so callers must always pass the path list.
        imagePaths = intent.getStringArrayListExtra("imagePathList")!!
        columnCount = intent.getIntExtra("horPicNumber", 3)
        intent.getIntExtra("verPicNumber", 3)
        // This cast throws if the extra is absent, because functionType is used later by
        // dispatchAction and the observer.
        functionType = intent.getSerializableExtra("functionType") as FunctionType
        SensorsHelper.trackPageView(HomeViewModel.hdAname, HomeViewModel.hdName, HomeViewModel.hdTitle)
        // The observer runs each time a value is set, whatever it is. Completion shows a toast and
        // navigates by saveAction. It always ends in finish(), which deletes the saved source
        // files.
        saveResult.observe(this, Observer { isSave ->
            SensorsHelper.trackClick("保存", "保存至手机相册", "图片预览页")
            Toast.makeText(this, getString(R.string.save_complete), Toast.LENGTH_SHORT).show()
            when (saveAction) {
                1 -> {
                    val intent = Intent(this, MainActivity::class.java)
                    startActivity(intent)
                }
                2 -> {
                    functionType.aClass?.let {
                        ActivityStackManager.getInstance().finishActivity(it)
                    }
                    val intent = Intent(this, MainActivity::class.java)
                    startActivity(intent)
                }
            }
            finish()
        })
        setupRecycler()

    }

    private fun setupRecycler() {
        // Both a zero span count and an empty list end the screen at once, because
        // GridLayoutManager needs a positive span count.
        if (columnCount != 0 && imagePaths.isNotEmpty()) {
            val layoutManager = GridLayoutManager(this, columnCount)
            layoutManager.orientation = GridLayoutManager.VERTICAL
            mVDB.recyclerView.layoutManager = layoutManager
            mVDB.recyclerView.adapter = RecyclerSucceedAdapter(this, imagePaths)
            // A new decoration is added on each call, so this method runs only once from initView.
            mVDB.recyclerView.addItemDecoration(SpaceItemDecoration(columnCount))
        } else {
            Toast.makeText(this, "图片获取失败", Toast.LENGTH_SHORT).show()
            finish()
        }
    }

    class RecyclerSucceedAdapter(
        private var context: Context,
        private var itemList: ArrayList<String>
    ) : RecyclerView.Adapter<RecyclerSucceedAdapter.ViewHolder>() {

        inner class ViewHolder(val binding: RecyclerCutterManSucceedBinding) :
            RecyclerView.ViewHolder(binding.root)

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            /**
             * Glide loads each path asynchronously into the cell's image view.
             */
            Glide.with(context).load(itemList[position]).into(holder.binding.imageView)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val binding = DataBindingUtil.inflate<RecyclerCutterManSucceedBinding>(
                LayoutInflater.from(context), R.layout.recycler_cutter_man_succeed, parent, false
            )
            return ViewHolder(binding)
        }

        override fun getItemCount(): Int {
            return itemList.size
        }
    }

    /**
     * Checks run in this order: a valid VIP saves; a function type with a null interfaceType saves
     * for free; a special channel always opens the membership page; otherwise isPaid decides.
     * actionId only reaches openVipPage as the "id" extra.
     */
    private fun dispatchAction(actionId: Int) {
        if (UserSession.instance.isVipValid()) {
            onSaveAndContinue(actionId)
            return
        }
        if (functionType.interfaceType == null) {
            onSaveAndContinue(actionId)
        }else if(ValidationUtil.isSpecialChannel(this)){
            openVipPage(actionId)
        } else {
            if (isPaid) {
                onSaveAndContinue(actionId)
            } else {
                openVipPage(actionId)
            }
        }

    }

    private fun onSaveAndContinue(actionId: Int) {
        // Marks today as shown in the session before the save loop starts.
        DetailUserSession.instance.markShownToday(this)
        saveNextImage()
    }

    // Saves the images one after another, then reports completion through saveResult.
    private fun saveNextImage() {
        // saveNumber advances only when a save succeeds, and a failed save stops the run, so the
        // next save starts again from that path. Completion is reported only when the count
        // reaches imagePaths.size.
        if (saveNumber == imagePaths.size) {
            saveResult.value = true
        } else {
            // Loading and saving are both callbacks, so the loop continues from inside
            // saveToPictures. With three paths, saveNumber goes 0, 1, 2, 3 over three successful
            // saves, and the fourth call sets saveResult.
            BitmapLoader2.loadBitmap(this, imagePaths[saveNumber]) { bitmap: Bitmap ->
                BitmapUtil2.saveToPictures(this, bitmap) { isSuccess, fileAbPath ->
                    if (isSuccess) {
                        saveNumber++
                    } else {
                        Toast.makeText(this, "保存失败", Toast.LENGTH_SHORT).show()
                        return@saveToPictures
                    }
                    saveNextImage()
                }
            }
        }
    }

    /**
     * The callback is registered before the request so that the result forwarded from
     * onRequestPermissionsResult reaches it. The callback holds the per-button logic keyed by
     * actionId.
     */
    private fun requestStoragePermission(actionId: Int) {
        PermissionHelper.setCallback(object :
            PermissionHelper.PermissionCallback {
            override fun authorizationSuccess() {
                when (actionId) {
                    // saveAction is not changed here, so after this save the observer applies
                    // whatever value saveAction already holds.
                    R.id.btnSaveAsOne -> {
                        if (isPaid) onSaveAndContinue(actionId)
                        else {
                            dispatchAction(actionId)

                        }
                    }
                    R.id.btnSaveAndContinue -> {
                        saveAction = 2
                        if (isPaid) onSaveAndContinue(actionId)
                        else dispatchAction(actionId)
                    }
                    // Same sequence as onBackPressed, except that choosing save here sets
                    // saveAction to 1 and records no click events.
                    R.id.icCnacel ->{
                        if (awaitingVipReturn) {
                            showExitDialog()
                            return
                        }
                        if(!saved&& !DetailUserSession.instance.isVipActiveWithExtension(this@EditCutterManSucceedActivity)){
                            startVipPurchase()
                            return
                        }
                        DialogHelper().showTwoButtonDialog(
                            this@EditCutterManSucceedActivity,
                            getString(R.string.save_back_title),
                            getString(R.string.do_not_save),
                            getString(com.dalrivio.publik.R.string.save),

                            object : DialogHelper.TwoButtonListener{
                                override fun onLeft() {
                                    val intent = Intent(this@EditCutterManSucceedActivity, MainActivity::class.java)
                                    startActivity(intent)
                                    finish()
                                }

                                override fun onRight() {
                                    saveAction = 1
                                    if (isPaid) onSaveAndContinue(R.id.btnSaveAndContinue)
                                    else {
                                        dispatchAction(R.id.btnSaveAndContinue)
                                    }
                                }

                            }

                        )

                    }
                    R.id.icBack -> onBackPressed()
                    else -> {
                    }
                }
            }

            override fun authorizationFailure() {
                // Back actions never need storage; newer systems never grant write-storage.
                if (actionId == R.id.icBack || actionId == R.id.icCnacel ||
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    authorizationSuccess()
                }
            }
        })

        val permissions = arrayOf(
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        PermissionHelper.requestPermissions(this, permissions)
    }


    /**
     * Returns early when ValidationUtil.tryAcquire() returns false. Every button, back included,
     * must pass the storage permission step before its action runs.
     */
    fun onClickView(view: View) {
        if (!ValidationUtil.tryAcquire()) return
        if (!PermissionHelper.hasPermissions(
                this,
                PermissionExplainDialogGenerator.Permission.STORAGE.permissionType
            )
        ) {
            // 获取权限说明弹窗.
            val storageDialog =
                PermissionExplainDialogGenerator.createStorageDialog(this) {
                    _ -> requestStoragePermission(view.id)
                }
            storageDialog.show(supportFragmentManager, "PermissionExplainDialog")
        } else {
            // 直接申请权限.
            requestStoragePermission(view.id)
        }
    }

    /**
     * Option "1" pays by WeChat and "2" by Alipay; both first require a username and otherwise
     * open login for a result, and onActivityResult reopens this dialog after a successful login.
     * Option "0" only sets saved.
     */
    fun startVipPurchase() {
        val dialogHelper = DialogHelper()
        dialogHelper.showPayDialog(this, "wx", object : DialogHelper.ItemClickListener {
            override fun onItemClick(pathName: String) {
                saved = true
                when (pathName) {
                    "1" -> {
                        if (UserSession.instance.isUsernameEmpty()) {
                            val intent = Intent(this@EditCutterManSucceedActivity, LoginActivity::class.java)
                            startActivityForResult(intent, loginRequestCode)
                            return
                        }
                        trackPurchase(true)
                    }

                    "2" -> {
                        if (UserSession.instance.isUsernameEmpty()) {
                            val intent = Intent(this@EditCutterManSucceedActivity, LoginActivity::class.java)
                            startActivityForResult(intent, loginRequestCode)
                            return
                        }
                        trackPurchase(false)
                    }

                    "0" -> {
                    }
                }
            }
        })
    }

    private fun trackPurchase(paidWithWx: Boolean) {
        // The first matching rule sets the price: "48" when isVipActiveWithRule, otherwise "28"
        // inside the renew window, otherwise the default "88".
        var subPayMoney = "88"
        if (DetailUserSession.instance.isVipActiveWithRule(this)) {
            subPayMoney = "48"
        }else if(DetailUserSession.instance.isVipWithinRenewWindow(this)){
            subPayMoney = "28"
        }
        if (paidWithWx) {
            // Both branches send the same price and product code and differ only in the pay type.
            payRepository.sendPayRequest(subPayMoney, "818", PayRepository.PayType.WE_CHAT,"一键拼图预览页")

            val propMap: HashMap<String, String?> =
                HashMap()
            propMap.put("money",subPayMoney)
            if (UserSession.instance.isVipValid()) {
                propMap.put("name", UserSession.instance.userInfo.nickname)
                propMap.put("vip","续费")
                propMap.put("type","微信")

            }else {
                propMap.put("name", UserSession.instance.userInfo.nickname)
                propMap.put("vip","新开通")
                propMap.put("type","微信")
            }
        }  else{
            payRepository.sendPayRequest(subPayMoney, "818", PayRepository.PayType.AIL_PAY,"一键拼图预览页")

            val propMap: HashMap<String, String?> =
                HashMap()
            propMap.put("money",subPayMoney)
            if (UserSession.instance.isVipValid()) {
                propMap.put("name", UserSession.instance.userInfo.nickname)
                propMap.put("vip","续费")
                propMap.put("type","支付宝")

            }else {
                propMap.put("name", UserSession.instance.userInfo.nickname)
                propMap.put("vip","新开通")
                propMap.put("type","支付宝")
            }
        }

        // The task name carries the chosen price, for example "音频编辑成功页面-28元套餐" inside the renew
        // window. It is tracked when the request is sent, not when payment succeeds.
        SensorsTrackerFactory.getSensorsTracker().trackTask(
            "音频编辑成功页面-${subPayMoney}元套餐",
            -1f,
            HdTaskResult.Success,
            HdContextProperties()
        )
    }

    /**
     * Closing the dialog in any way finishes the activity, which also deletes the image files.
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

    fun openVipPage(actionId: Int) {

        val intent = Intent(this@EditCutterManSucceedActivity, OpenVIPActivity::class.java)
        // Passes the triggering button id so the result can be tied to the action; the result
        // comes back with openVipRequestCode.
        intent.putExtra("countCode", countCode)
        intent.putExtra("pageName", HomeViewModel.hdName)
        intent.putExtra("id", actionId) //the button of calling

        startActivityForResult(intent, openVipRequestCode)
    }

    override fun finish() {
        // Deletes the files before the activity closes, so each exit path, whether after saving,
        // without saving or on load failure, removes them.
        FileHelper.deleteFiles(imagePaths)
        super.finish()
    }

    class SpaceItemDecoration(horizontalPicNumber:Int = 3):RecyclerView.ItemDecoration(){
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // Each item gets 6 px on all sides, so neighbouring images sit 12 px apart and the
            // outer edges get 6 px. The constructor argument is not used.
            outRect.left = 6
            outRect.right = 6
            outRect.top = 6
            outRect.bottom = 6

        }
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A successful return from the membership page only clears awaitingVipReturn; it does not
        // restart the save.
        if (resultCode == Activity.RESULT_OK && requestCode == openVipRequestCode) {
            awaitingVipReturn = false
        }
        if (requestCode == loginRequestCode && resultCode == Activity.RESULT_OK) {
            // After login, a user whose membership is already active gets a notice; anyone else
            // goes back to the purchase dialog to finish paying.
            if (DetailUserSession.instance.isVipActiveWithExtension(this)) {
                Toast.makeText(this, "您已经是终身会员，无需重复开通", Toast.LENGTH_SHORT).show()
            }else{
                startVipPurchase()
            }
        }
    }
    /**
     * super is never called, so the system back action never closes the screen directly. The order
     * is: exit dialog while awaiting the VIP page, purchase dialog if nothing was bought and
     * membership is not active, otherwise a save confirmation.
     */
    override fun onBackPressed() {
        if (awaitingVipReturn) {
            showExitDialog()
            return
        }
        if(!saved && !DetailUserSession.instance.isVipActiveWithExtension(this)){
            startVipPurchase()
            return
        }
        DialogHelper().showTwoButtonDialog(
            this,
            getString(R.string.save_back_title),
            getString(R.string.do_not_save),
            getString(com.dalrivio.publik.R.string.save),
            object : DialogHelper.TwoButtonListener {
                override fun onLeft() {
                    SensorsHelper.
                    trackClick("保存", "不保存", "返回二次确认弹窗")
                    val intent = Intent(this@EditCutterManSucceedActivity, MainActivity::class.java)
                    startActivity(intent)
                    finish()
                }

                override fun onRight() {
                    SensorsHelper.
                    trackClick("保存", "保存", "返回二次确认弹窗")
                    // saveAction 2 makes the observer also close the activity named by
                    // functionType.aClass before it opens MainActivity.
                    saveAction = 2
                    if(isPaid)onSaveAndContinue(R.id.btnSaveAndContinue)
                    else {
                        dispatchAction(R.id.btnSaveAndContinue)
                    }
                }
            }
        )
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwards the result to PermissionHelper, which calls the callback set in
        // requestStoragePermission.
        PermissionHelper.onRequestPermissionsResult(
            this, requestCode, permissions, grantResults
        )
    }

}
