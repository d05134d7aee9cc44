/*
 * Draws a horizontal timeline strip of scene thumbnails with coloured segment bars on top, and
 * lets the user select one segment to drag its edges or, after a long press, move it as a whole.
 * Thumbnails come from the shared ThumbCache under an MD5 key of media path plus time. A cache
 * miss queues a prioritised task on the PlayerController, and when that task completes it caches
 * the bitmap and posts a redraw through a main-looper Handler. onDraw paints the thumbnail strip,
 * then the segment bars, then the edited segment with its frame, handles and labels, shifted by
 * the slide animation. onTouchEvent either scrolls the grandparent HorizontalScrollView or edits
 * the current segment through moveSubBy, auto-scrolls by re-posting handler messages near the
 * screen edges, and reports new times through the SeekBarListener.
 */
package com.bravotra.videoframeenhanceuimodule.ui.edit;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DrawFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.animation.DecelerateInterpolator;
import android.widget.HorizontalScrollView;

import com.bravotra.videoframeenhanceuimodule.R;
import com.bravotra.videoframeenhanceuimodule.cache.ThumbCache;
import com.bravotra.videoframeenhanceuimodule.callback.PlayerProgressProvider;
import com.bravotra.videoframeenhanceuimodule.callback.SeekBarListener;
import com.bravotra.videoframeenhanceuimodule.model.SubInfo;
import com.bravotra.videoframeenhanceuimodule.model.ThumbInfo;
import com.bravotra.videoframeenhanceuimodule.ui.edit.extrangseekbar.RangSeekBarBase;
import com.bravotra.videoframeenhanceuimodule.ui.edit.thumb.PlayerController;
import com.bravotra.videoframeenhanceuimodule.ui.edit.thumb.RunnablePriority2;
import com.bravotra.videoframeenhanceuimodule.ui.widget.TimelineHorizontalScrollView;
import com.bravotra.videoframeenhanceuimodule.util.EditorUtils;
import com.bravotra.videoframeenhanceuimodule.util.PreviewSize;
import com.bravotra.videoframeenhanceuimodule.util.SizeConfig;
import com.bravotra.videoframeenhanceuimodule.util.TimeFormat;
import com.vecore.VirtualVideo;
import com.vecore.base.http.MD5;
import com.vecore.base.lib.utils.CoreUtils;
import com.vecore.models.MediaObject;
import com.vecore.models.Scene;
import com.vecore.utils.MiscUtils;

import java.util.ArrayList;
import java.util.List;

public class ThumbNailLines extends RangSeekBarBase {
    private String TAG;
    private float downX;
    private float downY;
    private int activePointerIndex;
    /**
     * Last progress value accepted by setProgress; it changes only when a new value differs from
     * it by more than the threshold computed there.
     */
    private int progress;
    /**
     * Which part of the edited segment the finger hit, as returned by hitTestHandle: 0 for none, 1
     * for the left handle, 2 for the right handle.
     */
    private int pressedThumb;
    /**
     * Master switch for touch handling: when false, onTouchEvent only feeds the gesture detector
     * and velocity tracker and returns isDragging.
     */
    private boolean isMoved;
    private boolean enableAnim;
    /**
     * When true, drags clamp against the strip limits (padding, a fixed 50 px or getMaxRight)
     * instead of the neighbouring segments' edges, so segments may overlap.
     */
    private boolean enableRepeat;
    private float downRawX;
    private ValueAnimator animator;
    /**
     * Obtained lazily in onTouchEvent only while needOverall is set; endTouch releases it after a
     * plain drag, and onDetachedFromWindow releases it if it is still held.
     */
    private VelocityTracker velocityTracker;
    private boolean scrolling;
    private boolean isAudio;
    private boolean canTouch;
    /**
     * True while a handle of the edited segment is being dragged; it is also the value
     * onTouchEvent returns, so the view keeps the touch stream only during a handle drag.
     */
    private boolean isDragging;
    private boolean moveItem;
    /**
     * Enables whole-segment moves by long press plus drag, and the velocity tracking that lets a
     * plain drag end in a fling.
     */
    private boolean needOverall;
    /**
     * True while a segment is selected for editing; while false or while canTouch is false, every
     * touch just scrolls the parent timeline.
     */
    private boolean editing;
    private final int strokeWidth;
    private int trackHeight;
    private int trackMargin;
    private int handleWidth;
    private int handleHeight;
    private boolean showMask;
    private int pointerId;
    private Rect backgroundRect;
    private Rect labelRect;
    private Rect leftHandleRect;
    private Rect rightHandleRect;
    private Rect timeRect;
    private Rect segmentRect;
    private Rect selectedRect;
    /**
     * Total timeline length in ms; it is the divisor in every time/pixel conversion, so it must
     * not be zero.
     */
    private int totalDuration;
    private ArrayList<SubInfo> subs;
    private List<Scene> sceneList;
    private RectF drawRectF;
    private boolean hasVirtualVideo;
    /**
     * Sample times in ms for the scene currently being drawn; setScene rebuilds it for each scene
     * on every onDraw pass.
     */
    private ArrayList<Integer> thumbTimes;
    private int animOffset;
    private float animFraction;
    private boolean animateIn;
    /**
     * Timeline position compared against each segment's timeline range in onDraw; setBelongId sets
     * it to the midpoint of the selected segment.
     */
    private int duration;
    /**
     * Set at the start of a gesture so that the first moveSubBy call records dragOffset, the gap
     * between finger and edge, which later calls keep constant.
     */
    private boolean firstMove;
    private int dragOffset;
    /**
     * Raw screen x used by the auto-scroll steps; the long-press path sets it to 0 or the view
     * width depending on which screen edge is active.
     */
    private int touchX;
    private boolean canFastMove;
    /**
     * fastMoving means an auto-scroll loop should continue; fastMovePosted stops a second loop
     * from starting while one is already queued on the handler.
     */
    private boolean fastMoving;
    private boolean fastMovePosted;
    /**
     * Signed auto-scroll speed between -1 and 1, derived from how deep the finger is in an edge
     * zone; each step moves by 60 times this value in pixels.
     */
    private float fastMoveSpeed;
    /**
     * Set on a down inside the current segment when needOverall is on; it selects the
     * whole-segment move path on later moves.
     */
    private boolean dragging;
    /**
     * Fling direction for endTouch: made true by a positive scroll offset, false by a negative
     * one, and left unchanged when the offset is zero.
     */
    private boolean flingRight;
    /**
     * longPressable is decided on ACTION_DOWN; the gesture detector's long-press callback turns it
     * into longPressed only if no scrolling has started.
     */
    private boolean longPressable;
    private boolean longPressed;
    private ArrayList<Integer> highlightIds;
    private final int screenWidth;
    private boolean isEffect;
    /**
     * Index 0 is used as the full strip width in pixel/time conversions and limits, and index 1 as
     * the height of the virtual-video thumbnails.
     */
    private int[] location;
    /**
     * Time in ms of the final partial thumbnail in the virtual-video strip; durationToWidth writes
     * it whenever a duration has a remainder.
     */
    private int lastThumbPos;
    private int thumbCount;
    private int scaleFactor;
    private Handler handler;
    /**
     * Spacing in ms between virtual-video thumbnail samples; together with scaleFactor it also
     * sets the setProgress redraw threshold.
     */
    private int thumbStep;
    private boolean hasVideo;
    private final PlayerController thumbExtractor;
    private int thumbWidth;
    private int thumbHeight;
    /**
     * Milliseconds covered by one video thumbnail cell, taken from SizeConfig.scale seconds;
     * drawVideoThumbs divides player progress by it to find a cell index.
     */
    private int thumbPx;
    /**
     * Number of thumbnail cells needed to span the screen, rounded up; drawVideoThumbs renders one
     * such screen before the player position and three screens in total.
     */
    private final int visibleThumbs;
    private DrawFilter drawFilter;
    private GestureDetector gestureDetector;
    private Paint fillPaint;
    private Paint strokePaint;
    private Paint subtitlePaint;
    private Paint maskPaint;
    private Paint durationPaint;
    private Paint timePaint;
    private Paint outlinePaint;
    private Paint bitmapPaint;
    private Bitmap handBitmap;
    private SubInfo currentSub;
    private SubInfo hoveredSub;
    private Bitmap placeholderBitmap;
    private Bitmap leftHandleFocused;
    private Bitmap rightHandleFocused;
    private Bitmap leftHandle;
    private Bitmap rightHandle;
    private Drawable durationBg;
    private SeekBarListener subtitleThumbListener;
    private TimelineHorizontalScrollView scrollView;
    private MoveListener moveListener;
    private PlayerProgressProvider playerCallback;
    private int labelHeight;
    private float viewWidth;
    private int lastPx;
    /**
     * lastPx and headerPx start at -1 and feed the right and left drag limits in getMaxRight and
     * findPrevSubEnd.
     */
    private int headerPx;

    public ThumbNailLines(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Initialises all state, then decodes the handle and placeholder bitmaps and derives the
     * paints, label sizes and handle sizes from resources.
     */
    public ThumbNailLines(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.TAG = "ThumbNailLines";
        this.scrolling = false;
        this.isAudio = false;
        this.editing = false;
        this.backgroundRect = new Rect();
        this.labelRect = new Rect();
        this.pressedThumb = 0;
        this.canTouch = false;
        this.isDragging = false;
        this.moveItem = false;
        this.pointerId = 255;
        this.longPressed = false;
        this.fillPaint = new Paint();
        this.strokePaint = new Paint();
        this.subtitlePaint = new Paint();
        this.maskPaint = new Paint();
        this.durationPaint = new Paint();
        this.timePaint = new Paint();
        this.outlinePaint = new Paint();
        this.bitmapPaint = new Paint();
        this.leftHandleRect = new Rect();
        this.rightHandleRect = new Rect();
        this.lastPx = -1;
        this.headerPx = -1;
        this.trackMargin = 10;
        this.timeRect = new Rect();
        this.needOverall = false;
        this.showMask = true;
        this.segmentRect = new Rect();
        this.selectedRect = new Rect();
        this.totalDuration = 1000;
        this.enableAnim = true;
        this.enableRepeat = false;
        this.subs = new ArrayList<>();
        this.sceneList = new ArrayList<>();
        this.drawRectF = new RectF();
        this.hasVirtualVideo = false;
        this.thumbTimes = new ArrayList<>();
        this.animOffset = 0;
        this.animFraction = 0;
        this.animateIn = false;
        this.duration = 0;
        this.firstMove = true;
        this.dragOffset = 0;
        this.touchX = 0;
        this.canFastMove = true;
        this.fastMoving = false;
        this.fastMovePosted = false;
        this.fastMoveSpeed = 0;
        this.dragging = false;
        this.flingRight = false;
        this.longPressable = false;
        this.isMoved = true;
        this.highlightIds = new ArrayList<>();
        this.isEffect = false;
        this.location = new int[2];
        this.lastThumbPos = -1;
        this.thumbCount = 0;
        this.scaleFactor = 2;
        this.thumbStep = 100;
        this.hasVideo = false;
        // Main-looper handler that serialises redraws and auto-scroll steps: messages 6 and 9
        // redraw, 7 runs a handle-drag scroll step and 8 runs a whole-segment scroll step. Senders
        // remove any pending message with the same code first, so at most one of each is queued.
        this.handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 6:
                        ThumbNailLines.this.invalidate();
                        break;
                    case 7:
                        ThumbNailLines.this.scrollStepFast();
                        break;
                    case 8:
                        ThumbNailLines.this.scrollStep();
                        break;
                    case 9:
                        ThumbNailLines.this.invalidateView();
                        break;
                    default:
                        break;
                }
            }
        };
        this.thumbExtractor = new PlayerController();
        this.screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
        this.thumbPx = EditorUtils.secondsToMs(SizeConfig.scale);
        this.thumbWidth = SizeConfig.thumbWidth;
        this.thumbHeight = SizeConfig.thumbHeight;
        // For example, a 1080 px screen and 100 px thumbnails give ceil(10.8) = 11 cells.
        this.visibleThumbs = (int) Math.ceil((double) this.screenWidth / this.thumbWidth);
        this.handBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.vepub_ve_hand_right);
        this.padding = 0;
        this.bitmapPaint.setAntiAlias(true);
        this.bitmapPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        this.drawRectF.set(0, 0, 0, this.thumbHeight);
        this.fillPaint.setColor(this.getResources().getColor(R.color.vepub_main_orange_transparent_66));
        this.fillPaint.setAntiAlias(true);
        this.strokeWidth = 6;
        this.updateStrokePaint();
        this.subtitlePaint.setColor(-1);
        this.subtitlePaint.setAntiAlias(true);
        this.subtitlePaint.setTextSize((float) this.getResources().getDimensionPixelSize(R.dimen.text_size_14));
        this.durationPaint.setColor(-1);
        this.durationPaint.setAntiAlias(true);
        this.durationPaint.setTextSize((float) this.getResources().getDimensionPixelSize(R.dimen.text_size_12));
        Bitmap rawHandle = BitmapFactory.decodeResource(this.getResources(), R.drawable.vepub_placeholder);
        // Scales the placeholder so its width equals thumbWidth, keeping the aspect ratio; the
        // decoded source is recycled once the scaled bitmap has been created.
        float scale = (float) this.thumbWidth * 1.0F / (float) rawHandle.getWidth();
        Matrix mat = new Matrix();
        mat.postScale(scale, scale);
        this.placeholderBitmap = Bitmap.createBitmap(rawHandle, 0, 0, rawHandle.getWidth(), rawHandle.getHeight(), mat, false);
        if (!rawHandle.isRecycled()) {
            rawHandle.recycle();
        }

        this.leftHandleFocused = BitmapFactory.decodeResource(this.getResources(), R.drawable.vepub_ve_hand_left);
        this.rightHandleFocused = BitmapFactory.decodeResource(this.getResources(), R.drawable.vepub_ve_hand_right);
        BitmapFactory.decodeResource(this.getResources(), R.drawable.vepub_ve_hand_left);
        this.leftHandle = BitmapFactory.decodeResource(this.getResources(), R.drawable.vepub_ve_hand_left);
        this.rightHandle = BitmapFactory.decodeResource(this.getResources(), R.drawable.vepub_ve_hand_right);
        this.maskPaint.setColor(-16777216);
        this.maskPaint.setAntiAlias(true);
        // Label height is the text line height of the 12-size duration paint; onDraw uses it to
        // size the duration label box.
        this.labelHeight = (int) this.fontHeight(this.durationPaint);
        this.setCantouch(true);
        this.durationBg = this.getResources().getDrawable(R.drawable.vepub_edit_duration_bg_white);
        // Handle sizes keep an 84:52 ratio, with 52 mapped to the preview margin dimension; for
        // example, a 104 px dimension gives a scale of 2, 168x104 handles and 36 px time text.
        double scaleHand = (double) this.getResources().getDimensionPixelSize(R.dimen.preview_intercept_margintop) / 52.0D;
        this.handleWidth = (int) (84.0D * scaleHand);
        this.handleHeight = (int) (52.0D * scaleHand);
        this.timePaint.setColor(-16777216);
        this.timePaint.setAntiAlias(true);
        this.timePaint.setTextSize((float) ((int) (scaleHand * 18.0D)));
        this.viewWidth = CoreUtils.getMetrics().widthPixels + 0.0F;
        this.drawFilter = new PaintFlagsDrawFilter(0, 3);
        // The detector's listener only supplies long-press detection; onTouchEvent feeds every
        // event to it before running its own logic.
        this.gestureDetector = new GestureDetector(context, new GestureListener());
    }

    /**
     * Queues extraction of one thumbnail unless it is already cached and not recycled, or is
     * already marked as loading. The loading marker is stored before the task is added, so
     * repeated onDraw passes during extraction do not queue duplicates.
     */
    private void requestThumb(MediaObject mediaObject, int timeMs, int accumulatedMs, int baseTimeMs) {
        String key = this.thumbKey(mediaObject, timeMs);
        Bitmap cached = this.getCachedBitmap(key);
        int sourcePosition = 0;
        if (cached != null && !cached.isRecycled()) {
            return;
        }
        ThumbInfo info = ThumbCache.getInstance().getThumbInfo(key);
        if (info != null && info.isloading) {
            return;
        }
        ThumbInfo info1 = new ThumbInfo(null);
        info1.setIsloading(true);
        // Absolute timeline time: the offset of earlier scenes plus the time inside this scene. It
        // is the task priority and also the time passed to generateThumb.
        int priority = accumulatedMs + timeMs;
        if (!this.hasVirtualVideo && mediaObject != null) {
            if (this.playerCallback != null) {
                int trimStartMs = EditorUtils.secondsToMs(Math.abs(mediaObject.getTrimStart()));
                int sourceTimeMs = timeMs - trimStartMs;
                int trimEndMs = EditorUtils.secondsToMs(mediaObject.getTrimEnd());
                // Maps the time into a source position only when the media is untrimmed or the
                // time lies inside the trim range, with 2 ms of slack before the start. For
                // example, trimStart 2000, timeMs 2500 and baseTimeMs 10000 give 10500; outside
                // the range the position stays 0.
                if (trimStartMs == 0 && trimEndMs == 0 || (sourceTimeMs >= -2 && trimStartMs >= 0 && timeMs <= trimEndMs)) {
                    sourcePosition = baseTimeMs + sourceTimeMs;
                }
            }
        } else {
            // With a virtual video or no media object, the source position is the absolute time
            // itself.
            sourcePosition = priority;
        }
        RunnablePriority2 task = new RunnablePriority2(priority, timeMs, () -> {
            this.generateThumb(priority, key);
        }, sourcePosition);
        ThumbCache.getInstance().putThumbInfo(key, info1);
        this.thumbExtractor.addTask(task);
    }

    /**
     * Finishes a gesture in one of three ways: after a handle drag it reports the final times and
     * calls onTouchUp; after a long-press move it does the same; after a plain drag it may fling
     * the timeline. dragging is cleared in every case.
     */
    private void endTouch() {
        this.fastMoving = false;
        this.longPressable = false;
        if (this.isDragging) {
            if (this.pressedThumb != 0) {
                this.pushSubUpdate();
                this.subtitleThumbListener.onTouchUp();
                this.pressedThumb = 0;
            }

            this.invalidate();
        } else if (!this.dragging || !this.longPressed) {
            if (this.dragging && this.velocityTracker != null) {
                // Velocity is in px per second, capped at 8000. Speeds up to 50 are ignored; above
                // that the fling uses twice the speed, still capped, so 3000 becomes 6000 and 5000
                // becomes 8000.
                this.velocityTracker.computeCurrentVelocity(1000, 8000.0F);
                float currentXSped = Math.abs(this.velocityTracker.getXVelocity());
                if (currentXSped > 50.0F) {
                    HorizontalScrollView scrollView = (HorizontalScrollView) this.getParent().getParent();
                    float afterXSped = Math.min(currentXSped * 2.0F, 8000.0F);
                    if (this.flingRight) {
                        scrollView.fling((int) afterXSped);
                    } else {
                        scrollView.fling((int) (-afterXSped));
                    }
                }

                // The tracker is released here, and onTouchEvent obtains a new one on the next
                // needOverall gesture.
                this.velocityTracker.clear();
                this.velocityTracker.recycle();
                this.velocityTracker = null;
            }
        } else {
            this.pushSubUpdate();
            this.subtitleThumbListener.onTouchUp();
            this.dragging = false;
            this.invalidate();
        }

        this.dragging = false;
    }

    /**
     * diskCache is false for virtual-video thumbnails; see generateThumb.
     */
    private void cacheThumb(String key, Bitmap bitmap, boolean diskCache) {
        ThumbCache.getInstance().putBitmap(key, bitmap, diskCache);
    }

    /**
     * Draws a static image scene: a single thumbnail, taken at the first sample time, repeated
     * across the scene's span. It returns that bitmap so onDraw can fill any leftover width, or
     * null when no cell is laid out. setScene must have filled thumbTimes first.
     */
    private Bitmap drawImageThumbs(Canvas canvas, MediaObject mediaObject, int rawOffset, int scrollPosition, int sceneIndex, int width, int baseOffset) {
        if (mediaObject == null) {
            Log.e(TAG, "drawImage ==>mediaObject is  null");
            return null;
        }
        int mPadding = getSelectedBmpWidth();

        // Calculate the scene's position in the total video timeline
        int[] durationList = getSceneRange(sceneIndex);
        // Scene right edge in pixels, offset by the left handle width because the strip starts
        // after the handle bitmap.
        int mPaddingRight = durationToWidth(durationList[1]) + getSelectedBmpWidth();

        // Calculate the starting and ending X coordinates of the scene
        int startX = (int) ((float) durationList[0] / totalDuration * width);
        int endX = (int) (width * ((float) durationList[1] / totalDuration));
        // For example, a scene covering 0 to 5000 ms of 10000 ms on a 1000 px strip gives startX 0
        // and endX 500; with 100 px thumbnails that is 5 cells, plus one more when the span is not
        // a whole number of cells.
        int nums = endX / thumbWidth;
        if ((endX - startX) % thumbWidth != 0) {
            nums++;
        }

        // An image has a single thumb, repeated across the scene
        int firstTs = thumbTimes.get(0);
        Bitmap firstThumb = getThumbBitmap(mediaObject, firstTs);
        if (firstThumb == null) {
            requestThumb(mediaObject, firstTs, rawOffset, baseOffset);
            // The placeholder shows until the extraction posts its redraw.
            firstThumb = placeholderBitmap;
        }

        Bitmap curBitmap = null;
        for (int imageIndex = 0; imageIndex < nums && thumbTimes.size() > 0; imageIndex++) {
            int nextMargin = mPadding + startX; // Calculate the position to draw the current frame

            if (nextMargin >= mPaddingRight) {
                break; // If the next frame exceeds the scene boundary, exit loop
            }

            drawRectF.left = nextMargin;
            drawRectF.right = drawRectF.left + thumbWidth;

            if (drawRectF.right > mPaddingRight) {
                drawRectF.right = mPaddingRight;
            }

            // Cells whose centre is more than a screen width from the scroll position are skipped
            // for drawing but still advance the layout.
            boolean inView = Math.abs(scrollPosition - drawRectF.centerX()) < screenWidth;

            // If the frame is in view, draw it
            if (firstThumb != null) {
                if (inView) {
                    canvas.drawBitmap(firstThumb, null, drawRectF, bitmapPaint);
                }
                curBitmap = firstThumb; // Update the current bitmap
            }
            mPadding += thumbWidth; // Update the drawing position
        }
        return curBitmap; // Return the last drawn bitmap
    }

    /**
     * Draws the edited segment's text centred in its bar, skipping audio tracks. Text wider than
     * the bar is drawn at the smaller size in two lines; if it is still more than twice the bar
     * width, it is first cut to the number of wide characters that fit in two lines.
     */
    private void drawSubText(SubInfo sub, Canvas canvas) {
        if (!this.isAudio) {
            this.subtitlePaint.setTextSize((float) this.getResources().getDimensionPixelSize(R.dimen.text_size_14));
            int textWidth = (int) this.subtitlePaint.measureText(sub.getStr());
            Paint.FontMetrics fm = this.subtitlePaint.getFontMetrics();
            int segmentWidth = sub.getEnd() - sub.getStart();
            if (textWidth > segmentWidth) {
                // Too wide for one line: smaller text split into two lines
                this.subtitlePaint.setTextSize((float) this.getResources().getDimensionPixelSize(R.dimen.text_size_12));
                int lineCount = 2;
                int maxCount = 0;
                textWidth = (int) this.subtitlePaint.measureText(sub.getStr());
                String drawStr = sub.getStr();
                if (segmentWidth * 2 < textWidth) {
                    String chineseOne = "串";
                    // The width of one wide CJK character serves as a per-character estimate; for
                    // example, a 100 px bar and 12 px characters allow 200 / 12 = 16 characters.
                    int oneWidth = (int) this.subtitlePaint.measureText(chineseOne);
                    maxCount = segmentWidth * 2 / oneWidth;
                    if (maxCount > drawStr.length()) {
                        // A count larger than the text is clamped to one less than its length; any
                        // substring exception falls back to the full text.
                        maxCount = drawStr.length() - 1;
                    }

                    try {
                        drawStr = drawStr.substring(0, maxCount);
                    } catch (Exception e) {
                        e.printStackTrace();
                        drawStr = sub.getStr();
                    }
                }

                // The first line gets length / 2 characters and the last line gets the rest, so
                // odd lengths put the extra character on line two; lines sit at one third and two
                // thirds of the track height.
                int cnt = drawStr.length() / lineCount;

                for (int i = 0; i < lineCount; ++i) {
                    String sub4Draw;
                    if (i == lineCount - 1) {
                        sub4Draw = drawStr.substring(i * cnt);
                    } else {
                        sub4Draw = drawStr.substring(i * cnt, (i + 1) * cnt);
                    }

                    int subTextWidth = (int) this.subtitlePaint.measureText(sub4Draw);
                    canvas.drawText(sub4Draw, (float) (this.getSelectedBmpWidth() + sub.getRect().centerX() - subTextWidth / 2), (float) ((int) (this.trackHeight * (i + 1) / 3 + Math.abs(fm.ascent) / 2.0F) - (int) Math.abs(fm.descent) + this.animOffset), this.subtitlePaint);
                }
            } else {
                // Single-line text is centred inside the bar's start..end span, shifted by the
                // handle width and moved vertically with the slide animation.
                int textX = this.getSelectedBmpWidth() + sub.getStart() + (segmentWidth - textWidth) / 2;
                int textY = (int) ((float) (0 + this.trackHeight / 2) + Math.abs(fm.ascent) / 2.0F) - (int) Math.abs(fm.descent) / 2 + this.animOffset;
                canvas.drawText(sub.getStr(), (float) textX, (float) textY, this.subtitlePaint);
            }

        }
    }

    /**
     * Formats the time under centerX, after removing the left handle width and clamping at zero,
     * and centres it in timeRect, the bubble that onDraw has just positioned.
     */
    private void drawTimeLabel(Canvas canvas, int centerX) {
        String newT = TimeFormat.formatTime(Math.max(0, this.pxToTime(centerX - this.leftHandle.getWidth())), true, true);
        int timeTxtWidth = (int) this.timePaint.measureText(newT);
        float x = this.timeRect.left + this.timeRect.width() / 2.0F - timeTxtWidth / 2.0F;
        canvas.drawText(newT, x, this.timeRect.top + this.timeRect.height() / 2.0F, this.timePaint);
    }

    /**
     * Draws a video scene as cells of thumbPx times speed ms, limited to the trim range. With a
     * player callback it only lays out about three screens of cells starting one screen before the
     * player position; otherwise it lays out every cell. It returns the last bitmap used when the
     * loop ends before the render window runs out, and null when it stops at the window end, so
     * onDraw only fills the tail of a fully drawn scene.
     */
    private Bitmap drawVideoThumbs(Canvas canvas, MediaObject mediaObject, int rawOffset, int baseOffset, int scrollPosition, int sceneIndex, int width) {
        if (mediaObject == null) {
            Log.e(TAG, "drawVideoImage:  mediaobject is null");
            return null;
        }

        int trimStart = EditorUtils.secondsToMs(mediaObject.getTrimStart());
        int intrinsicDuration = EditorUtils.secondsToMs(mediaObject.getIntrinsicDuration());
        // Calculate the scene's position in the total video timeline
        int[] durationList = getSceneRange(sceneIndex);
        int mPaddingRight = durationToWidth(durationList[1]) + getSelectedBmpWidth();
        int thumbNums = thumbTimes.size() - 1;
        int trimEnd = MiscUtils.s2ms(mediaObject.getTrimEnd());
        int mPadding = getSelectedBmpWidth();

        // Calculate the starting X coordinate of the scene
        int startX = (int) (width * ((float) durationList[0] / totalDuration));

        int duration = (int) (thumbPx * mediaObject.getSpeed());
        float speed = mediaObject.getSpeed();
        // Cell count is the number of sample times scaled by speed and preview scale; empty
        // thumbTimes gives 0, so the loop does not run and the last-entry lookup below is never
        // reached.
        int endTexture = (int) (thumbTimes.size() / speed / PreviewSize.scale);
        int index;
        int renderEndTexture;
        if (playerCallback != null) {
            // Only handle the thumbs a few screens around the player position
            int startPlayerTs = Math.max(0, (playerCallback.getPlayerProgress() - baseOffset) / thumbPx - visibleThumbs * 1);
            index = startPlayerTs + trimStart / thumbPx;
            // Skipped cells still advance the x position so the first rendered cell lands at its
            // true place.
            mPadding += (index - trimStart / thumbPx) * thumbWidth;
            renderEndTexture = visibleThumbs * 3 + index;
        } else {
            renderEndTexture = endTexture;
            index = 0;
        }

        Bitmap curBitmap = null;
        for (; index < endTexture && index < renderEndTexture; index++) {
            // Cell time is index times the cell duration plus 100 ms, floored to a multiple of
            // 100; for example, index 3 at 1500 ms per cell gives 4600.
            int ms = alignTo100(index * duration + 100);
            if (trimStart <= ms && (ms <= trimEnd || trimEnd == 0)) {
                // Within the last second of the media, the final sample time from setScene is used
                // instead, so the key matches the thumbnail that setScene planned for the partial
                // second.
                if (intrinsicDuration - ms < 1000) {
                    ms = thumbTimes.get(thumbNums);
                }

                int nextMargin = mPadding + startX; // Calculate the position to draw the current frame

                if (nextMargin >= mPaddingRight) {
                    Log.e(TAG, "drawVideoImage: " + nextMargin + " >" + mPaddingRight + " >" + index + "/" + endTexture);
                    break; // If the next frame exceeds the scene boundary, exit loop
                }

                drawRectF.left = nextMargin;
                drawRectF.right = drawRectF.left + thumbWidth;

                if (drawRectF.right > mPaddingRight) {
                    drawRectF.right = mPaddingRight;
                }

                Bitmap thumb = getThumbBitmap(mediaObject, ms);
                // Cell 0 always counts as visible, so the first cell of a scene is drawn even when
                // it is off screen.
                boolean inView = Math.abs(scrollPosition - drawRectF.centerX()) < screenWidth || index == 0;

                // If unavailable, request it and show the first thumb or the placeholder meanwhile
                if (thumb == null) {
                    requestThumb(mediaObject, ms, rawOffset, baseOffset);
                    // While waiting, the scene's first sample (100 ms) is shown, or the
                    // placeholder if that sample is not cached either.
                    thumb = getThumbBitmap(mediaObject, alignTo100(duration * 0 + 100));
                    if (thumb == null || thumb.isRecycled()) {
                        thumb = placeholderBitmap;
                    }
                }

                // If the frame is in view, draw it
                if (thumb != null) {
                    if (inView) {
                        canvas.drawBitmap(thumb, null, drawRectF, bitmapPaint);
                    }
                    curBitmap = thumb; // Update the current bitmap
                }
                mPadding += thumbWidth; // Update the drawing position
            }
        }

        if (index < renderEndTexture) {
            return curBitmap;
        } else {
            return null;
        }
    }

    /**
     * The handle rectangles are laid out by onDraw, so the hit test reflects the last frame drawn;
     * with no edited segment it returns 0.
     */
    private int hitTestHandle(float x, float y) {
        if (this.currentSub != null && this.leftHandleRect.contains((int) x, (int) y)) {
            return 1;
        } else {
            return this.currentSub != null && this.rightHandleRect.contains((int) x, (int) y) ? 2 : 0;
        }
    }

    private Bitmap getThumbBitmap(MediaObject mediaObject, Integer ms) {
        String imageUrl = this.thumbKey(mediaObject, ms);
        return this.getCachedBitmap(imageUrl);
    }

    /**
     * Floors to a multiple of 100 by integer division: 3199 becomes 3100, and negative values
     * round toward zero (-150 becomes -100).
     */
    private int alignTo100(int value) {
        return value / 100 * 100;
    }

    private Bitmap getCachedBitmap(String imageUrl) {
        return ThumbCache.getInstance().getBitmap(imageUrl);
    }

    /**
     * Returns null for any index outside the list, including the -1 that indexOfSubId returns for
     * an unknown id.
     */
    private SubInfo getSubAt(int position) {
        return position >= 0 && position <= this.subs.size() - 1 ? (SubInfo) this.subs.get(position) : null;
    }

    /**
     * Converts ms to pixels at previewWidth px per PreviewSize.scale seconds, counting at least
     * one whole cell. With a scale of 1, 2500 ms gives 2.5 cells and 500 ms gives 1.5 cells;
     * inputs below 100 ms count as 100.
     */
    private int durationToWidth(int ms) {
        int safeMs = Math.max(100, ms);
        int roundMs = (int) (PreviewSize.scale * 1000.0F);
        int sec = Math.max(1, safeMs / roundMs);
        int width = sec * PreviewSize.previewWidth;
        int lastS = safeMs % roundMs;
        if (lastS > 0) {
            // Side effect: any fractional duration sets lastThumbPos to 30% of a cell before the
            // end; for example, a total of 10000 with 1000 ms cells gives 9700.
            this.lastThumbPos = this.totalDuration - (int) ((double) roundMs * 0.3D);
            width = (int) ((float) width + (float) lastS * 1.0F / (float) roundMs * (float) PreviewSize.previewWidth);
        }

        return width;
    }

    /**
     * Linear search by id; it returns the first match, or -1 when the id is absent.
     */
    private synchronized int indexOfSubId(int sub_id) {
        int count = this.subs.size();

        for (int i = 0; i < count; ++i) {
            SubInfo subInfo = (SubInfo) this.subs.get(i);
            if (sub_id == subInfo.getId()) {
                return i;
            }
        }

        return -1;
    }

    /**
     * Returns the scene's {start, end} in ms by summing the durations of earlier scenes, after
     * clamping the index into range; for durations 2 s, 3 s and 4 s, index 1 gives {2000, 5000}.
     * The scene list must not be empty.
     */
    private int[] getSceneRange(int sceneIndex) {
        int start = 0;
        sceneIndex = Math.max(0, Math.min(sceneIndex, this.sceneList.size() - 1));

        for (int i = 0; i < sceneIndex; ++i) {
            start += EditorUtils.secondsToMs(((Scene) this.sceneList.get(i)).getDuration());
        }

        int end = EditorUtils.secondsToMs(((Scene) this.sceneList.get(sceneIndex)).getDuration()) + start;
        return new int[]{start, end};
    }

    /**
     * Finds the nearest start of another segment after currentEnd, excluding the edited one;
     * starts of 100, 400 and 250 with currentEnd 200 give 250. With none, it falls back to the
     * strip's right limit.
     */
    private int findNextSubStart(int currentEnd) {
        int count = this.subs.size();
        boolean noCurrent = this.currentSub == null;

        SubInfo nearest = null;

        for (int i = 0; i < count; ++i) {
            SubInfo sub = (SubInfo) this.subs.get(i);
            if ((noCurrent || this.currentSub.getId() != sub.getId()) && currentEnd < sub.getStart() && (nearest == null || nearest.getStart() > sub.getStart())) {
                nearest = sub;
            }
        }

        if (nearest != null) {
            return nearest.getStart();
        } else {
            return this.getMaxRight();
        }
    }

    /**
     * Cache key: MD5 of the media path plus the time, or of the extractor's string form plus the
     * time when there is no media. The same file at the same time therefore shares one cache entry
     * across scenes.
     */
    private String thumbKey(MediaObject mediaObject, int ms) {
        String url = "" + this.thumbExtractor;
        if (mediaObject != null) {
            url = mediaObject.getMediaPath();
        }

        url = url + ms;
        return MD5.getMD5(url);
    }

    /**
     * ms times the drawable strip width over totalDuration; for example, a 2000 px strip and a
     * 10000 ms total turn 300 ms into 60 px.
     */
    private int msToPx(long start) {
        return (int) ((double) this.getThumbWidth() * (double) start / (double) this.totalDuration);
    }

    private void updateStrokePaint() {
        // reset clears any earlier paint settings before the stroke style is applied again, for
        // example after setIsAudio.
        this.strokePaint.reset();
        if (this.isAudio) {
            this.strokePaint.setColor(this.getResources().getColor(R.color.white));
            this.strokePaint.setStyle(Paint.Style.STROKE);
        } else {
            this.strokePaint.setColor(this.getResources().getColor(R.color.white));
            this.strokePaint.setStyle(Paint.Style.STROKE);
        }

        this.strokePaint.setStrokeWidth((float) this.strokeWidth);
        this.strokePaint.setAntiAlias(true);
    }

    /**
     * Body of an extraction task: renders the frame at ts into a new thumbnail-sized bitmap. On
     * success it caches the bitmap (on disk only without a virtual video) and posts one coalesced
     * redraw. On failure it clears the loading marker, so a later onDraw can request the frame
     * again, and recycles the bitmap.
     */
    private void generateThumb(int ts, String key) {
        Bitmap bitmap = Bitmap.createBitmap(this.thumbWidth, this.thumbHeight, Bitmap.Config.ARGB_8888);
        if (this.thumbExtractor.extractThumb(this.getContext(), ts, bitmap, this.hasVideo)) {
            this.cacheThumb(key, bitmap, !this.hasVirtualVideo);
            this.handler.removeMessages(6);
            this.handler.sendEmptyMessage(6);
        } else {
            ThumbInfo thumbInfo = new ThumbInfo(null);
            thumbInfo.setIsloading(false);
            ThumbCache.getInstance().putThumbInfo(key, thumbInfo);
            bitmap.recycle();
        }

    }

    private void cancelFade() {
        if (this.animator != null) {
            this.animator.cancel();
            this.clearAnimation();
        }
    }

    /**
     * Coalesces redraw requests from the scene setup callback into one pending message.
     */
    private void scheduleRedraw() {
        this.handler.removeMessages(9);
        this.handler.sendEmptyMessage(9);
    }

    /**
     * Handles are hit-tested only when item moving is enabled; isDragging becomes true exactly
     * when a handle was hit.
     */
    private void updatePressedThumb(float x, float y) {
        this.pressedThumb = 0;
        if (this.moveItem) {
            this.pressedThumb = this.hitTestHandle(x, y);
        }

        this.isDragging = this.moveItem && this.pressedThumb != 0;
    }

    /**
     * One step of edge auto-scroll while a handle is dragged. Speed is -1..0 in the left 20% of
     * the screen and 0..1 in the right 20%; for example, touchX 54 on a 1080 px view gives -0.75,
     * a move of -45 px. The step moves the handle, scrolls the timeline, and re-posts itself
     * through message 7 while fastMoving stays set.
     */
    private void scrollStepFast() {
        if (!this.fastMoving) {
            this.fastMovePosted = false;
            return;
        }

        float realMoveX = this.fastMoveSpeed * 60.0F;
        float scrollx = (float) (this.scrollView.getScrollX() + this.getpadding());
        // Target x is the strip position under the touch point: scroll offset plus padding, minus
        // half the view, plus the touch x.
        int x = (int) (scrollx - this.viewWidth / 2.0F) + this.touchX;
        // Keep the target inside the timeline
        if (x + realMoveX < 0.0F) {
            x = (int) (-realMoveX);
        } else if (x + realMoveX > this.location[0] + this.viewWidth / 2.0F) {
            x = (int) (this.location[0] + this.viewWidth / 2.0F - realMoveX);
        }

        // Steps stop, and the loop ends, once the segment is no longer longer than the 300 ms
        // minimum, or when the next x hits zero or the right bound.
        if (this.currentSub.getStart() < this.currentSub.getEnd() - this.getMin()) {
            float nextX = x + realMoveX;
            if (nextX != 0.0F && !(nextX >= this.location[0] + this.viewWidth / 2.0F)) {
                this.moveSubBy(this.fastMoveSpeed, (int) nextX);
                if (this.canFastMove) {
                    int pos = (int) (nextX - this.getpadding() - this.touchX + this.viewWidth / 2.0F);
                    // Stops auto-scrolling once the scroll target passes the strip width less half
                    // the parent's width.
                    if (pos > this.getWidth() - this.scrollView.getHalfParentWidth()) {
                        this.fastMoving = false;
                        this.fastMovePosted = false;
                    } else {
                        this.scrollView.scrollToPosition(pos, true);
                        this.postInvalidate();
                    }
                } else {
                    this.fastMoving = false;
                    this.fastMovePosted = false;
                }

                if (this.fastMoving) {
                    this.handler.removeMessages(7);
                    this.handler.sendEmptyMessage(7);
                }

                return;
            }
        }

        this.fastMovePosted = false;
    }

    /**
     * Applies a finger position x to the edited segment and to its entry in subs, which are
     * separate objects, so both are updated. pressedThumb chooses between the left edge, the right
     * edge and the whole segment, and xF gives the direction of a whole move. It returns true for
     * all of those cases, including when nothing is edited, and false only for another
     * pressedThumb value.
     */
    private boolean moveSubBy(float xF, int x) {
        if (this.currentSub == null) {
            return true;
        }

        if (1 == this.pressedThumb) {
            // Left handle: move the start
            if (this.firstMove) {
                // For example, with start 300 and a first finger x of 320, dragOffset is -20; a
                // later x of 200 asks for start 180, which is then clamped to the previous
                // segment's end, such as 250.
                this.dragOffset = this.currentSub.getStart() - x;
                this.firstMove = false;
            }

            int newStart = x + this.dragOffset;
            if (newStart < this.currentSub.getStart()) {
                this.firstMove = false;
                int limit = this.padding;
                if (!this.enableRepeat) {
                    limit = this.findPrevSubEnd(false, this.currentSub.getEnd());
                }

                if (newStart < limit) {
                    // A segment already shorter than the minimum keeps its start instead of
                    // snapping to the limit.
                    if (this.currentSub.getEnd() - this.currentSub.getStart() < this.getMin()) {
                        newStart = this.currentSub.getStart();
                    } else {
                        newStart = limit;
                    }
                }

                int index = this.indexOfSubId(this.currentSub.getId());
                SubInfo sub = this.getSubAt(index);
                if (sub != null) {
                    sub.setStart(newStart);
                    sub.setTimeLine(this.timeToPx(newStart), sub.getTimelineTo());
                    this.subs.set(index, sub);
                    this.currentSub.setStart(newStart);
                    this.currentSub.setTimeLine(this.timeToPx(newStart), this.currentSub.getTimelineTo());
                }
            } else if (newStart > this.currentSub.getStart()) {
                // Moving the start right is capped at end minus the 300 ms minimum width.
                int limit = this.currentSub.getEnd() - this.getMin();
                if (this.currentSub.getStart() <= limit) {
                    if (newStart > limit) {
                        newStart = limit;
                    }

                    int index = this.indexOfSubId(this.currentSub.getId());
                    SubInfo sub = this.getSubAt(index);
                    if (sub != null) {
                        sub.setStart(newStart);
                        sub.setTimeLine(this.timeToPx(newStart), sub.getTimelineTo());
                        this.subs.set(index, sub);
                        this.currentSub.setStart(newStart);
                        this.currentSub.setTimeLine(this.timeToPx(newStart), this.currentSub.getTimelineTo());
                    }
                }
            }
            return true;
        }

        if (2 == this.pressedThumb) {
            // Right handle: move the end
            if (this.firstMove) {
                this.dragOffset = x - this.currentSub.getEnd();
                this.firstMove = false;
            }

            int newEnd = x - this.dragOffset;
            if (newEnd > this.currentSub.getEnd()) {
                int start = this.currentSub.getStart();
                int maxRight;
                if (this.enableRepeat) {
                    maxRight = this.getMaxRight();
                } else {
                    maxRight = this.findNextSubStart(start);
                }

                // The cap applies only when the limit lies right of the start; otherwise the end
                // follows the finger unclamped.
                if (maxRight > this.currentSub.getStart()) {
                    newEnd = Math.min(maxRight, newEnd);
                }

                int index = this.indexOfSubId(this.currentSub.getId());
                SubInfo sub = this.getSubAt(index);
                if (sub != null) {
                    sub.setEnd(newEnd);
                    sub.setTimeLine(sub.getTimelinefrom(), this.timeToPx(newEnd));
                    this.subs.set(index, sub);
                    this.currentSub.setEnd(newEnd);
                    this.currentSub.setTimeLine(this.currentSub.getTimelinefrom(), this.timeToPx(newEnd));
                }
            } else if (newEnd < this.currentSub.getEnd() && this.currentSub.getEnd() - this.currentSub.getStart() >= this.getMin()) {
                int index = this.indexOfSubId(this.currentSub.getId());
                SubInfo sub = this.getSubAt(index);
                if (sub != null) {
                    // Shrinking from the right stops at start plus the minimum width.
                    int minEnd = this.currentSub.getStart() + this.getMin();
                    if (newEnd < minEnd) {
                        newEnd = minEnd;
                    }

                    sub.setEnd(newEnd);
                    sub.setTimeLine(sub.getTimelinefrom(), this.timeToPx(newEnd));
                    this.subs.set(index, sub);
                    this.currentSub.setEnd(newEnd);
                    this.currentSub.setTimeLine(this.currentSub.getTimelinefrom(), this.timeToPx(newEnd));
                }
            }
            return true;
        }

        if (this.pressedThumb == 0) {
            // No handle: move the whole item
            if (xF > 0.0F) {
                if (this.firstMove) {
                    this.dragOffset = x - this.currentSub.getEnd();
                    this.firstMove = false;
                }

                // A whole move to the right drives the end, clamped like a right-handle drag, and
                // then rebuilds the start from the old length.
                int newEnd = x - this.dragOffset;
                int maxRight;
                if (this.enableRepeat) {
                    maxRight = this.getMaxRight();
                } else {
                    maxRight = this.findNextSubStart(this.currentSub.getStart());
                }

                if (maxRight > this.currentSub.getStart()) {
                    newEnd = Math.min(maxRight, newEnd);
                }

                int index = this.indexOfSubId(this.currentSub.getId());
                SubInfo sub = this.getSubAt(index);
                if (sub != null) {
                    int length = sub.getEnd() - sub.getStart();
                    sub.setEnd(newEnd);
                    int newStart = newEnd - length;
                    sub.setStart(newStart);
                    sub.setTimeLine(this.timeToPx(sub.getStart()), this.timeToPx(sub.getEnd()));
                    this.subs.set(index, sub);
                    this.currentSub.setEnd(newEnd);
                    this.currentSub.setStart(newStart);
                    this.currentSub.setTimeLine(this.timeToPx(this.currentSub.getStart()), this.timeToPx(this.currentSub.getEnd()));
                }
            } else if (xF < 0.0F) {
                if (this.firstMove) {
                    this.dragOffset = this.currentSub.getStart() - x;
                    this.firstMove = false;
                }

                int newStart = x + this.dragOffset;
                // A whole move to the left with repeats allowed floors at 50 px; otherwise it
                // floors at the previous segment's end. The start is also never below the padding,
                // and the end is rebuilt from the length.
                int limit = 50;
                if (!this.enableRepeat) {
                    limit = this.findPrevSubEnd(false, this.currentSub.getEnd());
                }

                if (newStart < limit) {
                    if (this.currentSub.getEnd() - this.currentSub.getStart() < this.getMin()) {
                        newStart = this.currentSub.getStart();
                    } else {
                        newStart = limit;
                    }
                }

                int index = this.indexOfSubId(this.currentSub.getId());
                SubInfo sub = this.getSubAt(index);
                if (sub != null) {
                    int length = sub.getEnd() - sub.getStart();
                    int clampedStart = Math.max(this.getpadding(), newStart);
                    int newEnd = length + clampedStart;
                    sub.setEnd(newEnd);
                    sub.setStart(clampedStart);
                    sub.setTimeLine(this.timeToPx(sub.getStart()), this.timeToPx(sub.getEnd()));
                    this.subs.set(index, sub);
                    this.currentSub.setEnd(newEnd);
                    this.currentSub.setStart(clampedStart);
                    this.currentSub.setTimeLine(this.timeToPx(this.currentSub.getStart()), this.timeToPx(this.currentSub.getEnd()));
                }
            }
            return true;
        }

        return false;
    }

    /**
     * Auto-scroll step for whole-segment moves after a long press. Unlike the handle variant, it
     * has no minimum-length check, allows x down to minus the padding, centres the scroll with the
     * parent's half width, and re-posts itself through message 8.
     */
    private void scrollStep() {
        if (!this.fastMoving) {
            this.fastMovePosted = false;
            return;
        }

        float realMoveX = this.fastMoveSpeed * 60.0F;
        float scrollx = (float) (this.scrollView.getScrollX() + this.getpadding());
        int x = (int) (scrollx - this.viewWidth / 2.0F) + this.touchX;
        // Keep the target inside the timeline
        if (x + realMoveX < 0.0F) {
            x = (int) (-realMoveX);
        } else if (x + realMoveX > this.location[0] + this.viewWidth / 2.0F) {
            x = (int) (this.location[0] + this.viewWidth / 2.0F - realMoveX);
        }

        float nextX = x + realMoveX;
        if (nextX <= (float) (-this.getpadding()) || nextX >= this.location[0] + this.viewWidth / 2.0F) {
            this.fastMovePosted = false;
            return;
        }

        this.moveSubBy(this.fastMoveSpeed, (int) nextX);
        if (this.canFastMove) {
            int pos = (int) (nextX - this.getpadding() - this.touchX + this.scrollView.getHalfParentWidth());
            this.scrollView.scrollToPosition(pos, true);
            this.postInvalidate();
        } else {
            this.fastMoving = false;
            this.fastMovePosted = false;
        }

        if (this.fastMoving) {
            this.handler.removeMessages(8);
            this.handler.sendEmptyMessage(8);
        }
    }

    /**
     * Slides the edited segment in or out over 500 ms with deceleration. It runs only when
     * animation is enabled and a segment is being edited. The animator is created once and
     * restarted from 0, and onDraw turns each frame's fraction into a vertical offset.
     */
    private void startAnimation(boolean in) {
        if (this.enableAnim) {
            this.cancelFade();
            if (!this.editing) {
                return;
            }

            this.animateIn = in;
            if (this.animator == null) {
                this.animator = ValueAnimator.ofFloat(0.0F, 1.0F);
                this.animator.setDuration(500L);
                this.animator.setInterpolator(new DecelerateInterpolator());
                this.animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator valueAnimator) {
                        ThumbNailLines.this.animFraction = valueAnimator.getAnimatedFraction();
                        ThumbNailLines.this.invalidate();
                    }
                });
            }

            this.animator.start();
        }

    }

    /**
     * Reports the edited segment's id and its start and end converted with pxToTime; the listener
     * must be set whenever a segment is being edited.
     */
    private void pushSubUpdate() {
        if (this.currentSub != null) {
            this.subtitleThumbListener.updateThumb(this.currentSub.getId(), this.pxToTime(this.currentSub.getStart()), this.pxToTime(this.currentSub.getEnd()));
        }

    }

    private int getHeaderPx() {
        return this.headerPx;
    }

    private int getLastPx() {
        return this.lastPx;
    }

    /**
     * Right drag limit: strip width minus lastPx plus padding minus both handle widths; for
     * example, 2000 - (-1) + 0 - 80 gives 1921.
     */
    private int getMaxRight() {
        return this.location[0] - this.getLastPx() + this.getpadding() - this.getSelectedBmpWidth() * 2;
    }

    /**
     * Minimum segment width, 300 ms expressed in pixels.
     */
    private int getMin() {
        return this.msToPx(300L);
    }

    private int getThumbWidthPx() {
        return this.location[0] - this.getSelectedBmpWidth() * 2;
    }

    /**
     * Builds thumbTimes for the scene's first media. An image gets a single 100 ms sample. A video
     * gets a sample at 100 ms into each whole second, plus one in the middle of a partial last
     * second: 3500 ms gives 100, 1100, 2100 and 3250, while exactly 3000 ms gives the first three
     * only.
     */
    private void setScene(Scene scene) {
        if (scene == null) {
            return;
        }

        MediaObject multiMediaObject = (MediaObject) scene.getAllMedia().get(0);
        this.thumbTimes.clear();
        if (EditorUtils.isStaticImage(multiMediaObject)) {
            this.thumbTimes.add(100);
        } else {
            int duration = EditorUtils.secondsToMs(((MediaObject) scene.getAllMedia().get(0)).getIntrinsicDuration());
            int sc = duration / 1000;

            for (int j = 0; j < sc; ++j) {
                this.thumbTimes.add(j * 1000 + 100);
            }

            int lastS = duration % 1000;
            if (lastS > 0) {
                this.thumbTimes.add(duration - (int) ((double) lastS * 0.5D));
            }
        }

    }

    public void editSub(int sub_id) {
        this.editSubAnimated(sub_id, false);
    }

    /**
     * Copies the matching segment into currentSub and enters editing mode, optionally sliding it
     * in; an unknown id only logs and leaves the state unchanged.
     */
    public void editSubAnimated(int sub_id, boolean in) {
        SubInfo subInfo = this.getSubAt(this.indexOfSubId(sub_id));
        if (subInfo != null) {
            this.currentSub = new SubInfo(subInfo, PreviewSize.previewHeight);
            this.editing = true;
            if (in) {
                this.startAnimation(true);
            }

            this.invalidate();
        } else {
            Log.e(this.TAG, "editSub: 未找到原subInfo>>>>>>>>" + sub_id + " >" + this.subs.size());
        }
    }

    /**
     * For example, with padding 0, a 2000 px strip, 40 px handles and a total of 10000 ms, px 960
     * becomes 10000 * 960 / 1920 = 5000.
     */
    public int pxToTime(int px) {
        px -= this.getpadding();
        return (int) ((double) this.totalDuration * ((double) px / ((double) (this.location[0] + 0) - (double) this.getSelectedBmpWidth() * 2.0D)));
    }

    /**
     * Finds the largest end among segments other than the edited one whose start lies before
     * currentStart. With none, it returns the left limit, padding plus headerPx.
     */
    public int findPrevSubEnd(boolean excludeCurrent, int currentStart) {
        int count = this.subs.size();
        SubInfo nearest = null;

        for (int i = 0; i < count; ++i) {
            SubInfo sub = (SubInfo) this.subs.get(i);
            if ((this.currentSub == null || this.currentSub.getId() != sub.getId()) && currentStart > sub.getStart() && (nearest == null || nearest.getEnd() < sub.getEnd())) {
                nearest = sub;
            }
        }

        if (nearest != null) {
            if (excludeCurrent) {
                return nearest.getEnd();
            }
            return nearest.getEnd();
        } else {
            return this.getpadding() + this.getHeaderPx();
        }
    }

    /**
     * totalDuration times (ts - padding) over the full strip width; for example, ts 500, padding
     * 0, a width of 2000 and a total of 10000 give 2500. The result fills the segments' timeline
     * fields.
     */
    public int timeToPx(int ts) {
        return (int) ((double) this.totalDuration * ((double) (ts - this.getpadding()) / (double) this.location[0] + 0.0D));
    }

    /**
     * ascent is negative, so descent minus ascent is the full text line height.
     */
    public float fontHeight(Paint paint) {
        if (paint == null) {
            return 0.0F;
        } else {
            Paint.FontMetrics fm = paint.getFontMetrics();
            return fm.descent - fm.ascent;
        }
    }

    public void invalidateView() {
        this.invalidate();
    }

    public SubInfo getCurrentSub() {
        return this.currentSub;
    }

    /**
     * Builds a new SubInfo for each segment, with timeline values from timeToPx and the same
     * start, end and text, so callers can change the list without touching the view's segments.
     */
    public ArrayList<SubInfo> getData() {
        ArrayList<SubInfo> list = new ArrayList<>();

        for (int i = 0; i < this.subs.size(); ++i) {
            SubInfo sub = (SubInfo) this.subs.get(i);
            SubInfo info = new SubInfo(this.timeToPx(sub.getStart()), this.timeToPx(sub.getEnd()), sub.getId());
            info.setStart(sub.getStart());
            info.setEnd(sub.getEnd());
            info.setStr(sub.getStr());
            list.add(info);
        }

        return list;
    }

    public int getPressedThumb() {
        return this.pressedThumb;
    }

    public int getSelectedBmpWidth() {
        return this.handBitmap.getWidth();
    }

    /**
     * Drawable strip width, the full width less both handle bitmaps, used by msToPx.
     */
    public double getThumbWidth() {
        return this.location[0] - this.getSelectedBmpWidth() * 2;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (this.velocityTracker != null) {
            this.velocityTracker.clear();
            this.velocityTracker.recycle();
            this.velocityTracker = null;
        }

    }

    /**
     * Paints the thumbnails first (a fixed-step virtual-video strip or per-scene strips), then the
     * segment bars, then the edited segment's frame, label, handles and text. The slide-out
     * animation ends editing here once it completes.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int scrollX;

        try {
            // The scroll offset comes from the grandparent scroll view; if that lookup throws,
            // drawing proceeds as if unscrolled.
            scrollX = ((HorizontalScrollView) this.getParent().getParent()).getScrollX();
        } catch (Exception e) {
            e.printStackTrace();
            scrollX = 0;
        }

        int thumbProgress = -1;
        if (this.playerCallback != null) {
            thumbProgress = this.playerCallback.getPlayerProgress();
            // Publishes the player position to the task class before any new requests are made in
            // this pass.
            RunnablePriority2.setPlayerProgress(thumbProgress);
        }

        this.trackHeight = PreviewSize.previewHeight;
        canvas.setDrawFilter(this.drawFilter);
        canvas.drawRect(this.backgroundRect, this.maskPaint);
        if (this.hasVirtualVideo) {
            int stride = this.getSelectedBmpWidth();
            boolean containsFinal = this.totalDuration % this.thumbStep > 0;
            int limitX = this.location[0] - this.getSelectedBmpWidth();
            // One cell per thumbStep ms, plus a final cell when there is a remainder; a total of
            // 1050 ms gives 11 cells, the last at lastThumbPos.
            this.thumbCount = this.totalDuration / this.thumbStep + (containsFinal ? 1 : 0);

            for (int i = 0; i < this.thumbCount; ++i) {
                int ms;
                // The last thumb of a duration that is not a whole number of steps
                if (containsFinal && i == this.thumbCount - 1) {
                    ms = this.lastThumbPos;
                } else {
                    ms = this.thumbStep * i;
                }

                Bitmap bitmap = this.getCachedBitmap(this.thumbKey(null, ms));
                boolean cached = bitmap != null && !bitmap.isRecycled();
                int nextStride = PreviewSize.previewWidth + stride;
                // Each cell is previewWidth px wide, starts after the left handle and is clipped
                // before the right handle; its height comes from location[1].
                Rect mDstRect = new Rect(stride, 0, Math.min(nextStride, limitX), this.location[1]);
                if (cached) {
                    canvas.drawBitmap(bitmap, null, mDstRect, this.bitmapPaint);
                } else if (thumbProgress >= 0) {
                    // With a player callback, missing thumbnails are requested only within 30
                    // seconds of the player position.
                    if (Math.abs(ms - thumbProgress) < 30000) {
                        this.requestThumb(null, ms, 0, 0);
                    }
                } else {
                    this.requestThumb(null, ms, 0, 0);
                }

                stride = nextStride;
            }
        } else {
            int width = this.getThumbWidthPx();
            int rawOffset = 0;
            int base = 0;

            for (int i = 0; i < this.sceneList.size(); ++i) {
                Scene scene = (Scene) this.sceneList.get(i);
                this.setScene(scene);

                MediaObject mediaObject = (MediaObject) scene.getAllMedia().get(0);
                Bitmap lastBitmap = EditorUtils.isStaticImage(mediaObject) ? this.drawImageThumbs(canvas, mediaObject, rawOffset, scrollX, i, width, base) : this.drawVideoThumbs(canvas, mediaObject, rawOffset, base, scrollX, i, width);
                // rawOffset sums intrinsic media lengths for priorities, while base sums scene
                // durations to map player progress into each scene.
                rawOffset += EditorUtils.secondsToMs(mediaObject.getIntrinsicDuration());
                base += EditorUtils.secondsToMs(mediaObject.getDuration());
                // Fill the rest of the scene with the last drawn thumb
                if (lastBitmap != null) {
                    // drawRectF still holds the last cell drawn by the scene method, so its right
                    // edge is where the fill starts.
                    float sourceX = this.drawRectF.right;
                    int[] scenePos = this.getSceneRange(i);
                    int limitX = this.getSelectedBmpWidth() + width;
                    if (i != this.sceneList.size() - 1) {
                        int durate = (int) (width * ((float) scenePos[1] / this.totalDuration));
                        limitX = this.getSelectedBmpWidth() + durate;
                    }

                    float limit = limitX;
                    // Fills the gap up to the scene's right edge, or the strip end for the last
                    // scene, with repeated copies; for example, an edge at 500, a fill start of
                    // 430 and 100 px cells give one 70 px copy.
                    int result = (int) (limit - sourceX);
                    if (result > 0) {
                        int count = result / this.thumbWidth;
                        if (result % this.thumbWidth != 0) {
                            ++count;
                        }

                        for (int j = 0; j < count; ++j) {
                            RectF subDrawRectF = new RectF(sourceX, this.drawRectF.top, Math.min(this.thumbWidth + sourceX, limit), this.drawRectF.bottom);
                            canvas.drawBitmap(lastBitmap, null, subDrawRectF, this.bitmapPaint);
                            sourceX = subDrawRectF.right;
                        }
                    }
                }
            }
        }

        int subCount = this.subs.size();
        int subColor = Color.parseColor("#8cb27b");
        for (int i = 0; i < subCount; ++i) {
            SubInfo sub = (SubInfo) this.subs.get(i);
            // The edited segment is skipped here and drawn later with its frame.
            if (!this.editing || this.currentSub == null || this.currentSub.getId() != sub.getId()) {
                // Bars are shifted right by the handle width and run from the segment's top down
                // to trackMargin.
                this.segmentRect.set(sub.getRect().left + this.getSelectedBmpWidth(), sub.getRect().top, sub.getRect().right + this.getSelectedBmpWidth(), this.trackMargin);
                if (this.highlightIds.contains(sub.getId())) {
                    this.fillPaint.setColor(subColor);
                } else if (sub.getTimelinefrom() <= this.duration && sub.getTimelineTo() >= this.duration || this.isEffect) {
                    this.fillPaint.setColor(subColor);
                } else {
                    this.fillPaint.setColor(subColor);
                }
                canvas.drawRect(this.segmentRect, this.fillPaint);
            }
        }

        if (this.hoveredSub != null) {
            // The hovered segment's bar uses its own colour and is not shifted by the handle
            // width.
            this.selectedRect.set(this.hoveredSub.getRect().left, this.hoveredSub.getRect().top, this.hoveredSub.getRect().right, this.trackMargin);
            this.fillPaint.setColor(Color.parseColor("#96ffd500"));
            canvas.drawRect(this.selectedRect, this.fillPaint);
        }

        if (this.editing && this.currentSub != null) {
            Rect subRect = this.currentSub.getRect();
            if (subRect != null) {
                if (this.animateIn) {
                    // Sliding in, the offset runs from minus the view height up to 0; sliding out,
                    // it runs from 0 down to minus the height, and once the fraction reaches 1
                    // editing ends and the frame is redrawn without the segment.
                    this.animOffset = (int) ((this.animFraction - 1.0F) * (float) this.getHeight());
                } else {
                    if (this.animFraction >= 1.0F) {
                        this.editing = false;
                        this.currentSub = null;
                        this.animFraction = 0.0F;
                        this.invalidate();
                        return;
                    }
                    this.animOffset = (int) (-this.animFraction * (float) this.getHeight());
                }

                // The frame is inset by half the stroke (3 px for a 6 px stroke) so the whole
                // stroke stays within the segment's bounds.
                int halfStroke = (int) ((double) this.strokeWidth * 0.5D);
                Rect frame = new Rect(subRect.left - halfStroke + this.getSelectedBmpWidth(), subRect.top + halfStroke + this.animOffset, subRect.right + halfStroke + this.getSelectedBmpWidth(), subRect.bottom - halfStroke + this.animOffset);
                this.strokePaint.setStrokeWidth((float) this.strokeWidth);
                RectF frameRect = new RectF();
                frameRect.left = (float) frame.left;
                frameRect.right = (float) frame.right;
                frameRect.top = (float) frame.top;
                frameRect.bottom = (float) frame.bottom;
                if (this.showMask) {
                    this.outlinePaint.setColor(this.getResources().getColor(R.color.vepub_mask_color));
                    this.outlinePaint.setStrokeWidth(1.0F);
                    this.outlinePaint.setAntiAlias(true);
                    canvas.drawRect(frameRect, this.outlinePaint);
                }

                canvas.drawRect(frameRect, this.strokePaint);
                // Segments without text show their duration instead, drawn only when the label
                // fits inside the frame. It sits on the left while the left handle is dragged and
                // on the right otherwise.
                if (TextUtils.isEmpty(this.currentSub.getStr())) {
                    int durationMs = this.pxToTime(this.currentSub.getEnd()) - this.pxToTime(this.currentSub.getStart());
                    if (durationMs > 0) {
                        String label = TimeFormat.formatDuration(durationMs) + "S";
                        int labelWidth = (int) this.durationPaint.measureText(label) + 25;
                        if (labelWidth < frame.right - frame.left) {
                            if (this.moveItem && this.isDragging && this.pressedThumb == 1) {
                                this.labelRect.set(frame.left + halfStroke + 5, frame.top + this.trackMargin, frame.left + labelWidth + halfStroke + 5, frame.top + this.trackMargin + this.labelHeight + 10);
                            } else {
                                this.labelRect.set(frame.right - labelWidth - 5 - halfStroke, frame.top + this.trackMargin, frame.right - 5 - halfStroke, frame.top + this.trackMargin + this.labelHeight + 10);
                            }

                            canvas.drawText(label, (float) (this.labelRect.left + 10), (float) (this.labelRect.top + 5) - this.durationPaint.getFontMetrics().ascent, this.durationPaint);
                        }
                    }
                }

                // Handles are hidden during a long-press whole-segment move when needOverall is
                // on, and are drawn only when item moving is enabled.
                if ((!this.needOverall || !this.dragging || !this.longPressed) && this.moveItem) {
                    int handleBmpWidth = this.leftHandle.getWidth();
                    int handleLeft = frame.left - handleBmpWidth + halfStroke;
                    int handleTop = frame.top - halfStroke;
                    this.leftHandleRect.set(handleLeft, handleTop, handleLeft + handleBmpWidth - halfStroke, frame.bottom + halfStroke);
                    if (this.pressedThumb == 1 && this.longPressed) {
                        canvas.drawBitmap(this.leftHandleFocused, null, this.leftHandleRect, null);
                        int labelLeft = this.leftHandleRect.right - this.handleWidth / 2;
                        // A pressed handle after a long press gets its focused bitmap and a time
                        // bubble placed in negative y, above the view's top edge.
                        this.timeRect.set(labelLeft, -this.handleHeight, this.handleWidth + labelLeft, 0);
                        this.durationBg.setBounds(this.timeRect);
                        this.durationBg.draw(canvas);
                        this.drawTimeLabel(canvas, this.leftHandleRect.left + handleBmpWidth);
                    } else {
                        canvas.drawBitmap(this.leftHandle, null, this.leftHandleRect, null);
                    }

                    int innerWidth = frame.width() - halfStroke * 2;
                    // Placed after the frame's inner width, this rectangle starts exactly at
                    // frame.right and matches the left handle's top and bottom.
                    this.rightHandleRect.set(this.leftHandleRect.left + handleBmpWidth + innerWidth + halfStroke, this.leftHandleRect.top, this.leftHandleRect.right + innerWidth + handleBmpWidth, this.leftHandleRect.bottom);
                    if (this.pressedThumb == 2 && this.longPressed) {
                        canvas.drawBitmap(this.rightHandleFocused, null, this.rightHandleRect, null);
                        int labelLeft = this.rightHandleRect.left + halfStroke - this.handleWidth / 2;
                        this.timeRect.set(labelLeft, -this.handleHeight, this.handleWidth + labelLeft, 0);
                        this.durationBg.setBounds(this.timeRect);
                        this.durationBg.draw(canvas);
                        this.drawTimeLabel(canvas, this.rightHandleRect.left + halfStroke);
                    } else {
                        canvas.drawBitmap(this.rightHandle, null, this.rightHandleRect, null);
                    }
                }
            }

            this.drawSubText(this.currentSub, canvas);
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Handles touch in three modes. When not editing it scrolls the parent. When a handle is
     * pressed it moves that edge, with edge auto-scroll. When needOverall is on and the down lands
     * inside the segment, it either scrolls or, after a long press, moves the whole segment. The
     * return value is isDragging.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The detector must see every event so that its long-press timer can fire during the
        // gesture.
        this.gestureDetector.onTouchEvent(ev);
        int action = ev.getAction();
        if (this.needOverall) {
            if (this.velocityTracker == null) {
                this.velocityTracker = VelocityTracker.obtain();
            }

            this.velocityTracker.addMovement(ev);
        }

        if (this.isMoved) {
            int offset = 0;
            int moveTo = 0;
            switch (action) {
                // The action codes are MotionEvent's: 0 is down, 1 up, 2 move and 3 cancel.
                case 0:
                    this.pointerId = ev.getPointerId(ev.getPointerCount() - 1);
                    this.activePointerIndex = ev.findPointerIndex(this.pointerId);
                    this.downX = ev.getX(this.activePointerIndex);
                    this.downY = ev.getY(this.activePointerIndex);
                    this.downRawX = ev.getRawX();
                    break;
                case 2:
                    this.activePointerIndex = ev.findPointerIndex(this.pointerId);
                    if (this.activePointerIndex >= 0) {
                        moveTo = (int) ev.getX(this.activePointerIndex);
                        // Offset is the negated finger travel since down, so the scroll follows
                        // the finger; down at 300 and move to 250 give +50.
                        offset = -((int) (moveTo - this.downX));
                    }
                    break;
                case 1:
                case 3:
                    // endTouch runs here only in the non-editing case; in editing mode the later
                    // branch for up and cancel runs it, so it runs once per gesture.
                    this.performClick();
                    if (!this.canTouch || !this.editing) {
                        this.endTouch();
                    }
                    break;
                default:
                    break;
            }

            if (!this.canTouch || !this.editing) {
                HorizontalScrollView p = (HorizontalScrollView) this.getParent().getParent();
                if (offset != 0) {
                    p.smoothScrollBy(offset, 0);
                }

                return false;
            }

            if (action == 0) {
                if (this.subtitleThumbListener != null) {
                    this.subtitleThumbListener.onDown();
                }

                this.canFastMove = true;
                this.fastMoving = false;
                this.longPressed = false;
                this.scrolling = false;
                this.firstMove = true;
                this.dragOffset = 0;
                this.dragging = false;
                // Stops any running fling so the timeline holds still under the finger; this
                // requires setScrollView to have been called.
                this.scrollView.fling(0);
                this.updatePressedThumb(this.downX, this.downY);
                boolean longPressable2 = false;
                // A long press can start only inside the edited segment or on one of its handles.
                if (this.editing && this.needOverall && this.currentSub != null) {
                    if (this.currentSub.getStart() < this.downX && this.currentSub.getEnd() > this.downX) {
                        longPressable2 = true;
                    } else if (this.pressedThumb == 1 || this.pressedThumb == 2) {
                        longPressable2 = true;
                    }
                }

                this.longPressable = longPressable2;
                if (!this.isDragging && this.needOverall && this.currentSub != null && this.downX < (float) this.currentSub.getEnd() && this.downX > (float) this.currentSub.getStart()) {
                    this.dragging = true;
                    return true;
                }
            } else if (action == 2) {
                if (this.activePointerIndex < 0) {
                    return false;
                }

                if (!this.isDragging) {
                    if (this.dragging) {
                        if (!this.longPressed) {
                            if (this.moveListener != null) {
                                this.moveListener.move();
                            }

                            if (!this.scrolling) {
                                // Before a long press, 50 px of travel turns the gesture into
                                // scrolling, which also blocks a later long press.
                                if (Math.abs(offset) >= 50) {
                                    this.scrolling = true;
                                    this.longPressed = false;
                                    return false;
                                }
                                this.scrolling = false;
                            }
                        }

                        if (this.longPressed) {
                            // Move the whole item; near the screen edges scroll the timeline
                            int adjust = this.indexOfSubId(this.currentSub.getId());
                            SubInfo currentSub = this.getSubAt(adjust);
                            if (currentSub != null) {
                                int intRawX = (int) ev.getRawX();
                                float currentX = (float) intRawX;
                                // moveX is the delta since the previous event, because the down
                                // values are refreshed after each step below.
                                float moveX = currentX - this.downRawX;
                                float x = ev.getX(this.activePointerIndex);
                                float currentY = ev.getY(this.activePointerIndex);
                                // The outer 20% at either screen edge start the whole-segment
                                // auto-scroll loop, once; a finger in between moves the segment
                                // directly.
                                if (currentX < 0.2F * this.viewWidth) {
                                    this.fastMoving = true;
                                    this.fastMoveSpeed = (float) (intRawX * 5) / (this.viewWidth + 0.0F) - 1.0F;
                                    this.touchX = 0;
                                    if (!this.fastMovePosted) {
                                        this.firstMove = true;
                                        this.fastMovePosted = true;
                                        this.scrollStep();
                                    }
                                } else if (currentX > 0.8F * this.viewWidth) {
                                    this.fastMoveSpeed = (float) (intRawX * 5) / (0.0F + this.viewWidth) - 4.0F;
                                    this.touchX = (int) (this.viewWidth * 1.0F);
                                    this.fastMoving = true;
                                    if (!this.fastMovePosted) {
                                        this.fastMovePosted = true;
                                        this.firstMove = true;
                                        this.scrollStep();
                                    }
                                } else {
                                    this.fastMoving = false;
                                    int newEnd;
                                    int newStart;
                                    if (moveX > 0.0F) {
                                        // A move right is capped at getMaxRight and a move left at
                                        // the padding; the other edge follows, so the length is
                                        // kept. For example, end 800, moveX 30 and a limit of 820
                                        // give end 820 and start + 20.
                                        newEnd = (int) Math.min((float) currentSub.getEnd() + moveX, (float) this.getMaxRight());
                                        newStart = currentSub.getStart() + newEnd - currentSub.getEnd();
                                    } else if (moveX < 0.0F) {
                                        newStart = (int) Math.max((float) this.getpadding(), (float) currentSub.getStart() + moveX);
                                        newEnd = currentSub.getEnd() + newStart - currentSub.getStart();
                                    } else {
                                        newEnd = 0;
                                        newStart = 0;
                                    }

                                    if (moveX != 0.0F) {
                                        this.fastMoving = false;
                                        currentSub.setStart(newStart);
                                        currentSub.setEnd(newEnd);
                                        currentSub.setTimeLine(this.timeToPx(newStart), this.timeToPx(newEnd));
                                        this.subs.set(adjust, currentSub);
                                        this.currentSub.setStart(newStart);
                                        this.currentSub.setEnd(newEnd);
                                        this.currentSub.setTimeLine(this.timeToPx(newStart), this.timeToPx(newEnd));
                                    }
                                }

                                this.downRawX = currentX;
                                this.downX = x;
                                this.downY = currentY;
                                this.pushSubUpdate();
                                this.invalidate();
                            }
                        } else if (this.scrolling) {
                            ((HorizontalScrollView) this.getParent().getParent()).scrollBy(offset, 0);
                            // offset is measured from the down position, so this scrolls by the
                            // total travel so far.
                            this.flingRight = offset > 0 || (offset >= 0 && this.flingRight);
                            return false;
                        }

                        return true;
                    }

                    ((HorizontalScrollView) this.getParent().getParent()).smoothScrollBy(offset, 0);
                    return false;
                }

                this.touchX = (int) ev.getRawX();
                if (!this.longPressed && !this.scrolling) {
                    if (Math.abs(offset) >= 50) {
                        this.scrolling = true;
                        this.longPressed = false;
                        return false;
                    }
                    this.scrolling = false;
                }

                if (this.scrollView != null && this.currentSub != null) {
                    int thumb = this.pressedThumb;
                    if (1 == thumb || 2 == thumb) {
                        // While a handle is dragged, edge zones also drive auto-scroll, with the
                        // same speed formula as the long-press path.
                        if ((float) this.touchX < 0.2F * this.viewWidth) {
                            this.fastMoving = true;
                            this.fastMoveSpeed = (float) (this.touchX * 5) / this.viewWidth - 1.0F;
                        } else if ((float) this.touchX > 0.8F * this.viewWidth) {
                            this.fastMoving = true;
                            this.fastMoveSpeed = (float) (this.touchX * 5) / (this.viewWidth + 0.0F) - 4.0F;
                        } else {
                            this.fastMoving = false;
                        }
                    } else {
                        this.fastMoving = false;
                    }
                } else {
                    this.fastMoving = false;
                }

                if (this.fastMoving && this.canFastMove) {
                    if (!this.fastMovePosted) {
                        this.fastMovePosted = true;
                        this.scrollStepFast();
                    }
                } else if (Math.abs(offset) > 0) {
                    // With xF 0, moveSubBy only moves the pressed handle, and its true result
                    // keeps the drag and the redraw going.
                    this.isDragging = this.moveSubBy(0.0F, moveTo);
                }

                if (this.isDragging) {
                    this.pushSubUpdate();
                    this.invalidate();
                }
            } else if (action == 1 || action == 3) {
                this.endTouch();
                this.isDragging = false;
            } else {
                this.isDragging = false;
            }
        }

        return this.isDragging;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /**
     * -1 leaves editing mode; any other id selects that segment without animation and sets
     * duration to the midpoint of its timeline range.
     */
    public void setBelongId(int subId) {
        if (subId == -1) {
            this.editing = false;
            this.currentSub = null;
        } else {
            SubInfo subInfo = this.getSubAt(this.indexOfSubId(subId));
            if (subInfo != null) {
                this.duration = (subInfo.getTimelinefrom() + subInfo.getTimelineTo()) / 2;
            }

            this.editSub(subId);
        }

        this.invalidate();
    }

    public void setCallBack(PlayerProgressProvider callback) {
        this.playerCallback = callback;
    }

    public void setCanFastMove(boolean canFastMove) {
        this.canFastMove = canFastMove;
    }

    public void setCantouch(boolean cantouch) {
        this.canTouch = cantouch;
    }

    public void setDuration(int ts) {
        this.duration = ts;
        this.invalidate();
    }

    public void setEnableAnim(boolean enableAnim) {
        this.enableAnim = enableAnim;
    }

    public void setEnableRepeat(boolean enableRepeat) {
        this.enableRepeat = enableRepeat;
    }

    public void setHideCurrent() {
        this.editing = false;
        this.cancelFade();
    }

    public void setIsAudio(boolean isAudio) {
        this.isAudio = isAudio;
        if (isAudio) {
            this.trackMargin = 10;
        } else {
            this.trackMargin = 10;
        }

        this.updateStrokePaint();
    }

    public void setIsEffect(boolean isEffect) {
        this.isEffect = isEffect;
    }

    public void setIsMoved(boolean isMoved) {
        this.isMoved = isMoved;
    }

    public void setMask(boolean show) {
        this.showMask = show;
        this.invalidate();
    }

    public void setMoveItem(boolean moveItem) {
        this.moveItem = moveItem;
    }

    public void setNeedOverall(boolean needOverall) {
        this.needOverall = needOverall;
    }

    public void setOnMoveThumbLineListener(ThumbNailLines.MoveListener listen) {
        this.moveListener = listen;
    }

    /**
     * Redraws only for a change larger than thumbStep times scaleFactor over 3, 66 ms with the
     * defaults, so smaller steps in playback progress do not trigger a redraw.
     */
    public void setProgress(int ms) {
        if (Math.abs(ms - this.progress) > this.thumbStep * this.scaleFactor / 3) {
            this.progress = ms;
            this.postInvalidate();
        }

    }

    /**
     * Passes the scenes to the extractor with a callback that posts a coalesced redraw; the list
     * is kept by reference.
     */
    public void setSceneList(List<Scene> sceneList) {
        this.sceneList = sceneList;
        this.thumbExtractor.setScenes(this.getContext(), sceneList, () -> {
            this.scheduleRedraw();
        });
        this.invalidate();
    }

    public void setScrollView(TimelineHorizontalScrollView scrollView) {
        this.scrollView = scrollView;
    }

    /**
     * Ignored while an auto-scroll loop is running, so an edit being dragged is not hidden.
     */
    public void setShowCurrentFalse() {
        if (!this.fastMoving) {
            this.setHideCurrent();
            this.invalidate();
        }
    }

    public void setSubtitleThumbNailListener(SeekBarListener subtitleThumbNailListener) {
        this.subtitleThumbListener = subtitleThumbNailListener;
    }

    /**
     * Switches onDraw to the fixed-step strip keyed without media and turns off disk caching for
     * new thumbnails.
     */
    public void setVirtualVideo(VirtualVideo videoEditor) {
        this.thumbExtractor.setVirtualVideo(videoEditor);
        this.hasVideo = true;
        this.hasVirtualVideo = true;
        this.invalidate();
    }

    public class GestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public void onLongPress(MotionEvent e) {
            super.onLongPress(e);
            if (!ThumbNailLines.this.longPressable) {
                ThumbNailLines.this.longPressed = false;
            } else {
                if (!ThumbNailLines.this.scrolling) {
                    EditorUtils.vibrate(ThumbNailLines.this.getContext());
                    ThumbNailLines.this.longPressed = true;
                    ThumbNailLines.this.invalidate();
                } else {
                    ThumbNailLines.this.longPressed = false;
                }

            }
        }

        @Override
        public boolean onDown(MotionEvent e) {
            // Returning true makes the detector track the whole sequence, which its long-press
            // detection needs.
            return true;
        }
    }

    /**
     * Notified on each move event of a whole-segment drag before the long press fires.
     */
    public interface MoveListener {
        void move();
    }
}
