/*
 * ItemTouchHelper asks getMovementFlags and isLongPressDragEnabled whether a drag may start. It
 * then reports moves, selection changes and the drop through this class, which passes each one on
 * to the ItemTouchListener with adapter positions.
 */
package com.bravotra.puzzcommon.util

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Long-press drag to reorder the items of a list; every event goes to the listener.
 */
class RecycItemTouchHelperCallback(private val listener: ItemTouchListener) : ItemTouchHelper.Callback() {

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        // Grids can drag in all four directions; any other layout manager allows only left and
        // right.
        val dragFlags = if (recyclerView.layoutManager is GridLayoutManager) {
            ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
        } else {
            ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
        }
        // Swipe flags are 0, so no swipe gesture starts and user swipes never reach onSwiped.
        return makeMovementFlags(dragFlags, 0)
    }

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        // A true from the listener tells ItemTouchHelper the move happened; a position can be
        // NO_POSITION (-1) while the adapter is updating.
        return listener.onItemMove(viewHolder.bindingAdapterPosition, target.bindingAdapterPosition)
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        listener.onItemRemove(viewHolder.bindingAdapterPosition)
    }

    /**
     * The listener decides whether a long press starts the drag.
     */
    override fun isLongPressDragEnabled(): Boolean = listener.isLongPressDragEnabled()

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        // super runs first to keep ItemTouchHelper's default handling; viewHolder is null when the
        // state returns to idle.
        super.onSelectedChanged(viewHolder, actionState)
        listener.onSelectedChanged(viewHolder, actionState)
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        // super restores the dragged view's translation and elevation; the listener receives its
        // two arguments in reverse order.
        super.clearView(recyclerView, viewHolder)
        listener.clearView(viewHolder, recyclerView)
    }
}
