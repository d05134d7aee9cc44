/*
 * Shows a list of filters as circular or rounded-rect thumbnails with captions, marking one
 * checked row and drawing a download progress value on that row only. Callers load items with
 * addAll and report download state through the setdown methods. Each of these sets checkedPosition
 * and progress, then triggers a rebind. Clicks go through CircleFilterItemClickListener, which
 * decides progress from whether the filter's local file exists and then forwards the position to
 * itemClickListener. Progress updates use a payload bind so only the selection state is redrawn.
 */
package com.bravotra.vecamerateleprompter.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bravotra.vecamerateleprompter.R;
import com.bravotra.vecamerateleprompter.model.IApiInfo;
import com.bravotra.vecamerateleprompter.model.WebFilterInfo;
import com.bravotra.vecamerateleprompter.ui.ExtCircleSimpleDraweeView;
import com.bravotra.vecamerateleprompter.ui.ExtRoundRectSimpleDraweeView;
import com.bravotra.vecamerateleprompter.utils.image.GlideImageLoader;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.vecore.base.lib.utils.CoreUtils;
import com.vecore.base.lib.utils.FileUtils;

import java.util.ArrayList;
import java.util.List;

public class CircleFilterLookupAdapter extends BaseRVAdapter<CircleFilterLookupAdapter.CircleFilterViewHolder> {

    private List<WebFilterInfo> items;
    private LayoutInflater inflater;
    private boolean useAlternateView = false;
    /**
     * The value 5 is replaced in the constructor by half the pixel size of 56dp; if dpToPixel(56)
     * returns 112, the size is 56.
     */
    private int portraitIconSize = 5;
    private int landscapeIconSize = 5;

    /**
     * True selects view type 0, the portrait layout; false selects type 1, the landscape layout.
     */
    private boolean orientation = true;// default should be vertical.

    private int selectedColor;
    private int normalTextColor;
    /**
     * Only the checked row shows this value: 100 means ready, 1 means started or not yet
     * downloaded, 0 is set on failure.
     */
    private int progress = 100;

    public CircleFilterLookupAdapter(Context context) {
        this(context, ContextCompat.getColor(context, R.color.theme_color));
    }

    public CircleFilterLookupAdapter(Context context, int color) {
        super();
        normalTextColor = context.getResources().getColor(R.color.vepub_borderline_color);
        selectedColor = color;
        items = new ArrayList<>();
        portraitIconSize = CoreUtils.dpToPixel(56) / 2;
        landscapeIconSize = CoreUtils.dpToPixel(35) / 2;
    }

    class CircleFilterItemClickListener extends PositionClickListener {
        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            // Clicking the already checked row does nothing unless enableRepeatClick is set; the
            // tracking call below still runs either way.
            if (checkedPosition != position || enableRepeatClick) {
                IApiInfo apiInfo = getItem(position);
                if (apiInfo != null) {
                    // Row 0 always counts as ready. Other rows get 100 only when their local file
                    // exists, otherwise 1 to show a pending download.
                    if (position >= 1) {
                        if (!TextUtils.isEmpty(apiInfo.getLocalPath())
                                && FileUtils.isExist(apiInfo.getLocalPath())) {
                            progress = 100;
                        } else {
                            progress = 1;
                        }
                    } else {
                        progress = 100;
                    }
                }
                // The row is checked even if getItem returned null, in which case progress keeps
                // its previous value.
                checkedPosition = position;
                notifyDataSetChanged();
                if (itemClickListener != null)
                    itemClickListener.onItemClick(position, null);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    public WebFilterInfo getItem(int index) {
        // Bounds check: -1 or any index past the end returns null; with 3 items, index 3 gives
        // null.
        if (index >= 0 && index <= getItemCount() - 1)
            return items.get(index);
        return null;
    }

    /**
     * Shared by the full bind and the payload bind. Unchecked rows are reset to progress 0 and the
     * normal color because holders are recycled and may still show an old checked state.
     */
    private void updateSelectionState(CircleFilterViewHolder holder, int position) {
        if (position == checkedPosition) {
            holder.circleImage.setBorderColor(selectedColor);
            holder.circleImage.setProgress(progress);
            holder.circleImage.setChecked(true);
            holder.roundImage.setProgress(progress);
            holder.roundImage.setChecked(true);
            holder.caption.setTextColor(selectedColor);
        } else {
            holder.circleImage.setProgress(0);
            holder.circleImage.setChecked(false);
            holder.roundImage.setProgress(0);
            holder.roundImage.setChecked(false);
            holder.caption.setTextColor(normalTextColor);
        }
    }

    @Override
    public void onBindViewHolder(CircleFilterViewHolder holder, int position) {
        // updating view holder's position reference to make sure click events are handled
        // correctly
        ((CircleFilterItemClickListener) holder.itemView.getTag()).setPosition(position);
        WebFilterInfo info = items.get(position);
        updateSelectionState(holder, position);

        // Alternate mode uses the rounded image and loads the cover URL if present, otherwise the
        // resource id.
        if (useAlternateView) {
            holder.circleImage.setVisibility(View.GONE);
            holder.roundImage.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(info.getCover())) {
                GlideImageLoader.loadUrl(holder.roundImage, info.getCover(), 5);
            } else {
                GlideImageLoader.loadImage(holder.roundImage, info.getResId(), 5);
            }
        } else {

            holder.circleImage.setVisibility(View.VISIBLE);
            holder.roundImage.setVisibility(View.GONE);

            // Row 0's cover is parsed as a drawable resource id. If it is not numeric or is null,
            // the parse throws and the default effect drawable is used.
            if (position == 0) {
                try {
                    holder.circleImage.setImageResource(Integer.parseInt(info.getCover()));
                } catch (Exception ex) {
                    holder.circleImage.setImageResource(R.drawable.vepub_camera_effect_0);
                }
            } else {
                // The icon size follows the view type, so every row in one orientation uses the
                // same size.
                int size = getItemViewType(position) == 0 ? portraitIconSize : landscapeIconSize;
                if (!TextUtils.isEmpty(info.getCover())) {
                    GlideImageLoader.loadUrl(holder.circleImage, info.getCover(), size);
                } else {
                    GlideImageLoader.loadImage(holder.circleImage, info.getResId(), size);
                }
            }
        }
        holder.caption.setText(info.getName());
    }

    @Override
    public CircleFilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflater is created once from the first parent's context and then reused.
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        View v;
        if (viewType == 0) {
            v = inflater.inflate(R.layout.vepubtemprom_item_list_layout, parent, false);
        } else {
            v = inflater.inflate(R.layout.vepubtemprom_fresco_list_item_land, parent, false);
        }
        // attaching the click listener to ViewHolder.root view
        CircleFilterItemClickListener listener = new CircleFilterItemClickListener();
        v.setOnClickListener(listener);
        // The listener is stored as the tag so onBindViewHolder can reach it and update its
        // position.
        v.setTag(listener);
        return new CircleFilterViewHolder(v);
    }

    @Override
    public void onBindViewHolder(CircleFilterViewHolder CircleFilterViewHolder, int position,
                                 List<Object> payloads) {
        // With no payloads, the full bind reloads the images. Any payload, such as the one sent by
        // setdownProgress, only redraws the selection and progress.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(CircleFilterViewHolder, position, payloads);
        } else {
            updateSelectionState(CircleFilterViewHolder, position);
        }
    }

    class CircleFilterViewHolder extends RecyclerView.ViewHolder {

        TextView caption;
        ExtRoundRectSimpleDraweeView roundImage;
        ExtCircleSimpleDraweeView circleImage;

        CircleFilterViewHolder(View itemView) {
            super(itemView);
            caption = (TextView) itemView.findViewById(R.id.tvItemCaption);
            roundImage = (ExtRoundRectSimpleDraweeView) itemView.findViewById(R.id.ivItemImage2);
            circleImage = (ExtCircleSimpleDraweeView) itemView.findViewById(R.id.ivItemImage);
        }
    }

    /**
     * Replaces the items with a new set of filters.
     *
     * @param orientation   Vertical layout if true, landscape layout otherwise.
     * @param sections      List of filters to show.
     * @param selectedIndex index of the checked item.
     */
    public void addAll(boolean orientation, final List<WebFilterInfo> sections, int selectedIndex) {
        // The orientation is set before notifyDataSetChanged so every row is re-created with the
        // new view type.
        setOrientation(orientation);
        items.clear();
        // A null or empty list leaves the adapter empty.
        if (sections != null && sections.size() > 0)
            items.addAll(sections);
        // selectedIndex is not range-checked; a value outside the list leaves no row drawn as
        // checked.
        checkedPosition = selectedIndex;
        progress = 100;
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // All positions share one view type, so the layout changes only through orientation.
        return orientation ? 0 : 1;
    }

    /**
     * An item is checked in the UI.
     *
     * @param position index of the item.
     */
    public void onItemChecked(int position) {

        // Progress is left unchanged, so the newly checked row shows whatever value was set last.
        checkedPosition = position;
        notifyDataSetChanged();

    }

    public void setOrientation(boolean orientation) {
        this.orientation = orientation;
    }


    /**
     * Download finished: the row is drawn as checked with full progress.
     */
    public void setdownEnd(int _selectedIndex) {
        checkedPosition = _selectedIndex;
        progress = 100;
        notifyDataSetChanged();
    }

    public void setdownFailed(int _selectedIndex) {

        checkedPosition = _selectedIndex;
        // Progress 0 keeps the row checked and colored but shows no progress.
        progress = 0;
        notifyDataSetChanged();
    }

    public void setdownProgress(int _selectedIndex, int progress) {
        checkedPosition = _selectedIndex;
        this.progress = progress;
        // Only one row is notified, with a non-empty payload, so the payload bind updates its
        // progress without reloading images; setdownProgress(3, 40) redraws row 3 at 40.
        notifyItemRangeChanged(_selectedIndex, 1, "" + _selectedIndex);
    }

    public void setdownStart(int _selectedIndex) {
        checkedPosition = _selectedIndex;
        // Progress 1 marks a download that has just started.
        progress = 1;
        notifyDataSetChanged();
    }
}
