/*
 * Lists media directories, each with a thumbnail, name, size and a mark on the selected one.
 * addAll replaces the list and picks the selection by matching a directory name. A click on an
 * unselected row reports that row's position and name to the item click listener. A click on the
 * selected row reports NO_POSITION and null instead. Each item view carries its click listener in
 * its tag; the listener is created with the view and given the current position on every bind.
 */
package com.bravotra.watermark.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravotra.watermark.R;
import com.bravotra.watermark.model.DirectoryInfo;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.vecore.base.cache.GalleryImageFetcher;

import java.util.ArrayList;

public class DirectoryAdapter extends BaseRVAdapter<DirectoryAdapter.DirectoryViewHolder> {
    private GalleryImageFetcher imageFetcher;
    private ArrayList<DirectoryInfo> directories = new ArrayList<>();

    public DirectoryAdapter(GalleryImageFetcher imageFetch) {
        this.imageFetcher = imageFetch;
    }

    public DirectoryInfo getDirectory(int position) {
        return directories.get(position);
    }

    @Override
    public void onBindViewHolder(DirectoryViewHolder holder, int position) {
        // The listener stored as the tag in onCreateViewHolder is reused here, and updating its
        // position keeps clicks aimed at the row now bound after recycling.
        DirectoryClickListener clickListener = (DirectoryClickListener) holder.itemView.getTag();
        clickListener.setPosition(position);

        final DirectoryInfo directory = getDirectory(position);
        imageFetcher.loadImage(directory.getImage(), holder.icon);
        holder.nameView.setText(directory.getName());
        holder.sizeView.setText(directory.getSize());
        // Only the row at selectedPosition shows the mark; with NO_POSITION no row does.
        holder.selectedIcon.setVisibility(selectedPosition == position ? View.VISIBLE:View.GONE);

    }

    @Override
    public DirectoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.dalrivio_item_directory, parent, false);
        DirectoryClickListener clickListener = new DirectoryClickListener();
        view.setOnClickListener(clickListener);
        view.setTag(clickListener);
        return new DirectoryViewHolder(view);
    }

    public void addAll(ArrayList<DirectoryInfo> directory,String dirName) {
        directories.clear();
        // The selection is reset along with the list, so an index from the old list cannot mark a
        // row of the new one.
        selectedPosition = RecyclerView.NO_POSITION;

        // A null list leaves the adapter empty with nothing selected.
        if (directory != null) {
            for (int i = 0, z = directory.size(); i < z; i++) {
                DirectoryInfo info = directory.get(i);
                // Only the first directory whose name equals dirName is selected: for names [A, B,
                // B] and dirName B, index 1 is chosen. TextUtils.equals treats two nulls as equal,
                // so a null dirName matches the first directory with a null name.
                if (selectedPosition == RecyclerView.NO_POSITION && TextUtils.equals(dirName,info.getName()))
                    selectedPosition = i;
                directories.add(info);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return directories.size();
    }

    class DirectoryViewHolder extends RecyclerView.ViewHolder {
        private ImageView icon;
        private TextView nameView;
        private TextView sizeView;
        private ImageView selectedIcon;

        DirectoryViewHolder(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.sdv_icon);
            nameView = (TextView) itemView.findViewById(R.id.tv_name);
            sizeView = (TextView) itemView.findViewById(R.id.tv_size);
            selectedIcon = (ImageView) itemView.findViewById(R.id.iv_selected);
        }

    }

    class DirectoryClickListener extends PositionClickListener {

        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            // Selecting a different row records its position, then reports that row's name.
            if (selectedPosition != position) {
                selectedPosition = position;
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(selectedPosition, getDirectory(selectedPosition).getName());
                }
            }else {
                // Clicking the selected directory again clears the selection
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(RecyclerView.NO_POSITION,null);
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }
}
