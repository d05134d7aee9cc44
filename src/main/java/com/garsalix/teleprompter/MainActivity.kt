/*
 * Hosts the app's main screen: four tab fragments share one container and are switched by a
 * RadioGroup, while a separate container holds an InscriptionListFragment. initView does start-up
 * work: analytics, base URL, fragments, server time sync, a recovery service, notification
 * channels and the dialog manager. An ACTION_VIEW intent, at launch or later, is stored in
 * pendingIntent and passed through checkStoragePermission, which may lead to a dialog and a
 * request under code 101. Once both storage permissions are held, importIntent copies the file to
 * a cache path on a background thread, extracts its text and saves it as a LinesBean. It then
 * opens the editor on the first stored row. Activity results and permission results are routed to
 * the tool fragment or to helper objects, chosen by request code and session flags.
 */
package com.garsalix.teleprompter

import happy.dialog.core.manager.HappyDialogManager
import android.Manifest
import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentTransaction
import com.elvivik.allcommon.dialog.PermissionDialog
import com.elvivik.allcommon.model.PermissionInfo
import com.elvivik.allcommon.util.PermissionUtils2
import com.elvivik.allcommon.util.PrefUtils
import com.elvivik.allcommon.util.SpObjectUtils
import com.elvivik.allcommon.util.UserSession
import com.garsalix.teleprompter.base.BaseActivity
import com.garsalix.teleprompter.fragment.CutSameFragment
import com.garsalix.teleprompter.fragment.HomeFragment
import com.garsalix.teleprompter.fragment.MyFragment
import com.garsalix.teleprompter.fragment.ToolFragment
import com.garsalix.teleprompter.permission.PermissionHelper
import com.garsalix.teleprompter.permission.privacy.PrivacyUtils
import com.garsalix.teleprompter.repository.remote.UserClient
import com.garsalix.teleprompter.sdk.AppPaths
import com.garsalix.teleprompter.service.RecoveryMediaIntentService
import com.garsalix.teleprompter.util.FileUtil
import com.garsalix.teleprompter.util.SensorsHelper
import com.garsalix.teleprompter.dalrivio.ActivityResultHandler
import com.garsalix.teleprompter.viewmodel.HomeViewModel
import com.solnero.sensors.SensorsTrackerFactory
import com.solnero.sensors.bean.HdTaskResult
import com.lannovo.api.SdkEntry
import com.zaltevio.inscriptionuimodule.activity.CreateInscriptionActivity
import com.zaltevio.inscriptionuimodule.activity.EditInscriptionActivity
import com.zaltevio.inscriptionuimodule.db.LinesBeanDao
import com.zaltevio.inscriptionuimodule.db.LinesDatabase
import com.zaltevio.inscriptionuimodule.fragment.InscriptionListFragment
import com.zaltevio.inscriptionuimodule.model.LinesBean
import com.zaltevio.inscriptionuimodule.utils.PermissionInscriUtils
import com.ve.fshttp.RetrofitManager
import com.dalrivio.addwork.PermissionExplainDialogGenerator
import com.dalrivio.veflow.entry.FlowSdkInit
import java.io.File

class MainActivity : BaseActivity() {

    /**
     * Lazily created, so the client is first built when initView calls syncServerTime and reuses
     * this activity as its context afterwards.
     */
    private val userRepository: UserClient by lazy {
        UserClient(this)
    }
    /**
     * Lives in R.id.container, apart from the four tab fragments, and is never shown or hidden by
     * onTabChecked.
     */
    private lateinit var inscriptionListFragment: InscriptionListFragment

    private lateinit var homeFragment: HomeFragment

    private lateinit var myFragment: MyFragment

    private lateinit var cutSameFragment: CutSameFragment

    private lateinit var toolFragment: ToolFragment

    /**
     * On recreation the FragmentManager has already restored the tab fragments, so they are looked
     * up by tag instead of being built again, which would stack duplicates in fl_fragment.
     */
    private fun initFragments(savedInstanceState: Bundle?) {
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        if (savedInstanceState != null) {
            // Each tag must match the one used in the add calls below, including the lower-case
            // "cutsameFragment"; an absent tag makes the cast throw.
            homeFragment = supportFragmentManager.findFragmentByTag("homeFragment") as HomeFragment
            toolFragment = supportFragmentManager.findFragmentByTag("toolFragment") as ToolFragment
            cutSameFragment = supportFragmentManager.findFragmentByTag("cutsameFragment") as CutSameFragment
            myFragment = supportFragmentManager.findFragmentByTag("myFragment") as MyFragment
        } else {
            homeFragment = HomeFragment()
            toolFragment = ToolFragment()
            cutSameFragment = CutSameFragment()
            myFragment = MyFragment()
        }
        // The four fragments are only ever added together, so homeFragment's state stands for all
        // of them.
        if (!homeFragment.isAdded) {
            fragmentTransaction.add(R.id.fl_fragment, homeFragment, "homeFragment")
            fragmentTransaction.add(R.id.fl_fragment, toolFragment, "toolFragment")
            fragmentTransaction.add(R.id.fl_fragment, cutSameFragment, "cutsameFragment")
            fragmentTransaction.add(R.id.fl_fragment, myFragment, "myFragment")
        }
        // Every start, fresh or restored, ends on the home tab regardless of which tab was showing
        // before recreation.
        fragmentTransaction.show(homeFragment).hide(cutSameFragment).hide(myFragment).hide(toolFragment)
            .commitAllowingStateLoss()
        // This runs before initView registers the change listener, so checking rb_home here does
        // not call onTabChecked.
        findViewById<RadioGroup>(R.id.rg_group).check(R.id.rb_home)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_main
    }


    override fun initView(savedInstanceState: Bundle?) {
        // Sets up the analytics tracker only if the application has not done so, since the tab
        // handlers below call SensorsHelper.
        if (SensorsTrackerFactory.getSensorsTracker() == null) {
            MyApplication.getInstance().initSensors()
        }
        SpObjectUtils.putBoolean(this@MainActivity, "is_display_vip", true)
        RetrofitManager.setBaseUrl(AppPaths.userAgent)
        // Must run before the listener is attached at the RadioGroup below, and it assigns the
        // lateinit tab fields that onTabChecked and onActivityResult read.
        initFragments(savedInstanceState)
        userRepository.syncServerTime()
        UserSession.enableFlag = false
        val recoveryMediaIntentService = Intent(this@MainActivity, RecoveryMediaIntentService::class.java)
        // Picks startForegroundService on API 26 and above and startService below it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            startForegroundService(recoveryMediaIntentService)
        else
            startService(recoveryMediaIntentService)

        // rb_add is also part of the group, so a click both launches the create screen here and
        // reaches onTabChecked, whose rb_add branch only logs.
        findViewById<RadioButton>(R.id.rb_add).setOnClickListener { onAddClick() }
        findViewById<RadioGroup>(R.id.rg_group).setOnCheckedChangeListener(RadioGroup.OnCheckedChangeListener { _: RadioGroup, checkedId: Int ->
            onTabChecked(checkedId)
        })

        createNotificationChannels()

        // A restored list fragment is reused so that a second one is not added to the same
        // container.
        val restoredListFragment = supportFragmentManager.findFragmentById(R.id.container) as? InscriptionListFragment
        if (restoredListFragment != null) {
            inscriptionListFragment = restoredListFragment
        } else {
            inscriptionListFragment = InscriptionListFragment.getInstance()
            val transaction: FragmentTransaction = supportFragmentManager.beginTransaction()
            transaction.add(R.id.container, inscriptionListFragment).commitAllowingStateLoss()
        }

        // A launch that opens a document is imported only after the storage check; onNewIntent
        // handles the same case for a running instance.
        if (intent.action == Intent.ACTION_VIEW) {
            pendingIntent = intent
            checkStoragePermission()
        }
        HappyDialogManager.showHappyDialog(this@MainActivity)
    }

    @SuppressLint("WrongConstant")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            if (requestCode in HomeViewModel.REMOVE_VIDEO_WATERMARK_ID..HomeViewModel.TOOLKIT_ID_10000) {
                toolFragment.onActivityResult(requestCode, resultCode, data)
            } else ActivityResultHandler.getInstance().onActivityResult2(requestCode, resultCode, data, this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The two SDK exit hooks run after super.onDestroy.
        SdkEntry.onExitApp(this)
        FlowSdkInit.onExitApp(this)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // For the back key, whether the event is consumed depends on what
        // PrivacyUtils.handleBackPress returns.
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            PrivacyUtils.getInstance().handleBackPress(this)
        } else super.onKeyDown(keyCode, event)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // The force unwrap throws if the delivered intent is null.
        if (intent!!.action == Intent.ACTION_VIEW) {
            pendingIntent = intent
            checkStoragePermission()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Code 101 comes from requestStoragePermission; a permission whose rationale check returns
        // false is marked "forbid", otherwise "allow", and any denied result clears isAllGranted.
        if (requestCode == 101) {
            val resultMap = HashMap<String, String>()
            var isAllGranted = true
            for ((index, permission) in permissions.withIndex()) {
                Log.e("jdoe", "$index:${grantResults[index]}")
                if (!ActivityCompat.shouldShowRequestPermissionRationale(
                        this@MainActivity,
                        permission
                    )
                ) {
                    resultMap[permission] = "forbid"
                } else {
                    resultMap[permission] = "allow"
                }
                if (grantResults[index] == PackageManager.PERMISSION_DENIED) {
                    isAllGranted = false
                }
            }
            // The flag for each permission is written false after a "forbid" and true after an
            // "allow", so it records the last outcome. isForbidden becomes true only when a
            // "forbid" meets a flag that still reads true. Example: the first "forbid" sets
            // isForbidden and shows no settings prompt; if the next request is also "forbid", the
            // flag reads false, isForbidden stays false, and toPermissionSettingSimple runs.
            var isForbidden = false
            for (result in resultMap.keys) {
                if ("forbid" == resultMap[result]) {
                    if (PrefUtils.getBoolean(result, true)) {
                        isForbidden = true
                    }
                    PrefUtils.putBoolean2(result, false)
                } else {
                    PrefUtils.putBoolean2(result, true)
                }
            }
            if (isAllGranted) {
                importIntent(pendingIntent)
            } else {
                // Runs once per entry, so the settings prompt or the toast can appear once for
                // each permission in the map.
                for (result in resultMap.keys) {
                    if ("forbid" == resultMap[result]) {
                        if (!isForbidden) {
                            PermissionExplainDialogGenerator.toPermissionSettingSimple(this@MainActivity)
                        }
                    } else {
                        runOnUiThread { showPermissionError(this@MainActivity) }
                    }
                }
            }
        } else {
            // Other request codes go to PermissionInscriUtils when UserSession.forceFlag is set,
            // otherwise to PermissionHelper.
            if (UserSession.forceFlag) {
                PermissionInscriUtils.onRequestPermissionsResult(
                    this,
                    requestCode,
                    permissions,
                    grantResults
                )
            } else PermissionHelper.onRequestPermissionsResult(
                this,
                requestCode,
                permissions,
                grantResults
            )
        }
    }

    /**
     * Assigned at each ACTION_VIEW entry before checkStoragePermission, which reads it along with
     * the code-101 result path.
     */
    private lateinit var pendingIntent: Intent

    /*
    生成一个id 为notificationChannelId 名字为channelName 重要性为importance的渠道
*/
    @TargetApi(Build.VERSION_CODES.O)
    private fun createNotificationChannel2(
        notificationChannelId: String,
        channelName: String,
        importance: Int
    ) { //获得消息通知管理器
        // Creating a channel whose id already exists does not add a second one, so calling this on
        // every initView repeats no channels.
        val channel = NotificationChannel(notificationChannelId, channelName, importance)
        (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(
            channel
        )
    }

    /**
     * 创建NotificationChannel
     */
    private fun createNotificationChannels() {
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //创建浮窗模式通知
            createNotificationChannel2(
                "NotificationFloating",
                "浮窗模式",
                NotificationManager.IMPORTANCE_DEFAULT
            )
            //创建一般模式通知
            createNotificationChannel2(
                "NotificationGeneral",
                "通知",
                NotificationManager.IMPORTANCE_HIGH
            ) //高优先级

        }
    }

    //Tab栏选中状态变化时处理对应事件
    private fun onTabChecked(checkedId: Int) {
        // Each tab branch shows one fragment and hides the other three; the rb_add branch adds no
        // operations, so it commits an empty transaction.
        val fragmentTransaction: FragmentTransaction = supportFragmentManager.beginTransaction()
        when (checkedId) {
            R.id.rb_add -> {
                SensorsHelper.trackClick("TAB点击", "新建台词", "")
            }
            R.id.rb_home -> {
                // The home fragment is refreshed each time its tab is selected, before it is
                // shown.
                homeFragment.initView2Placeholder()
                SensorsHelper.trackClick("TAB点击", "首页", "")
                fragmentTransaction.show(homeFragment).hide(cutSameFragment).hide(myFragment)
                    .hide(toolFragment)
            }
            R.id.rb_stencil -> {
                SensorsHelper.trackClick("TAB点击", "简同款", "")
                fragmentTransaction.show(cutSameFragment).hide(homeFragment).hide(myFragment)
                    .hide(toolFragment)
            }
            R.id.rb_tool -> {
                SensorsHelper.trackClick("TAB点击", "小功能", "")
                fragmentTransaction.show(toolFragment).hide(cutSameFragment).hide(myFragment)
                    .hide(homeFragment)
            }
            R.id.rb_mine -> {
                SensorsHelper.trackClick("TAB点击", "我的", "")
                SensorsHelper.trackTask2("我的", -1f, HdTaskResult.Success)
                fragmentTransaction.show(myFragment).hide(cutSameFragment).hide(homeFragment)
                    .hide(toolFragment)
            }
        }
        //提交事务
        fragmentTransaction.commitAllowingStateLoss()
    }

    /**
     * 加号点击：新建台词
     */
    private fun onAddClick() {
        val intent = Intent(this, CreateInscriptionActivity::class.java)
        // The result comes back through onActivityResult with request code 1025.
        startActivityForResult(intent, 1025)
    }

    fun selectToolTab() {
        // Setting isChecked fires the group's change listener, so onTabChecked shows toolFragment
        // just as a tap would.
        findViewById<RadioButton>(R.id.rb_tool).isChecked = true
    }

    fun importIntent(intent: Intent?) {
        // A null intent returns before the loading dialog is shown.
        if (intent == null) {
            return
        }
        showLoadingDialog()
        val activity = this
        // Copying, text extraction and database work run on a plain new thread, so importFile
        // posts its UI work with runOnUiThread.
        Thread {
            importFile(intent, activity)
        }.start()
    }

    /**
     * The content is copied to AppPaths.cacheDir2 plus the current millis, "_" and the file name,
     * for example "12345_notes.txt". An empty returned path counts as a failed copy. Otherwise
     * text is extracted, and a result starting with the error prefix is also a failure. On success
     * the text is stored as a new row and the editor is opened.
     */
    private fun importFile(intent: Intent, activity: MainActivity) {
        val uri = intent.data
        // The data URI is force-unwrapped, and its decoded path is used here only to supply
        // file.name.
        val path = Uri.decode(uri!!.encodedPath)
        val file = File(path)
        val path2 = FileUtil.getPathFromUri(activity.context, uri)
        val filePath = AppPaths.cacheDir2 + System.currentTimeMillis() + "_" +file.name
        val fPth = FileUtil.copyUriToFile(intent.data,activity,filePath)
        if (fPth == ""){
            runOnUiThread {
                showInvalidPathError(activity)
            }
            SensorsHelper.trackTaskNamed("导入文档", "Fail", -1f, HdTaskResult.Fail)
            dismissLoadingDialog()
        }else{
            // Shadows the outer filePath and falls back to the copied file when the URI cannot be
            // resolved to a path.
            val filePath = if (path2.isNullOrEmpty()) fPth else path2
            val info = FileUtil.extractText(fPth, filePath)
            Log.e("jdoe", "info = $info")
            // extractText reports failure through a string prefix, not an exception, so the prefix
            // is what separates the two outcomes.
            if (info.startsWith("异常：")){
                runOnUiThread {
                    showRecognizeError(activity)
                }
                SensorsHelper.trackTaskNamed("导入文档", "Fail", -1f, HdTaskResult.Fail)
                dismissLoadingDialog()
            }else{
                // The fields are reassigned on every import and accessed from the background
                // thread.
                linesDatabase = LinesDatabase.getDatabase(activity)
                linesBeanDao = linesDatabase.linesBeanDao
                val linesBean = LinesBean.getLinesBean("欢迎使用提词器",info)
                linesBeanDao.insertLine(linesBean)
                val lines = arrayListOf<LinesBean>()
                // The list holds every stored row, including the one just inserted, so it is never
                // empty when openEditor reads index 0.
                lines.addAll(linesBeanDao.all)
                runOnUiThread { openEditor(activity, lines) }
            }
        }
    }

    lateinit var linesDatabase: LinesDatabase
    lateinit var linesBeanDao: LinesBeanDao

    private fun openEditor(activity: MainActivity, lines: ArrayList<LinesBean>) {
        dismissLoadingDialog()
        SensorsHelper.trackTaskNamed("导入文档", "Success", -1f, HdTaskResult.Success)
        val intent = Intent(activity, EditInscriptionActivity::class.java)
        // The editor receives the id of whichever row comes first in the order linesBeanDao.all
        // returns.
        intent.putExtra("id", lines[0].id)
        activity.startActivityForResult(intent, 1025)
    }

    private fun showRecognizeError(activity: MainActivity) {
        activity.showToast("文件识别失败，请选择其他文件")
    }

    private fun showInvalidPathError(activity: MainActivity) {
        activity.showToast("文件路径异常，无法识别文件")
    }

    private fun showPermissionError(activity: MainActivity) {
        activity.showToast("请获取权限")
    }

    private lateinit var permissionDialog: PermissionDialog

    /**
     * Below API 23 the method does nothing, so no import happens. Import goes ahead only if both
     * write and read storage are held; otherwise the dialog lists the entries whose write check
     * was denied, which is an empty list when only read is missing.
     */
    private fun checkStoragePermission() {
        val lists: MutableList<PermissionInfo> = ArrayList()
        lists.add(
            PermissionInfo(
                com.pelvovik.R.drawable.icon_storage_common,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                getString(R.string.comm_permission_storage_title),
                getString(R.string.comm_permission_storage_desc)
            )
        )
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val failures = java.util.ArrayList<PermissionInfo>()
            for (info in lists) {
                val permission = info.permission
                if (checkSelfPermission(permission) == PackageManager.PERMISSION_DENIED) {
                    failures.add(info)
                }
            }
            if (PermissionUtils2.hasPermissions(
                    this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) && PermissionUtils2.hasPermissions(
                    this,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
            ) {
                importIntent(pendingIntent)
            } else onAlertPermission(failures)
        }
    }

    private fun onAlertPermission(permissionList: java.util.ArrayList<PermissionInfo>) {
        // The dialog is stored in permissionDialog before it is shown, because both listener
        // callbacks dismiss it through that field; cancelling leaves pendingIntent unimported.
        val permissionBuilder = PermissionDialog.Builder(this)
        permissionBuilder.setPermissionList(permissionList)
        permissionBuilder.setListener(object : PermissionDialog.PermissionListener {
            override fun onCancel() {
                permissionDialog.dismiss()
            }

            override fun onSure() {
                permissionDialog.dismiss()
                requestStoragePermission()
            }
        })
        permissionDialog = permissionBuilder.create()
        permissionDialog.show()
    }

    /***
     * 请求存储权限
     */
    fun requestStoragePermission(): Boolean {
        // Returns true without asking when both permissions are granted; otherwise it requests
        // both together under code 101 and returns false, and the outcome arrives in
        // onRequestPermissionsResult.
        val writeExternalStorage =
            ContextCompat.checkSelfPermission(this,Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
        val readExternalStorage =
            ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
        if (writeExternalStorage || readExternalStorage) {
            Log.e("jdoe","进来1111")
            ActivityCompat.requestPermissions(
                this,
                arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ), 101
            )
            return false
        }
        return true
    }
}
