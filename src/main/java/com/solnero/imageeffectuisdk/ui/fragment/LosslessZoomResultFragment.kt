/*
 * Shows a processed photo scaled to fit its image view, with labels for the original and repaired
 * resolution, and reports lifecycle events to the Sensors Data analytics helper. onCreateView
 * inflates the layout, binds the views and writes the original-resolution label. onViewCreated
 * then posts scaleAndShowResult to the image view so it runs after layout. The photo and the
 * original size come from fields that no method here assigns.
 */
package com.solnero.imageeffectuisdk.ui.fragment

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.solnero.imageeffectuisdk.R
import com.module.imageeffect.util.BitmapUtil
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class LosslessZoomResultFragment : Fragment() {
    private lateinit var imageResult: ImageView
    private lateinit var tvOriginalResolution: TextView
    private lateinit var tvResolutionAfterRepair: TextView
    /**
     * No method here assigns it; a host sets the field. Unset, the posted scaleAndShowResult shows
     * nothing.
     */
    private lateinit var photoBitmap: Bitmap
    /**
     * Holds the scaled copy shown in imageResult; it is replaced each time scaleAndShowResult
     * runs.
     */
    private var resultBitmap: Bitmap? = null

    /**
     * Stays 0, as does originalHeight, unless something outside these methods sets it, so the
     * label reads 0*0 by default.
     */
    private var originalWidth: Int = 0
    private var originalHeight: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_lossless_zoom_result, container, false)
        imageResult = view.findViewById(R.id.iv_result)
        tvOriginalResolution = view.findViewById(R.id.textOriginalResolution)
        tvResolutionAfterRepair = view.findViewById(R.id.textResolutionAfterRepair)
        tvOriginalResolution.text = "原图分辨率: $originalWidth*$originalHeight"
        return view
    }

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Posting defers the scaling until the view is laid out. Before layout its width and
        // height are 0, and the ratio math would divide by zero.
        imageResult.post { scaleAndShowResult() }
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    /**
     * 显示并按比例缩放效果图
     */
    private fun scaleAndShowResult() {
        // Fits the bitmap inside the view and keeps its aspect ratio. For a 2000*1000 photo
        // (photoRatio = 2) in a 1000*1000 view (viewRatio = 1), the photo is wider, so it becomes
        // 1000*500.
        if (!::photoBitmap.isInitialized) return
        val photoRatio = photoBitmap.width.toFloat() / photoBitmap.height.toFloat()
        val viewRatio = imageResult.width.toFloat() / imageResult.height.toFloat()
        resultBitmap = if (photoRatio > viewRatio) {
            val maxHeight = (imageResult.width.toFloat() / photoRatio).toInt()
            BitmapUtil.zoomImg(photoBitmap, imageResult.width, maxHeight)
        } else {
            val maxWidth = (imageResult.height.toFloat() * photoRatio).toInt()
            BitmapUtil.zoomImg(photoBitmap, maxWidth, imageResult.height)
        }
        imageResult.setImageBitmap(resultBitmap)
        // Reports photoBitmap's own size, not the smaller size of the scaled resultBitmap.
        tvResolutionAfterRepair.text = "修复后分辨率: " + photoBitmap.width + "*" + photoBitmap.height
    }

    /**
     * This override and those below call super first, then forward the same event to
     * FragmentTrackHelper.
     */
    @SensorsDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    @SensorsDataInstrumented
    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    @SensorsDataInstrumented
    override fun onResume() {
        super.onResume()
        FragmentTrackHelper.trackFragmentResume(this)
    }

    @SensorsDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }
}
