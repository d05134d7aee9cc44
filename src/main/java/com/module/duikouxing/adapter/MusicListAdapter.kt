/*
 * Shows songs as rows with a name, a play or pause icon and an hours:minutes:seconds duration
 * label. The play icon and the use button are registered as child click targets, so taps on them
 * reach the adapter's child click listener rather than the row click.
 */
package com.module.duikouxing.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.module.duikouxing.R
import com.module.duikouxing.bean.Song

class MusicListAdapter(layoutResId: Int, data: ArrayList<Song>) : BaseQuickAdapter<Song, BaseViewHolder>(layoutResId, data) {
    init {
        addChildClickViewIds(R.id.iv_play, R.id.tv_use)
    }
    override fun convert(holder: BaseViewHolder, item: Song) {
        holder.setText(R.id.tv_name, item.name)
        val imageView: ImageView = holder.getView(R.id.iv_play)
        // The icon follows isPlaying only at bind time, so it changes once the flag is updated and
        // the row is rebound.
        if(item.isPlaying) {
            Glide.with(context).load(R.drawable.duikouxing_icon_pause).into(imageView)
        } else {
            Glide.with(context).load(R.drawable.duikouxing_icon_play).into(imageView)
        }
        // Duration is in milliseconds and is split by removing whole hours, then whole minutes;
        // 3725000 ms gives 1, 2 and 5, shown as 01:02:05.
        val hour: Int = item.duration / 3600000
        val mintue: Int = (item.duration - hour * 60 * 60 * 1000) / 60000
        val second: Int = (item.duration - hour * 60 * 60 * 1000 - mintue * 60 * 1000) / 1000
        holder.setText(R.id.tv_time, String.format("%02d",hour) + ":" + String.format("%02d",mintue) + ":" + String.format("%02d",second))
    }
}
