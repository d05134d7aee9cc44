/*
 * Fills the video dress-up grid the same way as the picture grid. convert loads each cover with
 * Glide, shows the name and reports taps by row index through the listener type taken from
 * PictureDressUpAdapter. LoadMoreModule enables the base adapter's load-more footer.
 */
package com.solnero.imageeffectuisdk.ui.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solnero.imageeffectuisdk.R;
import com.module.imageeffect.entity.VideoFaceFusionEntity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;

public class VideoDressUpAdapter extends BaseQuickAdapter<VideoFaceFusionEntity, BaseViewHolder> implements LoadMoreModule {

    /**
     * Overwritten on every convert, so it only ever refers to the image view of the row bound
     * last.
     */
    private ImageFilterView videoImage;
    private PictureDressUpAdapter.OnItemClickListener2 clickListener;

    public VideoDressUpAdapter( @Nullable ArrayList<VideoFaceFusionEntity> data) {
        super(R.layout.item_video_dress_up, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, VideoFaceFusionEntity item) {
        videoImage = helper.getView(R.id.video_image);
        TextView videoName = helper.getView(R.id.pic_name);

        // Loaded without asBitmap, unlike the picture adapters, so Glide's default drawable load
        // is used.
        Glide.with(getContext())
                .load(item.getCover())
                .into(videoImage);

        videoName.setText(item.getName());
        // The listener must be set before any tap, and the index is looked up in the data list
        // when the tap happens.
        helper.itemView.setOnClickListener((v)->{
            clickListener.onItemClick(getItemPosition(item));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }


    public void setOnItemClickListener(PictureDressUpAdapter.OnItemClickListener2 listener) {
        this.clickListener = listener;
    }
}
