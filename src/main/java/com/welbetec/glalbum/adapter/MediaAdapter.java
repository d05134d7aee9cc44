/*
 * Shows media files in a RecyclerView that can start with a camera tile at position 0. With
 * showCamera true, every adapter position is shifted by one from the files list, so getItemCount
 * adds one and binding subtracts one before indexing. Thumbnails load through Glide with a center
 * crop, and videos get a formatted duration badge. Taps reach OnMediaClickListener either as a
 * file index or as a camera click. The listener must be set before the first tap, because both
 * click handlers call it directly.
 */
package com.welbetec.glalbum.adapter;

import android.content.Context;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.welbetec.glalbum.R;
import com.welbetec.glalbum.entity.MediaFile;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class MediaAdapter extends RecyclerView.Adapter<MediaAdapter.MediaViewHolder> {
    private boolean showCamera;
    private List<MediaFile> files;
    private OnMediaClickListener listener;
    private Context context;


    public MediaAdapter(boolean showCamera, List<MediaFile> files, Context context) {
        this.showCamera = showCamera;
        this.files = files;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull MediaViewHolder holder, int position) {
        // The camera tile has nothing to bind; its click handler was attached once when it was
        // created.
        if (getItemViewType(position) != 1) {
            // Example: with the camera shown, adapter position 3 maps to files index 2; without
            // it, position 3 is index 3.
            int index = showCamera ? holder.getAdapterPosition() - 1 : holder.getAdapterPosition();
            MediaFile file = files.get(index);
            Glide.with(context).asBitmap()
                    .load(file.getUri())
                    .apply(new RequestOptions().centerCrop())
                    .into(holder.cover);
            if (file.getDuration() > 0) {
                // Duration is in milliseconds and is divided down to seconds, so 125000 shows as
                // "02:05".
                holder.duration.setText(DateUtils.formatElapsedTime(file.getDuration() / 1000));
                holder.duration.setVisibility(View.VISIBLE);
            } else {
                holder.duration.setVisibility(View.GONE);
            }
            // The listener receives the index into files, not the adapter position.
            final int finalIndex = index;
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    listener.onItemClick(finalIndex);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    @NonNull
    @Override
    public MediaViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Camera tiles get their click handler here, since they are never rebound.
        if (viewType == TYPE_CAMERA) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.adpter_camera_item, parent, false);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    listener.onCameraClick();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            return new MediaViewHolder(itemView);
        } else {
            View itemView = LayoutInflater.from(context).inflate(R.layout.adpter_media_item, parent, false);
            return new MediaViewHolder(itemView);
        }
    }

    public void setOnMediaClickListener(OnMediaClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return showCamera ? files.size() + 1 : files.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (showCamera && position == 0) {
            return TYPE_CAMERA;
        }
        // Every other position, or every position when no camera is shown, falls back to the
        // default type 0, which creates media rows.
        return super.getItemViewType(position);
    }

    private static final int TYPE_CAMERA = 1;


    class MediaViewHolder extends RecyclerView.ViewHolder {
        ImageView cover;
        TextView duration;

        MediaViewHolder(@NonNull View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.iv_media_cover);
            duration = itemView.findViewById(R.id.tv_media_duration);
        }
    }

    public interface OnMediaClickListener {
        void onItemClick(int position);

        void onCameraClick();
    }


}
