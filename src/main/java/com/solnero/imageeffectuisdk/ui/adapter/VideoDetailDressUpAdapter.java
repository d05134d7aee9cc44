/*
 * Supplies ViewPager pages for a video detail pager, one per VideoFaceFusionEntity.
 * instantiateItem takes a page view from a recycle list or inflates a new one, binds the cover and
 * starts the preview load, and returns the view itself as the page key. destroyItem detaches that
 * view, cancels the entity's preview load and puts the view back in the list for reuse.
 */
package com.solnero.imageeffectuisdk.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.solnero.imageeffectuisdk.R;
import com.solnero.imageeffectuisdk.ui.util.preload.PreviewLoader;
import com.solnero.imageeffectuisdk.ui.view.TikTokView;
import com.module.imageeffect.entity.VideoFaceFusionEntity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class VideoDetailDressUpAdapter extends PagerAdapter {
    /**
     * Pages removed by destroyItem wait here for reuse, and each keeps its ViewHolder in the view
     * tag.
     */
    private List<View> recycledViews = new ArrayList();
    private List<VideoFaceFusionEntity> entities;
    public VideoDetailDressUpAdapter(List<VideoFaceFusionEntity> entities) {
        this.entities = entities;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        View view = (View) object;
        container.removeView(view);
        VideoFaceFusionEntity entity = entities.get(position);
        // Pairs with the preview load started in instantiateItem for the same entity, so a page
        // scrolled away does not keep fetching.
        PreviewLoader.with(container.getContext())
                .cancel(entity.getPreview());
        recycledViews.add(view);
    }

    @Override
    public int getCount() {
        return entities == null ? 0 : entities.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Context context = container.getContext();
        View view = null;
        // Reuses the oldest removed page first; an empty list falls through to inflation.
        if (recycledViews.size() > 0) {
            view = recycledViews.get(0);
            recycledViews.remove(0);
        }
        ViewHolder viewHolder = null;
        if (view == null) {
            view = LayoutInflater.from(context)
                    .inflate(R.layout.item_video_detail_dress_up, container, false);
            viewHolder = new ViewHolder(view);
        } else {
            // A recycled view always came through the inflate branch, whose ViewHolder constructor
            // stored itself as the tag.
            viewHolder = (ViewHolder) view.getTag();
        }

        VideoFaceFusionEntity entity = entities.get(position);
        PreviewLoader.with(context).load(entity.getPreview(), position);
        // The white placeholder hides the previous page's cover while a reused view waits for the
        // new one.
        Glide.with(context).asBitmap()
                .load(entity.getCover())
                .placeholder(android.R.color.white)
                .into(viewHolder.thumbView);

        // Cleared because a reused view still holds whatever text it had before.
        viewHolder.titleView.setText("");
        viewHolder.titleView.setOnClickListener((v) -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        viewHolder.position = position;

        container.addView(view);
        return view;
    }


    public static class ViewHolder {
        public TikTokView tikTokView;
        public TextView titleView;
        public ImageView thumbView;
        public FrameLayout container;
        public int position;

        ViewHolder(View itemView) {
            tikTokView = itemView.findViewById(R.id.tiktok_View);
            titleView = tikTokView.findViewById(R.id.tv_title);
            thumbView = tikTokView.findViewById(R.id.iv_thumb);
            container = itemView.findViewById(R.id.container);
            itemView.setTag(this);
        }
    }
}
