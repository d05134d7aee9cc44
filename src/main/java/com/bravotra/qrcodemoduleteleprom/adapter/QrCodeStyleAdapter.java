/*
 * Shows a RecyclerView list of QR style choices, each row's thumbnail being the style's background
 * image with a live QR code for qrContent drawn onto it. onBindViewHolder loads the thumbnail as a
 * 200x200 bitmap through Glide, then generates the QR bitmap and overlays it using the style's
 * size and offset divided by 7. Selection state lives in each QrStyleEntity's select flag, and
 * selectStyle moves it from the remembered selectedPosition to the new row. Row clicks go to the
 * OnStyleClickListener and then to the Sensors analytics helper, so the listener has to be set
 * before the first click.
 */
package com.bravotra.qrcodemoduleteleprom.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bravotra.qrcodemoduleteleprom.R;
import com.bravotra.qrcodemoduleteleprom.entity.QrStyleEntity;
import com.bravotra.qrcodemoduleteleprom.util.QrCodeUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class QrCodeStyleAdapter extends RecyclerView.Adapter<QrCodeStyleAdapter.ViewHolder> {
    private Context context;
    private List<QrStyleEntity> styles;
    private QrCodeStyleAdapter.OnStyleClickListener styleClickListener;
    /**
     * Starts at 0, so the first selectStyle call clears the flag on row 0 whatever the data said,
     * and the list needs at least one entry.
     */
    private int selectedPosition = 0;
    /**
     * Text encoded into every row's QR preview; the same content is used for all styles.
     */
    private String qrContent;

    public QrCodeStyleAdapter(Context context, List<QrStyleEntity> styles, String qrContent) {
        this.context = context;
        this.styles = styles;
        this.qrContent = qrContent;
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(context).inflate(R.layout.item_qrcode_style, parent, false);
        ViewHolder viewHolder = new ViewHolder(item);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        QrStyleEntity qrStyle = this.styles.get(position);
        // Every source and transformed result is cached on disk, but the memory cache is skipped,
        // so each rebind decodes the thumbnail again rather than reusing a memory copy.
        BaseRequestOptions<RequestOptions> options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(true);
        // Cancels the load still tied to this recycled holder so a slow earlier request cannot
        // paint another style's composite into the row.
        Glide.with(context).clear(holder.thumbnailTarget);
        // into returns the CustomTarget, which is kept on the holder so the next bind of this
        // holder can clear it.
        holder.thumbnailTarget = Glide.with(context).asBitmap().load(qrStyle.getThumbnailUrl()).apply(options).override(200, 200).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // Style coordinates are scaled down by 7 with integer division to fit the
                // thumbnail, e.g. qrWidth 700 gives 100 and 703 also gives 100; Color.parseColor
                // throws IllegalArgumentException for an unparseable qrColor.
                Bitmap qrCodeBitmap = QrCodeUtils.createQrCodeBitmap(
                        qrContent, qrStyle.getQrWidth() / 7, qrStyle.getQrHeight() / 7, "UTF-8", "H", "0", Color.parseColor(qrStyle.getQrColor()), 0
                );
                // The QR is placed at the scaled offset, e.g. qrLeft 140 and qrTop 70 put it at
                // (20, 10) on the thumbnail.
                Bitmap combinedBitmap = QrCodeUtils.overlayBitmapAt(resource, qrCodeBitmap, qrStyle.getQrLeft() / 7, qrStyle.getQrTop() / 7);
                holder.thumbnailView.setImageBitmap(combinedBitmap);
            }

            // Nothing is reset here, so the view keeps the last composite until a new load
            // finishes.
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }
        });

        holder.nameText.setText(styles.get(position).getName());
        // getSelect returns a boxed Boolean that is unboxed here, so a null flag throws
        // NullPointerException.
        holder.contentLayout.setSelected(styles.get(position).getSelect());
        // The position is captured at bind time, and the row only reports a new one after it is
        // rebound.
        holder.itemView.setOnClickListener(view -> this.onStyleItemClick(position, view));
    }


    @Override
    public int getItemCount() {
        return styles.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView nameText;
        private final ImageFilterView thumbnailView;
        private final FrameLayout contentLayout;
        /**
         * The pending Glide target for this row, replaced on each bind and cleared before the next
         * load.
         */
        private CustomTarget<Bitmap> thumbnailTarget;

        public ViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.name);
            thumbnailView = itemView.findViewById(R.id.thum_image);
            contentLayout = itemView.findViewById(R.id.fl_content);
        }
    }

    public interface OnStyleClickListener {
        void onStyleClick(int position);
    }

    public void setOnStyleClickListener(OnStyleClickListener listener) {
        this.styleClickListener = listener;
    }

    /**
     * 选中条目
     */
    public void selectStyle(int position) {
        // Flags are updated before the notify calls so the rebinds read the new state; for
        // example, with 0 selected, selectStyle(3) clears row 0, flags row 3, refreshes both and
        // records 3.
        styles.get(selectedPosition).setSelect(false);// 原选中条目取消选中
        styles.get(position).setSelect(true);// 新条目选中
        notifyItemChanged(selectedPosition);
        notifyItemChanged(position);
        // 记录当前选中位置
        this.selectedPosition = position;
    }

    /**
     * 点击事件
     */
    @SensorsDataInstrumented
    private void onStyleItemClick(int position, View view) {
        // Called without a null check, so setOnStyleClickListener must have run first.
        styleClickListener.onStyleClick(position);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
