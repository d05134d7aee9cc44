/*
 * A horizontal strip that lays out one child item per scene side by side, starting half a screen
 * in, and paints transition buttons, a selection border and two trim handles over them.
 * onTouchEvent routes each gesture. A press on a handle starts a trim drag (dragMode 1 or 2).
 * updateTrimByDrag turns its pixel offset into seconds using SizeConfig.thumbWidth and
 * SizeConfig.scale, and writes the result into the selected scene's first media. A Handler loop
 * keeps the trim moving while the finger sits near a screen edge. A long press starts reordering
 * (dragMode 3), which swaps captured bitmaps; finishDrag then applies the same swaps to the items
 * and scenes. setListener and setVideoHandleListener must be called before touches, and
 * setSceneList builds the parallel lists that the rest of the code indexes.
 */
package com.bravotra.videoframeenhanceuimodule.ui.edit;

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

import com.bravotra.videoframeenhanceuimodule.util.EditorUtils;
import com.bravotra.videoframeenhanceuimodule.util.SizeConfig;
import com.bravotra.videoframeenhanceuimodule.callback.PlayerProgressProvider;
import com.bravotra.videoframeenhanceuimodule.callback.SceneListProvider;
import com.bravotra.videoframeenhanceuimodule.R;
import com.bravotra.videoframeenhanceuimodule.model.ExtSceneParam;
import com.bravotra.videoframeenhanceuimodule.ui.edit.thumb.PlayerController;
import com.bravotra.videoframeenhanceuimodule.ui.widget.TimeHorizontalScrollView;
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
 * 缩略图
 */
public class ThumbNailLineGrop extends ViewGroup {
    /**
     * Only read by onLongPress when a scene is already selected: false makes that long press
     * return before it marks dragging or vibrates. A long press with nothing selected starts
     * reordering whatever this holds.
     */
    public boolean moveLong=true;//是否允许长按移动
    /**
     * Time of the last vibration; vibrate compares against it to allow at most one vibration per
     * 1000 ms.
     */
    private long lastSeekTime=0;

    private String TAG = "ThumbNailLineGrop";
    private Bitmap transitionOnBitmap;
    private Bitmap transitionAddBitmap;
    /**
     * Source of the live scene list that trims and reorder swaps write into. It is dereferenced
     * directly on handle presses and in updateTrimByDrag, so it must be set before those run.
     */
    private SceneListProvider videoEditor;
    private GestureDetector gestureDetector;
    /**
     * Handed to each ThumbNailLineItem created in setSceneList, so it has to be set before that
     * call to reach the items.
     */
    private PlayerProgressProvider callBack;
    private Context context;
    private Bitmap handleLeftBitmap;
    private Bitmap handleRightBitmap;
    private Bitmap handleLeftPressedBitmap;
    private Bitmap handleRightPressedBitmap;
    private Paint backgroundPaint;
    private Paint borderPaint;
    private int screenWidth;
    private int itemHeight;
    private int transitionWidth;
    private int transitionHeight;
    /**
     * items, itemRects and transitionRects are parallel lists indexed by scene position.
     * setSceneList creates one entry in each per scene, and onLayout and drawTransitionsAndHandles
     * fill in the rects.
     */
    private ArrayList<ThumbNailLineItem> items = new ArrayList<>();
    private ArrayList<RectF> itemRects = new ArrayList<>();
    /**
     * During a reorder drag this tracks the dragged bitmap's current slot in thumbs, which
     * finishDrag compares with originalIndex.
     */
    private int selectedIndex = -1; // 当前选中的分镜位置，-1表示无选中

    // ==================== 转场区域 ====================
    private RectF transitionRect = new RectF();
    /**
     * Border rectangle around the selected item, recomputed on each draw.
     */
    private RectF selectedRect = new RectF();
    private ArrayList<RectF> transitionRects = new ArrayList<>();

    // ==================== 手柄区域 ====================
    private RectF handleLeftRect = new RectF();
    /**
     * Both handle rects are written only in drawTransitionsAndHandles, so the hit test in
     * recordTouchDown uses the position from the last frame drawn.
     */
    private RectF handleRightRect = new RectF();
    /**
     * When true, handles are neither drawn nor hit-tested, and long presses are ignored. Tapping
     * the selected item while they are hidden keeps it selected and shows them again.
     */
    private boolean hideHandle = false;

    // ==================== 封面文字 ====================
    private Paint textPaint;
    private String coverText;
    private RectF coverTextRect = new RectF();

    // ==================== 拖拽状态控制 ====================
    /** 拖拽模式：0=无, 1=左手柄, 2=右手柄, 3=长按排序拖动 */
    private int dragMode = 0;
    /** 拖拽偏移量（像素） */
    private float dragOffset = 0;
    /** 是否正在拖拽中 */
    private boolean dragging = false;

    // ==================== 动画缩略图 ====================
    private ArrayList<Bitmap> thumbs = new ArrayList<>();
    /**
     * backgroundRect is the filled band between the half-screen margins; drawRect is reused for
     * every bitmap drawn while reordering.
     */
    private Rect backgroundRect = new Rect();
    private Rect drawRect = new Rect();

    // ==================== 触摸事件记录 ====================
    private float touchDownX;
    /**
     * In reorder mode touchDownX is shifted by one thumbWidth after each swap, so the next swap
     * threshold is measured from the new slot.
     */
    private float touchDownY;
    private float touchX = 0;
    private int originalIndex = 0;
    /**
     * -100 marks that the reorder layout has not been anchored yet. drawDraggingThumbs replaces it
     * on the first frame with the x of the leftmost neighbour, and later frames lay out from that
     * fixed edge.
     */
    private int leftEdge = -100;
    private boolean mute = false;
    /**
     * handleDragMove hands the gesture to the scroll container once a press lasts more than 500 ms
     * without a drag.
     */
    private long pressStartTime = 0;
    /**
     * Set only when a long press with no prior selection starts reordering; finishDrag then clears
     * the selection.
     */
    private boolean pendingSeek = false;
    private ThumbNailEditListener listener;

    // ==================== 滚动相关 ====================
    private int startScrollX = 0;
    /**
     * Raw x distance moved since the press, used to offset the container scroll target while
     * auto-scrolling.
     */
    private float deltaX = 0;
    private float rawDownX = 0;
    /**
     * Not reset in recordTouchDown. A handle press sets it true, and updateTrimByDrag clears it on
     * the first left-handle auto-scroll step that has leftPadding.
     */
    private boolean scrollLocked = false;
    private boolean moved = false;
    /**
     * First left-handle auto-scroll offset. Until scrollLocked is set again, the drag offset may
     * not shrink below this magnitude.
     */
    private float lastTrimOffset = 0;
    /**
     * Between -1 (finger at the left screen edge) and 1 (right edge), 0 in the middle three
     * fifths; the handler multiplies it by 70 px per 50 ms tick.
     */
    private float autoScrollSpeed = 0f;
    private boolean autoScrolling = false;
    /**
     * Extra width that onMeasure adds during a left-handle drag so the strip can grow leftwards.
     * For images it is 30 seconds' worth of pixels; for video it is the trim start in pixels plus
     * one screen width.
     */
    private int leftPadding = 0;
    /**
     * Extra width that onMeasure adds during a right-handle drag: the remaining length in pixels
     * plus one screen width.
     */
    private int rightPadding = 0;
    /**
     * First media of the selected scene's copy() taken at the press. updateTrimByDrag reads its
     * trim and duration values as the fixed reference, so each offset is measured from the press,
     * and writes results into the media of the scene list.
     */
    private MediaObject draggedMedia;
    // ==================== Padding相关 ====================
    private float pendingEdgeWidth = 0;
    /**
     * -1 means nothing to commit. Video trims set both values, and commitTrim consumes them on
     * release.
     */
    private float trimStartPending = -1;
    private float trimEndPending = -1;
    // ==================== 手柄触摸状态 ====================
    private boolean touchOnLeftHandle = false;
    private boolean touchOnRightHandle = false;

    /**
     * Distance between the finger and the handle's inner edge at the press. Snapping tests that
     * edge, not the finger, against the screen centre.
     */
    private float handleOffset = 0;

    /**
     * True while the next drag move should send onLong; handleDragMove clears it after the call.
     */
    private boolean longPressFired = true;

    // ==================== Handler ====================
    /** 自动滚动消息处理 */
    private Handler handler =new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            if(msg.what==0x1f){
                if(autoScrolling) {
                    if (autoScrollSpeed != 0) {
                        dragOffset += autoScrollSpeed * 70f;
                        updateTrimByDrag();
                        handler.removeMessages(0x1f);
                        handler.sendEmptyMessageDelayed(0x1f, 50);
                    } else {
                        autoScrolling = false;
                    }
                }
            }
            return false;
        }
    });

    /**
     * One loader shared by every item and by setThumbNail.
     */
    private final PlayerController thumbLoader = new PlayerController();

    /**
     * Bitmaps, paints and the gesture detector are all created here, before any scene list is set.
     */
    public ThumbNailLineGrop(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initResources(context);
    }

    /**
     * Handles taps and long presses that reach the detector from the end of onTouchEvent.
     */
    class ThumbNailGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            // Returning true on down lets the detector go on to report long presses, flings and
            // taps for the same gesture.
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // A fling gives the gesture to the scroll container.
            listener.getScroll().setIntercept(true);
            return super.onFling(e1, e2, velocityX, velocityY);
        }

        @Override
        public void onLongPress(MotionEvent e) {
            super.onLongPress(e);
            if(hideHandle)
                return;
            // With nothing selected, a long press hit-tests the item rects and, on a hit, starts a
            // reorder on that item.
            if (selectedIndex == -1) {
                int x = (int) e.getX();
                int y = (int) e.getY();
                int n = isTailHidden() ? itemRects.size() - 1 : itemRects.size();
                for (int i = 0; i < n; i++) {
                    RectF rect = itemRects.get(i);
                    if (rect.contains(x, y)) {
                        selectedIndex = i;
                        break;
                    }
                }
                if (selectedIndex == -1)
                    return;
                dragMode = 3;
                dragging = true;
                pendingSeek = true;
                longPressFired = true;
                originalIndex = selectedIndex;
                // The dragged bitmap starts centred under the press point.
                touchX = touchDownX;
                // Each item's thumb bitmap is captured into thumbs and the item hidden, so
                // dispatchDraw paints the bitmaps instead of the children until finishDrag
                // restores them.
                thumbs.clear();
                n = isTailHidden() ? items.size() - 1 : items.size();
                for (int i = 0; i < n; i++) {
                    ThumbNailLineItem thumbNailLineItem = items.get(i);
                    thumbs.add(thumbNailLineItem.getThumb());
                    thumbNailLineItem.setVisibility(GONE);
                }
                postInvalidate();
                vibrate();
                return;
            }
            // With a scene selected, only a handle press already under way (dragMode set in
            // onTouchEvent) reaches the code below. There the long press just re-arms onLong and
            // vibrates.
            if(!moveLong){
                return;
            }
            if (dragMode == 0) {
                return;
            }
            if (dragMode == 3) {
                //创建缩略图
                int n = isTailHidden() ? items.size() - 1 : items.size();
                for (int i = 0; i < n; i++) {
                    ThumbNailLineItem thumbNailLineItem = items.get(i);
                    thumbs.add(thumbNailLineItem.getThumb());
                    thumbNailLineItem.setVisibility(GONE);
                }
            }
            dragging = true;
            longPressFired = true;
            postInvalidate();
            vibrate();
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            int x = (int) e.getX();
            int y = (int) e.getY();
            // Each index checks its transition button before its item. Buttons next to the
            // selected item are emptied when drawn, and the last scene's button rect is never
            // filled, so those never match.
            for (int i = 0; i < itemRects.size() && i < transitionRects.size(); i++) {
                RectF rectF = transitionRects.get(i);
                if (rectF.contains(x, y)) {
                    listener.onTransition(i);
                    selectedIndex = -1;
                    invalidate();
                    break;
                }
                rectF = itemRects.get(i);
                if (rectF.contains(x, y)) {
                    // Tapping the selected item deselects it unless handles were hidden; in that
                    // case it stays selected and the handles reappear.
                    if (!hideHandle && selectedIndex == i) {
                        selectedIndex = -1;
                    } else {
                        selectedIndex = i;
                    }
                    hideHandle = false;
                    listener.onScene(selectedIndex);
                    for (int j = 0; j < items.size(); j++) {
                        ThumbNailLineItem lineItem = items.get(j);
                        // The second flag marks the item directly after the selected one.
                        lineItem.setSelect(selectedIndex == j, j > 0 && selectedIndex == (j - 1));
                    }

                    invalidate();
                    break;
                }
            }
            return true;
        }

    }

    /**
     * Returns false, so every count that subtracts one for a hidden tail uses the full list.
     */
    private boolean isTailHidden() {
        return false;
    }

    /**
     * Resets all per-gesture state on ACTION_DOWN and snapshots the container's scroll position,
     * which the auto-scroll targets are computed from.
     */
    private void recordTouchDown(MotionEvent event) {
        dragMode = 0;
        touchOnLeftHandle = false;
        touchOnRightHandle = false;
        dragging = false;
        touchDownX = event.getX();
        touchDownY = event.getY();
        originalIndex = selectedIndex;
        leftEdge = -100;
        leftPadding = 0;
        pressStartTime = System.currentTimeMillis();
        pendingSeek = false;
        moved = false;
        startScrollX = listener.getScroll().getScrollX();
        dragOffset = 0f;
        deltaX = 0f;
        autoScrolling = false;
        rawDownX = event.getRawX();
        pendingEdgeWidth = 0;
        rightPadding = 0;
        lastTrimOffset = 0;
        event.getRawX();
        // Handles are hit-tested only when a scene is selected and handles are visible.
        if (selectedIndex != -1 && !hideHandle) { // 起点/终点头命中判断
            touchOnLeftHandle = handleLeftRect.contains(touchDownX, touchDownY);
            touchOnRightHandle = handleRightRect.contains(touchDownX, touchDownY);
        }
    }

    /**
     * 处理拖拽移动事件。根据拖拽模式分别处理左手柄移动、右手柄移动和长按排序拖动。
     *
     * @param event MotionEvent事件
     * @return true 交给滚动容器拦截，false 继续由手势处理
     */
    private boolean handleDragMove(MotionEvent event) {
        if (dragging) {
            // onLong is sent once per drag, on its first move.
            if (longPressFired) {
                listener.onLong();
                longPressFired = false;
            }
            if (dragMode == 1 || dragMode == 2) {
                // Auto-scroll speed is set by how far the finger sits into the outer fifths of the
                // screen. With a width of 1000, raw x 900 gives (900-800)/200 = 0.5, raw x 100
                // gives 100/200-1 = -0.5, and raw x 0 gives -1.
                if (event.getRawX() > screenWidth / 5f * 4f) {
                    autoScrollSpeed = (event.getRawX() - (screenWidth / 5f * 4f)) / (screenWidth / 5f);
                } else if (event.getRawX() < screenWidth / 5f) {
                    autoScrollSpeed = (event.getRawX() / (screenWidth / 5f)) - 1f;
                } else {
                    autoScrollSpeed = 0f;
                }
                float v = 0;
                // Snapping: when the handle edge is within 30 px of screen centre, v pulls the
                // offset so the edge lands exactly on centre. With centre 500 and edge at 520, v
                // is -20.
                if ((event.getRawX() - handleOffset) > (screenWidth / 2) - 30 && (event.getRawX() - handleOffset) < (screenWidth / 2) + 30) {
                    vibrate();
                    v = (screenWidth / 2) - (event.getRawX() - handleOffset);
                }
                deltaX = event.getRawX() - rawDownX;
                // Auto-scroll is allowed only after the finger has moved 10 px, so pressing a
                // handle near a screen edge does not scroll at once.
                if (!moved && Math.abs(event.getX() - touchDownX) > 10) {
                    moved = true;
                }
                if (!moved) {
                    autoScrollSpeed = 0f;
                }
                // While auto-scrolling, the handler advances dragOffset. Otherwise the offset
                // follows the finger directly and the trim is applied on each move.
                if (autoScrollSpeed != 0) {
                    if (!autoScrolling) {
                        autoScrolling = true;
                        handler.removeMessages(0x1f);
                        handler.sendEmptyMessage(0x1f);
                    }
                } else {
                    if (dragMode == 1 || dragMode == 2) {
                        dragOffset = (event.getX() - touchDownX) + v;
                    }
                    autoScrolling = false;
                    updateTrimByDrag();
                }
            } else if (dragMode == 3) {
                touchX = event.getX();
                // Moving more than half a thumbWidth from touchDownX swaps the dragged bitmap with
                // its neighbour and shifts touchDownX one width. With width 100, a press at 300
                // and finger at 360 swaps right and sets touchDownX to 400; the next swap needs
                // the finger past 450.
                if (dragging && (Math.abs(touchX - touchDownX) > SizeConfig.thumbWidth / 2f) && selectedIndex >= 0 && selectedIndex < thumbs.size()) {
                    if (touchX > touchDownX && selectedIndex < thumbs.size() - 1) {
                        Collections.swap(thumbs, selectedIndex, selectedIndex + 1);
                        selectedIndex++;
                        touchDownX = touchDownX + SizeConfig.thumbWidth;
                    } else if (touchX < touchDownX && selectedIndex > 0) {
                        Collections.swap(thumbs, selectedIndex, selectedIndex - 1);
                        selectedIndex--;
                        touchDownX = touchDownX - SizeConfig.thumbWidth;
                    }
                }
                invalidate();
            }
        } else {
            // Without a drag, moving over 10 px on either axis or holding over 500 ms gives the
            // gesture to the scroll container. Returning true makes onTouchEvent stop without
            // feeding the detector.
            if (Math.abs(event.getX() - touchDownX) > 10 || Math.abs(event.getY() - touchDownY) > 10 || System.currentTimeMillis() - pressStartTime > 500) {
                listener.getScroll().setIntercept(true);
                return true;
            }
        }
        return false;
    }

    /**
     * 根据拖拽位移更新裁剪参数。计算当前选中项左或右手柄拖拽的时长变化，
     * 更新裁剪范围、当前播放位置并刷新预览。
     */
    private void updateTrimByDrag() {
        // Does nothing unless selectedIndex is a valid scene index.
        if (selectedIndex < 0 || selectedIndex >= videoEditor.getSceneList().size()) return;
        // In a left drag with padding and the scroll unlocked, the offset cannot shrink below
        // lastTrimOffset. It is held there and the container is scrolled to match; once the offset
        // grows past that value the scroll locks again.
        if (leftPadding > 0 && !scrollLocked) {
            if (Math.abs(dragOffset) < Math.abs(lastTrimOffset)) {
                dragOffset = lastTrimOffset;
                // 更新滚动位置以保持视觉一致
                int targetScrollX = (int) ((startScrollX - deltaX) + leftPadding + dragOffset);
                listener.getScroll().scrollTo(targetScrollX, 0);
            } else {
                scrollLocked = true;
            }

        }
        // 将像素偏移换算为时长（秒）
        float duration = dragOffset / SizeConfig.thumbWidth * EditorUtils.secondsToMs(SizeConfig.scale);
        duration = EditorUtils.msToSeconds((int) duration);
        if (draggedMedia.getMediaType() == MediaType.MEDIA_VIDEO_TYPE) {
            boolean maxNum = false;
            float nowTime = draggedMedia.getTrimStart();
            float endTime = draggedMedia.getTrimEnd();
            // Left handle on video: the new start is the original start plus the change, kept
            // within 0 and end minus 0.1. The offset is then rebuilt from the clamped start, so
            // the handle stops at the limit. With start 2, end 5 and a change of -3, the start
            // becomes 0 and the offset becomes -2/scale thumbs.
            if (dragMode == 1) {
                nowTime = draggedMedia.getTrimStart() + duration;
                if (nowTime <= 0) {
                    //已经到头
                    nowTime = 0;
                    autoScrolling = false;

                } else if (nowTime >= (draggedMedia.getTrimEnd() - 0.1)) {
                    nowTime = (float) (draggedMedia.getTrimEnd() - 0.1);
                    maxNum = true;
                    //已到头
                }
                dragOffset = ((nowTime - draggedMedia.getTrimStart()) / SizeConfig.scale) * SizeConfig.thumbWidth;//更新偏移量
                // On reaching the upper limit during auto-scroll, the container gets a final 20 px
                // nudge and auto-scroll stops.
                if (maxNum) {
                    if (autoScrolling) {
                        scrollByHandle(true);
                    }
                    autoScrolling = false;
                }
                listener.onSeek((int) (nowTime * 1000));
            } else if (dragMode == 2) {
                // Right handle on video: the new end is kept between start plus 0.1 and the
                // media's intrinsic duration.
                endTime = draggedMedia.getTrimEnd() + duration;
                if (endTime >= draggedMedia.getIntrinsicDuration()) {
                    endTime = draggedMedia.getIntrinsicDuration();
                    maxNum = true;
                } else if (endTime <= (draggedMedia.getTrimStart() + 0.1)) {
                    endTime = (float) (draggedMedia.getTrimStart() + 0.1);
                    autoScrolling = false;
                }

                dragOffset = ((endTime - draggedMedia.getTrimEnd()) / SizeConfig.scale) * SizeConfig.thumbWidth;/*从起始位置偏移了多少*/
                if (maxNum) {
                    if (autoScrolling) {
                        scrollByHandle(false);
                    }
                    autoScrolling = false;
                }
                listener.onSeek((int) (endTime * 1000));
            }
            // Both pending values are stored even though only one side moved; the other keeps
            // draggedMedia's value.
            trimStartPending = nowTime;
            trimEndPending = endTime;
            MediaObject mediaObject = videoEditor.getSceneList().get(selectedIndex).getAllMedia().get(0);
            mediaObject.setTimeRange(nowTime, endTime);
        } else {
            float endTime;
            if (dragMode == 1) {
                endTime = draggedMedia.getIntrinsicDuration();
                endTime -= duration;
                boolean maxNum = false;
                if (endTime <= 0.1) {
                    endTime = (float) (0.1);
                    autoScrolling = false;
                } else if (endTime >= 30) {
                    maxNum = true;
                    endTime = 30;
                }
                // The sign is flipped so a longer image yields a negative, leftward offset that
                // matches the handle position.
                dragOffset = -((endTime - draggedMedia.getIntrinsicDuration()) / SizeConfig.scale) * SizeConfig.thumbWidth;
                if (maxNum) {
                    if (autoScrolling) {
                        scrollByHandle(true);
                    }
                    autoScrolling = false;
                }
            } else {
                endTime = draggedMedia.getIntrinsicDuration();
                endTime += duration;
                boolean maxNum = false;
                if (endTime <= 0.1) {
                    endTime = (float) (0.1);
                    maxNum = true;
                } else if (endTime >= 30) {
                    endTime = 30;
                    autoScrolling = false;
                }
                dragOffset = ((endTime - draggedMedia.getIntrinsicDuration()) / SizeConfig.scale) * SizeConfig.thumbWidth;
                if (maxNum) {
                    if (autoScrolling) {
                        scrollByHandle(false);
                    }
                    autoScrolling = false;
                }
            }
            // For a left-handle image drag, the item gets the length change in pixels, which is
            // negative when extended. Going from 3 s to 5 s gives -2/scale × thumbWidth.
            if (dragMode == 1) {
                float intrinsicDuration = draggedMedia.getIntrinsicDuration();
                float distance = (intrinsicDuration - endTime) / SizeConfig.scale * SizeConfig.thumbWidth;
                items.get(selectedIndex).setImageTrimDistance(distance);
            }


            MediaObject mediaObject = videoEditor.getSceneList().get(selectedIndex).getAllMedia().get(0);
            mediaObject.setIntrinsicDuration(endTime);
        }
        // The first left-handle auto-scroll step that has padding reports leftPadding through
        // onLeft, unlocks the scroll and records the offset as the floor used at the top of this
        // method.
        if (autoScrolling && lastTrimOffset == 0 && dragMode == 1 && leftPadding != 0) {
            listener.onLeft(leftPadding);
            scrollLocked = false;
            lastTrimOffset = dragOffset;
        }
        // While auto-scrolling with the scroll locked, the container follows the handle: the start
        // scroll plus the offset, minus the finger travel, plus the padding.
        if (autoScrolling && scrollLocked) {
            int targetScrollX = (int) (startScrollX + (dragOffset - deltaX) + leftPadding);
            listener.getScroll().scrollToPosition(targetScrollX, false);
        }
        refreshSelectedItem();
    }

    /**
     * 提交待处理的裁剪变更。将待生效的裁剪起止时间应用到场景的背景媒体上，
     * 并清理待提交的临时变量。
     */
    private void commitTrim() {
        // Runs only after a video trim has filled both values. They are cleared afterwards even
        // when no scene or background matched.
        if (trimStartPending != -1 && trimEndPending != -1) {
            if (selectedIndex >= 0 && selectedIndex <= videoEditor.getSceneList().size() - 1) {
                Scene scene = videoEditor.getSceneList().get(selectedIndex);
                Object tag = scene.getTag();
                if (tag instanceof ExtSceneParam) {
                    ExtSceneParam param = (ExtSceneParam) tag;
                    MediaObject background = scene.getBackground();
                    // When the scene's ExtSceneParam has a blur value other than -1, its
                    // background gets the foreground media's clip rect and the new time range.
                    if (param.getBgBlur() != -1 && background != null) {
                        MediaObject mediaObject = scene.getAllMedia().get(0);
                        background.setClipRectF(mediaObject.getClipRectF());
                        background.setTimeRange(trimStartPending, trimEndPending);
                        scene.setBackground(background);
                    }
                }
            }
            trimEndPending = -1;
            trimStartPending = -1;
        }

    }

    /**
     * 绘制拖拽中的缩略图。拖拽模式下需要绘制正在拖拽的缩略图及其相邻缩略图。
     *
     * @param canvas 绘图画布
     */
    private void drawDraggingThumbs(Canvas canvas) {
        // dispatchDraw calls this only when selectedIndex indexes into thumbs.
        Bitmap dragged = thumbs.get(selectedIndex);
        if (dragged == null) {
            Log.e(TAG, "mBitmaps.size()==>" + thumbs.size());
            return;
        }
        // x and y are the left and right edges of the dragged bitmap centred on touchX; y is used
        // as a horizontal coordinate.
        int x = (int) (touchX - dragged.getWidth() / 2);
        int y = (int) (touchX + dragged.getWidth() / 2);
        // First frame: neighbours are laid outwards from the dragged bitmap with 10 px gaps, and
        // leftEdge keeps the leftmost x. With touchX 500 and widths of 100, the dragged bitmap
        // spans 450–550, its left neighbour 340–440 and its right neighbour 560–660, so leftEdge
        // becomes 340.
        if (leftEdge == -100) {
            leftEdge = x;
            //向左
            for (int i = selectedIndex - 1; i >= 0; i--) {
                x = x - 10;
                Bitmap bitmap = thumbs.get(i);
                if (bitmap == null) {
                    Log.e(TAG, "mBitmaps.size()==>" + thumbs.size());
                    return;
                }
                drawRect.set(x - bitmap.getWidth(), 0, x, bitmap.getHeight());
                x -= bitmap.getWidth();
                leftEdge = x;
                canvas.drawBitmap(bitmap, null, drawRect, null);
            }
            //向右
            for (int i = selectedIndex + 1; i < thumbs.size(); i++) {
                y = y + 10;
                Bitmap bitmap = thumbs.get(i);
                if (bitmap == null) {
                    Log.e(TAG, "mBitmaps.size()==>" + thumbs.size());
                    return;
                }
                drawRect.set(y, 0, y + bitmap.getWidth(), bitmap.getHeight());
                y += bitmap.getWidth();
                canvas.drawBitmap(bitmap, null, drawRect, null);
            }
        } else {
            // Later frames lay the bitmaps out in order from the fixed leftEdge, leaving an empty
            // slot at selectedIndex. The row stays put while the gap moves with each swap.
            int left = leftEdge;
            // 拖动项的位置按最近绘制的缩略图宽度留空
            Bitmap last = dragged;
            for (int i = 0; i < thumbs.size(); i++) {
                if (i == selectedIndex) {
                    left += last.getWidth() + 10;
                    continue;
                }
                Bitmap bitmap = thumbs.get(i);
                if (bitmap == null) {
                    Log.e(TAG, "mBitmaps.size()==>" + thumbs.size());
                    return;
                }
                last = bitmap;
                drawRect.set(left, 0, left + bitmap.getWidth(), bitmap.getHeight());
                left += bitmap.getWidth() + 10;


                canvas.drawBitmap(bitmap, null, drawRect, null);
            }
        }
        //最后绘制拖动的
        Bitmap bitmap = thumbs.get(selectedIndex);
        x = (int) (touchX - bitmap.getWidth() / 2);
        y = (int) (touchX + bitmap.getWidth() / 2);
        drawRect.set(x, 0, y, bitmap.getHeight());
        canvas.drawBitmap(bitmap, null, drawRect, null);
        canvas.drawRect(drawRect, borderPaint);
    }

    /**
     * Scrolls to the same target as the auto-scroll step, plus 20 px when left is true and minus
     * 20 px otherwise.
     */
    private void scrollByHandle(boolean left) {
        int targetScrollX = (int) (startScrollX + (dragOffset - deltaX) + leftPadding);
        listener.getScroll().scrollToPosition(targetScrollX + (left ? 20 : -20), false);//多滚动一点
    }

    /**
     * 绘制转场区域和选中项手柄。在非拖拽模式下绘制转场按钮和左右手柄。
     *
     * @param canvas 绘图画布
     */
    private void drawTransitionsAndHandles(Canvas canvas) {

        // Draws nothing unless the scene list, items and transitionRects all have the same size.
        List<Scene> editors = videoEditor != null ? videoEditor.getSceneList() : null;

        if (editors == null) return;
        if (editors.size() != items.size() || editors.size() != transitionRects.size())
            return;

        // ==================== 绘制转场区域 ====================
        for (int i = 0; i < items.size() - 1; i++) {
            if (selectedIndex == i || selectedIndex - 1 == i) {
                transitionRects.get(i).set(0, 0, 0, 0);
                continue;
            }

            float xOff = itemRects.get(i).right;
            // Centred on the item boundary and vertically within itemHeight; centerX holds the
            // left edge and centerY the bottom.
            float centerX = xOff - transitionWidth / 2;
            float endX = xOff + transitionWidth / 2;
            float py = (itemHeight - transitionHeight) / 2;
            float centerY = (itemHeight + transitionHeight) / 2;
            transitionRect.set(
                    centerX,
                    py,
                    endX,
                    centerY);
            if (editors != null) {
                Transition transition = editors.get(i).getTransition();
                // The "on" bitmap marks a scene that has a transition of a real type; otherwise
                // the "add" bitmap is shown.
                if (transition != null && transition.getType() != TransitionType.TRANSITION_NULL) {
                    canvas.drawBitmap(transitionOnBitmap, null, transitionRect, null);
                } else {
                    canvas.drawBitmap(transitionAddBitmap, null, transitionRect, null);
                }
            }
            transitionRects.get(i).set(transitionRect);
        }
        // 选中项额外绘制边框
        if (selectedIndex >= 0 && selectedIndex < items.size()) {
            RectF rect = itemRects.get(selectedIndex);
            int height = getHeight();
            int y = 4;
            height -= 4;
            selectedRect.set(rect.left - 4, y, rect.right + 4, height);
            canvas.drawRect(new RectF(selectedRect), borderPaint);
        }

        // ==================== 绘制左右手柄 ====================

        if (selectedIndex >= 0 && selectedIndex < items.size()) {
            RectF rect = itemRects.get(selectedIndex);
            float v = 8;
            if (!hideHandle && (!isTailHidden() || selectedIndex < items.size() - 1)) {
                // 左手柄
                float left = rect.left - handleLeftBitmap.getWidth() - v;
                handleLeftRect.set(
                        left,
                        0,
                        left + handleLeftBitmap.getWidth(),
                        getHeight());
                Bitmap leftBitmap = handleLeftBitmap;
                if(dragging && dragMode==1){
                    leftBitmap = handleLeftPressedBitmap;
                }
                canvas.drawBitmap(leftBitmap, null, handleLeftRect, null);

                // 右手柄
                left= rect.right + v;
                handleRightRect.set(
                        left,
                        0,
                        left + handleRightBitmap.getWidth(),
                        getHeight());
                Bitmap rightBitmap = handleRightBitmap;
                if(dragging && dragMode==2){
                    rightBitmap = handleRightPressedBitmap;
                }
                canvas.drawBitmap(rightBitmap, null, handleRightRect, null);
            }
        }
    }

    private void initResources(Context context) {
        this.context = context;
        // screenWidth drives the half-screen margins, the edge zones and centre snapping.
        // itemHeight is replaced with the tallest child in onMeasure.
        screenWidth = CoreUtils.getMetrics().widthPixels;
        itemHeight = SizeConfig.thumbHeight;


        transitionAddBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.vepub_transition_add);
        transitionOnBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.vepub_transition_on);
        // The "add" bitmap's size is used for every transition button.
        transitionWidth = transitionAddBitmap.getWidth();
        transitionHeight = transitionAddBitmap.getHeight();
        BitmapFactory.decodeResource(getResources(), R.drawable.vepub_ic_enable_mute);
        BitmapFactory.decodeResource(getResources(), R.drawable.vepub_ic_unable_mute);

        handleLeftBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.vepub_ve_hand_left);
        handleRightBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.vepub_ve_hand_right);

        handleLeftPressedBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.vepub_ve_hand_left);
        handleRightPressedBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.vepub_ve_hand_right);

        backgroundPaint = new Paint();
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setColor(ContextCompat.getColor(getContext(), R.color.vepub_bg_edit_menu));
        backgroundPaint.setStyle(Paint.Style.FILL);
        borderPaint = new Paint();
        borderPaint.setAntiAlias(true);
        borderPaint.setStrokeWidth(8);
        borderPaint.setColor(ContextCompat.getColor(context, R.color.white));
        borderPaint.setStyle(Paint.Style.STROKE);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.setTextSize(CoreUtils.dip2px(getContext(), 8));
        textPaint.setStyle(Paint.Style.FILL);
        // The cover text's bounds are measured once here into coverTextRect.
        coverText = getContext().getString(R.string.cover);
        Rect rect = new Rect();
        textPaint.getTextBounds(coverText, 0, coverText.length(), rect);
        coverTextRect.set(rect);
        gestureDetector = new GestureDetector(getContext(), new ThumbNailGestureListener());

    }

    /**
     * Runs when thumbLoader reports that loading has finished.
     */
    private void onThumbNailLoaded() {
        updateItemOffsets();
    }

    /**
     * Throttled to once per 1000 ms. Every call that passes the throttle clears autoScrolling, so
     * the next move has to restart the loop.
     */
    private void vibrate() {
        if (System.currentTimeMillis() - lastSeekTime < 1000) {
            return;
        }
        lastSeekTime = System.currentTimeMillis();
        Vibrator vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator == null) {
            autoScrolling = false;
            return;
        }
        EditorUtils.vibrate(getContext());
        autoScrolling = false;
    }


    /**
     * 为场景列表加载缩略图。通过播放控制器异步加载每个场景的缩略图，加载完成后刷新偏移量。
     *
     * @param list 场景列表
     */
    private void setThumbNail(List<Scene> list) {
        // The loader loads thumbnails for the given scenes and then refreshes item offsets through
        // the callback.
        thumbLoader.loadScenes(context,
                list, () -> {
                    onThumbNailLoaded();
                });
    }

    /**
     * Ends the gesture that is in progress and applies its result according to dragMode.
     */
    public void finishDrag() {
        pendingEdgeWidth = 0;
        rightPadding = 0;
        autoScrolling = false;
        if (dragMode != 0 && dragging) {
            // Scrolls back by leftPadding to undo the extra width that onMeasure added, then
            // reports onLeft(0) and onUp(true).
            if (dragMode == 1) {//向左
                listener.getScroll().scrollTo(listener.getScroll().getScrollX() - leftPadding, 0);
                leftPadding = 0;
                listener.onLeft(0);
                listener.onUp(true, selectedIndex);
                dragMode = 0;
                refreshSelectedItem();
            } else if (dragMode == 2) {//向右
                listener.onUp(false, selectedIndex);
                dragMode = 0;
                refreshSelectedItem();
            } else if (dragMode == 3) {
                for (int i = 0; i < items.size(); i++) {
                    ThumbNailLineItem thumbNailLineItem = items.get(i);
                    thumbNailLineItem.setVisibility(VISIBLE);
                }
                thumbs.clear();
                dragMode = 0;
                dragging = false;
                int index = originalIndex;
                if (index == selectedIndex) {
                    invalidate();
                } else {
                    if (index > selectedIndex) {
                        while (index > selectedIndex) {
                            if (index > 0) {
                                Collections.swap(items, index, index - 1);
                                Collections.swap(videoEditor.getSceneList(), index, index - 1);
                            }
                            index--;
                        }
                    } else {
                        while (index < selectedIndex) {
                            if (index < 0)
                                return;
                            Collections.swap(items, index, index + 1);
                            Collections.swap(videoEditor.getSceneList(), index, index + 1);
                            index++;
                        }
                    }
                    // After reordering, each transition is capped at its scene's duration minus
                    // the previous transition, and at half the next scene's duration. A 2 s scene
                    // after a 0.5 s transition allows 1.5 s; a following 1 s scene then lowers
                    // that to 0.5 s.
                    List<Scene> allScene = listener.getSceneList();
                    float tran = 0;
                    for (int i = 0; i < allScene.size() - 1; i++) {//针对转场时长，进行时长控制
                        Scene scene = allScene.get(i);
                        Transition transition = scene.getTransition();
                        if (transition != null) {
                            float duration = transition.getDuration();
                            float minDur = scene.getDuration() - tran;
                            if (duration > minDur) {//过长
                                transition.setDuration(minDur);
                                duration = transition.getDuration();
                            }
                            if (isTailHidden() && (i == allScene.size() - 2)) {
                                if (1f < duration) {
                                    transition.setDuration(1f);
                                    tran = transition.getDuration();
                                    continue;
                                }
                            } else {
                                Scene scene1 = allScene.get(i + 1);
                                float duration2 = scene1.getDuration();
                                if (duration2 < duration * 2f) {
                                    float v = duration2 / 2f;
                                    transition.setDuration(v);
                                    tran = transition.getDuration();
                                    continue;
                                }
                            }
                            tran = duration;
                        } else {
                            tran = 0;
                        }
                    }
                    // Children are re-added in the new order so onLayout places them to match, and
                    // thumbnails are reloaded.
                    removeAllViews();
                    for (int i = 0; i < items.size(); i++) {
                        addView(items.get(i));
                    }
                    setThumbNail(listener.getSceneList());
                    listener.onUp(true, selectedIndex);
                    refreshSelectedItem();
                }
            }
        }
        dragOffset = 0;
        // A selection made by the reorder long press is dropped when it ends.
        if (pendingSeek) {
            selectedIndex = -1;
            pendingSeek = false;
        }
        dragging = false;
        leftEdge = -100;
        leftPadding = 0;
    }

    /**
     * 更新各缩略图项的偏移量信息。根据当前滚动位置计算每个场景项的起始帧和总帧偏移，
     * 并同步到各缩略图项进行显示。
     */
    public void updateItemOffsets() {
        // Skipped until a listener and scroll container exist and the item count matches the scene
        // count.
        if (listener == null) {
            return;
        }
        List<Scene> scenes = listener.getSceneList();
        if (scenes == null || scenes.size() <= 0) {
            return;
        }
        if (items.size() != scenes.size()) {
            return;
        }
        if (listener != null && listener.getScroll() != null) {
            // The playhead is scroll position plus half a screen, since content starts half a
            // screen in. Each item's offset from its left edge is clamped at 0 and converted to
            // ms. With scroll 250, screen 1000, thumbWidth 100 and scale 1, an item starting at
            // 500 gets 2500 ms.
            float centerX = listener.getScroll().getScrollX() + screenWidth / 2f;
            int imageStartMs = 0;
            int videoStartMs = 0;
            int tt = EditorUtils.secondsToMs(SizeConfig.scale);
            for (int i = 0; i < itemRects.size() && i < items.size(); i++) {
                float offsetX = centerX - itemRects.get(i).left;
                offsetX = Math.max(offsetX, 0);
                int thumbMs = (int) (offsetX / SizeConfig.thumbWidth * tt);
                items.get(i).updatePlayback(thumbMs, imageStartMs, videoStartMs);
                Scene scene = scenes.get(i);
                MediaObject mediaObject = scene.getAllMedia().get(0);
                // Running start times: static images count 3000 ms in the first total, and the
                // second total sums getDuration, matching setSceneList.
                if (EditorUtils.isStaticImage(mediaObject)) {
                    imageStartMs += 3000;
                } else {
                    imageStartMs += EditorUtils.secondsToMs(mediaObject.getIntrinsicDuration());
                }
                videoStartMs += EditorUtils.secondsToMs(mediaObject.getDuration());
            }
        }
    }

    /**
     * 刷新当前选中项的显示和播放位置。重新绑定选中项对应的场景并请求布局更新。
     */
    public void refreshSelectedItem() {
        // Rebinds the selected item to its current scene and relayouts, so width changes from a
        // trim show.
        if (selectedIndex < 0 || selectedIndex >= items.size() || listener == null) return;
        List<Scene> scenes = videoEditor.getSceneList();
        ThumbNailLineItem item = items.get(selectedIndex);
        item.bindScene(scenes.get(selectedIndex));
        requestLayout();
        invalidate();
    }

    public void onLoadFinished() {
        updateItemOffsets();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The background band spans between the half-screen margins, inset 6 px on each side.
        backgroundRect.set(screenWidth / 2 + 6, 0, (getWidth() - 6) - screenWidth / 2, getHeight());
        canvas.drawRect(backgroundRect, backgroundPaint);
        //绘制子控件
        super.dispatchDraw(canvas);
        // ==================== 拖拽状态下处理 ====================
        if (dragging && thumbs.size() > 0 && selectedIndex >= 0 && selectedIndex < thumbs.size()) {
            drawDraggingThumbs(canvas);
        } else {
            drawTransitionsAndHandles(canvas);
        }
    }

    /**
     * Getter：获取当前选中的索引
     */
    public int getIndex() {
        return selectedIndex;
    }

    /**
     * Getter：获取视图尺寸
     *
     * @return int数组：[view宽度, view高度, 第一个item左侧距离, 最后一个item右侧距离]
     */
    public int[] getViewSize() {
        int[] size = new int[4];
        size[0] = getWidth();
        size[1] = getHeight();
        // Reads the first and last item rects, so it throws IndexOutOfBoundsException when no
        // scenes are set.
        size[2] = (int) itemRects.get(0).left;
        size[3] = getWidth() - (int) itemRects.get(itemRects.size() - 1).right;
        return size;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int childCount = getChildCount();
        // Children start half a screen in. In a left drag they shift by dragOffset, and the
        // selected child stretches to the fixed pendingEdgeWidth, so later children stay put. With
        // 200 px items from 500, an offset of -100 puts item 0 at 400–600 and item 1 at 600–900.
        int left = screenWidth / 2;
        if (dragMode == 1)
            left = Math.round(left + dragOffset);
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            int width = child.getMeasuredWidth();
            if (selectedIndex == i && pendingEdgeWidth != 0) {
                child.layout(left, 0, (int) pendingEdgeWidth, itemHeight);
                itemRects.get(i).set(left, 0, (int) pendingEdgeWidth, itemHeight);
                left = (int) pendingEdgeWidth;
                continue;
            }
            child.layout(left, 0, left + width, itemHeight);
            itemRects.get(i).set(left, 0, left + width, itemHeight);
            left += width;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int childCount = getChildCount();
        int width = 0;
        int height = 0;
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            width += childWidth;
            height = Math.max(height, childHeight);
        }
        //前后各留半屏宽度
        width += screenWidth;
        itemHeight = height;
        if (dragMode == 1) {
            width = (int)(width + dragOffset) + leftPadding;
        } else if (dragMode == 2) {
            width = width + rightPadding;
        }
        setMeasuredDimension(width, height);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches are ignored with no listener, while the menu is shown, or when more than one
        // pointer is down.
        if (listener == null || listener.isShowMenu()) {
            return false;
        }
        if (event.getPointerCount() != 1) {
            return false;
        }
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                recordTouchDown(event);
                // Pressing a visible handle of the selected scene starts a trim drag right away
                // and locks scrolling.
                if (!dragging) {//如果没有长按触发dragging，正常判断手柄命中
                    if (touchOnLeftHandle || touchOnRightHandle) {
                        scrollLocked = true;
                        pendingEdgeWidth = 0;
                        if (touchOnLeftHandle && selectedIndex != -1) {
                            dragMode = 1;
                            pendingEdgeWidth = itemRects.get(selectedIndex).right;//仅显示右侧
                            MediaObject mediaObject = videoEditor.getSceneList().get(selectedIndex).getAllMedia().get(0);
                            // Image: leftPadding is 30 seconds in pixels; with scale 1 and
                            // thumbWidth 100 that is 3000 px. Video: the trim start in pixels plus
                            // one screen width.
                            if(mediaObject.getMediaType() == MediaType.MEDIA_IMAGE_TYPE) {
                                int intrinsicDurationMs = EditorUtils.secondsToMs(30f);
                                float widthMs = EditorUtils.secondsToMs(SizeConfig.scale) + 0f;
                                float widthRatio = ((float) intrinsicDurationMs) / widthMs;
                                int widthPx = (int) (widthRatio * SizeConfig.thumbWidth);
                                leftPadding = (widthPx);///当前滚动切入点
                            } else {
                                int trimStartMs = EditorUtils.secondsToMs(mediaObject.getTrimStart());
                                float scaleMs = EditorUtils.secondsToMs(SizeConfig.scale) + 0f;
                                float widthRatio = ((float) trimStartMs) / scaleMs;
                                int leftPaddingPx = (int) (widthRatio * SizeConfig.thumbWidth);
                                leftPaddingPx = leftPaddingPx + screenWidth;
                                leftPadding = leftPaddingPx;///当前滚动切入点
                            }

                            handleOffset = touchDownX - handleLeftRect.right - 8f;
                        } else if (touchOnRightHandle && selectedIndex != -1) {
                            dragMode = 2;
                            MediaObject mediaObject = videoEditor.getSceneList().get(selectedIndex).getAllMedia().get(0);
                            // rightPadding covers the remaining length, up to 30 s for images or
                            // the untrimmed tail for video, plus one screen width;
                            // refreshSelectedItem then relayouts with it.
                            if(mediaObject.getMediaType() == MediaType.MEDIA_IMAGE_TYPE) {
                                int remainDurationMs = EditorUtils.secondsToMs(30f - mediaObject.getIntrinsicDuration());
                                float widthMs = EditorUtils.secondsToMs(SizeConfig.scale) + 0f;
                                float widthRatio = ((float) remainDurationMs) / widthMs;
                                int rightPaddingPx = (int) (widthRatio * SizeConfig.thumbWidth);
                                rightPaddingPx = rightPaddingPx + screenWidth;
                                rightPadding = (rightPaddingPx);
                            } else {
                                int remainDurationMs = EditorUtils.secondsToMs(mediaObject.getIntrinsicDuration() - mediaObject.getTrimEnd());
                                float widthMs = EditorUtils.secondsToMs(SizeConfig.scale) + 0f;
                                float widthRatio = ((float) remainDurationMs) / widthMs;
                                int rightPaddingPx = (int) (widthRatio * SizeConfig.thumbWidth);
                                rightPaddingPx = rightPaddingPx + screenWidth;
                                rightPadding = (rightPaddingPx);
                            }
                            refreshSelectedItem();
                            handleOffset = touchDownX - handleRightRect.left + 8f;
                        }
                        // draggedMedia is taken after dragMode is chosen; this runs only when one
                        // of the two handles was hit.
                        draggedMedia = videoEditor.getSceneList().get(selectedIndex).copy().getAllMedia().get(0);
                        dragging = true;
                        longPressFired=true;
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // When the scroll container takes over, the detector is skipped for this event.
                if (handleDragMove(event)) {
                    return false;
                }
                break;
            case MotionEvent.ACTION_UP:
                // commitTrim runs before finishDrag because finishDrag may clear selectedIndex,
                // which commitTrim needs.
                commitTrim();
                finishDrag();
                performClick();
                break;
            case MotionEvent.ACTION_CANCEL:
                commitTrim();
                finishDrag();
                performClick();
                break;
        }
        // Every event that reaches here is fed to the gesture detector, and its result is
        // returned.
        return gestureDetector.onTouchEvent(event);
    }

    public void setCallBack(PlayerProgressProvider callBack) {
        this.callBack = callBack;
    }

    /**
     * Hiding also stops handle hit-testing and long presses until a tap or setIndex shows the
     * handles again.
     */
    public void setHideHandle(boolean hideHandle) {
        this.hideHandle = hideHandle;
        invalidate();
    }

    /**
     * 设置选中的分镜索引。同时更新各项的选中和相邻选中状态。
     *
     * @param index 分镜索引，-1表示取消选择
     */
    public void setIndex(int index) {
        // Any real index shows the handles; -1 leaves hideHandle unchanged.
        this.selectedIndex = index;
        if (index != -1) {
            hideHandle = false;
        }
        for (int index1 = 0; index1 < items.size(); index1++) {
            ThumbNailLineItem item = items.get(index1);
            item.setSelect(selectedIndex == index1, index1 > 0 && selectedIndex == index1 - 1);
        }
        invalidate();
    }

    /**
     * Setter：设置事件监听器
     *
     * @param listener 分镜编辑监听器
     */
    public void setListener(ThumbNailEditListener listener) {
        this.listener = listener;
    }
    public void setMoveLong(boolean moveLong){
        this.moveLong=moveLong;
    }
    /**
     * Setter：设置静音状态
     *
     * @param mute true静音，false不静音
     */
    public void setMute(boolean mute) {
        // Stored and pushed to every item, each redrawn.
        this.mute = mute;
        for (ThumbNailLineItem item : items) {
            item.setMute(this.mute);
            item.invalidate();
        }
        invalidate();
    }

    /**
     * Setter：设置场景列表并刷新显示
     *
     * @param scenes 场景列表数据
     */
    public void setSceneList(List<Scene> scenes) {
        // Rebuilds all item state from scratch; a null list leaves the strip empty.
        items.clear();
        itemRects.clear();
        transitionRects.clear();
        removeAllViews();
        if (scenes == null) {
            Log.e(TAG, "setSceneList: list is null ");
            return;
        }
        // Each item gets the running totals of the scenes before it, computed as in
        // updateItemOffsets. Example: a static image first, then a video; item 0 gets (0, 0) and
        // item 1 gets 3000 plus the image's duration in ms.
        int duration1 = 0;
        int duration2 = 0;
        for (int i = 0; i < scenes.size(); i++) {
            ThumbNailLineItem item = new ThumbNailLineItem(context, null, thumbLoader, callBack);
            Scene scene = scenes.get(i);
            item.setScene(scene);
            item.setTimeInfo(duration1, duration2);

            MediaObject mediaObject = scene.getAllMedia().get(0);
            if (EditorUtils.isStaticImage(mediaObject)) {
                duration1 += 3000;
            } else {
                duration1 += EditorUtils.secondsToMs(mediaObject.getIntrinsicDuration());
            }
            duration2 += EditorUtils.secondsToMs(mediaObject.getDuration());
            items.add(item);
            itemRects.add(new RectF());
            transitionRects.add(new RectF());
            addView(item);
        }
        setThumbNail(scenes);
        invalidate();
    }

    /**
     * Setter：设置视频编辑器数据提供者
     *
     * @param videoEditor 视频编辑器数据提供者
     */
    public void setVideoHandleListener(SceneListProvider videoEditor) {
        // Must be set before handle presses, trims or reorders, which read its scene list
        // directly.
        this.videoEditor = videoEditor;
    }

    /**
     * 分镜编辑事件监听接口
     */
    public interface ThumbNailEditListener {
        /**
         * 点击分镜时调用
         *
         * @param index 点击的分镜索引
         */
        void onScene(int index);

        /**
         * 点击转场按钮时调用
         *
         * @param index 转场位置索引
         */
        void onTransition(int index);

        /**
         * 拖拽手柄或排序结束时调用
         *
         * @param apply 左手柄或排序结束为true，右手柄结束为false
         * @param index 分镜索引
         */
        void onUp(boolean apply, int index);

        /**
         * 切换向左的状态
         * @param px 左侧扩展宽度（像素）
         */
        void onLeft(int px);

        /**
         * 获得长按通知
         */
        void onLong();

        /**
         * 获得当前场景列表
         *
         * @return 场景列表
         */
        List<Scene> getSceneList();

        /**
         * 定位到指定播放位置
         *
         * @param timeMs 定位时间（毫秒）
         */
        void onSeek(int timeMs);

        /**
         * 获得水平滚动容器
         *
         * @return 水平滚动容器
         */
        TimeHorizontalScrollView getScroll();

        /**
         * While this returns true, onTouchEvent ignores all touches.
         */
        boolean isShowMenu();
    }

}
