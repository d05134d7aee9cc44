/*
 * Base for RecyclerView adapters that share an item click callback and a selected position, which
 * is NO_POSITION when nothing is selected.
 */
package com.bravotra.watermark.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bravotra.watermark.callback.ItemClickListener;

public abstract class BaseRVAdapter<VH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<VH> {
    protected ItemClickListener itemClickListener;
    protected int selectedPosition = RecyclerView.NO_POSITION;

    public BaseRVAdapter() {
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * One listener is made per item view and reused across binds; setPosition must be called on
     * each bind so clicks target the row shown.
     */
    protected abstract class PositionClickListener implements View.OnClickListener {
        protected int position;

        public void setPosition(int position) {
            this.position = position;
        }
    }

}
