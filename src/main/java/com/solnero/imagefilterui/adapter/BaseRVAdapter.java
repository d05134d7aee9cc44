/*
 * Holds the state the list adapters share: the selected row, an item click callback, a
 * download-progress map provider and a repeat-click switch. It also provides a debounced click
 * listener base, whose position each subclass sets on every full bind before clicks arrive.
 */
package com.solnero.imagefilterui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.solnero.imagefilterui.listener.ItemClickListener;
import com.solnero.imagefilterui.listener.MapProvider;

public abstract class BaseRVAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    /**
     * Starts with no row selected; subclasses compare it with the bound position to choose row
     * colors and states.
     */
    protected int selectedPosition = RecyclerView.NO_POSITION;

    protected ItemClickListener onItemClickListener;

    protected MapProvider downloadProgressMap;

    /**
     * When true, a click on the already selected row reports again; of the adapters here, only the
     * filter adapter reads it.
     */
    protected boolean repeatClickEnabled = false;


    public void setOnItemClickListener(ItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;

    }

    public void setDownloadProgressMap(MapProvider downloadProgressMap) {
        this.downloadProgressMap = downloadProgressMap;
    }


    public void setEnableRepeatClick(boolean enable) {
        repeatClickEnabled = enable;
    }

    protected abstract class BaseClickListener extends DebouncedClickListener {
        protected int position;

        public void setPosition(int position) {
            this.position = position;
        }
    }
}
