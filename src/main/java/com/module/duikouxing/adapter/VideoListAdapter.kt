/*
 * Lists videos as a thumbnail loaded from each item's path, together with a duration label
 * formatted as hours, minutes and seconds.
 */
package com.module.duikouxing.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.module.duikouxing.R
import com.module.duikouxing.bean.Video

class VideoListAdapter(layoutResId: Int, data: ArrayList<Video>) : BaseQuickAdapter<Video, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, item: Video) {
        val imageView: ImageView = holder.getView(R.id.iv_content)
        Glide.with(context).load(item.path).into(imageView)
        // Each division drops its remainder, so a duration of 59999 ms is shown as 00:00:59 and
        // not rounded up to a minute.
        val hour: Int = item.duration / 3600000
        val mintue: Int = (item.duration - hour * 60 * 60 * 1000) / 60000
        val second: Int = (item.duration - hour * 60 * 60 * 1000 - mintue * 60 * 1000) / 1000
        holder.setText(R.id.tv_time, String.format("%02d",hour) + ":" + String.format("%02d",mintue) + ":" + String.format("%02d",second))
    }
}
