/*
 * Collects a web address, with shortcut buttons that insert common URL fragments at the cursor,
 * then launches the web screenshot screen with it under the "webAddress" extra. When that screen
 * returns RESULT_OK with data, the "edit_result" path is copied into this activity's own result
 * and it finishes, so the path travels back to whoever started this page. The launcher is
 * registered in initView and stays null until then, which makes a launch before that a silent
 * no-op.
 */
package com.bravotra.puzzlemodel

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.bravotra.puzzcommon.mvvm.BaseMVVMActivity
import com.bravotra.puzzcommon.mvvm.BaseMVVMViewModel
import com.bravotra.puzzcommon.util.ActivityStack
import com.bravotra.puzzlemodel.databinding.ActivityWebPagePuzzleBinding
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/**
 * 网页拼接地址输入页面
 */
class InputWebPuzzleActivity : BaseMVVMActivity<ActivityWebPagePuzzleBinding, BaseMVVMViewModel>(), View.OnClickListener {
    private var launcher: ActivityResultLauncher<Intent>? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_web_page_puzzle
    }

    override fun initView(savedInstanceState: Bundle?) {
        ActivityStack.getInstance().pushActivity(this)

        // Routes the binding's clickable views to onClick, which dispatches on the view id.
        mVDB!!.setClickListener(this)
        findViewById<TextView>(R.id.txt_top_title).text = getString(R.string.page_length_screenshot)
        findViewById<ImageView>(R.id.image_return).setOnClickListener { v: View -> onBackClick(v) }

        // The next-button click launches through this launcher, and its callback forwards the
        // screenshot result through onEditResult.
        launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            onEditResult(result)
        }
    }

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        if (v.id == R.id.txt_www) {
            insertText("www.")
        } else if (v.id == R.id.txt_com) {
            insertText(".com")
        } else if (v.id == R.id.txt_http) {
            insertText("http://")
        } else if (v.id == R.id.txt_https) {
            insertText("https://")
        } else if (v.id == R.id.btn_next_photo) {
            // Whitespace is trimmed, so input of only spaces counts as empty and shows a toast
            // instead of navigating.
            val mUrl = mVDB!!.urlEdit.text.toString().trim()
            if (mUrl.isEmpty()) {
                Toast.makeText(this, "请输入网址", Toast.LENGTH_SHORT).show()
                // The early return skips the tracking call at the end of onClick, so it is made
                // here as well.
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
                return
            }

            val intent = Intent(this, WebScreenshotsActivity::class.java)
            intent.putExtra("webAddress", mUrl)
            launcher?.launch(intent)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * 返回按钮
     */
    @SensorsDataInstrumented
    private fun onBackClick(v: View) {
        onBackPressed()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * 插入文本
     */
    private fun insertText(textValue: String) {
        val cursor: Int = mVDB!!.urlEdit.selectionStart
        val editable: Editable = mVDB!!.urlEdit.editableText
        if (cursor >= 0 && cursor < editable.length) {
            editable.insert(cursor, textValue)
        } else {
            editable.append(textValue)
        }
    }

    /**
     * 接收到其他返回事件的返回处理
     *
     * @param result 返回结果
     */
    private fun onEditResult(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            val data = result.data
            // A RESULT_OK without data, or any other result code, leaves this page open.
            if (data != null) {
                val localBmPath = data.getStringExtra("edit_result")
                val intent = Intent()
                intent.putExtra("edit_result", localBmPath)
                setResult(RESULT_OK, intent)
                finish()
            }
        }
    }
}
