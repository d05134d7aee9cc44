/*
 * Shows each PuzzleLayoutItemEntity's layout as a display-only SquarePuzzleView preview filled
 * with shared bitmaps, and sets the row frame's selected state from the entity's isSelect flag. A
 * tap passes the layout, its theme and the row position to OnPuzzleSelectListener. The adapter
 * itself never changes isSelect, so the caller must update the entities and refresh before the
 * highlight can move. setData replaces both lists and rebinds every row.
 */
package com.garsalix.teleprompter.adpter;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.garsalix.teleprompter.R;
import com.garsalix.teleprompter.model.PuzzleLayoutItemEntity;
import com.garsalix.teleprompter.puzzle.preset.PresetPuzzleLayout;
import com.garsalix.teleprompter.puzzle.template.TemplatePuzzleLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xiaopo.flying.puzzle.PuzzleLayout;
import com.xiaopo.flying.puzzle.SquarePuzzleView;

import java.util.ArrayList;
import java.util.List;

public class PuzzleSelectAdapter extends RecyclerView.Adapter<PuzzleSelectAdapter.PuzzleViewHolder> {

    /**
     * Both lists start empty, so the adapter can be attached before setData and will bind no rows.
     */
    private List<PuzzleLayoutItemEntity> layoutItems = new ArrayList<>();
    private List<Bitmap> bitmaps = new ArrayList<>();
    private OnPuzzleSelectListener listener;
    private int layoutResId;

    public PuzzleSelectAdapter(int layoutResId) {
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
        final PuzzleLayout puzzleLayout = layoutItems.get(position).getPuzzleLayout();

        holder.puzzleView.setNeedDrawLine(true);
        holder.puzzleView.setNeedDrawOuterLine(true);
        holder.puzzleView.setTouchEnable(false);

        holder.puzzleView.setPuzzleLayout(puzzleLayout);

        // The selected state is set in both branches because a recycled holder would otherwise
        // keep the previous row's highlight.
        if (layoutItems.get(position).isSelect()) {
            holder.selectedFrame.setSelected(true);
        } else {
            holder.selectedFrame.setSelected(false);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                if (PuzzleSelectAdapter.this.listener != null) {
                    int type = 0;
                    if (puzzleLayout instanceof PresetPuzzleLayout) {
                        type = ((PresetPuzzleLayout) puzzleLayout).getTheme();
                    } else if (puzzleLayout instanceof TemplatePuzzleLayout) {
                        type = ((TemplatePuzzleLayout) puzzleLayout).getTheme();
                    }
                    // position is the value captured at bind time. It matches the current list
                    // only while rows are rebound after every change, as setData does.
                    PuzzleSelectAdapter.this.listener.onLayoutSelected(puzzleLayout, type, position);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // setData may pass null bitmaps, and then the preview keeps only the layout.
        if (bitmaps == null) return;
        final int bSize = bitmaps.size();
        // repeat the bitmaps when the layout has more areas than bitmaps
        if (bSize > 0 && puzzleLayout.getAreaCount() > bSize) {
            for (int j = 0; j < puzzleLayout.getAreaCount(); j++) {
                holder.puzzleView.addPiece(bitmaps.get(j % bSize));
            }
        } else {
            holder.puzzleView.addPieces(bitmaps);
        }
    }

    @Override
    public int getItemCount() {
        // The null check covers setData being called with a null list.
        return layoutItems == null ? 0 : layoutItems.size();
    }

    public void setData(List<PuzzleLayoutItemEntity> layoutItems, List<Bitmap> bitmaps) {
        this.layoutItems = layoutItems;
        this.bitmaps = bitmaps;
        this.notifyDataSetChanged();
    }

    public void setOnSelectListener(OnPuzzleSelectListener listener) {
        this.listener = listener;
    }

    public static class PuzzleViewHolder extends RecyclerView.ViewHolder {
        SquarePuzzleView puzzleView;
        FrameLayout selectedFrame;

        public PuzzleViewHolder(View itemView) {
            super(itemView);
            selectedFrame = itemView.findViewById(R.id.selected_Frame);
            puzzleView = (SquarePuzzleView) itemView.findViewById(R.id.puzzle);
        }
    }

    /**
     * The row position is added to the layout and theme so the caller can find which entity to
     * mark as selected.
     */
    public interface OnPuzzleSelectListener {
        void onLayoutSelected(PuzzleLayout puzzleLayout, int theme, int position);
    }

}
