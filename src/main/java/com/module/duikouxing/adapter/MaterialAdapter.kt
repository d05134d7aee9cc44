/*
 * Renders a list of drawable resource ids as rounded thumbnails. Each id is loaded through Glide
 * at a fixed 720 by 1080 request size, then center-cropped and given rounded corners before it is
 * shown in the row's image view.
 */
package com.module.duikouxing.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.module.duikouxing.R

class MaterialAdapter(layoutResId: Int, data: ArrayList<Int>) : BaseQuickAdapter<Int, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, item: Int) {
        val imageView: ImageView = holder.getView(R.id.image)
        // Transforms run in the listed order, so the 24-pixel corner rounding is applied to the
        // already cropped frame.
        Glide.with(context).load(item).override(720, 1080)
            .apply(
                RequestOptions().transform(
                    CenterCrop(),
                    RoundedCorners(24)
                )
            )
            .into(imageView)
    }
}
