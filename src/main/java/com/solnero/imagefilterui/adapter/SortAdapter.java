/*
 * Shows sort categories as text-only rows, with the selected row in the highlight color. The host
 * loads items with addAll, can select a row by id through setCurrent, and can switch to a
 * no-highlight mode with setNoneSelected. A click changes the selection and redraws only the old
 * and new rows through payload updates. As in the filter adapter, each row view carries its own
 * debounced listener in its tag, repositioned on every full bind.
 */
package com.solnero.imagefilterui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.solnero.imagefilterui.R;
import com.solnero.imagefilterui.bean.net.ISortApi;
import com.solnero.imagefilterui.prefs.CommonUtils2;

import java.util.ArrayList;
import java.util.List;

public class SortAdapter extends BaseRVAdapter<SortAdapter.SortViewHolder> {
    private List<ISortApi> items;

    private int normalColor;
    private int selectedColor;
    /**
     * While true, every row uses the normal color whatever selectedPosition holds.
     */
    private Boolean noneSelected = false;

    class SortViewHolder extends RecyclerView.ViewHolder {
        private TextView nameView;
        private FrameLayout iconLayout;
        private View noneLayout;

        SortViewHolder(View itemView) {
            super(itemView);
            noneLayout = itemView.findViewById(R.id.noneLayout);
            ImageView sdvSrc = itemView.findViewById(R.id.sdv_src);
            TextView tvNone = itemView.findViewById(R.id.tvNone);
            nameView = itemView.findViewById(R.id.tv_name);
            iconLayout = itemView.findViewById(R.id.fl_icon);
            ImageView point = itemView.findViewById(R.id.point);
        }
    }

    public SortAdapter(Context context) {
        items = new ArrayList<>();
        normalColor = ContextCompat.getColor(context, R.color.lannovo_white);
        selectedColor = ContextCompat.getColor(context, R.color.sdk_blue);
    }

    /**
     * Both branches show only the trimmed name and hide the icon and none layouts; they differ
     * only in whether the selected row gets the highlight color.
     */
    private void bindItem(SortViewHolder holder, int position) {
        ISortApi sortApi = items.get(position);
        if (!noneSelected) {
            holder.nameView.setVisibility(View.VISIBLE);
            holder.iconLayout.setVisibility(View.GONE);
            holder.noneLayout.setVisibility(View.GONE);
            holder.nameView.setText(sortApi.getName().trim());
            int color = selectedPosition == position ? selectedColor : normalColor;
            holder.nameView.setTextColor(color);
        } else {
            holder.nameView.setVisibility(View.VISIBLE);
            holder.iconLayout.setVisibility(View.GONE);
            holder.noneLayout.setVisibility(View.GONE);
            holder.nameView.setText(sortApi.getName().trim());
            holder.nameView.setTextColor(normalColor);
        }
    }

    @Nullable
    public ISortApi getItem(int position) {
        if (position >= 0 && position < items.size()) {
            return items.get(position);
        }
        return null;
    }

    @NonNull
    @Override
    public SortViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.filterui_item_sort_layout, parent, false);
        SortClickListener clickListener = new SortClickListener();
        view.setOnClickListener(clickListener);
        view.setTag(clickListener);

        return new SortViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SortViewHolder holder, int position) {
        SortClickListener clickListener = (SortClickListener) holder.itemView.getTag();
        clickListener.setPosition(position);
        bindItem(holder, position);
    }

    @Override
    public void onBindViewHolder(@NonNull SortViewHolder holder, int position, @NonNull List<Object> payloads) {
        // Non-empty payloads come from the click listener and rebind only the visuals; the
        // listener position set at the last full bind still matches the row.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            bindItem(holder, position);
        }
    }

    /**
     * Turning the mode on also clears the selection, while turning it off keeps the current
     * selectedPosition.
     */
    public void setNoneSelected(Boolean none) {
        noneSelected = none;
        if (noneSelected) {
            selectedPosition = RecyclerView.NO_POSITION;
        }
        notifyDataSetChanged();
    }

    /**
     * Replaces the list and the selection in one redraw; selected is not range checked.
     */
    public void addAll(List<ISortApi> items, int selected) {
        this.items.clear();
        if (items != null && items.size() > 0) {
            this.items.addAll(items);
        }
        selectedPosition = selected;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Selects a row by id, using an index that CommonUtils2.indexOfId computes over the current
     * items, so call it after addAll.
     */
    public void setCurrent(String sortId) {
        selectedPosition = CommonUtils2.indexOfId(items, sortId);
        notifyDataSetChanged();
    }

    class SortClickListener extends BaseClickListener {
        @Override
        protected void onDebouncedClick(View v) {
            // The old position is kept so that row can be redrawn in the normal color; for
            // example, moving from row 2 to row 5 redraws row 5, then row 2. A previous value of
            // NO_POSITION (-1) skips the second redraw. A click on the selected row does nothing
            // here, since repeat clicks are not checked. In none mode the selection still moves
            // and the callback fires, but no row is highlighted.
            int prePosition = selectedPosition;

            if (selectedPosition != position) {
                selectedPosition = position;
                notifyItemChanged(selectedPosition, "" + position);
                if (prePosition >= 0) {
                    notifyItemChanged(prePosition, "" + position);
                }
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position, getItem(position));
                }
            }
        }
    }
}
