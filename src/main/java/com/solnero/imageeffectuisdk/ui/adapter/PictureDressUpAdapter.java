/*
 * Fills the dress-up grid. BaseQuickAdapter calls convert for each row, which loads the entity's
 * cover with Glide, sets its name and wires a tap that reports the row index to the listener
 * stored by setOnItemClickListener. LoadMoreModule lets the base adapter show and trigger a
 * load-more footer.
 */
package com.solnero.imageeffectuisdk.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solnero.imageeffectuisdk.R;
import com.module.imageeffect.entity.PicFaceFusionEntity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class PictureDressUpAdapter extends BaseQuickAdapter<PicFaceFusionEntity, BaseViewHolder> implements LoadMoreModule {

    /**
     * Must be set before any row is tapped, because the click handler calls it without a null
     * check.
     */
    private OnItemClickListener2 clickListener;

    public PictureDressUpAdapter( @Nullable List<PicFaceFusionEntity> data) {
        super(R.layout.item_pic_dress_up, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, PicFaceFusionEntity item) {
        ImageFilterView imageView = helper.getView(R.id.pic_image);
        TextView pic_name = helper.getView(R.id.pic_name);

        Glide.with(getContext()).asBitmap()
                .load(item.getCover())
                .into(imageView);

        pic_name.setText(item.getName());
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The index is looked up in the data list when the tap happens, not captured at
                // bind time, so it stays current after rows are added; with equal items it is the
                // first match.
                clickListener.onItemClick(getItemPosition(item));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }



    public void setOnItemClickListener(OnItemClickListener2 listener) {
        this.clickListener = listener;
    }
    public interface OnItemClickListener2 {
        void onItemClick(int position);
    }
}
