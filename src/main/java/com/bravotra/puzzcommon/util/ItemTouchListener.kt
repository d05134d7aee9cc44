package com.bravotra.puzzcommon.util

import androidx.recyclerview.widget.RecyclerView

/**
 * What an adapter does on the drag and swipe events RecycItemTouchHelperCallback hands on.
 */
interface ItemTouchListener {
    fun onItemMove(fromPosition: Int, toPosition: Int): Boolean
    fun onItemRemove(position: Int): Boolean
    fun clearView(viewHolder: RecyclerView.ViewHolder?, recyclerView: RecyclerView?)
    fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int)
    fun isLongPressDragEnabled(): Boolean
}
