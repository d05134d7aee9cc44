/*
 * Lets the user paste or type a video link and downloads it, showing progress in a bottom dialog
 * and opening EditVideoSucceedActivity with the saved file path on success. The extract button
 * checks the link, starts VideoDownloader and keeps the returned handle so the dialog's cancel
 * button can dispose the download. Each time the screen resumes, it reads the clipboard and, if it
 * holds a new link, offers it in a dialog that copies it into the input field. A toolbar icon
 * opens a help dialog.
 */
package com.garsalix.teleprompter

import android.app.Dialog
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.garsalix.teleprompter.base.BaseActivity
import com.garsalix.teleprompter.base.BottomDialog
import com.garsalix.teleprompter.data.FunctionType
import com.garsalix.teleprompter.repository.remote.VideoDownloader
import com.garsalix.teleprompter.sdk.AppPaths
import com.garsalix.teleprompter.util.SensorsHelper
import com.solnero.sensors.bean.HdTaskResult
import kotlinx.android.synthetic.main.activity_video_extract.*
import java.io.File

/**
 * 视频提取-用户输入链接界面
 */
class VideoExtractActivity : BaseActivity() {


    /**
     * Rebuilt on every valid extract click and passed as the last argument to download.
     */
    private var extractKey = ""

    // 剪贴板链接提示框，显示中时不重复弹出
    private var dialog: Dialog? = null
    /**
     * Assigned in onResume before checkClipboard reads it.
     */
    private lateinit var clipboardManager: ClipboardManager

    override fun getLayoutId(): Int {
        return R.layout.activity_video_extract
    }

    override fun initView(savedInstanceState: Bundle?) {

        tv_extract.setOnClickListener {
            if (et_extract_url.text.toString().contains("http", true) && et_extract_url.text.isNotEmpty()) {
                val dialog = BottomDialog(this,R.style.dialog_style)
                val inflate = LayoutInflater.from(this).inflate(R.layout.dialog_download_progress, null)
                val progressText = inflate.findViewById<TextView>(R.id.tx_empty)
                dialog.setContentView(inflate)
                dialog.setCancelable(false)
                dialog.show()
                // The cache directory string with a fixed suffix appended directly, without adding
                // a separator.
                extractKey = AppPaths.instance.cacheDir + "solnero"

                // The returned handle is kept so the cancel button can stop the running download.
                val observer = VideoDownloader(this).download(object : VideoDownloader.DownloadListener {
                    override fun onProgress(progress: Int) {
                        // Renders the value with a percent sign, e.g. 42 becomes "42%".
                        progressText.text = String.format("%d%s", progress, "%")
                    }

                    override fun onSuccess(path: String) {
                        dialog.dismiss()
                        // When the reported path has no file, the dialog just closes, with no
                        // toast and no navigation.
                        if (File(path).exists()) {
                            showToast(getString(R.string.extract_successful))
                            startActivity(Intent(this@VideoExtractActivity, EditVideoSucceedActivity::class.java).apply {
                                putExtra("functionType", FunctionType.EXTRACT_VIDEO)
                                putExtra("videoPath", path)
                            })
                        }
                    }

                    override fun onError(msg: String) {
                        dialog.dismiss()
                        showToast(msg)
                    }
                }, et_extract_url.text.toString(), extractKey)
                // Disposing only when not already disposed, then dismissing, so the non-cancelable
                // dialog always closes here.
                inflate.findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
                    if (!observer.isDisposed) {
                        observer.dispose()
                    }
                    dialog.dismiss()
                }

                // Logged only for accepted input; rejected text goes to the else branch.
                SensorsHelper.trackTask2("视频提取-有效点击", -1F, HdTaskResult.Success)
            } else {
                showToast(getString(R.string.please_write_url))
            }
        }

        app_toolbar.right_image.setOnClickListener {
            showHelpDialog()
        }

    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so a link copied in another app is offered on return; failures are
        // only printed.
        try {
            clipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            checkClipboard(clipboardManager)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun showHelpDialog() {
        val oDialog = Dialog(this, R.style.dialog_style)
        val inflate = LayoutInflater.from(this).inflate(R.layout.dialog_video_extract_help, null)
        inflate.findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            oDialog.dismiss()
        }
        oDialog.setContentView(inflate)
        val layoutParams = oDialog.window!!.attributes
        val dm = resources.displayMetrics
        // Sizes the help dialog to 95% of each screen dimension, e.g. 1080 wide gives 1026.
        layoutParams.width = (dm.widthPixels * 0.95).toInt()
        layoutParams.height = (dm.heightPixels * 0.95).toInt()
        oDialog.window!!.attributes = layoutParams
        oDialog.show()
    }

    /**
     * 检查剪切版
     */
    private fun checkClipboard(clipboardManager: ClipboardManager) {
        val editText = findViewById<EditText>(R.id.et_extract_url)
        val primaryClip = clipboardManager.primaryClip
        // Only the first clip item is read.
        if (primaryClip != null && primaryClip.itemCount > 0) {
            // Non-text clips give null text, which falls back to empty and fails the link check.
            val primaryClipContext = primaryClip.getItemAt(0).text ?: ""
            // 提示框已弹出且正在显示时不再弹出
            if (dialog?.isShowing != true && primaryClipContext.contains("http", true) && (editText.text ?: "").toString() != primaryClipContext) {
                // Stored in the field so the cancel and confirm handlers close this same dialog.
                dialog = Dialog(this, R.style.dialog_style)
                val inflate = LayoutInflater.from(this).inflate(R.layout.dialog_clip_board_check, null)
                val clipboardContentText = inflate.findViewById<TextView>(R.id.tv_link_content)
                val cancelButton = inflate.findViewById<TextView>(R.id.tv_left)
                val sureButton = inflate.findViewById<TextView>(R.id.tv_right)
                clipboardContentText.text = primaryClipContext
                cancelButton.setOnClickListener {
                    onCancelClick()
                }
                sureButton.setOnClickListener {
                    fillClipboardUrl(editText, primaryClipContext)
                }
                dialog?.setContentView(inflate)
                dialog?.setCancelable(false)
                dialog?.show()
                // 修改宽度为屏幕宽度的85%
                val layoutParams = dialog?.window!!.attributes
                val dm = resources.displayMetrics
                // 85% of screen width, e.g. 1080 gives 918; set after show().
                layoutParams.width = (dm.widthPixels * 0.85).toInt()
                dialog?.window!!.attributes = layoutParams
            }
        }
    }

    private fun onCancelClick() {
        dialog?.dismiss()
    }

    /**
     * Fills the field with the clip and puts the cursor at the end of the text.
     */
    private fun fillClipboardUrl(editText: EditText, primaryClipContext: CharSequence) {
        dialog?.dismiss()
        editText.apply {
            setText(primaryClipContext)
            setSelection(primaryClipContext.length)
        }
    }

}
