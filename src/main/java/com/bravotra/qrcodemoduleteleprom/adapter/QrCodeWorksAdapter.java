/*
 * Shows saved works in a RecyclerView, each row loading the work's URI image through Glide and
 * showing its remark text. Taps pass through DebounceClickListener, and its onSingleClick forwards
 * the bound position to the OnWorkClickListener. The adapter keeps no selection state, and the
 * listener must be set before the first click because it is called without a null check.
 */
package com.bravotra.qrcodemoduleteleprom.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bravotra.qrcodemoduleteleprom.R;
import com.bravotra.qrcodemoduleteleprom.entity.SaveEntity;
import com.bravotra.qrcodemoduleteleprom.util.DebounceClickListener;

import java.util.List;

public class QrCodeWorksAdapter extends RecyclerView.Adapter<QrCodeWorksAdapter.ViewHolder> {
    private Context context;
    private List<SaveEntity> works;
    private OnWorkClickListener workClickListener;

    public QrCodeWorksAdapter(Context context, List<SaveEntity> works) {
        this.context = context;
        this.works = works;
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Glide's into(ImageView) replaces any earlier request on the same view, so a recycled row
        // does not show a stale image once this load is set.
        Glide.with(this.context)
                .asBitmap()
                .load(works.get(position).getUri())
                .into(holder.workImage);
        holder.remarkText.setText(works.get(position).getRemark());
        // A new listener is created on every bind, capturing that bind's position; repeat-tap
        // filtering is whatever DebounceClickListener's onSingleClick dispatch provides.
        holder.itemView.setOnClickListener(new DebounceClickListener() {
            @Override
            protected void onSingleClick(View view) {
                workClickListener.onWorkClick(position);
            }
        });
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_qrcode_works, parent, false);

        ViewHolder viewHolder = new ViewHolder(view);

        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return works.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView remarkText;
        private final ImageFilterView workImage;
        private final FrameLayout contentLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            remarkText = itemView.findViewById(R.id.remark);
            workImage = itemView.findViewById(R.id.work_image);
            contentLayout = itemView.findViewById(R.id.fl_content);
        }
    }

    public interface OnWorkClickListener {
        void onWorkClick(int position);
    }

    public void setOnWorkClickListener(OnWorkClickListener listener) {
        this.workClickListener = listener;
    }
}
