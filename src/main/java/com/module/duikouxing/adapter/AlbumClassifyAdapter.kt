/*
 * Binds each media bucket into a list row, loading the bucket's path as a thumbnail through Glide
 * and putting the bucket name in the row's text view.
 */
package com.module.duikouxing.adapter

import android.annotation.SuppressLint
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bravotra.mediapicker.model.MediaBucket
import com.module.duikouxing.R

class AlbumClassifyAdapter(layoutResId: Int, data: ArrayList<MediaBucket>?) : BaseQuickAdapter<MediaBucket, BaseViewHolder>(layoutResId, data) {
    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: MediaBucket) {
        // Glide is started from the row view's own context instead of the adapter's context.
        Glide.with(holder.itemView.context)
                .load(item.path)
                .into(holder.getView<ImageView>(R.id.image))
        holder.setText(R.id.text,item.bucketName)
    }
}
