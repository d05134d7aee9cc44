/*
 * Draws a horizontal strip of scene thumbnails and turns touches on it into scene edits: tap to
 * select a scene or open a transition, drag the handles beside the selected scene to trim it, and
 * long-press to reorder scenes. setSceneList builds one child item per scene, and the items are
 * laid out end to end starting half a screen in. Touches flow from onTouchEvent through
 * onTouchDown, handleTouchMove and the gesture listener into shared drag state (dragMode,
 * dragOffset and the left/right offsets). updateTrimByDrag writes that state into the scene list,
 * and finishDrag settles it and reports through ThumbNailLineListener. Past the first listener
 * check, the touch paths use both the listener and the scene-list provider without null checks.
 */
package com.bravotra.watermark.ui.edit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bravotra.watermark.R;
import com.bravotra.watermark.callback.PlayerProgressProvider;
import com.bravotra.watermark.callback.SceneListProvider;
import com.bravotra.watermark.util.DisplayConfig;
import com.bravotra.watermark.util.MediaHelper;
import com.bravotra.watermark.model.ExtSceneParam;
import com.bravotra.watermark.ui.edit.thumb.ThumbnailLoader;
import com.bravotra.watermark.ui.widget.TimeHorizontalScrollView;
import com.vecore.base.lib.utils.CoreUtils;
import com.vecore.models.MediaObject;
import com.vecore.models.MediaType;
import com.vecore.models.Scene;
import com.vecore.models.Transition;
import com.vecore.models.TransitionType;
import com.vecore.utils.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Children are ThumbNailLineItem views kept in items in scene order; itemRects and transitionRects
 * are parallel lists with one entry per item, filled by onLayout and drawItems respectively.
 */
public class ThumbNailLineGrop extends ViewGroup {
    private String logTag = "ThumbNailLineGrop";
    private final ThumbnailLoader thumbnailLoader;
    private ArrayList<ThumbNailLineItem> items;
    private ArrayList<RectF> itemRects;
    private RectF transitionRect;
    private RectF selectionRect;
    private ArrayList<RectF> transitionRects;
    private RectF leftHandleRect;
    private RectF rightHandleRect;
    private RectF textBounds;
    private int selectedIndex;
    private boolean hideHandle;
    private boolean mute;
    private Paint strokePaint;
    private Paint textPaint;
    private String coverText;
    private Paint backgroundPaint;
    private int screenWidth;
    private Bitmap transitionAddBitmap;
    private Bitmap transitionOnBitmap;
    private int transitionAddWidth;
    private int transitionAddHeight;
    private int itemHeight;
    private Bitmap handLeftBitmap;
    private Bitmap handRightBitmap;
    private Bitmap handLeftActiveBitmap;
    private Bitmap handRightActiveBitmap;
    private ThumbNailLineListener listener;
    private PlayerProgressProvider callBack;
    private Rect backgroundRect;
    /**
     * 0 means no drag, 1 the left trim handle, 2 the right trim handle and 3 long-press
     * reordering; onTouchDown resets it to 0, and onMeasure, onLayout and finishDrag branch on it.
     */
    private int dragMode;
    /**
     * Pixel distance the active handle has moved since touch-down; updateTrimByDrag rebuilds it
     * from the clamped trim, and in left-handle mode onLayout and onMeasure shift by it.
     */
    private float dragOffset;
    private boolean dragging;
    private ArrayList<Bitmap> dragThumbs;
    private Rect thumbRect;
    private float dragX;
    private int originalIndex;
    /**
     * Left x of the first reordering thumbnail; -100 marks that drawDragThumbs has not yet placed
     * the row for the current drag.
     */
    private int thumbStartX;
    private Context context;
    private SceneListProvider videoHandle;
    private GestureDetector gestureDetector;
    private long pressTime;
    private float downX;
    private float downY;
    private boolean scrollPending = false; //滚动校准控制标志
    /**
     * Drag offset recorded at the first auto-scroll step of a left-handle drag; until the offset
     * grows past it, updateTrimByDrag holds the offset there.
     */
    private float lastScrollStep = 0;
    /**
     * Auto-scroll speed from -1 to 1: negative in the left fifth of the screen, positive in the
     * right fifth, zero in between.
     */
    private float edgeSpeed = 0;
    private boolean autoScrolling = false;
    /**
     * Extra pixels of width added when the left handle is pressed so the strip can grow leftwards;
     * onMeasure adds it and finishDrag scrolls back by it.
     */
    private int leftOffset = 0;
    /**
     * Extra pixels added to the measured width while the right handle is held, giving room for the
     * scene to grow to its limit.
     */
    private int rightOffset = 0;
    /**
     * Set when a long press selects a scene that was not selected, so finishDrag clears that
     * selection again after the reorder.
     */
    private boolean deselectOnUp;
    private int scrollStartX = 0;
    private float dragDeltaX = 0;
    private float rawDownX = 0;
    private boolean moved = false;
    /**
     * Right edge of the selected item captured when the left handle is pressed; while non-zero,
     * onLayout pins that item's right edge there.
     */
    private float handleX = 0;
    /**
     * Media taken from a copy() of the selected scene at touch-down; updateTrimByDrag measures
     * offsets and limits against its trim and duration values.
     */
    private MediaObject editingMedia;
    /**
     * Trim range from the last video handle move, or -1 when there is none; applyTrimPreview
     * copies it to the scene background on release.
     */
    private float trimStartPreview = -1;
    private float trimEndPreview = -1;
    private boolean hitLeftHandle = false;
    private boolean hitRightHandle = false;
    private float handleOffset = 0.0f;
    private boolean firstMove = true;
    public boolean moveLongEnabled = true;
    /**
     * Time of the last vibration, used to throttle vibrateOnce to one buzz per second.
     */
    private long lastSeekTime = 0;
    // 消息31:拖动手柄靠近屏幕边缘时持续自动滚动
    private Handler handler = new Handler(new Handler.Callback() {

        // Each message 31 moves the active handle by 70 px times edgeSpeed, reapplies the trim and
        // schedules the next step 50 ms later. For example, edgeSpeed 0.5 moves 35 px per step.
        // The chain ends when autoScrolling is cleared or edgeSpeed falls to zero.
        @Override
        public boolean handleMessage(@NonNull Message message) {
            int what = message.what;
            if (what == 31) {
                if (!autoScrolling) {
                    return false;
                }
                if (edgeSpeed != 0) {
                    dragOffset += 70 * edgeSpeed;
                    updateTrimByDrag();
                    // Removing any pending copy first keeps a single chain of steps running.
                    handler.removeMessages(31);
                    handler.sendEmptyMessageDelayed(31, 50);
                } else {
                    autoScrolling = false;
                }
            }
            return false;
        }
    });

    public ThumbNailLineGrop(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.thumbnailLoader = new ThumbnailLoader();
        this.leftHandleRect = new RectF();
        this.rightHandleRect = new RectF();
        items = new ArrayList<>();
        itemRects = new ArrayList<>();
        selectedIndex = -1;
        this.transitionRect = new RectF();
        this.selectionRect = new RectF();
        this.transitionRects = new ArrayList<>();
        this.hideHandle = false;
        this.textBounds = new RectF();
        this.backgroundRect = new Rect();
        dragMode = 0;
        dragOffset = 0;
        dragging = false;
        dragThumbs = new ArrayList<>();
        thumbRect = new Rect();
        dragX = 0;
        originalIndex = 0;
        // -100 is the sentinel drawDragThumbs checks so that it lays the row out once per drag.
        thumbStartX = -100;
        mute = false;
        initResources(context);
    }
    /**
    * @description: 初始化资源
    * @param context
    * @return void
    */

    private void initResources(Context context) {
        this.context = context;
        this.screenWidth = CoreUtils.getMetrics().widthPixels;
        this.itemHeight = DisplayConfig.thumbHeight;
        //过渡按钮
        this.transitionAddBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.vepub_transition_add);
        this.transitionOnBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.vepub_transition_on);
        this.transitionAddWidth = transitionAddBitmap.getWidth();
        this.transitionAddHeight = transitionAddBitmap.getHeight();
        //静音按钮
        BitmapFactory.decodeResource(getResources(), R.drawable.vepub_ic_enable_mute);
        BitmapFactory.decodeResource(getResources(), R.drawable.vepub_ic_unable_mute);
        //左右滑动条
        this.handLeftBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.vepub_ve_hand_left);
        this.handRightBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.vepub_ve_hand_right);
        this.handLeftActiveBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.vepub_ve_hand_left);
        this.handRightActiveBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.vepub_ve_hand_right);

        this.backgroundPaint = new Paint();
        this.backgroundPaint.setAntiAlias(true);
        this.backgroundPaint.setColor(ContextCompat.getColor(getContext(),R.color.vepub_bg_edit_menu));
        this.backgroundPaint.setStyle(Paint.Style.FILL);

        this.strokePaint = new Paint();
        this.strokePaint.setAntiAlias(true);
        this.strokePaint.setStrokeWidth(8);
        this.strokePaint.setColor(ContextCompat.getColor(context, R.color.white));
        this.strokePaint.setStyle(Paint.Style.STROKE);
        this.textPaint = new Paint();
        this.textPaint.setAntiAlias(true);
        this.textPaint.setTextAlign(Paint.Align.LEFT);
        this.textPaint.setTextSize(CoreUtils.dip2px(getContext(), 8));
        this.textPaint.setStyle(Paint.Style.FILL);
        this.coverText = getContext().getString(R.string.cover);
        Rect textBounds = new Rect();
        textPaint.getTextBounds(coverText,0,coverText.length(),textBounds);
        this.textBounds.set(textBounds);
        // The detector receives every single-pointer event after onTouchEvent's own handling and
        // supplies taps, long presses and flings.
        this.gestureDetector = new GestureDetector(getContext(),new LineGestureListener());
    }
    /**
    * @description: 数据加载完毕后
    * @param
    * @return void
    */

    private void onThumbnailsLoaded() {
        updateItemTimes();
    }
    /**
    * @description: 手机震动
    * @param
    * @return void
    */

    private void vibrateOnce() {
        // lastSeekTime is updated before the vibrator lookup, so a device without a vibrator still
        // starts the one-second wait.
        if (System.currentTimeMillis() - lastSeekTime < 1000) {
            return;
        }
        lastSeekTime = System.currentTimeMillis();
        Vibrator vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
        // Both the no-vibrator path and the vibrating path clear autoScrolling, so a centre-snap
        // vibration during a handle drag also ends a running edge-scroll chain.
        if (vibrator==null) {
            autoScrolling = false;
            return;
        }
        MediaHelper.vibrate(getContext());
        autoScrolling = false;
    }
    /**
    * @description: 加载缩略图
    * @param list
    * @return void
    */

    private void setThumbNail(List<Scene> list) {
        // Hands the scenes to the shared loader with a callback that recomputes every item's time
        // window once loading completes.
        thumbnailLoader.loadScenes(
                context,
                list,
                () -> onThumbnailsLoaded()
        );
    }
    /**
    * @description: 结束拖拽
    * @param
    * @return void
    */

    public void finishDrag() {
        // Handle offsets are cleared here, and dragOffset is cleared at the end, so the layout
        // pass requested by refreshSelectedItem runs without drag adjustments.
        handleX = 0;
        rightOffset = 0;
        autoScrolling = false;
        // Only a drag that actually started is settled; a plain tap goes straight to the shared
        // reset below.
        if (dragMode != 0 && dragging) {
            if (dragMode == 1) {
                // Undoes the scroll added for the widened left margin, tells the listener through
                // onLeft(0) that the margin is gone, then reports the trim with apply set to true.
                listener.getScroll().scrollTo(listener.getScroll().getScrollX() - leftOffset, 0);
                leftOffset = 0;
                listener.onLeft(0);
                listener.onUp(true, selectedIndex);
                dragMode = 0;
                refreshSelectedItem();
            }else if (dragMode == 2) {
                // Right-handle trims report apply as false to onUp, unlike left-handle trims.
                listener.onUp(false, selectedIndex);
                dragMode = 0;
                refreshSelectedItem();
            }else if (dragMode == 3) {
                // onLongPress hid the children for reordering, so they are shown again before the
                // order is changed.
                for (int j = 0; j < this.items.size(); ++j) {
                    ThumbNailLineItem item = this.items.get(j);
                    item.setVisibility(VISIBLE);
                }
                dragThumbs.clear();
                dragMode = 0;
                dragging = false;
                // selectedIndex followed the dragged thumbnail in handleTouchMove, so a different
                // value means the scene moved.
                if (originalIndex != selectedIndex) {
                    int indexDiff;
                    int i;
                    // Bubbles the scene left one slot at a time, swapping in both items and the
                    // provider's scene list so the two stay aligned; original 3 and target 1 swaps
                    // 3 with 2, then 2 with 1.
                    if (originalIndex > selectedIndex) {
                        for (i = originalIndex, indexDiff = originalIndex - selectedIndex; indexDiff > 0; i--, --indexDiff) {
                            if (i <= 0) {
                                break;
                            }
                            Collections.swap(this.items,i,i-1);//交换items中相邻的元素
                            Collections.swap(this.videoHandle.getSceneList(), i, i - 1);//交换videoHandle中的list
                        }
                    } else {
                        // Same bubbling towards the right: original 1 and target 3 swaps 1 with 2,
                        // then 2 with 3.
                        for(i = originalIndex, indexDiff = selectedIndex - originalIndex;indexDiff>0;i++,--indexDiff){
                            if(i<0) return;
                            Collections.swap(this.items,i,i+1);
                            Collections.swap(this.videoHandle.getSceneList(), i, i + 1);
                        }
                    }

                    // duration holds the length of the previous scene's transition, so each
                    // transition stays within what its own scene has left after the incoming one.
                    float duration = 0.0f;
                    List<Scene> sceneList = this.listener.getSceneList();
                    for (i = 0; i < sceneList.size() - 1; i++) {
                        Scene scene = sceneList.get(i);
                        Transition timeline = scene.getTransition();
                        if (timeline != null) {
                            float timelineDuration = timeline.getDuration();
                            // For example, a 4 s scene after a 1 s transition allows a transition
                            // of at most 3 s.
                            float atMost = scene.getDuration() - duration;
                            if (timelineDuration > atMost) {
                                timeline.setDuration(atMost);
                                timelineDuration = timeline.getDuration();
                            }

                            if (this.hasTrailingPlaceholder() && i == sceneList.size() - 2) {
                                if (1.0f >= timelineDuration) {
                                    duration = timelineDuration;
                                } else {
                                    timeline.setDuration(1.0f);
                                    duration = timeline.getDuration();
                                }
                            } else {
                                float nextDuration;
                                // A transition may take at most half of the next scene: a 3 s
                                // transition before a 4 s scene is cut to 2 s, and that 2 s
                                // becomes the budget taken from the next scene.
                                if ((nextDuration = sceneList.get(i + 1).getDuration()) >= 2.0f * timelineDuration) {
                                    duration = timelineDuration;
                                } else {
                                    timeline.setDuration(nextDuration / 2.0f);
                                    duration = timeline.getDuration();
                                }
                            }
                        } else {
                            // Without a transition, nothing is taken from the next scene.
                            duration = 0.0f;
                        }
                    }

                    // Children are re-added in the new items order so layout matches the swapped
                    // lists; thumbnails are then reloaded for the reordered scenes.
                    removeAllViews();
                    for (int k = 0; k < this.items.size(); ++k) {
                        addView(this.items.get(k));
                    }
                    setThumbNail(listener.getSceneList());
                    listener.onUp(true, selectedIndex);
                    refreshSelectedItem();
                } else {
                    // An unmoved reorder only redraws, which brings the normal overlay back
                    // because dragging is now false.
                    invalidate();
                }
            }
        }

        // Shared reset for every release; deselectOnUp drops a selection that was made only for
        // the long-press reorder.
        dragOffset = 0;
        if (deselectOnUp) {
            selectedIndex = -1;
            deselectOnUp = false;
        }
        dragging = false;
        thumbStartX = -100;
        leftOffset = 0;
    }
    /**
    * @description: 更新ItemTimes
    * @param
    * @return void
    */

    public void updateItemTimes() {
        if (listener == null) return;
        List<Scene> list = listener.getSceneList();
        // Runs only when there is one item per scene, because items and scenes are indexed
        // together below.
        if (list == null || list.size() <= 0 || this.items.size() != list.size()) return;
        int startTime = 0;
        int duration = 0;
        if (listener == null || listener.getScroll()==null) return;
        float currentScrollX = (listener.getScroll().getScrollX());
        // Strip x under the horizontal centre of the visible area.
        float centerX = currentScrollX + screenWidth/2.0f;
        float scalePixels = DisplayConfig.thumbWidth;
        int scaleTimeMs = MediaHelper.secondsToMillis(DisplayConfig.scale);
        for(int i = 0;i<this.itemRects.size() && i<this.items.size();i++){
            RectF itemRect = itemRects.get(i);
            float itemLeft = itemRect.left;
            float offsetFromCenter = centerX - itemLeft;
            // Each item gets the centre time relative to its own left edge, floored at 0. With
            // scrollX 400 on a 1080 px screen the centre is 940; an item starting at 540 with 100
            // px thumbnails gives a ratio of 4, that is, four scale units.
            float thumbTimeRatio = offsetFromCenter / scalePixels;
            int time = (int)Math.max(thumbTimeRatio * scaleTimeMs, 0);
            ThumbNailLineItem item = items.get(i);
            item.updateThumbs(time,startTime,duration);
            Scene scene = list.get(i);
            MediaObject object = scene.getAllMedia().get(0);
            // startTime advances 3000 ms for a still image and the intrinsic length otherwise,
            // while duration sums each scene's duration, the same running values that setSceneList
            // builds.
            if(MediaHelper.isNonGifImage(object)){
                startTime = startTime + 3000;
            }else{
                startTime = startTime + MediaHelper.secondsToMillis(object.getIntrinsicDuration());
            }
            duration = duration + MediaHelper.secondsToMillis(object.getDuration());
        }
    }
    /**
    * @description: 刷新选中项
    * @param
    * @return void
    */

    public void refreshSelectedItem() {
        if (selectedIndex >= 0 && selectedIndex < this.items.size() && listener!=null) {
            // Pushes the scene at the selected index back into its item, then requests layout and
            // a redraw so that any size change is measured again.
            List<Scene> list = this.videoHandle.getSceneList();
            ThumbNailLineItem item = this.items.get(selectedIndex);
            item.refreshScene(list.get(selectedIndex));
            requestLayout();
            invalidate();
        }
    }
    /**
    * @description: 同步ItemTimes
    * @param
    * @return void
    */

    public void syncItemTimes() {
        updateItemTimes();
    }
    /**
    * @description: 手柄到达极限时滚动一小段
    * @param isLeft
    * @return void
    */

    private void scrollByEdge(boolean isLeft){
        // Recomputes the scroll position that follows the handle, then nudges it +20 px for the
        // left handle and -20 px for the right.
        int startX = (int) (scrollStartX + (dragOffset) - dragDeltaX +leftOffset);
        int targetX = startX + (isLeft ? 20 : -20);
        listener.getScroll().scrollToPosition(targetX,false);
    }
    /**
    * @description: 根据拖动距离更新选中片段的裁剪范围或图片时长
    * @param
    * @return void
    */

    private void updateTrimByDrag() {
        // Ignores moves when no scene is selected or when the index is outside the scene list.
        if (selectedIndex < 0 || selectedIndex >= this.videoHandle.getSceneList().size())
            return;

        // During a left-handle drag with a widened margin, the offset is held at the first
        // auto-scroll step, with the scroll set to match, until it grows past that step;
        // scrollPending then lets the follow-scroll below take over.
        if (leftOffset>0 && !scrollPending) {
            if (Math.abs(dragOffset) < Math.abs(lastScrollStep)) {
                dragOffset = lastScrollStep;
                int targetX = (int) (scrollStartX - dragDeltaX + leftOffset + dragOffset);
                listener.getScroll().scrollTo(targetX, 0);
            } else {
                scrollPending = true;
            }
        }

        // Pixels to time: dragOffset / thumbWidth gives a count of thumbnails, each worth
        // DisplayConfig.scale seconds, computed in milliseconds and converted back to seconds.
        int clipUs = (int) (dragOffset / DisplayConfig.thumbWidth * MediaHelper.secondsToMillis(DisplayConfig.scale));
        float clipSec = MediaHelper.millisToSeconds(clipUs);

        // Anything other than a video is handled as a still whose shown length is its intrinsic
        // duration, kept between 0.1 s and 30 s.
        if (editingMedia.getMediaType() != MediaType.MEDIA_VIDEO_TYPE) {
            float imageDur = 0.1f;
            boolean reachedLimit;
            if (dragMode == 1) {
                // Moving the left handle right (positive offset) shortens the image: 5 s with an
                // offset worth 2 s gives 3 s. At 0.1 s or less the length stays at 0.1 s, and it
                // stops at 30 s.
                float newDur = editingMedia.getIntrinsicDuration() - clipSec;
                if (newDur <= 0.1) {
                    autoScrolling = false;
                    reachedLimit = false;
                } else if (newDur >= 30.0f) {
                    imageDur = 30.0f;
                    reachedLimit = true;
                } else {
                    imageDur = newDur;
                    reachedLimit = false;
                }
                // The offset is rebuilt from the clamped duration, so the handle cannot pass the
                // limit.
                dragOffset = -(imageDur - editingMedia.getIntrinsicDuration()) / DisplayConfig.scale * DisplayConfig.thumbWidth;
            } else {
                // For the right handle the offset adds to the length: 5 s dragged by 2 s worth
                // becomes 7 s.
                float newDur = editingMedia.getIntrinsicDuration() + clipSec;
                if (newDur <= 0.1) {
                    reachedLimit = true;
                } else if (newDur >= 30.0f) {
                    imageDur = 30.0f;
                    autoScrolling = false;
                    reachedLimit = false;
                } else {
                    imageDur = newDur;
                    reachedLimit = false;
                }
                dragOffset = (imageDur - editingMedia.getIntrinsicDuration()) / DisplayConfig.scale * DisplayConfig.thumbWidth;
            }

            // At the limit the edge scroll pushes towards, one last 20 px nudge is made and the
            // auto-scroll chain ends.
            if (reachedLimit) {
                if (autoScrolling) {
                    scrollByEdge(dragMode == 1);
                }
                autoScrolling = false;
            }

            // Passes the item, in pixels, the difference between the scene's duration from the
            // previous move and the new one.
            if (dragMode == 1) {
                MediaObject current = this.videoHandle.getSceneList().get(selectedIndex).getAllMedia().get(0);
                float trimDistance = (current.getIntrinsicDuration() - imageDur) / DisplayConfig.scale * DisplayConfig.thumbWidth;
                items.get(selectedIndex).setImageTrimDistance(trimDistance);
            }
            // The clamped length is written straight into the scene's media, so the change applies
            // during the drag.
            this.videoHandle.getSceneList().get(selectedIndex).getAllMedia().get(0).setIntrinsicDuration(imageDur);

        } else {
            // Videos are trimmed by moving trimStart or trimEnd within the source; the other end
            // keeps its touch-down value.
            float videoStart = editingMedia.getTrimStart();
            float videoEnd = editingMedia.getTrimEnd();
            if (dragMode == 1) {
                // trimStart moves by the offset and is kept between 0 and 0.1 s before trimEnd;
                // reaching the upper bound is the limit that triggers the edge nudge.
                videoStart = editingMedia.getTrimStart() + clipSec;
                boolean reachedLimit = false;
                if (videoStart <= 0f) {
                    autoScrolling = false;
                    videoStart = 0f;
                } else if (videoStart >= editingMedia.getTrimEnd() - 0.1) {
                    videoStart = (float) (editingMedia.getTrimEnd() - 0.1);
                    reachedLimit = true;
                }
                dragOffset = (videoStart - editingMedia.getTrimStart())/ DisplayConfig.scale * DisplayConfig.thumbWidth;
                if (reachedLimit) {
                    if (autoScrolling) {
                        scrollByEdge(true);
                    }
                    autoScrolling = false;
                }
                // Reports the new start to the listener in milliseconds through onSeek.
                listener.onSeek((int) (videoStart * 1000));

            } else if (dragMode == 2) {
                // trimEnd is kept between 0.1 s after trimStart and the source's intrinsic
                // duration; hitting the source end triggers the edge nudge.
                videoEnd = editingMedia.getTrimEnd() + clipSec;
                boolean reachedLimit = false;
                if (videoEnd >= editingMedia.getIntrinsicDuration()) {
                    videoEnd = editingMedia.getIntrinsicDuration();
                    reachedLimit = true;
                } else if (videoEnd <= editingMedia.getTrimStart() + 0.1) {
                    videoEnd = (float) (editingMedia.getTrimStart() + 0.1);
                    autoScrolling = false;
                }
                dragOffset = (videoEnd - editingMedia.getTrimEnd()) / DisplayConfig.scale * DisplayConfig.thumbWidth ;
                if (reachedLimit) {
                    if (autoScrolling) {
                        scrollByEdge(false);
                    }
                    autoScrolling = false;
                }
                listener.onSeek((int) (videoEnd * 1000));
            }

            // The range is kept for applyTrimPreview and written to the scene's media.
            trimStartPreview = videoStart;
            trimEndPreview = videoEnd;

            videoHandle.getSceneList().get(selectedIndex).getAllMedia().get(0).setTimeRange(videoStart, videoEnd);
        }

        // On the first auto-scroll step of a left-handle drag with a widened margin, the listener
        // receives the margin through onLeft, and the current offset becomes the hold point used
        // above.
        if (autoScrolling && lastScrollStep == 0 && dragMode == 1 && leftOffset!=0) {
            listener.onLeft(leftOffset);
            scrollPending = false;
            lastScrollStep = dragOffset;
        }

        // While auto-scrolling, the scroll view follows the handle: start scroll plus offset,
        // minus the finger's travel, plus the left margin.
        if (autoScrolling && scrollPending) {
            int targetX = (int) (scrollStartX + dragOffset - dragDeltaX +leftOffset );
            listener.getScroll().scrollToPosition(targetX,false);
        }

        refreshSelectedItem();
    }
    /**
    * @description: 将裁剪预览应用到模糊背景
    * @param
    * @return void
    */

    private void applyTrimPreview() {
        // Does nothing unless a video handle move recorded a range.
        if (trimStartPreview == -1 || trimEndPreview == -1) return;
        if (selectedIndex >= 0 && selectedIndex <= videoHandle.getSceneList().size() - 1) {
            Scene scene = this.videoHandle.getSceneList().get(selectedIndex);
            Object tag = scene.getTag();
            if (tag instanceof ExtSceneParam){
                ExtSceneParam extSceneParam = (ExtSceneParam) tag;
                float bgBlur = extSceneParam.getBgBlur();
                MediaObject mediaObject = scene.getBackground();
                // Only scenes with a bgBlur value other than -1 and a background media receive the
                // main media's clip rect and the new time range.
                if (bgBlur != -1f && mediaObject!=null){
                    mediaObject.setClipRectF(scene.getAllMedia().get(0).getClipRectF());
                    mediaObject.setTimeRange(trimStartPreview, trimEndPreview);
                    scene.setBackground(mediaObject);

                }
            }
        }
        // Resets the sentinels so a later release without a video trim changes nothing.
        trimStartPreview = trimEndPreview = -1;
    }
    /**
    * @description: 重写绘制ViewGroup和子类方法
    * @param canvas 画布
    * @return void
    */

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Fills only behind the items, inset 6 px inside the half-screen margins on each side that
        // onMeasure adds.
        this.backgroundRect.set(screenWidth/2+6, 0, getWidth()-6-screenWidth/2, getHeight());
        canvas.drawRect(this.backgroundRect, backgroundPaint);
        super.dispatchDraw(canvas);
        // While reordering with captured thumbnails, the floating row replaces the normal overlay;
        // otherwise transitions, the selection frame and handles are drawn over the children.
        if (this.dragging && this.dragThumbs.size() > 0 && this.selectedIndex >= 0 && this.selectedIndex < this.dragThumbs.size()) {
            this.drawDragThumbs(canvas);
        } else {
            this.drawItems(canvas);
        }
    }
    /**
    * @description: 绘制拖拽后的图片
    * @param canvas 画布
    * @return void
    */

    private void drawDragThumbs(Canvas canvas) {
        Bitmap selectedB = this.dragThumbs.get(this.selectedIndex);
        if (selectedB==null){
            Log.e(logTag, "mBitmaps.size()==>" + this.dragThumbs.size());
            return;
        }
        // The dragged thumbnail is centred on the finger's x.
        int selectedLeft = (int)(dragX - (selectedB.getWidth() / 2));
        int selectedRight = (int)(dragX + (selectedB.getWidth() / 2));
        int paddingX = 10;
        int thumbStartXPos = this.thumbStartX;
        int top = 0;
        // First frame of a drag: neighbours are laid out outwards from the dragged thumbnail with
        // 10 px gaps, and the leftmost x is kept in thumbStartX for later frames.
        if (thumbStartX == -100) {
            thumbStartX = selectedLeft;
            // Walks left from the selected index, placing each thumbnail its width plus 10 px
            // further left.
            for (int i = selectedIndex -1 ; i >= 0; i--) {
                selectedLeft = selectedLeft - paddingX;
                selectedB = this.dragThumbs.get(i);
                if (selectedB==null) {
                    Log.e(this.logTag, "mBitmaps.size()==>" + this.dragThumbs.size());
                    return;
                }

                this.thumbRect.set(selectedLeft - selectedB.getWidth(), top, selectedLeft, selectedB.getHeight());
                selectedLeft = selectedLeft - selectedB.getWidth();
                this.thumbStartX = selectedLeft;
                canvas.drawBitmap(selectedB, null, thumbRect, null);
            }
            // Walks right the same way; this side does not change thumbStartX.
            for (int i = selectedIndex+1; i < this.dragThumbs.size(); i++) {
                selectedRight = selectedRight + paddingX;
                selectedB = this.dragThumbs.get(i);
                if (selectedB==null) {
                    Log.e(this.logTag, "mBitmaps.size()==>" + this.dragThumbs.size());
                    return;
                }
                thumbRect.set(selectedRight, top, selectedRight + selectedB.getWidth(), selectedB.getHeight());
                selectedRight = selectedRight + selectedB.getWidth();
                canvas.drawBitmap(selectedB, null, thumbRect, null);
            }
        }else{
            // Later frames keep the row fixed at thumbStartX and lay thumbnails out left to right,
            // leaving a slot where the dragged one sits in the current order.
            for(int i = 0;i<this.dragThumbs.size();i++){
                if(i!=this.selectedIndex){
                    selectedB = this.dragThumbs.get(i);
                    if (selectedB==null) {
                        Log.e(this.logTag, "mBitmaps.size()==>" + this.dragThumbs.size());
                        return;
                    }
                    thumbRect.set(thumbStartXPos, top, thumbStartXPos + selectedB.getWidth(), selectedB.getHeight());
                    thumbStartXPos = thumbStartXPos + selectedB.getWidth();
                    thumbStartXPos = thumbStartXPos + paddingX;
                    canvas.drawBitmap(selectedB, null, thumbRect, null);
                }else{
                    thumbStartXPos += selectedB.getWidth() + paddingX;
                }
            }
        }
        // The dragged thumbnail is drawn last, on top of the row, with the white stroke marking
        // it.
        selectedB =this.dragThumbs.get(this.selectedIndex);
        selectedLeft = (int)(this.dragX - (selectedB.getWidth() / 2));
        selectedRight = (int)(this.dragX + (selectedB.getWidth() / 2));
        this.thumbRect.set(selectedLeft,0,selectedRight,selectedB.getHeight());
        canvas.drawBitmap(selectedB,null,thumbRect,null);
        canvas.drawRect(this.thumbRect,strokePaint);
    }
    /**
    * @description: 绘制Item
    * @param canvas
    * @return void
    */

    private void drawItems(Canvas canvas) {
        List<Scene> list = null;
        if (this.videoHandle!=null){
            list = this.videoHandle.getSceneList();
        }
        if (list==null){
            return;
        }
        // Draws nothing until the provider's scenes, the items and the transition rects all have
        // the same count, since the three are indexed together.
        if (list.size() != this.items.size() || list.size() != this.transitionRects.size()) return;
        // 绘制过渡效果
        for(int i = 0;i<this.items.size()-1;i++){
            // Boundary i lies between items i and i+1. Both boundaries of the selected item are
            // skipped and their hit rects emptied, so a tap there reaches the item instead of a
            // hidden button.
            if(selectedIndex!=i && selectedIndex-1!=i){
                RectF itemRect = itemRects.get(i);
                // The button is centred on the item's right edge and vertically within the item
                // height.
                float transition_left = itemRect.right - (float)(transitionAddWidth / 2);
                float transition_right = itemRect.right + (float)(transitionAddWidth / 2);
                float transition_top = (float)((itemHeight - transitionAddHeight) / 2);
                float transition_bottom = (float)((itemHeight + transitionAddHeight) / 2);
                transitionRect.set(transition_left, transition_top, transition_right, transition_bottom);
                if (list != null) {
                    Scene scene = list.get(i);
                    Transition transition1 = scene.getTransition();
                    // A set transition shows the 'on' icon; none, or TRANSITION_NULL, shows the
                    // add icon.
                    if (transition1 != null && transition1.getType() != TransitionType.TRANSITION_NULL) {
                        canvas.drawBitmap(transitionOnBitmap, null, this.transitionRect, null);
                    } else {
                        canvas.drawBitmap(transitionAddBitmap, null, this.transitionRect, null);
                    }
                }
                this.transitionRects.get(i).set(this.transitionRect);
            }else{
                this.transitionRects.get(i).set(0f, 0f, 0f, 0f);
            }
        }
        //选中
        if (selectedIndex >= 0 && selectedIndex < this.items.size()) {
            RectF currentRect = itemRects.get(selectedIndex);
            int top = 4;
            int paddingY = 4;
            int bottom = getHeight()-paddingY;
            int selectionPadding  = 4;
            // The frame reaches 4 px beyond the item on each side and is inset 4 px at top and
            // bottom.
            this.selectionRect.set(
                    currentRect.left - (float)selectionPadding,
                    (float)top,
                    currentRect.right + (float)selectionPadding,
                    (float)bottom
            );
            canvas.drawRect(new RectF(this.selectionRect), this.strokePaint);
            if(!this.hideHandle){
                // Handles sit outside the frame, 8 px from the item's edges; their rects are
                // stored for hit testing in onTouchDown.
                if (!hasTrailingPlaceholder() || selectedIndex < items.size() -1){
                    float leftX = currentRect.left - handLeftBitmap.getWidth() - 8.0f;
                    this.leftHandleRect.set(leftX,0f,handLeftBitmap.getWidth()+leftX, getHeight());
                    canvas.drawBitmap(dragging && dragMode == 1 ? handLeftActiveBitmap :handLeftBitmap,null,leftHandleRect,null);
                    float rightX = currentRect.right +8.0f;
                    this.rightHandleRect.set(rightX,0f,handRightBitmap.getWidth()+rightX,getHeight());
                    canvas.drawBitmap(dragging && dragMode == 2 ? handRightActiveBitmap :handRightBitmap,null,rightHandleRect,null);
                }
            }
        }

    }

    public int getIndex() {
        return selectedIndex;
    }
    /**
    * @description: 获取控件宽高及首尾Item的左右留白
    * @param
    * @return int[]
    */

    public int[] getViewSize() {
        // Returns width, height, the gap before the first item and the gap after the last; it
        // needs at least one item, since itemRects.get(0) throws on an empty list.
        return new int[]{this.getWidth(), this.getHeight(), (int)this.itemRects.get(0).left, this.getWidth() - (int)this.itemRects.get(this.itemRects.size() - 1).right};
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int childCount = getChildCount();
        // Items start half a screen in. In left-handle mode the start moves by dragOffset, so the
        // left edge follows the finger.
        int left = screenWidth / 2;
        if (dragMode == 1) {
            left = Math.round(left + dragOffset);
        }
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            int measuredWidth = child.getMeasuredWidth();
            // The item whose left handle is held spans from the moving left edge to the pinned
            // right edge, and the following items continue from there.
            if (selectedIndex == i && handleX != 0.0f) {
                // 拖动左手柄时选中项右边界保持不动
                child.layout(left, 0, (int) handleX, itemHeight);
                itemRects.get(i).set(left, 0.0f, (int) handleX, itemHeight);
                left = (int) handleX;
            } else {
                // Other items take their measured width and sit edge to edge.
                int right = measuredWidth + left;
                child.layout(left, 0, right, itemHeight);
                itemRects.get(i).set(left, 0.0f, right, itemHeight);
                left = right;
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int childCount = getChildCount();
        int totalWidth = 0;
        int maxHeight = 0;
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            totalWidth += child.getMeasuredWidth();
            maxHeight = Math.max(maxHeight, child.getMeasuredHeight());
        }
        // Adds one screen width in total, half a screen at each end: items of 300 and 200 px on a
        // 1080 px screen give 1580 px.
        int width = totalWidth + screenWidth;
        // itemHeight follows the tallest child on each pass, and onLayout uses it for every child.
        itemHeight = maxHeight;
        // While a handle is held the strip grows: by dragOffset plus leftOffset on the left, or by
        // rightOffset on the right.
        if (dragMode == 1) {
            width = (int) (width + dragOffset) + leftOffset;
        } else if (dragMode == 2) {
            width += rightOffset;
        }
        setMeasuredDimension(width, maxHeight);
    }

    public void setCallBack(PlayerProgressProvider callBack) {
        this.callBack = callBack;
    }
    /**
    * @description: 隐藏手柄
    * @param flag
    * @return void
    */

    public void setHideHandle(boolean flag) {
        hideHandle = flag;
        invalidate();
    }
    /**
    * @description: 设置index
    * @param index
    * @return void
    */

    public void setIndex(int index) {
        // Any selection unhides the handles. Each item learns whether it is selected and whether
        // the item before it is, as in the tap handler.
        selectedIndex = index;
        if(selectedIndex!=-1){
            hideHandle = false;
        }
        for(int i = 0;i<items.size();i++){
            ThumbNailLineItem item = items.get(i);
            item.setSelect(selectedIndex==i , i > 0 && selectedIndex == i-1);
        }
        invalidate();
    }

    public void setListener(ThumbNailLineListener listener){
        this.listener = listener;
    }

    public void setMoveLong(boolean move){
        this.moveLongEnabled = move;
    }
    /**
    * @description: 设置静音
    * @param flag
    * @return void
    */

    public void setMute(boolean flag){
        mute = flag;
        for (ThumbNailLineItem item : items) {
            item.setMute(mute);
            item.invalidate();
        }
        invalidate();
    }
    /**
    * @description: 设置SceneList
    * @param list
    * @return void
    */

    public void setSceneList(List<Scene> list){
        // Rebuilds from scratch: the three parallel lists and the children are cleared even when
        // list is null, which leaves an empty strip.
        items.clear();
        itemRects.clear();
        transitionRects.clear();
        removeAllViews();
        if(list==null){
            Log.e(logTag,"setSceneList: list is null ");
            return;
        }
        int num = 0;
        int startTime = 0;

        for(int i = 0;i<list.size();i++){
            ThumbNailLineItem item = new ThumbNailLineItem(context,null,thumbnailLoader,callBack);
            Scene scene = list.get(i);
            item.setScene(scene);
            // num is the running source offset in ms (3000 per still image, the intrinsic length
            // otherwise), and startTime is the running sum of scene durations; each item gets the
            // totals of the scenes before it.
            item.setTimeInfo(num,startTime);
            MediaObject object = scene.getAllMedia().get(0);
            if(MediaHelper.isNonGifImage(object)){
                num = num + 3000;
            }else{
                num = num + MediaHelper.secondsToMillis(object.getIntrinsicDuration());
            }
            startTime = startTime + MediaHelper.secondsToMillis(object.getDuration());
            items.add(item);
            itemRects.add(new RectF());
            transitionRects.add(new RectF());
            addView(item);
        }
        // When loading finishes, updateItemTimes runs, and it does nothing until a listener is
        // set.
        setThumbNail(list);
        invalidate();
    }

    public void setVideoHandleListener(SceneListProvider videoHandle) {
        this.videoHandle = videoHandle;
    }
    /**
    * @description: 触摸事件处理
    * @param event
    * @return boolean
    */

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches are ignored when there is no listener or while its menu is shown; returning
        // false leaves the event unhandled.
        if(listener==null || listener.isShowMenu()){
            return false;
        }
        int action = event.getAction();
        // Only single-pointer events are handled; multi-touch returns false.
        if(event.getPointerCount()==1){
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    onTouchDown(event);

                    // A press on either handle of the selected scene starts a trim drag;
                    // onTouchDown sets the hit flags only while a scene is selected and handles
                    // are visible.
                    if ((!dragging && hitLeftHandle) || hitRightHandle) {
                        scrollPending = true;
                        handleX = 0;
                        if (hitLeftHandle && selectedIndex != -1) {
                            dragMode = 1;
                            // The selected item's right edge is pinned in handleX, so onLayout
                            // moves only its left edge.
                            handleX = itemRects.get(selectedIndex).right;
                            MediaObject mediaObject = videoHandle.getSceneList().get(selectedIndex).getAllMedia().get(0);
                            if (mediaObject.getMediaType() == MediaType.MEDIA_IMAGE_TYPE) {
                                // For images, the left margin is the pixel width of 30 s, enough
                                // for the image to grow to its cap; with 100 px per 1 s scale unit
                                // that is 3000 px.
                                float offset = (MediaHelper.secondsToMillis(30f) / ((float) MediaHelper.secondsToMillis(DisplayConfig.scale))) * DisplayConfig.thumbWidth;
                                leftOffset = (int) offset;
                            } else {
                                float leftSecond = mediaObject.getTrimStart();
                                float offset = (MediaHelper.secondsToMillis(leftSecond) / ((float) MediaHelper.secondsToMillis(DisplayConfig.scale))) * DisplayConfig.thumbWidth;
                                // For videos, the margin is the already-trimmed head in pixels
                                // plus a full screen width.
                                leftOffset = (int) offset +screenWidth;
                            }
                            // Gap between the press and the handle's inner edge; handleTouchMove
                            // subtracts it from the finger's raw x when testing the centre snap.
                            handleOffset = downX - leftHandleRect.right - 8.0f;

                        } else if (hitRightHandle && selectedIndex != -1) {
                            dragMode = 2;
                            MediaObject media = videoHandle.getSceneList().get(selectedIndex).getAllMedia().get(0);
                            if (media.getMediaType() == MediaType.MEDIA_IMAGE_TYPE) {
                                // Right-side room is whatever remains up to 30 s for images, or
                                // the trimmed tail for videos, with one screen width added below.
                                float remaining = 30f - media.getIntrinsicDuration();
                                float offset = (MediaHelper.secondsToMillis(remaining) / ((float) MediaHelper.secondsToMillis(DisplayConfig.scale))) * DisplayConfig.thumbWidth;
                                rightOffset = (int) offset;
                            } else {
                                float cut = media.getIntrinsicDuration() - media.getTrimEnd();
                                float offset = (MediaHelper.secondsToMillis(cut) / ((float) MediaHelper.secondsToMillis(DisplayConfig.scale))) * DisplayConfig.thumbWidth;
                                rightOffset = (int) offset;

                            }
                            rightOffset = rightOffset + screenWidth;
                            refreshSelectedItem();

                            handleOffset = downX - rightHandleRect.left + 8.0f;
                        }

                        editingMedia = videoHandle.getSceneList().get(selectedIndex).copy().getAllMedia().get(0);
                        dragging = true;
                        firstMove = true;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    // Release and cancel both copy any video trim to the background before
                    // finishDrag resets the drag state.
                    applyTrimPreview();
                    this.finishDrag();
                    performClick();
                    break;
                case MotionEvent.ACTION_MOVE:
                    // When handleTouchMove passes the gesture to the scroll view, the event is
                    // returned unhandled and the gesture detector does not see it.
                    if (handleTouchMove(event)) return false;
                    break;
                case MotionEvent.ACTION_CANCEL:
                    applyTrimPreview();
                    this.finishDrag();
                    performClick();
                    break;
                default:
            }
            // Every other single-pointer event goes to the gesture detector, whose onDown returns
            // true so this view keeps receiving the gesture.
            return gestureDetector.onTouchEvent(event);
        }

        return false;

    }

    /**
     * Callbacks to the hosting editor: it supplies the scene list and the scroll view, and it
     * receives selection, transition taps, seeks, long-press starts, left-margin changes and the
     * end of a drag.
     */
    public interface ThumbNailLineListener {
        List<Scene> getSceneList();
        TimeHorizontalScrollView getScroll();
        boolean isShowMenu();
        void onLeft(int px);
        void onLong();
        void onScene(int index);
        void onSeek(int timeMs);
        void onTransition(int index);
        void onUp(boolean apply, int index);
    }

    private void onTouchDown(MotionEvent ev) {

        // Resets all per-gesture state and records where and when the press began, which
        // handleTouchMove and the gesture listener compare against.
        dragMode = 0;
        hitLeftHandle = false;
        hitRightHandle = false;
        dragging = false;
        downX = ev.getX();
        downY = ev.getY();
        originalIndex = selectedIndex;
        thumbStartX = -100;
        leftOffset = 0;
        pressTime = System.currentTimeMillis();
        deselectOnUp = false;
        moved = false;
        TimeHorizontalScrollView scrollView = listener.getScroll();
        // The scroll position at press time is the base for every follow-scroll during a handle
        // drag.
        scrollStartX = scrollView.getScrollX();
        dragOffset = 0;
        dragDeltaX = 0;
        autoScrolling = false;
        rawDownX = ev.getRawX();
        handleX = 0;
        rightOffset = 0;
        lastScrollStep = 0.0f;
        ev.getRawX();
        // Handles are hit-tested against the rects saved by the last drawItems, and only while a
        // scene is selected and handles are shown.
        if (this.selectedIndex != -1 && !this.hideHandle) {
            hitLeftHandle = leftHandleRect.contains(downX, downY);
            hitRightHandle = rightHandleRect.contains(downX, downY);
        }
    }

    class LineGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            // Returning true claims the gesture so later taps, long presses and flings are
            // reported.
            return true;
        }


        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // A fling hands control to the scroll view by turning on its interception.
            listener.getScroll().setIntercept(true);
            return super.onFling(e1, e2, velocityX, velocityY);
        }

        @Override
        public void onLongPress(MotionEvent e) {
            super.onLongPress(e);
            if (hideHandle) return;
            // With nothing selected, a long press on an item starts a reorder: the item becomes
            // selected, every child is hidden, and their thumbnails are captured for
            // drawDragThumbs.
            if(selectedIndex==-1) {
                int downX = (int)e.getX();
                int downY = (int)e.getY();
                int count = hasTrailingPlaceholder() ? itemRects.size() - 1 : itemRects.size();
                for(int i = 0;i< count;i++){
                    RectF rect = itemRects.get(i);
                    if (rect.contains(downX,downY)){
                        selectedIndex = i;
                        break;
                    }
                }
                if(selectedIndex!=-1){
                    dragMode = 3;
                    dragging = true;
                    deselectOnUp = true;
                    originalIndex = selectedIndex;
                    // The floating thumbnail starts under the original press position.
                    dragX = ThumbNailLineGrop.this.downX;
                    dragThumbs.clear();
                    int lastIndex = hasTrailingPlaceholder() ? items.size() - 1 : items.size();
                    for (int i = 0; i < lastIndex; ++i) {
                        ThumbNailLineItem item = items.get(i);
                        dragThumbs.add(item.getThumb());
                        item.setVisibility(GONE);
                    }
                    ThumbNailLineGrop.this.postInvalidate();
                    vibrateOnce();
                }
                return;
            }
            // With a scene already selected, a long press acts only when moveLongEnabled is true
            // and the press set a drag mode; it then marks the drag live and vibrates.
            if(!moveLongEnabled) return;
            if(dragMode == 0) return;
            if(dragMode == 3){
                int lastIndex = hasTrailingPlaceholder() ? items.size() - 1 : items.size();
                for(int i = 0 ;i < lastIndex ;i++){
                    ThumbNailLineItem item = items.get(i);
                    dragThumbs.add(item.getThumb());
                    item.setVisibility(GONE);
                }
            }
            dragging = true;
            firstMove = true;
            ThumbNailLineGrop.this.postInvalidate();
            vibrateOnce();
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent event) {
            int tapX = (int)event.getX();
            int tapY = (int)event.getY();
            // The transition rect at an index is checked before the item rect, so a tap on a
            // transition button never also selects a scene.
            for(int i = 0;i<itemRects.size();i++){
                if(i>=transitionRects.size()) break;
                RectF transitionRect = transitionRects.get(i);
                if(transitionRect.contains(tapX,tapY)){
                    listener.onTransition(i);
                    selectedIndex = -1;
                    invalidate();
                    break;
                }else if(itemRects.get(i).contains(tapX,tapY)){
                    // Tapping the selected item while handles are visible deselects it; tapping
                    // any other item selects that item, and onScene receives -1 on deselection.
                    if (!hideHandle && selectedIndex == i) {
                        selectedIndex = -1;
                    }else{
                        selectedIndex = i;
                    }
                    hideHandle = false;
                    listener.onScene(selectedIndex);
                    for (int j = 0; j < items.size(); ++j) {
                        ThumbNailLineItem item = items.get(j);
                        // The second flag tells item j whether the item before it is selected.
                        item.setSelect(selectedIndex == j, j > 0 && selectedIndex == j - 1);
                    }
                    invalidate();
                    break;
                }
            }
            return true;
        }
    }

    /**
     * Returns true only when a gesture with no live drag has moved or lasted long enough to be
     * handed to the scroll view; otherwise all drag work happens here.
     */
    private boolean handleTouchMove(MotionEvent event) {
        if (dragging) {
            // The first move of any drag reports onLong once.
            if(firstMove){
                listener.onLong();
                firstMove = false;
            }
            if (dragMode == 1 || dragMode == 2){
                float currentRawX = event.getRawX();
                // 靠近屏幕左右五分之一区域时按距离计算自动滚动速度
                if (currentRawX > this.screenWidth / 5.0f * 4.0f) {
                    // On a 1000 px screen, a raw x of 900 is 100 px into the 200 px right fifth,
                    // giving 0.5; a raw x of 50 gives 50/200 - 1 = -0.75.
                    edgeSpeed = (currentRawX - this.screenWidth / 5.0f * 4.0f) / (this.screenWidth / 5.0f);
                } else if (event.getRawX() < this.screenWidth / 5.0f) {
                    edgeSpeed = event.getRawX() / (this.screenWidth / 5.0f) - 1.0f;
                } else {
                    edgeSpeed = 0.0f;
                }

                int perSpit = 30;
                float spitDragX = event.getRawX() - handleOffset;
                float correction = 0.0f;

                // Snap zone: within 30 px of the screen centre the device vibrates and correction
                // shifts the offset so the handle lands on the centre; on 1080 px, a position of
                // 525 gives a correction of 15.
                if (spitDragX > (float)(this.screenWidth / 2 - perSpit) && spitDragX < (float)(this.screenWidth / 2 + perSpit)) {
                    vibrateOnce();
                    correction = (float)(this.screenWidth / 2) - spitDragX;
                }

                // Finger travel in screen coordinates, which follow-scroll subtracts so that the
                // scroll view's own movement cancels out.
                dragDeltaX = event.getRawX() - rawDownX;

                // Edge scrolling waits until the finger has moved more than 10 px, so a press that
                // starts near an edge does not scroll at once.
                if (!moved && Math.abs(event.getX() - downX) > 10) {
                    moved = true;
                }
                if (!moved) {
                    edgeSpeed = 0f;
                }

                // Near an edge this move only starts the handler chain, which then moves the
                // handle; away from the edges the offset follows the finger directly and
                // auto-scroll stops.
                if (edgeSpeed != 0) {
                    if (!autoScrolling) {
                        autoScrolling = true;
                        handler.removeMessages(31);
                        handler.sendEmptyMessage(31);
                    }
                } else {
                    dragOffset = event.getX() - downX + correction;
                    autoScrolling = false;
                    updateTrimByDrag();
                }

            }else if (dragMode == 3) {
                // Past half a thumbnail width from downX, the dragged thumbnail swaps with its
                // neighbour and downX moves a whole width. With 100 px thumbnails and downX at
                // 300, a finger at 360 swaps right and downX becomes 400, so the next swap needs
                // 450.
                dragX = event.getX();
                if(dragging){
                    float threshold = DisplayConfig.thumbWidth / 2f;
                    if (Math.abs(dragX - downX) > threshold && selectedIndex>=0 && selectedIndex<dragThumbs.size()) {
                        if (dragX > downX && selectedIndex < dragThumbs.size() - 1) { // 向右拖动
                            Collections.swap(dragThumbs,selectedIndex,selectedIndex+1);
                            selectedIndex++;
                            downX = downX + DisplayConfig.thumbWidth;
                        }else if(dragX<downX && selectedIndex>0){ //向左拖动
                            Collections.swap(dragThumbs,selectedIndex,selectedIndex-1);
                            selectedIndex--;
                            downX = downX - DisplayConfig.thumbWidth;
                        }
                    }
                    invalidate();
                }
            }

        } else if (Math.abs(event.getX() - downX) > 10 || Math.abs(event.getY() - downY) > 10 || System.currentTimeMillis() - pressTime > 500L) {
            // With no live drag, moving more than 10 px or holding past 500 ms gives the gesture
            // to the scroll view.
            listener.getScroll().setIntercept(true);
            return true;
        }
        return false;
    }

    /**
     * Returns false, so every item counts as a real scene in hit tests, reordering and transition
     * limits.
     */
    private boolean hasTrailingPlaceholder() {
        return false;
    }
}
