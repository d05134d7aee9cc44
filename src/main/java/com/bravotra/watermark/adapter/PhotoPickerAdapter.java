/*
 * Grid adapter for picking images and videos. Each cell shows a thumbnail, a shortened file name,
 * a duration for videos and an add button. Tapping a cell briefly animates a selection badge and
 * then notifies the add listener. The SelectionCallback decides whether the add button and badge
 * appear, and it must be set before setItems because setItems queries it. In append mode, when the
 * adapter was not built with appendMode, a null item is put first and drawn as a placeholder cell.
 * Cells are reused through a holder kept in the view's tag, and both click listeners are kept in
 * child view tags so they can be rebound to each new position.
 */
package com.bravotra.watermark.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bravotra.watermark.util.MediaHelper;
import com.bravotra.watermark.util.TimeFormat;
import com.bravotra.watermark.R;
import com.bravotra.watermark.model.ImageItem;
import com.bravotra.watermark.ui.ExtImageView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.vecore.base.cache.GalleryImageFetcher;
import com.vecore.base.gallery.IVideo;
import com.vecore.base.lib.ui.PreviewFrameLayout;
import com.vecore.base.lib.ui.RotateImageView;

import java.util.ArrayList;

public class PhotoPickerAdapter extends BaseAdapter {
    private ArrayList<ImageItem> items;
    private Context context;
    private SelectionCallback selectionCallback;
    private GalleryImageFetcher imageFetcher;
    private OnAddListener addListener;
    /**
     * When true, invalid media are still handed to the image fetcher instead of getting a failed
     * icon.
     */
    private boolean skipFailedImages = false;

    public void setSelectionCallback(SelectionCallback selectionCallback) {
        this.selectionCallback = selectionCallback;
    }

    public void setItems(ArrayList<ImageItem> list) {
        // The new list fully replaces the old one, placeholder included.
        items.clear();
        // A null item is shown as the leading placeholder cell
        if (selectionCallback.isAppend() && !appendMode) {
            items.add(null);
        }
        items.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Fixed at construction; when true, no placeholder is added even if the callback reports
     * append.
     */
    private boolean appendMode;

    public PhotoPickerAdapter(Context context, GalleryImageFetcher imageFetch, boolean appendMode) {
        this.context = context;
        this.imageFetcher = imageFetch;
        items = new ArrayList<>();
        this.appendMode = appendMode;
    }

    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public ImageItem getItem(int position) {
        return items != null ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they are not tied to an item across setItems calls.
        return position;
    }

    public void releaseImageFetcher() {
        // After this, valid items load no thumbnail in getView, and a reused cell keeps whatever
        // image it last showed.
        this.imageFetcher = null;
    }

    public void setAddListener(OnAddListener addListener) {
        this.addListener = addListener;
    }

    public interface OnAddListener {
        void onAdd(int pos);
    }

    public void setSkipFailedImages(boolean skip) {
        skipFailedImages = skip;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        EditClickListener clickListener;
        SelectClickListener selectClickListener=null;
        PhotoViewHolder holder;
        View view = null;
        // A new cell is inflated with its holder and listeners; a reused view gets them back from
        // the tags set below.
        if (convertView == null) {
            PreviewFrameLayout root = (PreviewFrameLayout) LayoutInflater.from(context).inflate(R.layout.dalrivio_select_photo_list_item, null);
            view = root;
            holder = new PhotoViewHolder();
            holder.thumbnail = (RotateImageView) MediaHelper.findView(root, R.id.ivPhotoListThumbnail);
            holder.addButton = (ExtImageView) MediaHelper.findView(root, R.id.part_add);
            holder.addButton.setRepeatClickIntervalTime(800);
            holder.durationView = (TextView) MediaHelper.findView(root, R.id.ivVideoDur);
            holder.numberView = (TextView) MediaHelper.findView(root, R.id.tv_num);
            holder.numberContainer = (RelativeLayout) MediaHelper.findView(root, R.id.rl_num);
            holder.nameView = (TextView) MediaHelper.findView(root, R.id.tvVideoName);
            clickListener = new EditClickListener();
            holder.addButton.setOnClickListener(clickListener);
            root.setAspectRatio(1);
            selectClickListener = new SelectClickListener();
            root.setOnClickListener(selectClickListener);
            // The select listener lives in numberContainer's tag and the edit listener in
            // addButton's tag, so both can be found through the holder when the view is reused.
            holder.numberContainer.setTag(selectClickListener);
            holder.addButton.setTag(clickListener);
            view.setTag(holder);
        } else {
            holder = (PhotoViewHolder) convertView.getTag();
            clickListener = (EditClickListener) holder.addButton.getTag();
            selectClickListener = (SelectClickListener) holder.numberContainer.getTag();
            view = convertView;
        }
        // Rebinding on every call keeps both listeners pointing at this position and at this
        // cell's badge views.
        clickListener.setPosition(position);
        selectClickListener.bind(position,holder.numberView,holder.numberContainer);

        final ImageItem item = getItem(position);
        // The add button follows the callback for real items; the placeholder branch below hides
        // it again.
        if (selectionCallback.isShowAddBtn()) {
            holder.addButton.setVisibility(View.VISIBLE);
        } else {
            holder.addButton.setVisibility(View.GONE);
        }
        if (item != null) {
            String name = item.image.getDisplayName();
            holder.nameView.setVisibility(View.VISIBLE);
            // Long names are shortened to their first two characters and the part around the extension
            if (name != null && name.length() > 9) {
                // A leading dot is dropped first: ".hidden_file" becomes "hidden_file", which has
                // no dot and is then shown in full.
                if (name.startsWith("."))
                    name = name.substring(1);

                // Needs at least two characters before the first dot: "holiday_pic.jpg" has its
                // dot at 11, giving "ho" + "..." + substring(9), that is "ho...ic.jpg".
                if (name.indexOf(".") >= 2)
                    name = String.format("%s...%s", name.substring(0, 2), name.substring(name.indexOf(".") - 2));

                holder.nameView.setText(name);
            } else {
                holder.nameView.setText(name);
            }

            // Invalid media get a video or image failed icon unless skipFailedImages is set.
            if (!item.image.isValid() && !skipFailedImages) {
                if (item.image instanceof IVideo) {
                    holder.thumbnail.setImageResource(R.drawable.vepub_gallery_video_failed);
                } else {
                    holder.thumbnail.setImageResource(R.drawable.vepub_gallery_image_failed);
                }
            } else if (imageFetcher != null) {
                if (item.image.equals(holder.thumbnail.getTag())) {
                    // The callback given to the fetcher hides the name label, so the name stays
                    // visible only until then.
                    imageFetcher.loadImage(item.image, holder.thumbnail, () -> holder.nameView.setVisibility(View.INVISIBLE));
                } else {
                    imageFetcher.loadImage(item.image, holder.thumbnail, () -> holder.nameView.setVisibility(View.INVISIBLE));
                    // The tag records which image this thumbnail was last asked to show.
                    holder.thumbnail.setTag(item.image);
                }
            }

            if (item.image instanceof IVideo) {
                holder.addButton.setBackgroundResource(R.drawable.vepub_select_video);
                holder.durationView.setVisibility(View.VISIBLE);
                // The duration is narrowed to int before formatting.
                holder.durationView.setText(TimeFormat.formatDuration((int) ((IVideo) (item.image))
                        .getDuration()));

            } else {
                holder.addButton.setBackgroundResource(R.drawable.vepub_select_image);
                holder.durationView.setVisibility(View.GONE);
                holder.durationView.setText(null);
            }
        } else {
            // The null placeholder cell shows a fixed drawable with no add button, name or
            // duration.
            holder.addButton.setVisibility(View.GONE);
            holder.thumbnail.setImageResource(R.drawable.vepub_word_broad);
            holder.durationView.setVisibility(View.GONE);
            holder.nameView.setVisibility(View.GONE);
            holder.nameView.setText(null);
        }

        return view;
    }

    private class PhotoViewHolder {
        RotateImageView thumbnail;
        ExtImageView addButton;
        TextView durationView;
        TextView numberView;
        TextView nameView;
        RelativeLayout numberContainer;
    }

    class EditClickListener implements View.OnClickListener {
        private int position = 0;

        public void setPosition(int pos) {
            position = pos;
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            if (selectionCallback != null) {
                selectionCallback.onEdit(position);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    class SelectClickListener implements View.OnClickListener {
        /**
         * Set on each bind, so a tap updates this cell's badge and reports this cell's position.
         */
        private int position;
        private TextView numberView;
        private RelativeLayout container;

        public void bind(int position, TextView numberView, RelativeLayout container) {
            this.position = position;
            this.numberView = numberView;
            this.container = container;
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View view) {
            // The badge appears in replace-layer mode with a fixed label, or otherwise when getNum
            // is not -1 with getNum plus one, so a getNum of 2 shows 3.
            if (selectionCallback != null&&selectionCallback.isReplaceLayer() || selectionCallback.getNum() != -1) {
                if (selectionCallback.isReplaceLayer()) {
                    numberView.setText(R.string.media_selected);
                } else {
                    numberView.setText(String.valueOf(selectionCallback.getNum() + 1));
                }

                // Briefly shows the selection number badge
                container.setVisibility(View.VISIBLE);
                Animation animation = AnimationUtils.loadAnimation(context, R.anim.center_show);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // Hiding the badge when the animation ends makes it only flash.
                        container.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                container.startAnimation(animation);
            }

            // The add listener is told on every tap, whether or not the badge was shown.
            if (addListener != null) {
                addListener.onAdd(position);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }


    /**
     * Consulted on each bind and each tap for mode flags and the current count; onEdit receives
     * the position of a tapped add button.
     */
    public interface SelectionCallback {
        void onImageSelected(ImageItem item);
        int getNum();
        boolean isAppend();
        boolean isReplaceLayer();
        boolean isShowAddBtn();
        void onEdit(int pos);
    }
}
