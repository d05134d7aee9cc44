/*
 * Displays 3D model entries, each of which may be marked selected. A selected row shows its
 * highlight view, hides the cover image and starts its video. An unselected row loads a rounded
 * cover drawable into the image view. Every bind sets the video URI from the item's path, so a
 * change in selection shows up once the row is rebound.
 */
package com.module.duikouxing.adapter

import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.VideoView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.module.duikouxing.R
import com.module.duikouxing.bean.ThreeDModel

class ThreeDModelAdapter(layoutResId: Int, data: ArrayList<ThreeDModel>) : BaseQuickAdapter<ThreeDModel, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, item: ThreeDModel) {
        holder.setVisible(R.id.view, item.selected)
        holder.setText(R.id.tv_name, item.name)
        val imageView: ImageView = holder.getView(R.id.image)
        val videoView: VideoView = holder.getView(R.id.video)

        // Visibility is set in both branches because recycled rows may carry the state of a
        // previously bound item.
        if(item.selected) {
            imageView.visibility = View.GONE
        } else {
            imageView.visibility = View.VISIBLE
            Glide.with(context).load(R.drawable.duikouxing_3d_modle_cover)
                .apply(
                    RequestOptions().transform(
                        CenterCrop(),
                        RoundedCorners(20)
                    )
                )
                .into(imageView)
        }

        videoView.setVideoURI(Uri.parse(item.path))
        // Playback starts only for selected items; unselected rows get the URI but are not started
        // here.
        if(item.selected) videoView.start()
    }
}
