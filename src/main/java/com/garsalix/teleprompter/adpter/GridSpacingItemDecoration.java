/*
 * Gives each grid item left, right, top and bottom offsets so that column and row gaps equal
 * spacing, and with includeEdge the outer borders get the same gap. The column is the adapter
 * position modulo spanCount, and each column's left and right shares are sized so that
 * neighbouring offsets add up to spacing.
 */
package com.garsalix.teleprompter.adpter;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int spanCount;
    private int spacing;
    private boolean includeEdge;

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view); // item position
        int childCount = spanCount;
        int column = position % childCount; // item column

        if (includeEdge) {
            // With spanCount 3 and spacing 30, columns 0, 1 and 2 get left 30, 20, 10 and right
            // 10, 20, 30. Integer division truncates when spacing is not a multiple of spanCount.
            outRect.left = spacing - column * spacing / childCount; // spacing - column * ((1f / spanCount) * spacing)
            outRect.right = (column + 1) * spacing / childCount; // (column + 1) * ((1f / spanCount) * spacing)

            if (position < childCount) { // top edge
                outRect.top = spacing;
            }
            outRect.bottom = spacing; // item bottom
        } else {
            // In the same example without edges, the left offsets are 0, 10, 20 and the right
            // offsets are 20, 10, 0. Only rows after the first get a top gap.
            outRect.left = column * spacing / childCount; // column * ((1f / spanCount) * spacing)
            outRect.right = spacing - (column + 1) * spacing / childCount; // spacing - (column + 1) * ((1f /    spanCount) * spacing)
            if (position >= childCount) { // item top
                outRect.top = spacing;
            }
        }
    }

}
