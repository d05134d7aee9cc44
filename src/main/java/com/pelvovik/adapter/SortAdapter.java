/*
 * Shows a catalogue's categories as padded text labels built in code, one per row. The row whose
 * position equals lastCheck is drawn bold. A tap moves the check there through setChecked, then
 * passes the position and the category's name to mOnItemClickListener. addAll and setCurrent move
 * the check too, so an owner can restore a saved choice by index or by id.
 */
package com.pelvovik.adapter;

import android.graphics.Typeface;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.pelvovik.model.ISortApi;

import java.util.ArrayList;
import java.util.List;

/**
 * The category strip of a resource picker: one name a row, the checked one bold (and underlined
 * after setPoint); a tap checks it and reports its position and name.
 */
public class SortAdapter extends BaseRVAdapter<SortAdapter.ViewHolder> {
    /**
     * Replaced wholesale by addAll; the row index into it is the position passed to setChecked.
     */
    private final List<ISortApi> mList = new ArrayList<>();
    /**
     * Stays on once set; underline then marks the checked row in addition to bold.
     */
    private boolean mPoint = false;

    public SortAdapter(RequestManager requestManager) {
    }

    public void setPoint() {
        mPoint = true;
    }

    /**
     * Clears first, so the call replaces the list rather than appending.
     */
    public void addAll(List<ISortApi> list, int checked) {
        mList.clear();
        mList.addAll(list);
        setChecked(checked);
    }

    /**
     * A null id matches nothing, and no match leaves the current check as it was.
     */
    public void setCurrent(String id) {
        for (int i = 0; i < mList.size(); i++) {
            if (id != null && id.equals(mList.get(i).getId())) {
                setChecked(i);
                return;
            }
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        // Converts 12 dp to pixels, truncating: density 1.5 gives 18 px sideways and 9 px top and
        // bottom.
        int padding = (int) (12 * parent.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding / 2, padding, padding / 2);
        return new ViewHolder(view);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        TextView view = (TextView) holder.itemView;
        String name = mList.get(position).getName();
        // Recomputed at each bind, so a row rebound after the check moves changes its style.
        boolean checked = position == lastCheck;
        view.setText(name);
        view.setTypeface(null, checked ? Typeface.BOLD : Typeface.NORMAL);
        // The underline needs both setPoint and this row being checked.
        view.getPaint().setUnderlineText(mPoint && checked);
        view.setOnClickListener(v -> {
            // Read at tap time, not bound, so a row that moved since binding reports its current
            // index.
            int p = holder.getAdapterPosition();
            // Tapping the checked row again does nothing unless enableRepeatClick allows it.
            if (p == lastCheck && !enableRepeatClick) return;
            setChecked(p);
            if (null != mOnItemClickListener) mOnItemClickListener.onItemClick(p, mList.get(p).getName());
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
