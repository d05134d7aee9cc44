/*
 * Shows a static help screen for importing documents. The intro text gets its quoted name colored,
 * the title bar is padded down below the status bar, and the close icon finishes the activity.
 */
package com.zaltevio.inscriptionuimodule.activity

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.Log
import com.welbetec.framekt.base.BaseViewModel
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.zaltevio.inscriptionuimodule.R
import com.zaltevio.inscriptionuimodule.base.BaseActivity
import com.zaltevio.inscriptionuimodule.databinding.ActivityImportDocumentsBinding
import com.zaltevio.inscriptionuimodule.utils.StatusBarUtils2

/**
 * 文档导入页
 */
class ImportDocumentsActivity : BaseActivity<BaseViewModel, ActivityImportDocumentsBinding>() {

    override fun getViewModel(): BaseViewModel? = null

    override fun getLayoutId(): Int? = R.layout.activity_import_documents

    override fun initView(savedInstanceState: Bundle?) {
        val spannableStringBuilder =
            SpannableStringBuilder("欢迎使用“提词全能王”，如果您需要从外部导入文档，我们为您提供以下导入方法：")
        // The range 4 to 11 (end exclusive) covers the quoted name with both quotation marks.
        // EXCLUSIVE_INCLUSIVE would extend the color to text inserted at its end.
        spannableStringBuilder.setSpan(
            resources?.let { ForegroundColorSpan(it.getColor(R.color.color_1675FE)) }, 4, 11,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        mBinding.tvToast.text = spannableStringBuilder
        // Top padding equal to the status bar height keeps the title row clear of the status bar.
        mBinding.rlTitle.setPadding(0, StatusBarUtils2.getStatusBarHeight(this), 0, 0)
        mBinding.imgClose.setOnClickListener { view ->
            finish()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        Log.e("devuser", "状态栏高度" + StatusBarUtils2.getStatusBarHeight(this))
    }

    /**
     * Reports to BaseActivity that this screen does not use a light status bar.
     */
    override fun isLightStatusBar(): Boolean = false
}
