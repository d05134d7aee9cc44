/*
 * Lets the user edit one saved line script and then choose what to do with it. initView puts an
 * EditInscriptionFragment in the container. The toolbar's right button reads the fragment's edits,
 * writes them through LinesBeanDao and broadcasts a refresh. It then opens a four-choice dialog:
 * teleprompter detail, floating window, camera recording, or return. Recording starts with request
 * code 1025, and onActivityResult hands the video path back to whoever launched this screen. Back
 * presses compare the fields with the fragment's stored values and ask before discarding unsaved
 * edits.
 */
package com.zaltevio.inscriptionuimodule.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.elvivik.allcommon.util.UserSession
import com.bravotra.vecamerateleprompter.VECoreInitializer
import com.bravotra.vecamerateleprompter.activity.RecorderActivity
import com.welbetec.framekt.base.BaseViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.pelvovik.utils.DialogVEMultiUtils
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.zaltevio.inscriptionuimodule.InscriptionUitl
import com.zaltevio.inscriptionuimodule.R
import com.zaltevio.inscriptionuimodule.base.ActivityStackManager
import com.zaltevio.inscriptionuimodule.base.BaseActivity
import com.zaltevio.inscriptionuimodule.binding.adapter.NotQuickClickBindingAdapter
import com.zaltevio.inscriptionuimodule.databinding.ActivityEditInscriptionBinding
import com.zaltevio.inscriptionuimodule.db.LinesBeanDao
import com.zaltevio.inscriptionuimodule.db.LinesDatabase
import com.zaltevio.inscriptionuimodule.fragment.EditInscriptionFragment
import com.zaltevio.inscriptionuimodule.model.AuthorityEntity
import com.zaltevio.inscriptionuimodule.model.LiveDataBusEntity
import com.zaltevio.inscriptionuimodule.permission.ToolsDispenseEnum
import com.zaltevio.inscriptionuimodule.utils.InscriptionDialogUtils
import com.zaltevio.inscriptionuimodule.utils.PermissionInscriUtils
import java.lang.ref.WeakReference

class EditInscriptionActivity : BaseActivity<BaseViewModel, ActivityEditInscriptionBinding>() {

    /**
     * Assigned in initView, either reused from the fragment manager or newly created; the save
     * button and onBackPressed both read its binding and values, so they depend on initView having
     * run.
     */
    private lateinit var editInscriptionFragment: EditInscriptionFragment

    /**
     * Weak handle registered with ActivityStackManager, so the stack can track this screen without
     * keeping it strongly reachable.
     */
    private var activityRef: WeakReference<AppCompatActivity>? = null

    /**
     * Assigned in initView from LinesDatabase; the save button writes the edited line through it.
     */
    lateinit var linesBeanDao: LinesBeanDao;
    lateinit var linesDatabase: LinesDatabase

    /**
     * No view model is used here; the fragment holds the editing state.
     */
    override fun getViewModel(): BaseViewModel? = null

    override fun getLayoutId(): Int? = R.layout.activity_edit_inscription

    override fun initView(savedInstanceState: Bundle?) {
        activityRef = WeakReference(this)
        ActivityStackManager.getInstance().pushActivity(activityRef!!)
        mBinding.include.tvTitle.text = getString(R.string.edit_lines)
        mBinding.include.tvRight.visibility = View.VISIBLE
        mBinding.include.tvRight.text = getString(R.string.finish)
        // After recreation the fragment already in R.id.container is picked up again. Otherwise a
        // new one gets the line id from the launch intent, or 0 when the extra is absent.
        editInscriptionFragment =
            supportFragmentManager.findFragmentById(R.id.container) as? EditInscriptionFragment
                ?: EditInscriptionFragment.newInstance(id = intent.getIntExtra("id", 0))
        linesDatabase = LinesDatabase.getDatabase(this)
        linesBeanDao = linesDatabase.linesBeanDao
        // The isAdded check keeps a reused fragment from being added twice;
        // commitAllowingStateLoss lets the add go through even after state has been saved.
        if (!editInscriptionFragment.isAdded) supportFragmentManager.beginTransaction().add(R.id.container, editInscriptionFragment)
            .commitAllowingStateLoss()
        // Clicks pass through NotQuickClickHelper's throttle. Empty content aborts with a toast
        // and nothing is written. Otherwise the line is saved before the dialog appears, so every
        // dialog choice acts on stored data.
        NotQuickClickBindingAdapter.bindOnNotQuickClick(mBinding.include.tvRight) { view ->
            val newLinesBean = editInscriptionFragment.collectLinesBean();
            if (TextUtils.isEmpty(newLinesBean.content)) {
                Toast.makeText(
                    this@EditInscriptionActivity,
                    getString(R.string.input_lines_content),
                    Toast.LENGTH_LONG
                ).show()
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
                return@bindOnNotQuickClick
            }
            // Without a title, the first 10 characters of the content serve as one
            if (TextUtils.isEmpty(newLinesBean.title)) {
                // For example, content "Hello world again" (17 characters) gives the title "Hello
                // worl", while content "Hi" becomes the title as it is.
                if (newLinesBean.content.length >= 10) {
                    newLinesBean.title = newLinesBean.content.substring(0, 10)
                } else {
                    newLinesBean.title = newLinesBean.content
                }
            }
            linesBeanDao.updateLine(newLinesBean)
            // Observers of the "REFRESH" key on LiveEventBus receive UPDATE after the write above
            // and can reload.
            LiveEventBus.get<Any>("REFRESH").post(LiveDataBusEntity.UPDATE)
            UserSession.forceFlag = true
            UserSession.wordPromptMode = "台词页提词方式选择弹窗"
            // Each lambda handles one dialog choice, and each records the chosen mode in
            // UserSession before acting.
            InscriptionDialogUtils.showSaveLinesDialog(this@EditInscriptionActivity, inscription = {
                UserSession.currentMode = "提词版模式"
                UserSession.shootingMode = "提词版模式"
                if (!UserSession.isVipActive(mContext)) {
                    // Non-VIP users reach the detail screen only while shouldShowBoardToday
                    // returns true, and that visit is then marked. Otherwise enableFlag is set and
                    // the editor closes without opening it. VIP users skip this check.
                    if (UserSession.shouldShowBoardToday(mContext)) {
                        UserSession.markBoardShown(mContext)
                    } else {
                        UserSession.enableFlag = true
                        finish()
                        return@showSaveLinesDialog
                    }
                }
                val intent = Intent(this@EditInscriptionActivity, InscriptionDetailActivity::class.java).apply {
                    // Passes the id of the line that was just saved.
                    putExtra("id", newLinesBean.id)
                }
                startActivity(intent)
                finish()
            }, suspension = {
                UserSession.currentMode = "悬浮窗模式"
                UserSession.shootingMode = "悬浮窗模式"
                WindowPermissionActivity.launchTool(
                    this@EditInscriptionActivity,
                    ToolsDispenseEnum.FLOATING,
                    newLinesBean.id
                )
            }, shooting = {
                UserSession.currentMode = "拍摄模式"
                UserSession.shootingMode = "拍摄模式"
                PermissionInscriUtils.checkAndRequest(
                    this@EditInscriptionActivity,
                    AuthorityEntity.AuthorityName.CAMERA_MIC
                ) {
                    // The recording engine is set up only after camera and microphone permission
                    // is granted, and it receives the external files directory path.
                    VECoreInitializer.init(
                        InscriptionUitl.application, InscriptionUitl.application
                            .getExternalFilesDir("")!!.path, "YOUR_LICENSE_KEY"
                    )
                    val intent =
                        Intent(this@EditInscriptionActivity, RecorderActivity::class.java).apply {
                            putExtra("content", newLinesBean.content)
                        }
                    // onActivityResult matches request code 1025 to forward the recorded video
                    // path.
                    startActivityForResult(intent, 1025)
                }
            }, back = {
                UserSession.currentMode = "暂不提词并返回"
                UserSession.shootingMode = "返回"
                finish()
            })
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        NotQuickClickBindingAdapter.bindOnNotQuickClick(mBinding.include.ivBack) { view ->
            onBackPressed()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }


    /**
     * Acts only on RESULT_OK. If this screen was launched with jumtype 1001, it returns its own
     * launch intent as the result. For a recording (1025) it passes the video path on under the
     * same extra key. Any other OK result just closes the screen, and results that are not OK
     * leave it open.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.e("devuser", "$resultCode::-1:::" + intent.getIntExtra("jumtype", 0))
        if (resultCode == RESULT_OK) {
            if (intent.getIntExtra("jumtype", 0) == 1001) {
                setResult(RESULT_OK, intent)
                finish()
                return
            }
            if (requestCode == 1025) {
                val path = data!!.getStringExtra("intent_key_video_path")
                val intent = Intent().apply {
                    putExtra("intent_key_video_path", path)
                }
                setResult(RESULT_OK, intent)
            }
            finish()
        }
    }

    /**
     * The left button of the leave confirmation closes the editor and drops the edits; the right
     * button does nothing.
     */
    class LeaveDialogListener internal constructor(activity: EditInscriptionActivity) :
        DialogVEMultiUtils.OnDialogItemClickVEMulti {
        private val mActivity: EditInscriptionActivity = activity

        override fun onLeft() {
            mActivity.finish()
        }

        override fun onRight() {
        }
    }

    /**
     * Skips the prompt only when both the title and the content still equal getTitle2 and
     * getContent2. Super is not called, so the screen closes only through finish, either directly
     * or from the dialog's left button.
     */
    override fun onBackPressed() {
        if (editInscriptionFragment.binding.titleEdit.text.toString() == editInscriptionFragment.getTitle2() && editInscriptionFragment.binding.contentEdit.text.toString() == editInscriptionFragment.getContent2()) {
            finish()
            return
        }
        DialogVEMultiUtils.showEditSave(
            this@EditInscriptionActivity,
            "您编辑的内容尚未保存，确定要离开？",
            "离开",
            resources.getString(R.string.dialog_cancel),
            LeaveDialogListener(this@EditInscriptionActivity)
        )
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Hands the results to PermissionInscriUtils, the same helper whose checkAndRequest guards
        // recording.
        PermissionInscriUtils.onRequestPermissionsResult(
            this@EditInscriptionActivity,
            requestCode,
            permissions,
            grantResults
        )
    }
}
