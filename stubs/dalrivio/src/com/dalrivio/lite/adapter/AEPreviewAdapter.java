// Stand-in for the editing SDK's AE template pages (com.dalrivio.lite): one page per template, its
// cover over the preview player, and a button that uses the template.
package com.dalrivio.lite.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dalrivio.lite.R;
import com.dalrivio.lite.ae.model.AETemplateInfo;
import com.dalrivio.lite.ui.exoplayer.ExtExoPlayerView;
import com.dalrivio.publik.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class AEPreviewAdapter extends RecyclerView.Adapter<AEPreviewAdapter.ViewHolder> {
    private final List<AETemplateInfo> list;
    private final Context context;
    private OnItemClickListener<AETemplateInfo> listener;
    private boolean recordAE;

    public AEPreviewAdapter(List<AETemplateInfo> list, Context context) {
        this.list = new ArrayList<>(list);
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener<AETemplateInfo> listener) {
        this.listener = listener;
    }

    public void setRecordAE(boolean recordAE) {
        this.recordAE = recordAE;
    }

    public AETemplateInfo getItem(int position) {
        return position >= 0 && position < list.size() ? list.get(position) : null;
    }

    public void updateItem(int position, AETemplateInfo info) {
        list.set(position, info);
        notifyItemChanged(position);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.veliteuisdk_item_ae_preview, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        AETemplateInfo info = list.get(position);
        Glide.with(context).load(info.getIconPath()).into(holder.mImageView);
        holder.mButton.setText(recordAE ? R.string.veliteuisdk_ae_record : R.string.veliteuisdk_ae_use);
        holder.mButton.setOnClickListener(v -> {
            int at = holder.getBindingAdapterPosition();
            if (listener != null && at != RecyclerView.NO_POSITION) listener.onItemClick(at, list.get(at));
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView mImageView;
        public final ExtExoPlayerView mExoPlayerView;
        public final TextView mButton;

        public ViewHolder(View view) {
            super(view);
            mImageView = view.findViewById(R.id.ivAECover);
            mExoPlayerView = view.findViewById(R.id.aePlayer);
            mButton = view.findViewById(R.id.btnAEUse);
        }
    }
}
