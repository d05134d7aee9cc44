/*
 * Binds each face-fusion entity to one row of the detail list by loading its cover into the row's
 * ImageFilterView with Glide. BaseQuickAdapter handles the list and row reuse and calls convert
 * for every visible position.
 */
package com.solnero.imageeffectuisdk.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solnero.imageeffectuisdk.R;
import com.module.imageeffect.entity.PicFaceFusionEntity;

import java.util.List;

public class PictureDetailDressUpAdapter extends BaseQuickAdapter<PicFaceFusionEntity,BaseViewHolder> {

    public PictureDetailDressUpAdapter( @Nullable List<PicFaceFusionEntity> data) {
        super(R.layout.item_pic_detail_dress_up, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, PicFaceFusionEntity item) {
        ImageFilterView imageView = helper.getView(R.id.pic_image_detail);

        // Decoded as a Bitmap, so an animated cover shows as a still frame.
        Glide.with(getContext()).asBitmap()
                .load(item.getCover())
                .into(imageView);

    }
}
