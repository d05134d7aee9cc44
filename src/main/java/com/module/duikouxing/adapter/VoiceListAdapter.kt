/*
 * Shows voice choices as an avatar and a text. The selected voice is marked with a background
 * drawable behind its avatar.
 */
package com.module.duikouxing.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.module.duikouxing.R
import com.module.duikouxing.bean.Voice

class VoiceListAdapter(layoutResId: Int, data: ArrayList<Voice>) : BaseQuickAdapter<Voice, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, item: Voice) {
         val imageView: ImageView = holder.getView(R.id.iv_head)
        Glide.with(context).load(item.head).into(imageView)

        holder.setText(R.id.tv_voice, item.text)

        if (item.selected) {
            var drawable =  context.getDrawable(R.drawable.duikouxing_shape_bg_head)
            imageView.setBackground(drawable);
        } else {
            imageView.background = null
        }
    }
}
