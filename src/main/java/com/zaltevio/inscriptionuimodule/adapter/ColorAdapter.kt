/*
 * Binds each ColorBean to one color swatch row, drawing the bean's drawable as the swatch
 * background and showing the check mark only for the selected bean.
 */
package com.zaltevio.inscriptionuimodule.adapter

import android.view.View
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zaltevio.inscriptionuimodule.R
import com.zaltevio.inscriptionuimodule.model.ColorBean

/**
 * 颜色选择器适配
 * */
class ColorAdapter(
    layoutResId: Int,
    data: ArrayList<ColorBean>?
) : BaseQuickAdapter<ColorBean, BaseViewHolder>(
    layoutResId,
    data
) {
    override fun convert(holder: BaseViewHolder, item: ColorBean) {
        with(holder) {
            holder.getView<View>(R.id.view).background =
                ContextCompat.getDrawable(context, item.sourceId)
            // Visibility is set on every bind, so a recycled row never keeps the previous bean's
            // check mark.
            holder.setVisible(R.id.iv_selected, item.selected)
        }
    }
}
