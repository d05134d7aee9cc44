/*
 * Non-cancelable dialog that shows one puzzle piece's image and lets the user adjust its crop
 * area. The bean's stored crop is applied once the view has run its queued work. Confirming copies
 * the view's crop into the same bean, passes it to the listener and dismisses. Preview draws the
 * current crop from the loaded bitmap.
 */
package com.bravotra.puzzlemodel.transverselongitudinal

import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Bundle
import android.view.View

import com.bumptech.glide.Glide
import com.bravotra.puzzcommon.mvvm.BaseMVVMDialogFragment
import com.bravotra.puzzcommon.util.UriUtils2
import com.bravotra.puzzlemodel.R
import com.bravotra.puzzlemodel.bean.HVPuzzleBean
import com.bravotra.puzzlemodel.databinding.DialogHvPuzzleBinding

class HVMVVMDialog @JvmOverloads constructor(private val bean: HVPuzzleBean, private val listener: OnConfirmListener? = null) :
    BaseMVVMDialogFragment<DialogHvPuzzleBinding>(R.layout.dialog_hv_puzzle), View.OnClickListener {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only the dialog's own buttons can close it.
        isCancelable = false

        //设置点击事件
        mVDB.clickListener = this


        UriUtils2.getPath(requireActivity(), Uri.parse(bean.imagePath))
        //Glide加载图片
        Glide.with(this).load(bean.imagePath).into(mVDB.imgDialogHvView)
        // Posted so the crop is set after this creation pass, not on an unmeasured view.
        mVDB.imgDialogHvView.post {
            restoreCropRect();
        }
    }

    /**
     * 恢复裁剪区域
     */
    private fun restoreCropRect() {
        mVDB.imgDialogHvView.setCropRectF(bean.rectf);
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.img_dialog_hv_ok -> {

                //获取裁剪区域 RectF
                val rectf = mVDB.imgDialogHvView.cropRectF
                // The bean is changed in place, so the caller's instance changes even without a
                // listener.
                bean.rectf = rectf;
                listener?.onConfirm(bean)
                dialog?.dismiss()
            }
            R.id.img_dialog_hv_cancel -> {
                dialog?.dismiss()
            }
            R.id.show_image_btn -> {
                //显示预览
                val bitmap = (mVDB.imgDialogHvView.drawable as? BitmapDrawable)?.bitmap ?: return
                mVDB.partImage.setViewImageBitmap(bitmap)
                mVDB.partImage.setPartRectF(mVDB.imgDialogHvView.cropRectF)
            }
        }
    }

    /**
     * 提供确认接口
     */
    interface OnConfirmListener {
        fun onConfirm(bean: HVPuzzleBean)
    }
}
