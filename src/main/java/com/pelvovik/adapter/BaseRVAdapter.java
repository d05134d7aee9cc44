package com.pelvovik.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvovik.listener.OnItemClickListener;

/**
 * Single-choice list base: lastCheck is the checked row (-1 none), mOnItemClickListener the tap listener.
 */
public abstract class BaseRVAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    protected int lastCheck = -1;
    protected OnItemClickListener mOnItemClickListener;
    /** Whether tapping the checked row again counts as a tap. */
    protected boolean enableRepeatClick = false;

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setChecked(int position) {
        lastCheck = position;
        notifyDataSetChanged();
    }

    public int getChecked() {
        return lastCheck;
    }
}
