/*
 * Shows each ColorEntity as a colour swatch. The entry's hex string becomes the swatch background,
 * and its isselect flag sets the selected state of the overlay frame, so the layout's selector
 * decides how a chosen colour looks. Changing isselect only shows once the item is rebound.
 */
package com.zaltevio.easyphoto.ui.adapter

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.widget.FrameLayout
import androidx.constraintlayout.utils.widget.ImageFilterView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garsalix.teleprompter.model.ColorEntity
import com.zaltevio.easyphoto.R

//拼图 设置背景
class PuzzleColorAdapter(
    layoutResId: Int,
    data: ArrayList<ColorEntity>,
) : BaseQuickAdapter<ColorEntity, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, item: ColorEntity) {
        val ivColor = holder.getView<ImageFilterView>(R.id.iv_color)
        val ivSelect = holder.getView<FrameLayout>(R.id.iv_select)
        // Only this exact lowercase string takes this branch, so the same colour in uppercase gets
        // a plain fill. This branch fills the shape drawable instead, which keeps any stroke or
        // corners the shape defines.
        if (item.color == "#ffffffff") {
            val drawable: Drawable = context.resources.getDrawable(R.drawable.shape_whitr_bg)
            // The cast throws ClassCastException if the resource is not a shape drawable.
            val gradientDrawable = drawable as GradientDrawable
            gradientDrawable.setColor(Color.parseColor(item.color))

            ivColor.setBackgroundDrawable(gradientDrawable)
        } else {
            // Color.parseColor throws IllegalArgumentException for a malformed hex string.
            ivColor.setBackgroundColor(Color.parseColor(item.color))
        }
        // Both branches set the state because holders are recycled; a reused cell would otherwise
        // keep an earlier selection.
        if (item.isselect) {
            ivSelect.isSelected = true
        } else {
            ivSelect.isSelected = false

        }


    }

}
