/*
 * Manages watermark overlays drawn over a preview container. Each watermark template is turned, on
 * a pool thread, into a media object with a thumbnail, then shown on the main thread as a
 * draggable view that can be moved, aligned, faded or removed. Templates and views sit in two
 * static lists shared by every instance, and each view's tag points at its template. A public
 * static field marks the view being edited. setContainer must be called before a template loads,
 * and applyToVideo copies each view's final placement into its media and adds it to a VirtualVideo
 * as picture-in-picture.
 */
package com.bravotra.watermark.fragment;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bravotra.watermark.callback.TimedSource;
import com.bravotra.watermark.util.MediaHelper;
import com.bravotra.watermark.R;
import com.bravotra.watermark.bean.CollageTemplate;
import com.bravotra.watermark.bean.WatermarkTemplate;
import com.bravotra.watermark.model.CollageInfo;
import com.bravotra.watermark.model.SubInfo;
import com.bravotra.watermark.ui.DragView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.vecore.VirtualVideo;
import com.vecore.base.lib.utils.CoreUtils;
import com.vecore.base.lib.utils.ThreadPoolUtils;
import com.vecore.exception.InvalidArgumentException;
import com.vecore.models.FlipType;
import com.vecore.models.MediaObject;
import com.vecore.models.MediaType;

import java.util.ArrayList;

public class WatermarkEditFragment extends BaseFragment {

    /**
     * Templates in the order they were added. The list is static, so it is shared by every
     * instance and outlives any one fragment. While isNewItem is true, its last entry is the one
     * being prepared.
     */
    private static final ArrayList<CollageTemplate> watermarkItems = new ArrayList<>();
    /**
     * Views on the container, each tagged with its CollageTemplate. applyToVideo adds their media
     * in this order.
     */
    private static final ArrayList<DragView> dragViews = new ArrayList<>();

    /**
     * The attached context, cast in onAttach. It supplies the timeline length that each watermark
     * spans.
     */
    private TimedSource host;

    /**
     * True when onViewCreated appended a fresh template and false when it replaced the active
     * view's template. It decides whether addCollage creates a view or updates one.
     */
    private boolean isNewItem = false;
    /**
     * Set when a touch asks the host to open this fragment, so that onViewCreated then skips
     * loading its arguments.
     */
    private boolean openedDirectly = false;

    private View rootView;
    private LinearLayout alphaLayout;
    private SeekBar alphaSeekBar;
    private TextView progressText;
    private LinearLayout alignLayout;
    private LinearLayout positionLayout;
    private TextView titleText;
    private View.OnClickListener menuListener;

    /**
     * The view that the panels and buttons act on. It is static like the lists, and null after
     * removeCurrentView or clearAll.
     */
    public static DragView activeDragView;

    private FrameLayout container;

    // Receives prepared collages from the background thread and adds them on the main thread
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            // 122 is the what that prepareMedia puts on its message.
            if (122 == msg.what) {
                addCollage((CollageInfo) msg.obj);
            }
        }
    };

    /**
     * Snaps the active view to an edge, a corner or the center. The offsets treat the area as
     * running from 0 to 1. A center at half the width puts the left edge at 0, and a center at 1
     * minus half the width puts the right edge at 1. For example, left 0.2 and right 0.6 give
     * centerX 0.4: left buttons move the center to 0.2 (spanning 0 to 0.4), and right buttons move
     * it to 0.8 (spanning 0.6 to 1).
     */
    private final View.OnClickListener alignClickListener = new View.OnClickListener() {
        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            // An empty rectangle means the view has no placed size yet, so nothing moves.
            if (activeDragView != null && !activeDragView.getShowRectF().isEmpty()) {
                RectF rectf = activeDragView.getShowRectF();

                PointF puf = new PointF();
                if (v.getId() == R.id.btn_left_top) {
                    puf.set(rectf.centerX() - rectf.left, rectf.centerY() - rectf.top);
                } else if (v.getId() == R.id.btn_right_top) {
                    puf.set(rectf.centerX() + 1 - rectf.right, rectf.centerY() - rectf.top);
                } else if (v.getId() == R.id.btn_left_center) {
                    puf.set(rectf.centerX() - rectf.left, .5f);
                } else if (v.getId() == R.id.btn_right_center) {
                    puf.set(rectf.centerX() + 1 - rectf.right, .5f);
                } else if (v.getId() == R.id.btn_left_bottom) {
                    puf.set(rectf.centerX() - rectf.left, rectf.centerY() + 1 - rectf.bottom);
                } else if (v.getId() == R.id.btn_right_bottom) {
                    puf.set(rectf.centerX() + 1 - rectf.right, rectf.centerY() + 1 - rectf.bottom);
                } else if (v.getId() == R.id.btn_center_top) {
                    puf.set(.5f, rectf.centerY() - rectf.top);
                } else if (v.getId() == R.id.btn_center_bottom) {
                    puf.set(.5f, rectf.centerY() + 1 - rectf.bottom);
                } else if (v.getId() == R.id.btn_center) {
                    puf.set(.5f, .5f);
                }
                activeDragView.moveCenter(puf);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    };

    /**
     * Nudges the active view's center by 0.01 of the area per click and keeps the other axis
     * unchanged.
     */
    private final View.OnClickListener moveClickListener = new View.OnClickListener() {
        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            if (activeDragView != null && !activeDragView.getShowRectF().isEmpty()) {
                RectF rectf = activeDragView.getShowRectF();
                PointF puf = new PointF();
                if (v.getId() == R.id.btn_move_top) {
                    puf.set(rectf.centerX(), rectf.centerY() - .01f);
                } else if (v.getId() == R.id.btn_move_bottom) {
                    puf.set(rectf.centerX(), rectf.centerY() + .01f);
                } else if (v.getId() == R.id.btn_move_left) {
                    puf.set(rectf.centerX() - .01f, rectf.centerY());
                } else if (v.getId() == R.id.btn_move_right) {
                    puf.set(rectf.centerX() + .01f, rectf.centerY());
                }
                activeDragView.moveCenter(puf);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    };

    /**
     * Handles the view's delete callback by rewriting the view's id, so the shared menu listener
     * can tell this request apart. Without a listener the tap does nothing.
     */
    private void onDeleteView(DragView v) {
        if (null != menuListener) {
            v.setId(R.id.btn_menu_edit_word);
            menuListener.onClick(v);
        }
    }

    /**
     * Touch-down makes the touched view active, makes it the only one showing controls, and loads
     * its alpha into the seek bar.
     */
    private final DragView.TouchListener dragListener = new DragView.TouchListener() {
        @Override
        public void onTouchDown(DragView view) {
            activeDragView = view;
            for (DragView dv : dragViews) {
                dv.setControl(dv == view);
            }
            updateAlphaLabel();
            // When the fragment is not added, the touch is forwarded as a watermark-entry click so
            // the host can show it. openedDirectly then stops onViewCreated from loading a
            // template over this selection.
            if (!isAdded() && null != menuListener) {
                openedDirectly = true;
                view.setId(R.id.btn_watermark_entry);
                menuListener.onClick(view);
            }
        }

        @Override
        public void onTouchMove(DragView view) {
        }

        @Override
        public void onTouchUp(DragView view) {
        }
    };

    /**
     * The mirror callback ignores the flip type and removes the active view.
     */
    private void onMirrorChanged(DragView view, FlipType flipType) {
        removeCurrentView();
    }

    /**
     * Runs on the main thread through the handler. A new item gets a fresh view that is sized by
     * disf and centered. An edited item keeps its view and only takes the new flip and thumbnail.
     */
    private void addCollage(CollageInfo info) {
        MediaObject mediaObject = info.getMediaObject();
        int[] viewSize = {
                container.getWidth(), container.getHeight()
        };
        RectF rectF = mediaObject.getShowRectF();
        // Falls back to the top-left quarter when the media has no placed rectangle.
        if (rectF == null || rectF.isEmpty()) {
            rectF = new RectF(0f, 0f, 0.5f, 0.5f);
        }
        if (isNewItem) {
            // The angle is passed negated, matching the negation in syncViewToMedia, so a round
            // trip keeps the same value.
            activeDragView = new DragView(container.getContext(),
                    -mediaObject.getShowAngle(), info.getDisf(), viewSize,
                    new PointF(rectF.centerX(), rectF.centerY()), info.getThumbPath(),
                    mediaObject.getFlipType());
            activeDragView.setFlipIcon(R.drawable.icon_drag_delete);
            activeDragView.setDeleteIcon(R.drawable.icon_drag_edit);
            activeDragView.setControllerIcon(R.drawable.icon_drag_control);
            activeDragView.setControl(true);
            activeDragView.setDelListener(this::onDeleteView);
            activeDragView.setMirrorListener(this::onMirrorChanged);
            activeDragView.setTouchListener(dragListener);
            // The new view takes the template just appended last in onViewCreated, which is the
            // one this collage was prepared for.
            activeDragView.setTag(watermarkItems.get(watermarkItems.size() - 1));
            container.addView(activeDragView);
            dragViews.add(activeDragView);

            activeDragView.setSize(info.getDisf());
            // Places the new view in the middle, whatever rectangle was computed for it.
            activeDragView.moveCenter(new PointF(.5f, .5f));
        } else {
            activeDragView.setFlipType(mediaObject.getFlipType());
            activeDragView.setImageStyle(info.getThumbPath(), true);
            activeDragView.setFlipIcon(R.drawable.icon_drag_delete);
        }

        container.setVisibility(View.VISIBLE);
        // Re-arms every view, including ones added earlier, so any of them can be touched to
        // become active.
        for (DragView dv : dragViews) {
            dv.setTouchListener(dragListener);
            dv.setTouchable(true);
        }
    }

    /**
     * Runs on a pool thread. A bad file, a missing context, an empty thumbnail or an inactive
     * fragment each end it without posting, so no view appears.
     */
    private void prepareMedia(CollageTemplate template) {
        MediaObject mediaObject = null;
        try {
            mediaObject = new MediaObject(template.getTemplate().getFilePath());
        } catch (InvalidArgumentException e) {
            e.printStackTrace();
        }
        if (mediaObject != null) {
            // Keeps the thumbnail no wider than the screen: a 2000 px image on a 1080 px screen
            // gives 1080.
            int previewSize = Math.min(mediaObject.getWidth(), CoreUtils.getMetrics().widthPixels);
            Context context = getContext();
            if (context == null) {
                return;
            }
            String thumbPath = MediaHelper.createThumbnail(context, mediaObject, previewSize);
            if (!isActive || TextUtils.isEmpty(thumbPath)) {
                return;
            }
            // The watermark starts half the area wide at the top left, with its height taken from
            // the aspect ratio. A 1000 by 500 image gives 0.5 / 2 = 0.25.
            RectF rectF = new RectF(0f, 0f, .5f, .5f);
            float showHeight = rectF.width() / (((float) mediaObject.getWidth()) / mediaObject.getHeight());
            rectF.bottom = showHeight;
            mediaObject.setShowRectF(rectF);
            // The watermark spans the host's whole timeline but plays at most its own length. A
            // 10000 ms timeline and a 4 s clip give a 0 to 4 s range on a 0 to 10 s timeline.
            float duration = MediaHelper.millisToSeconds(host.getDuration());
            mediaObject.setTimeRange(0, Math.min(mediaObject.getIntrinsicDuration(), duration));
            if (mediaObject.getMediaType() == MediaType.MEDIA_IMAGE_TYPE) {
                mediaObject.setClearImageDefaultAnimation(true);
            }
            mediaObject.setTimelineRange(0, duration);
            mediaObject.setBlendEnabled(true);
            if (isNewItem) {
                CollageInfo info = new CollageInfo(mediaObject, thumbPath, new SubInfo(MediaHelper.secondsToMillis(mediaObject.getTimelineFrom()), MediaHelper.secondsToMillis(mediaObject.getTimelineTo()), mediaObject.hashCode()));
                // The starting scale fits the media inside 80% of the container. 1000 by 500 media
                // in a 1080 by 1920 container gives min(864/1000, 1536/500) = 0.864.
                info.setDisf(Math.min((container.getWidth() * .8f / mediaObject.getWidth()), (container.getHeight() * .8f / mediaObject.getHeight())));
                template.setCollageInfo(info);
            } else {
                // Editing keeps the existing CollageInfo, together with its disf and timing, and
                // swaps in the new media and thumbnail.
                template.getCollageInfo().setMedia(mediaObject, thumbPath);
            }
            // Checked again because the thumbnail work may outlast the fragment. The handler hands
            // the info to addCollage on the main thread.
            if (isActive) {
                Message msg = new Message();
                msg.what = 122;
                msg.obj = template.getCollageInfo();
                handler.sendMessage(msg);
            }
        }
    }

    /**
     * Picks the template on the calling thread, before the static list or the active view can
     * change, and passes it to prepareMedia on the pool.
     */
    private void prepareMediaInBackground() {
        CollageTemplate template;
        if (isNewItem) {
            template = watermarkItems.get(watermarkItems.size() - 1);
        } else {
            template = (CollageTemplate) activeDragView.getTag();
        }
        ThreadPoolUtils.executeEx(() -> prepareMedia(template));
    }

    public WatermarkEditFragment() {
        super(R.layout.fragment_watermark_edit);
    }

    /**
     * The argument key matches the one that onViewCreated reads.
     */
    public static WatermarkEditFragment newInstance(WatermarkTemplate template) {
        WatermarkEditFragment fragment = new WatermarkEditFragment();
        Bundle args = new Bundle();
        args.putParcelable("watermark", template);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Snapshots each view so that Cancel can restore it. It is called whenever a panel opens.
     */
    private void updateDragViews() {
        for (DragView view : dragViews) {
            view.saveState();
        }
    }

    /**
     * Copies the view's placement, alpha, angle, flip and scale into the media object behind its
     * template. Views whose template has no CollageInfo are skipped.
     */
    private void syncViewToMedia(DragView view) {
        CollageTemplate collageTemplate = (CollageTemplate) view.getTag();
        CollageInfo info = collageTemplate.getCollageInfo();
        int oldAngle = view.getRotateAngle();
        if (info != null) {
            MediaObject mediaObject = info.getMediaObject();
            mediaObject.setShowRectF(view.getSrcRectF());
            mediaObject.setAlpha(view.getAlpha());
            mediaObject.setShowAngle(-oldAngle);
            mediaObject.setFlipType(view.getFlipType());
            info.setDisf(view.getDisf());
        }
    }

    /**
     * Shows the active view's alpha as a percent: alpha 0.75 sets progress 75 and the label to
     * 75%. It needs an active view and a created view.
     */
    private void updateAlphaLabel() {
        alphaSeekBar.setProgress((int) (activeDragView.getAlpha() * 100));
        progressText.setText(alphaSeekBar.getProgress() + "%");
    }

    public void disableControls() {
        for (DragView view : dragViews) {
            view.setControl(false);
        }
    }

    /**
     * Syncs each view before adding its media, so the video gets the placement as last edited, in
     * the order the views were added.
     */
    public void applyToVideo(VirtualVideo virtualVideo) {
        for (int i = 0; i < dragViews.size(); i++) {
            DragView view = dragViews.get(i);
            syncViewToMedia(view);
            virtualVideo.addPIPMediaObject(((CollageTemplate) view.getTag()).getCollageInfo().getMediaObject());
        }
    }

    public int getDragCount() {
        return null == dragViews ? 0 : dragViews.size();
    }

    /**
     * Needs an active view. Removing the last one reports a back click so the host can leave. The
     * reference is cleared only after that call, so the listener still receives the removed view.
     */
    public void removeCurrentView() {
        dragViews.remove(activeDragView);
        watermarkItems.remove((CollageTemplate) activeDragView.getTag());
        container.removeView(activeDragView);
        activeDragView.release();
        if (dragViews.size() == 0 && null != menuListener) {
            activeDragView.setId(R.id.btn_menu_back);
            menuListener.onClick(activeDragView);
        }
        activeDragView = null;
    }

    public WatermarkTemplate getCurrentTemplate() {
        return ((CollageTemplate) activeDragView.getTag()).getTemplate();
    }

    /**
     * Empties both shared lists and drops the active view.
     */
    public void clearAll() {
        dragViews.clear();
        watermarkItems.clear();
        if (activeDragView != null) {
            activeDragView = null;
        }
    }

    /**
     * Prepared media is sized against this container, and new views are added to it.
     */
    public void setContainer(FrameLayout container) {
        this.container = container;
    }

    /**
     * The listener receives events from this fragment as clicks, and the view's id names the
     * event: entry, edit or back.
     */
    public void setMenuListener(View.OnClickListener listener) {
        this.menuListener = listener;
    }

    /**
     * Opening a panel snapshots all views first, so Cancel can undo whatever the panel changes.
     */
    public void showAlphaPanel() {
        rootView.setVisibility(View.VISIBLE);
        titleText.setText(getString(R.string.alpha));
        alphaLayout.setVisibility(View.VISIBLE);
        alignLayout.setVisibility(View.GONE);
        positionLayout.setVisibility(View.GONE);
        updateDragViews();
        updateAlphaLabel();
    }

    public void showPositionPanel() {
        rootView.setVisibility(View.VISIBLE);
        titleText.setText(getString(R.string.position));
        alphaLayout.setVisibility(View.GONE);
        alignLayout.setVisibility(View.VISIBLE);
        positionLayout.setVisibility(View.VISIBLE);
        updateDragViews();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host context must implement TimedSource, or this cast throws.
        host = (TimedSource) context;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        rootView = view.findViewById(R.id.root);
        alphaLayout = view.findViewById(R.id.layout_alpha);
        alphaSeekBar = view.findViewById(R.id.seek_alpha);
        alphaSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress is scaled by the bar's max. Only user changes are written back, so
                // updateAlphaLabel setting the progress does not alter the view.
                float alpha = progress / (0.0f + seekBar.getMax());
                if (fromUser && null != activeDragView) {
                    activeDragView.setAlpha(alpha);
                }
                progressText.setText(seekBar.getProgress() + "%");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            @SensorsDataInstrumented
            public void onStopTrackingTouch(SeekBar seekBar) {
                SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
            }
        });

        progressText = view.findViewById(R.id.seek_progress);

        alignLayout = view.findViewById(R.id.layout_align);
        positionLayout = view.findViewById(R.id.layout_position);
        view.findViewById(R.id.btn_left_top).setOnClickListener(alignClickListener);
        view.findViewById(R.id.btn_right_top).setOnClickListener(alignClickListener);
        view.findViewById(R.id.btn_left_bottom).setOnClickListener(alignClickListener);
        view.findViewById(R.id.btn_left_center).setOnClickListener(alignClickListener);
        view.findViewById(R.id.btn_right_center).setOnClickListener(alignClickListener);
        view.findViewById(R.id.btn_right_bottom).setOnClickListener(alignClickListener);
        view.findViewById(R.id.btn_center_top).setOnClickListener(alignClickListener);
        view.findViewById(R.id.btn_center_bottom).setOnClickListener(alignClickListener);
        view.findViewById(R.id.btn_center).setOnClickListener(alignClickListener);

        view.findViewById(R.id.btn_move_top).setOnClickListener(moveClickListener);
        view.findViewById(R.id.btn_move_bottom).setOnClickListener(moveClickListener);
        view.findViewById(R.id.btn_move_left).setOnClickListener(moveClickListener);
        view.findViewById(R.id.btn_move_right).setOnClickListener(moveClickListener);

        titleText = view.findViewById(R.id.title);
        view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Cancel rolls every view back to the snapshot taken when the panel opened.
                for (DragView dv : dragViews) {
                    dv.restoreState();
                }
                rootView.setVisibility(View.GONE);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        view.findViewById(R.id.btn_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Confirm only hides the panel and keeps the changes made to the views.
                rootView.setVisibility(View.GONE);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // The panel stays hidden until showAlphaPanel or showPositionPanel is called.
        rootView.setVisibility(View.GONE);
        if (openedDirectly || getArguments() == null) {
            return;
        }

        WatermarkTemplate template = getArguments().getParcelable("watermark");
        // An edit id of -1 marks a template that has not been added yet
        if (-1 == template.getEditId()) {
            CollageTemplate collageTemplate = new CollageTemplate(template);
            // The new edit id is the list size before the add, so ids follow append order starting
            // at 0.
            int nextId = watermarkItems.size();
            collageTemplate.getTemplate().setEditId(nextId);
            watermarkItems.add(collageTemplate);
            isNewItem = true;
        } else {
            ((CollageTemplate) activeDragView.getTag()).setTemplate(template);
            // Here the incoming template replaced the active view's template, and preparing media
            // will update that view in place.
            isNewItem = false;
        }
        // Media loads off the main thread, and the view appears later, when addCollage runs.
        prepareMediaInBackground();
    }
}
