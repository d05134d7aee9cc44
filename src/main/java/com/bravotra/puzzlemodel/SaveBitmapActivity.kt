/*
 * Previews the bitmap held in the shared PuzzleCache and lets the user export it to the album
 * through a title-bar action. On a successful save, the cached bitmap is recycled and cleared, and
 * the saved photo path is returned as "edit_result" with RESULT_OK before the activity finishes. A
 * failed save only shows a toast and keeps the bitmap. If the cache is empty on entry, the preview
 * stays blank and export reports failure.
 */
package com.bravotra.puzzlemodel

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.bravotra.puzzcommon.PuzzleCache
import com.bravotra.puzzcommon.mvvm.BaseMVVMActivity
import com.bravotra.puzzcommon.mvvm.BaseMVVMViewModel
import com.bravotra.puzzcommon.util.ActivityStack
import com.bravotra.puzzcommon.util.BitmapUtil2
import com.bravotra.puzzlemodel.databinding.ActivitySaveBitmapBinding
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/**
 * 保存图片预览页面
 */
class SaveBitmapActivity : BaseMVVMActivity<ActivitySaveBitmapBinding, BaseMVVMViewModel>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_save_bitmap
    }

    override fun initView(savedInstanceState: Bundle?) {
        ActivityStack.getInstance().pushActivity(this)

        val cache = PuzzleCache
        // WebScreenshotsActivity fills this cache just before launching this page; when it is
        // null, nothing is shown.
        if (cache.bitmap != null) {
            mVDB!!.dragScaleView.setImageBimap(cache.bitmap!!)
        }
        findViewById<TextView>(R.id.txt_top_title).text = getString(R.string.page_save_bitmap)
        findViewById<ImageView>(R.id.image_return).setOnClickListener { v: View -> onBackClick(v) }

        val mExportTv = findViewById<TextView>(R.id.txt_top_title_right)
        mExportTv.visibility = View.VISIBLE
        mExportTv.text = getString(R.string.str_puzzle_export)
        mExportTv.setOnClickListener { v: View -> onExportClick(v) }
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
     * 导出保存图片
     */
    @SensorsDataInstrumented
    private fun onExportClick(v: View) {
        val bitmap = PuzzleCache.bitmap
        if (bitmap == null) {
            Toast.makeText(this@SaveBitmapActivity, "保存失败，请重试", Toast.LENGTH_SHORT).show()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
            return
        }
        BitmapUtil2.saveToAlbum(this@SaveBitmapActivity, bitmap) { success: Boolean, photoPath: String ->
            if (success) {
                val cache = PuzzleCache
                // Recycling frees the pixel memory, so the cache is nulled right after to keep
                // later readers from drawing a recycled bitmap.
                cache.bitmap!!.recycle()
                cache.bitmap = null
                val intent = Intent()
                intent.putExtra("edit_result", photoPath)
                setResult(RESULT_OK, intent)
                finish()
            } else {
                Toast.makeText(this@SaveBitmapActivity, "保存失败，请重试", Toast.LENGTH_SHORT).show()
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
