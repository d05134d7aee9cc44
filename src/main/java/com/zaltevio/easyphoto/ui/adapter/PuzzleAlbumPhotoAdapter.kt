/*
 * Binds each album Uri into a grid cell: Glide loads the image into the photo view, and a tap on
 * the add button reports that cell's position through an optional callback.
 */
package com.zaltevio.easyphoto.ui.adapter

import android.net.Uri
import android.widget.ImageView
import androidx.constraintlayout.utils.widget.ImageFilterView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zaltevio.easyphoto.R

//拼图跳转 选择照片 view
class PuzzleAlbumPhotoAdapter(layoutResId: Int) :
    BaseQuickAdapter<Uri, BaseViewHolder>(layoutResId) {
    override fun convert(holder: BaseViewHolder, item: Uri) {
        val albumPhotoIv = holder.getView<ImageFilterView>(R.id.iv_album_photo)
        val ivAlbumPhoto = holder.getView<ImageView>(R.id.iv_add_photo)
        Glide.with(context).load(item).into(albumPhotoIv)
        ivAlbumPhoto.setOnClickListener {
            // The position is read when the tap happens, not at bind time, so it reflects later
            // inserts or removals; with no listener set, the tap does nothing.
            onPositionClickListener?.invoke(holder.adapterPosition)
        }
    }
    private var onPositionClickListener: ((Int) -> Unit)? = null
}
