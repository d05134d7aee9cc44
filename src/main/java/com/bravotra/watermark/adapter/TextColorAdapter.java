/*
 * Shows a row of text colour swatches and tracks the one selected colour. The adapter copies the
 * initial list into colors; ArrayList.addAll copies references, so the selection flags are set on
 * the same TextColor objects the adapter displays. A tap clears every flag, marks the tapped
 * entry, reports it to the listener and redraws. selectColor does the same by matching colour
 * values but does not call the listener.
 */
package com.bravotra.watermark.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bravotra.watermark.R;
import com.bravotra.watermark.bean.TextColor;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class TextColorAdapter extends BaseQuickAdapter<TextColor, BaseViewHolder> {
    private List<TextColor> colors = new ArrayList<>();
    private OnColorSelectedListener listener;
    /**
     * Also reachable through the getter and setter below; setting it directly changes no flags.
     */
    public TextColor selectedColor;


    public TextColorAdapter(int layoutResId, @Nullable List<TextColor> data, OnColorSelectedListener listener) {
        super(layoutResId, data);
        this.colors.addAll(data);
        this.listener = listener;

        // If several entries start flagged, the last one becomes selectedColor.
        if (colors != null && colors.size() > 0) {
            for (int i = 0; i < colors.size(); i++) {
                if (colors.get(i).isSelected()) {
                    selectedColor = colors.get(i);
                }
            }
        }
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, TextColor item) {
        View vContent = helper.getView(R.id.v_content);
        // The item's flag drives the view's selected state, drawn over the drawable given by
        // getSourceId.
        vContent.setSelected(item.isSelected());
        RelativeLayout rlContent = helper.getView(R.id.rl_content);
        vContent.setBackground(ContextCompat.getDrawable(getContext(), item.getSourceId()));

        rlContent.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                for (int i = 0; i < colors.size(); i++) {
                    colors.get(i).setSelected(false);
                }
                // The item's index in the adapter data flags the matching entry in colors, which
                // starts in the same order.
                colors.get(getItemPosition(item)).setSelected(true);
                selectedColor = item;
                listener.onColorSelected(item);
                notifyDataSetChanged();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    public interface OnColorSelectedListener {
        void onColorSelected(TextColor color);
    }

    public TextColor getSelectedColor() {
        return selectedColor;
    }

    public void setSelectedColor(TextColor selectedColor) {
        this.selectedColor = selectedColor;
    }

    public void selectColor(TextColor color) {
        for (int i = 0; i < colors.size(); i++) {
            colors.get(i).setSelected(false);
            // Entries are matched by equals on their colour values. Every match is flagged, and
            // the last match becomes selectedColor. With no match, all flags end cleared and
            // selectedColor keeps its old value.
            if (color.getColor().equals(colors.get(i).getColor())) {
                colors.get(i).setSelected(true);
                selectedColor = colors.get(i);
            }
        }
        notifyDataSetChanged();
    }
}
