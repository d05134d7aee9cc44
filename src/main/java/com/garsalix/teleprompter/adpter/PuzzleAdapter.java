/*
 * Shows puzzle layouts as display-only SquarePuzzleView previews filled with the caller's bitmaps,
 * and reports the tapped layout together with its theme. setData supplies both lists and refreshes
 * every row. Until setData is called, layouts is null and getItemCount returns 0. The row layout
 * passed to the constructor must contain a SquarePuzzleView with the id puzzle.
 */
package com.garsalix.teleprompter.adpter;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garsalix.teleprompter.R;
import com.garsalix.teleprompter.puzzle.preset.PresetPuzzleLayout;
import com.garsalix.teleprompter.puzzle.template.TemplatePuzzleLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xiaopo.flying.puzzle.PuzzleLayout;
import com.xiaopo.flying.puzzle.SquarePuzzleView;

import java.util.List;

public class PuzzleAdapter extends RecyclerView.Adapter<PuzzleAdapter.PuzzleViewHolder> {
    private List<PuzzleLayout> layouts;

    private List<Bitmap> bitmaps;
    private OnPuzzleClickListener listener;


    /**
     * The row layout resource inflated for every holder; this adapter uses only one view type.
     */
    private int layoutResId;

    public PuzzleAdapter(int layoutResId) {
        this.layoutResId = layoutResId;
    }

    @Override
    public PuzzleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View convertView = layoutInflater.inflate(layoutResId, parent, false);
        return new PuzzleViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(PuzzleViewHolder holder, int position) {
        final PuzzleLayout puzzleLayout = layouts.get(position);

        holder.puzzleView.setNeedDrawLine(true);
        holder.puzzleView.setNeedDrawOuterLine(true);
        // Touch is turned off so the preview only displays the layout.
        holder.puzzleView.setTouchEnable(false);
        holder.puzzleView.setPuzzleLayout(puzzleLayout);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                if (PuzzleAdapter.this.listener != null) {
                    // The theme stays 0 for layouts that are neither PresetPuzzleLayout nor
                    // TemplatePuzzleLayout.
                    int type = 0;
                    if (puzzleLayout instanceof PresetPuzzleLayout) {
                        type = ((PresetPuzzleLayout) puzzleLayout).getTheme();
                    } else if (puzzleLayout instanceof TemplatePuzzleLayout) {
                        type = ((TemplatePuzzleLayout) puzzleLayout).getTheme();
                    }
                    PuzzleAdapter.this.listener.onLayoutSelected(puzzleLayout, type);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // With no bitmaps, the preview shows the layout lines and has no pieces added.
        if (bitmaps == null) return;
        final int bSize = bitmaps.size();
        // repeat the bitmaps when the layout has more areas than bitmaps
        if (bSize > 0 && puzzleLayout.getAreaCount() > bSize) {
            // Cycles through the bitmaps by index modulo their count. A layout with 4 areas and 2
            // bitmaps gets bitmaps 0, 1, 0, 1.
            for (int j = 0; j < puzzleLayout.getAreaCount(); j++) {

                holder.puzzleView.addPiece(bitmaps.get(j % bSize));

            }
        } else {
            // Reached when the list is empty or holds at least as many bitmaps as the layout has
            // areas.
            holder.puzzleView.addPieces(bitmaps);
        }
    }

    @Override
    public int getItemCount() {
        return layouts == null ? 0 : layouts.size();
    }

    /**
     * Both lists are kept by reference, so later changes to them appear only after the next
     * notify.
     */
    public void setData(List<PuzzleLayout> layouts, List<Bitmap> bitmaps) {
        this.layouts = layouts;
        this.bitmaps = bitmaps;
        this.notifyDataSetChanged();
    }

    public void setOnPuzzleClickListener(OnPuzzleClickListener listener) {
        this.listener = listener;
    }

    public static class PuzzleViewHolder extends RecyclerView.ViewHolder {
        SquarePuzzleView puzzleView;

        public PuzzleViewHolder(View itemView) {
            super(itemView);
            puzzleView = (SquarePuzzleView) itemView.findViewById(R.id.puzzle);
        }
    }

    /**
     * theme carries the getTheme value for preset and template layouts, and 0 for any other
     * layout.
     */
    public interface OnPuzzleClickListener {
        void onLayoutSelected(PuzzleLayout puzzleLayout, int theme);
    }
}
