/*
 * Adds horizontal spacing between the columns of a staggered grid by converting a dp spacing to
 * pixels and giving half of it to the inner side of each item of view type 0. Items whose span
 * index is a multiple of spanCount get a right offset and all others a left offset, while other
 * view types and views with no adapter position keep zero offsets.
 */
package com.garsalix.teleprompter.fragment.cutsame

import android.content.Context
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

class StaggeredDividerItemDecoration(
    private val context: Context,
    private val spacing: Float,
    private val spanCount: Int
) :
    RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // The decoration only works under a StaggeredGridLayoutManager; under any other layout
        // manager this cast throws.
        val layoutParams = view.layoutParams as StaggeredGridLayoutManager.LayoutParams
        // Recomputed on every call; for example, 8 dp at density 2.0 gives 16 px, so each half
        // offset is 8 px.
        val margin =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, spacing, context.resources.displayMetrics).toInt()
        // All offsets start cleared before the spacing is set below
        outRect.left = 0
        outRect.top = 0
        outRect.right = 0
        outRect.bottom = 0
        val position = parent.getChildAdapterPosition(view)
        parent.adapter?.takeIf { position != RecyclerView.NO_POSITION }?.let { adapter ->
            when (adapter.getItemViewType(position)) {
                0 -> {
                    // With spanCount 2, span 0 takes a right offset and span 1 a left one, so the
                    // column gap totals margin; an odd margin loses a pixel to integer halving.
                    if (layoutParams.spanIndex % spanCount == 0) {
                        outRect.right = margin / 2
                    } else {
                        outRect.left = margin / 2
                    }
                }
            }
        }
    }
}
