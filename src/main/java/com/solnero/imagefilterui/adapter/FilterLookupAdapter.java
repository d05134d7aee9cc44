/*
 * Shows downloadable filters in a RecyclerView, each row with a caption, a rounded cover image and
 * a download state. The host fills the adapter through addAll, supplies a progress map through
 * setDownloadProgressMap, and moves the selection with onItemChecked and the setdown* calls. Each
 * bind reads selectedPosition and that map to choose between the checked, downloading, downloaded
 * and not-downloaded looks. Each row view gets one click listener, kept in the view's tag and
 * pointed at the row's position on every full bind.
 */
package com.solnero.imagefilterui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.solnero.imagefilterui.R;
import com.solnero.imagefilterui.bean.net.WebFilterInfo2;
import com.solnero.imagefilterui.glide.GlideImageLoader;
import com.solnero.imagefilterui.widget.ExtRoundRectSimpleDraweeView;
import com.solnero.imagefilterui.widget.RoundProgressBar;
import com.vecore.base.lib.utils.FileUtils;

import java.util.ArrayList;
import java.util.List;

public class FilterLookupAdapter extends BaseRVAdapter<FilterLookupAdapter.FilterViewHolder> {

    private LayoutInflater inflater;
    private RequestManager requestManager;
    private List<WebFilterInfo2> items;

    /**
     * Caption colors for unselected and selected rows, resolved once from the context passed to
     * the constructor.
     */
    private int normalColor;
    private int selectedColor;

    class FilterViewHolder extends RecyclerView.ViewHolder {
        TextView caption;
        ExtRoundRectSimpleDraweeView image;
        RoundProgressBar progressBar;
        View progressLayout;
        ImageView downloadIcon;
        FilterViewHolder(View itemView) {
            super(itemView);
            caption = itemView.findViewById(R.id.tvItemCaption);
            image = itemView.findViewById(R.id.ivItemImage2);
            progressBar = itemView.findViewById(R.id.progressBar);
            progressLayout = itemView.findViewById(R.id.progressLayout);
            downloadIcon = itemView.findViewById(R.id.iv_down);
        }
    }

    public FilterLookupAdapter(Context context, RequestManager requestManager) {
        this.requestManager = requestManager;

        normalColor = ContextCompat.getColor(context, R.color.lannovo_white);
        selectedColor = ContextCompat.getColor(context, R.color.sdk_blue);
        items = new ArrayList<>();
    }

    /**
     * A selected row whose item has a local path shows as checked, with no progress or download
     * icon. Otherwise, a key for the item's file in the progress map marks the item as
     * downloading. If neither holds, the download icon shows whether a file exists at the local
     * path.
     */
    private void bindItem(FilterViewHolder holder, int position) {
        int caption_color = position == selectedPosition ? selectedColor : normalColor;
        holder.caption.setTextColor(caption_color);

        WebFilterInfo2 item = getItem(position);
        holder.caption.setText(item.getName());
        if (position == selectedPosition && !TextUtils.isEmpty(item.getLocalPath())) {
            holder.progressLayout.setVisibility(View.GONE);
            holder.image.setChecked(true);
            holder.downloadIcon.setVisibility(View.GONE);
        } else {
            // Both the provider and its map are checked for null, since either may be absent; the
            // map is keyed by the item's file value, not its id.
            if (downloadProgressMap != null && downloadProgressMap.getMap() != null && downloadProgressMap.getMap().containsKey(item.getFile())) {
                // 正在下载
                int progress = downloadProgressMap.getMap().get(item.getFile());
                holder.image.setChecked(false);
                holder.downloadIcon.setVisibility(View.GONE);
                // Items with id "-1" keep their progress value but never show the progress
                // overlay.
                if ("-1".equals(item.getId())) {
                    holder.progressLayout.setVisibility(View.GONE);
                }else{
                    holder.progressLayout.setVisibility(View.VISIBLE);
                }
                holder.progressBar.setProgress(progress);
            } else {
                holder.progressLayout.setVisibility(View.GONE);
                holder.image.setChecked(false);
                // This branch also covers a selected row with an empty local path, which then
                // shows as unchecked.
                boolean fileExist = FileUtils.isExist(item.getLocalPath());
                if (fileExist) {
                    // 已下载
                    holder.downloadIcon.setVisibility(View.GONE);
                } else {
                    holder.downloadIcon.setVisibility(View.VISIBLE);
                }
                // Items with id "-1" never show the download icon, whatever the file check found.
                if("-1".equals(item.getId())){
                    holder.downloadIcon.setVisibility(View.GONE);
                }
            }
        }

        String url = item.getCover();
        // The cover is loaded only when a URL is set; with an empty URL, a recycled view keeps the
        // image it last showed.
        if (!TextUtils.isEmpty(url)) {
            GlideImageLoader.loadImage(requestManager, holder.image, url);
        }

    }

    @Nullable
    public WebFilterInfo2 getItem(int position) {
        // Bounds check: with 5 items, positions 0 to 4 return an item, while -1 or 5 return null.
        if (position >= 0 && position <= getItemCount() - 1) {
            return items.get(position);
        }
        return null;
    }

    @NonNull
    @Override
    public FilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflater is created from the first parent's context and reused for every later row.
        if (null == inflater) {
            inflater = LayoutInflater.from(parent.getContext());
        }

        View itemView = inflater.inflate(R.layout.filterui_list_item_layout, parent, false);
        // There is one listener per row view, not per item, so recycling a view only needs its
        // position reset.
        FilterClickListener clickListener = new FilterClickListener();
        itemView.setOnClickListener(clickListener);
        // the listener is kept as tag so that binding can update its position
        itemView.setTag(clickListener);

        return new FilterViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull FilterViewHolder holder, int position, @NonNull List<Object> payloads) {
        // A non-empty payload, as sent by setdownProgress, rebinds only the visuals and leaves the
        // listener position alone; an empty payload goes through super, which calls the
        // two-argument bind.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            bindItem(holder, position);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull FilterViewHolder holder, int position) {
        FilterClickListener clickListener = (FilterClickListener) holder.itemView.getTag();
        clickListener.setPosition(position);
        bindItem(holder, position);
    }

    /**
     * Replaces the whole list in one redraw; a null or empty list leaves the adapter empty, and
     * selected is stored without a range check.
     */
    public void addAll(List<WebFilterInfo2> items, int selected) {
        this.items.clear();

        if (items != null && items.size() > 0) {
            //向集合中添加指定集合中的已有元素
            this.items.addAll(items);
        }
        //更新选中item位置
        selectedPosition = selected;
        //通知数据源改变
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Redraws every row so the previously selected row loses its highlight.
     */
    public void onItemChecked(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    /**
     * Download end, failure and start each only move the selection to the given position and
     * redraw all rows.
     */
    public void setdownEnd(int downId) {
        this.selectedPosition = downId;
        notifyDataSetChanged();
    }

    public void setdownFailed(int downId) {
        this.selectedPosition = downId;
        notifyDataSetChanged();
    }

    /**
     * Progress redraws only the given row, with a payload, so the partial bind runs; the payload's
     * content is not read.
     */
    public void setdownProgress(int id) {
        this.selectedPosition = id;
        notifyItemChanged(id, id+"");
    }

    public void setdownStart(int downId) {
        this.selectedPosition = downId;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    class FilterClickListener extends BaseClickListener {
        @Override
        protected void onDebouncedClick(View v) {
            // A click on a new row, or on the same row when repeat click is enabled, selects that
            // row, redraws all rows and reports the position and item; any other click is ignored.
            if (selectedPosition != position || repeatClickEnabled) {
                selectedPosition = position;
                notifyDataSetChanged();
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position, getItem(position));
                }
            }
        }
    }
}
