/*
 * Keeps its own copy of the mask list and builds each row in code as a centered white TextView.
 * The checked position lives in the base class's lastCheck, and every change redraws the whole
 * list through notifyDataSetChanged.
 */
package com.pelvovik.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.pelvovik.model.MaskInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The mask types: each its icon over its title, the checked one bold; a tap checks it and reports it.
 */
public class MaskAdapter extends BaseRVAdapter<MaskAdapter.ViewHolder> {
    private final List<MaskInfo> mList = new ArrayList<>();

    public MaskAdapter(RequestManager requestManager) {
    }

    public void addAll(List<MaskInfo> list) {
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public MaskInfo getItem(int position) {
        // Returns null for -1 (nothing checked) or any other out-of-range position rather than
        // throwing.
        return position >= 0 && position < mList.size() ? mList.get(position) : null;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        // 8 dp in whole pixels, for example 16 px at density 2.0; the cast truncates.
        int padding = (int) (8 * parent.getResources().getDisplayMetrics().density);
        view.setPadding(padding, 0, padding, 0);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        return new ViewHolder(view);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        TextView view = (TextView) holder.itemView;
        view.setText(mList.get(position).getTitle());
        view.setCompoundDrawablesWithIntrinsicBounds(0, mList.get(position).getIcon(), 0, 0);
        view.setTypeface(null, position == lastCheck ? Typeface.BOLD : Typeface.NORMAL);
        view.setOnClickListener(v -> {
            // The position is read when the row is clicked, not captured at bind time, so it
            // follows moves made since binding.
            int p = holder.getAdapterPosition();
            if (p == lastCheck && !enableRepeatClick) return;
            // setChecked runs before the listener, so getChecked already returns the new position
            // inside the callback.
            setChecked(p);
            if (null != mOnItemClickListener) mOnItemClickListener.onItemClick(p, mList.get(p));
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(TextView itemView) {
            super(itemView);
        }
    }
}
