/*
 * Base for RecyclerView adapters that share an item click listener, a checked position and a
 * repeat-click flag; a subclass such as CircleFilterLookupAdapter attaches PositionClickListener
 * instances to item views and refreshes their position on every bind.
 */
package com.bravotra.vecamerateleprompter.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bravotra.vecamerateleprompter.listener.OnItemClickListener2;

public abstract class BaseRVAdapter<VH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<VH> {
    protected OnItemClickListener2 itemClickListener;
    /**
     * Starts at -1, so no row matches it until a subclass sets a position.
     */
    protected int checkedPosition = -1;
    protected boolean enableRepeatClick = false;

    protected abstract class PositionClickListener implements View.OnClickListener {
        protected int position;

        public void setPosition(int position) {
            this.position = position;
        }
    }

    public void setItemClickListener(OnItemClickListener2 itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public int getChecked() {
        return checkedPosition;
    }

    public void setEnableRepeatClick(boolean enableRepeatClick) {
        this.enableRepeatClick = enableRepeatClick;
    }
}
