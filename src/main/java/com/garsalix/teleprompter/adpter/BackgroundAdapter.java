/*
 * Lists selectable backgrounds in a RecyclerView, with an add tile fixed at adapter position 0 and
 * every background shifted one position down. Both kinds of tile report taps through
 * OnItemClickListener2, store the tapped adapter position in selectedPosition and then rebind all
 * rows, so only the matching background shows its check icon. The backgrounds list is read
 * directly, so item count and index arithmetic follow its current size.
 */
package com.garsalix.teleprompter.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.garsalix.teleprompter.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class BackgroundAdapter extends RecyclerView.Adapter<BackgroundAdapter.BackgroundViewHolder> {
    private List<BackgroundItem> backgrounds;
    /**
     * Holds an adapter position, not an index into backgrounds. Starting at 1 marks the first
     * background as selected. The value 0 belongs to the add tile, so no background shows the
     * check icon.
     */
    private int selectedPosition=1;
    private OnItemClickListener2 clickListener;
    private Context context;

    public BackgroundAdapter(List<BackgroundItem> backgrounds, Context context) {
        this.backgrounds = backgrounds;
        this.context = context;
    }

    @NonNull
    @Override
    public BackgroundViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View type 1 is returned only for position 0. Its click handler is attached here rather
        // than in onBindViewHolder because the add tile has no data to bind.
        View view = null;
        if (viewType == 1){
            view= LayoutInflater.from(context).inflate(R.layout.item_editer_background_add, parent, false);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // The listener is called directly, so setClickListener must be called before
                    // the add tile can be tapped.
                    clickListener.onAddClicked();
                    selectedPosition = 0;
                    // The whole list is refreshed because the previously checked row could be at
                    // any position.
                    notifyDataSetChanged();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            BackgroundViewHolder backgroundViewHolder=new BackgroundViewHolder(view);
            return backgroundViewHolder;
        }else {
            view = LayoutInflater.from(context).inflate(R.layout.item_editer_background_view, parent, false);

        }

        return new BackgroundViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BackgroundViewHolder holder, int position) {

        if (getItemViewType(position)==1){
            //添加按钮，不需要绑定视图
        }else {
            // Subtracts one for the add tile. With three backgrounds getItemCount is 4, and
            // position 2 reads backgrounds.get(1).
            int positionBackground =holder.getAdapterPosition()-1;
            BackgroundItem background = backgrounds.get(positionBackground);
            holder.thumbnail.setBackground(ContextCompat.getDrawable(context,background.drawableId));
            holder.label.setText(background.title);
            // Compared against the bound position, so after a click every visible row rebinds and
            // only the row equal to selectedPosition keeps the icon.
            if (selectedPosition == position) {
                holder.selectedIcon.setVisibility(View.VISIBLE);
            } else {
                holder.selectedIcon.setVisibility(View.GONE);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    clickListener.onItemClick(positionBackground);
                    // Shows the icon at once; the following notifyDataSetChanged rebinds every row
                    // and hides the icon on the previously selected one.
                    holder.selectedIcon.setVisibility(View.VISIBLE);
                    selectedPosition = position;
                    notifyDataSetChanged();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });


        }




    }

    //设置点击事件

    public void setClickListener(OnItemClickListener2 clickListener){
        this.clickListener=clickListener;
    }

    @Override
    public int getItemCount() {
        // One more than the list size, to make room for the add tile.
        return backgrounds.size()+1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 1;
        } else {
            // Every other position falls back to the default type, so only the add tile uses type
            // 1.
            return super.getItemViewType(position);
        }
    }

    class BackgroundViewHolder extends RecyclerView.ViewHolder {
        ImageView selectedIcon;
        ImageView thumbnail;
        TextView label;

        public BackgroundViewHolder(@NonNull View itemView) {
            super(itemView);
            CardView border = itemView.findViewById(R.id.border);
            selectedIcon = itemView.findViewById(R.id.iv_selected_bg);
            thumbnail = itemView.findViewById(R.id.img_background);
            label = itemView.findViewById(R.id.tv_background_title);
        }




    }


    //    实体类
    public static class BackgroundItem {
        /**
         * The adapter reads these fields directly: drawableId goes to ContextCompat.getDrawable
         * and title is set as the label text.
         */
        Integer drawableId;
        String title;

        public BackgroundItem(Integer drawableId, String title) {
            this.drawableId = drawableId;
            this.title = title;
        }

        public Integer getDrawableId() {
            return drawableId;
        }
    }

    /**
     * onItemClick receives the index into the backgrounds list, already one less than the adapter
     * position.
     */
    public interface  OnItemClickListener2{
         //显示item点击事件
        void onItemClick(int positon);

        //添加background
        void onAddClicked();
    }
}
