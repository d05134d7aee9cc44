/*
 * Builds a horizontally scrolling strip of sticker items. Each item is inflated from an item
 * layout into a LinearLayout container and kept in a SparseArray keyed by the caller's position.
 * Clicks pass through handleItemClick to selectItem, which moves the checked mark, consults the
 * listener and scrolls the item fully into view. A download overlay on each item is driven by
 * position through setdownStart, setDownProgress, setDownEnd and setDownFailed. The container must
 * be found, by onFinishInflate or setfiltersContainer, before any item is added.
 */
package com.bravotra.vecamerateleprompter.ui;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bravotra.vecamerateleprompter.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.vecore.base.cache.ImageResizer;
import com.vecore.base.lib.ui.Rotatable;
import com.vecore.base.lib.ui.RotateImageView;
import com.vecore.base.lib.utils.CoreUtils;

/**
 * 横向贴纸选择列表
 */
public class HorizontalListViewFuSticker extends HorizontalScrollView implements Rotatable {
    /**
     * Keyed by the caller's position, not by child index; the container orders children by when
     * they were added, so positions need not be contiguous.
     */
    private SparseArray<ItemViewHolder> items;
    /**
     * The item currently shown as checked; selectItem reads it as the previous item before
     * replacing it.
     */
    private ItemViewHolder selectedItem;
    private LinearLayout filtersContainer;
    private LayoutInflater inflater;
    private OnItemSelectListener itemSelectListener;
    private int currentItemId = -1;
    /**
     * When false, selecting the already checked position again updates nothing in the listener.
     */
    private boolean repeatSelection = false;
    /**
     * Replaced in the constructor by the landscape sticker layout, so this initial value only
     * matters if the constructor changes.
     */
    int listViewItemLayoutId = R.layout.vepubtemprom_camera_filter_list_item;
    private boolean checkFastRepeat = false;
    private long lastClickTime;

    public interface OnItemSelectListener {
        void onSelected(View view, int id, boolean fromUser);

        boolean onBeforeSelect(View view, int id);
    }

    /**
     * Returns true when less than 1500 ms have passed since the last accepted click, and then
     * leaves lastClickTime unchanged. Example: accepted at 0, click at 1000 is rejected, click at
     * 1600 is accepted (1600 since 0) and becomes the new reference.
     */
    private boolean isFastRepeat() {
        long curClickTime = System.currentTimeMillis();
        long dis = curClickTime - this.lastClickTime;
        if (0 < dis && dis < 1500) {
            return true;
        }
        this.lastClickTime = curClickTime;
        return false;
    }

    /**
     * Wraps one inflated item view together with its image, download progress bar, state icon and
     * overlay layout.
     */
    private class ItemViewHolder implements Rotatable {
        private View itemLayout;

        private int position;
        private RotateImageView image;

        private View view;
        private CircleProgressBarView progressBar;
        private ImageView stateIcon;

        @Override
        public void setOrientation(int orientation) {
            image.setOrientation(orientation);
        }

        public ItemViewHolder(int pos, int bmpResId) {
            init(pos);
            image.setImageResource(bmpResId);
        }

        public ItemViewHolder(int pos, String bmpPath, ImageResizer resizer) {
            init(pos);
            resizer.loadImage(bmpPath, image);
        }

        /**
         * Appends the view to the container immediately, so filtersContainer must already be
         * non-null here.
         */
        private void init(int pos) {
            view = inflater.inflate(listViewItemLayoutId, null);
            filtersContainer.addView(view);
            position = pos;
            image = (RotateImageView) view.findViewById(R.id.ivItemImage);
            progressBar = (CircleProgressBarView) view.findViewById(R.id.down_pbar);
            stateIcon = (ImageView) view.findViewById(R.id.down_state);
            itemLayout = view.findViewById(R.id.down_item_layout);
            view.setClickable(true);

            view.setOnClickListener(new OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    handleItemClick(ItemViewHolder.this);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }

        /**
         * Casts the image to ExtSquareImageView, so the item layout's ivItemImage must be of that
         * type or this throws ClassCastException.
         */
        public void setChecked2(boolean checked) {
            ((ExtSquareImageView) this.image).setChecked(checked);
        }

        public View getView() {
            return this.view;
        }

        public int getPosition() {
            return this.position;
        }

        public int getLeft() {
            return this.view.getLeft();
        }

        public int getRight() {
            return this.view.getRight();
        }

        public void setImageResource(int resId) {
            this.image.setImageResource(resId);
        }

        public void loadImage(String bmpPath, ImageResizer resizer) {
            resizer.loadImage(bmpPath, this.image);
        }
    }

    public HorizontalListViewFuSticker(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        items = new SparseArray<ItemViewHolder>();

        CoreUtils.hasJELLY_BEAN_MR2();
        listViewItemLayoutId = R.layout.vepubtemprom_record_fu_sticker_list_item_land;

        Resources res = context.getResources();
        res.getColor(R.color.vepub_record_menu_txtcolor_n);
        res.getColor(R.color.theme_color);
    }

    /**
     * Leaves items and the container null, so the view must not receive addItem, selectItem or
     * state calls after this.
     */
    public void release() {
        clearItems();
        filtersContainer = null;
        items = null;
        inflater = null;
        selectedItem = null;
        itemSelectListener = null;
    }

    /**
     * A second call with the same position only swaps the image and keeps the existing view, so
     * duplicates never add another child.
     */
    public void addItem(int position, int bmpResId) {
        ItemViewHolder vh = this.items.get(position);
        if (vh == null) {
            vh = new ItemViewHolder(position, bmpResId);
            this.items.put(position, vh);
        } else {
            vh.setImageResource(bmpResId);
        }

    }

    /**
     * true hides the whole download overlay; false shows it in the same idle state as
     * setDownFailed, with the icon visible and progress reset to 0.
     */
    public void setItemState(int position, boolean Visibility) {
        ItemViewHolder vh = this.items.get(position);
        if (vh != null) {
            if (Visibility) {
                vh.itemLayout.setVisibility(View.GONE);
            } else {
                vh.itemLayout.setVisibility(View.VISIBLE);
                vh.stateIcon.setVisibility(View.VISIBLE);
                vh.progressBar.setVisibility(View.GONE);
                vh.progressBar.setProgress(0);
            }
        }
    }

    public void addItem(int position, String bmpPath, ImageResizer resizer) {
        ItemViewHolder vh = items.get(position);
        if (vh == null) {
            vh = new ItemViewHolder(position, bmpPath, resizer);
            items.put(position, vh);
        } else
            vh.loadImage(bmpPath, resizer);

    }

    public void clearItems() {
        filtersContainer.removeAllViews();
        items.clear();
    }

    /**
     * Ignored when the position is unknown or the view is disabled. The check mark and
     * currentItemId change even if onBeforeSelect returns true, which only suppresses onSelected.
     */
    public void selectItem(int position, boolean fromUser) {
        ItemViewHolder vh = items.get(position);
        if (vh != null && isEnabled()) {
            boolean repeatSelected = false;
            if (selectedItem != null) {
                repeatSelected = selectedItem.getPosition() == position;
                selectedItem.setChecked2(false);
            }
            vh.setChecked2(true);
            // Skips the listener when re-selecting the same position unless repeatSelection is on;
            // onBeforeSelect receives the previous item's view and position, or null and -1 when
            // nothing was selected.
            if (itemSelectListener != null && (!repeatSelected || repeatSelection))
                if (!itemSelectListener.onBeforeSelect(
                        selectedItem != null ? selectedItem.getView() : null,
                        selectedItem != null ? selectedItem.getPosition() : -1)) {
                    itemSelectListener.onSelected(vh.getView(), position, fromUser);
                }
            currentItemId = position;
            selectedItem = vh;

            // Scrolls left if the item starts before the visible area, otherwise right just enough
            // to show its right edge. Example: width 500, scrollX 0, item 600..700, no padding:
            // left 600 is not below 0, right = 700 - 500 = 200 > 0, so it scrolls to 200.
            int scrollX = getScrollX();
            int left = vh.getLeft() - filtersContainer.getPaddingLeft();
            int right = vh.getRight() - getWidth()
                    + filtersContainer.getPaddingRight();
            if (left < scrollX) {
                smoothScrollTo(left, getScrollY());
            } else {
                if (right > scrollX) {
                    smoothScrollTo(right, getScrollY());
                }
            }
        }
    }

    public int getCurrentItemId() {
        return currentItemId;
    }

    public int getItemsCount() {
        return items.size();
    }

    @Override
    protected void onFinishInflate() {
        filtersContainer = (LinearLayout) findViewById(R.id.llfiltersContainer);
    }

    private void handleItemClick(ItemViewHolder vh) {
        // isFastRepeat is evaluated first, so the click time is recorded even when fast-repeat
        // checking is off.
        if ((!isFastRepeat()) || (!checkFastRepeat))
            selectItem(vh.getPosition(), true);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Taking multi-touch events here keeps a second finger from triggering item clicks in the
        // children.
        if (event.getPointerCount() > 1) {
            return true;
        }
        return super.onInterceptTouchEvent(event);
    }

    public void setCheckFastRepeat(boolean checkFastRepeat) {
        this.checkFastRepeat = checkFastRepeat;
    }

    public void setDownEnd(int position) {
        ItemViewHolder vh = items.get(position);
        if (vh != null)
            vh.itemLayout.setVisibility(View.GONE);
    }

    public void setDownFailed(int position) {
        ItemViewHolder vh = items.get(position);
        if ((vh != null) && (vh.itemLayout != null)) {
            vh.itemLayout.setVisibility(View.VISIBLE);
            vh.stateIcon.setVisibility(View.VISIBLE);
            vh.progressBar.setVisibility(View.GONE);
            vh.progressBar.setProgress(0);
        }
    }

    public void setDownProgress(int position, int progress) {
        ItemViewHolder vh = items.get(position);
        if (vh != null) {
            vh.itemLayout.setVisibility(View.VISIBLE);
            vh.stateIcon.setVisibility(View.GONE);
            vh.progressBar.setVisibility(View.VISIBLE);
            vh.progressBar.setProgress(progress);
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Disables each item view so clicks stop, in addition to selectItem's own isEnabled check.
        for (int i = 0; i < items.size(); ++i) {
            items.valueAt(i).getView().setEnabled(enabled);
        }
        super.setEnabled(enabled);
    }

    public void setListItemSelectListener(OnItemSelectListener listSelectListener) {
        itemSelectListener = listSelectListener;
    }

    public void setListViewItemLayoutId(int layoutId) {
        listViewItemLayoutId = layoutId;
    }

    @Override
    public void setOrientation(int orientation) {
        for (int i = 0; i < items.size(); ++i) {
            items.valueAt(i).setOrientation(orientation);
        }
    }

    public void setRepeatSelection(boolean repeatSelection) {
        this.repeatSelection = repeatSelection;
    }

    public void setdownStart(int position) {
        ItemViewHolder vh = items.get(position);
        if (vh != null) {
            vh.itemLayout.setVisibility(View.VISIBLE);
            vh.stateIcon.setVisibility(View.GONE);
            vh.progressBar.setVisibility(View.VISIBLE);
            vh.progressBar.setProgress(0);
        }
    }

    public void setfiltersContainer(int viewId) {
        filtersContainer = (LinearLayout) findViewById(viewId);
    }
}
