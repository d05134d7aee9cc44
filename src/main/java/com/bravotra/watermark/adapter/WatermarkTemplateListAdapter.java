/*
 * Binds watermark templates to square thumbnail cells sized to one third of the screen width and
 * loads each thumbnail with Glide.
 */
package com.bravotra.watermark.adapter;

import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bravotra.watermark.util.ScreenUtils;
import com.bravotra.watermark.R;
import com.bravotra.watermark.bean.WatermarkTemplate;

import java.util.List;

public class WatermarkTemplateListAdapter extends BaseQuickAdapter<WatermarkTemplate, BaseViewHolder> {
    public WatermarkTemplateListAdapter(int layoutResId, @Nullable List<WatermarkTemplate> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, WatermarkTemplate item) {
        RelativeLayout relativeLayout = helper.getView(R.id.rl_content);
        ViewGroup.LayoutParams layoutParams = relativeLayout.getLayoutParams();
        // Width and height are both a third of the screen, so three cells fill a row; for example,
        // a 1080 px screen gives 360 x 360 cells.
        layoutParams.width = ScreenUtils.getScreenWidth(getContext()) / 3;
        layoutParams.height = layoutParams.width;

        AppCompatImageView imageView = helper.getView(R.id.iv_content);
        // The image is the cell width minus a dp8 inset on each side and is centered; if dp8
        // resolves to 24 px, a 360 px cell holds a 312 px image.
        int space = ScreenUtils.getScreenWidth(getContext()) / 3 -
                getContext().getResources().getDimensionPixelOffset(R.dimen.dp8) * 2;
        RelativeLayout.LayoutParams bmpLayoutParams = new RelativeLayout.LayoutParams(space, space);
        bmpLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        imageView.setLayoutParams(bmpLayoutParams);
        Glide.with(getContext()).load(item.getThumbnailUrl()).into(imageView);
    }
}
