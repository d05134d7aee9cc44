/*
 * Draws a subtitle timeline: a strip of scene or video thumbnails, a bar for each subtitle, and,
 * for the selected subtitle, a bordered box with two drag handles. Subtitle positions are stored
 * in pixels, both in subList and in the separate currentSub. Each drag updates both and recomputes
 * their ms timeline from totalDurationMs and viewSize, so onMeasure must run first. A touch either
 * scrolls the grandparent HorizontalScrollView, drags a handle, or, after a long press, moves the
 * whole subtitle; Handler messages 7 and 8 repeat the edge auto-scroll ticks. Missing thumbnails
 * are queued on ThumbnailLoader, whose tasks call generateThumb, which caches the bitmap and posts
 * message 6 to redraw.
 */
package com.bravotra.watermark.ui.edit;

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

import com.bravotra.watermark.R;
import com.bravotra.watermark.cache.ThumbCache;
import com.bravotra.watermark.callback.PlayerProgressProvider;
import com.bravotra.watermark.callback.ThumbListener;
import com.bravotra.watermark.util.DisplayConfig;
import com.bravotra.watermark.util.MediaHelper;
import com.bravotra.watermark.util.TimeFormat;
import com.bravotra.watermark.model.SubInfo;
import com.bravotra.watermark.model.ThumbInfo;
import com.bravotra.watermark.ui.edit.thumb.PriorityTask;
import com.bravotra.watermark.ui.edit.thumb.ThumbnailLoader;
import com.bravotra.watermark.ui.edit.extrangseekbar.RangSeekBarBase;
import com.bravotra.watermark.ui.widget.TimelineHorizontalScrollView;
import com.vecore.VirtualVideo;
import com.vecore.base.http.MD5;
import com.vecore.base.lib.utils.CoreUtils;
import com.vecore.models.MediaObject;
import com.vecore.models.Scene;
import com.vecore.utils.MiscUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 缩略图 描述：时间轴上字幕
 */
public class ThumbNailLines extends RangSeekBarBase {
    /**
     * Main-looper handler. Messages 6 and 9 only trigger a redraw, while 7 and 8 run one tick of
     * scrollLeftTick or scrollRightTick. Each tick re-posts its own message while edgeScrolling
     * stays true, which turns a single send into a repeating loop.
     */
    private Handler handler;
    private String TAG = "ThumbNailLines";

    /**
     * Besides loading frames, its string form takes the place of a media path in buildThumbKey
     * when no MediaObject is given, as in virtual mode. Virtual-mode keys are therefore tied to
     * this loader's string form.
     */
    private final ThumbnailLoader thumbLoader = new ThumbnailLoader();
    //是否在滚动
    private boolean isScrolling = false;
    //是否有音乐
    private boolean isAudio = false;
    /**
     * Lowest pixel a left-handle drag may reach when enableRepeat is true; with overlap disabled,
     * findPrevEnd supplies the bound instead.
     */
    private int leftBound;
    // 当前字幕
    private SubInfo currentSub;
    // 预览当前event字幕
    private boolean hasCurrentSub = false;
    /**
     * DisplayConfig.scale seconds converted to ms. It is the time one thumbnail column stands for
     * in drawVideoThumbs and the divisor that turns player progress into a thumbnail index.
     */
    private int scaleMs;
    // 屏幕宽度
    private final int screenWidth;
    // 缩略图宽度
    private int thumbWidth, thumbHeight;
    // 可见缩略图个数
    private final int visibleThumbCount;
    /**
     * Only its width is used, through getSelectedBmpWidth, as the horizontal inset on each side of
     * the thumbnail strip and as the x shift added to every subtitle rectangle.
     */
    private Bitmap selectedBitmap;
    /**
     * Drawn wherever a thumbnail is not cached yet. The constructor scales it to thumbWidth so it
     * fills one column.
     */
    private Bitmap placeholderBitmap;
    private Rect bgRect = new Rect();
    private Rect subTextRect = new Rect();
    // 控制第一个点还是第二个点
    private int pressedThumb = 0;

    // 可以触摸
    private boolean canTouch = false;
    // 是否已消耗
    private boolean consumed = false;

    //按下的位置
    private float downX;
    private float downY;
    //当前点的上一次的位置
    private float downRawX;

    // 是否能移动
    private boolean moveItem = false;
    /**
     * Index of the tracked pointer, re-resolved from pointerId on every move. A negative value
     * means that pointer is no longer in the event, and ACTION_MOVE then gives up.
     */
    private int pointerIndex;
    private int pointerId = 255;

    /**
     * Set only by GestureListener.onLongPress when the press landed on the current subtitle and no
     * scroll had started. It switches ACTION_MOVE into whole-subtitle moving and switches the
     * handles to their pressed images with a time bubble.
     */
    private boolean longPressed = false;

    /**
     * Border width in px. Half of it, 3, is the offset used to place the selected box and its
     * handles around the stored rectangle.
     */
    private final int lineStrokeWidth;
    private int textHeight;
    private int itemHeight;
    private Paint linePaint = new Paint();
    private Paint borderPaint = new Paint();
    private Paint textPaint = new Paint();
    private Paint bgPaint = new Paint();
    private Paint subTextPaint = new Paint();
    private Paint timeTextPaint = new Paint();
    private Paint maskPaint = new Paint();
    private Paint bitmapPaint = new Paint();

    private Bitmap leftHandlePressedBitmap;
    private Bitmap rightHandlePressedBitmap;
    private Bitmap leftHandleBitmap;
    private Bitmap rightHandleBitmap;

    private Rect leftHandleRect = new Rect();
    private Rect rightHandleRect = new Rect();

    /**
     * lastPx and headerPx stay -1 in this class. They feed getMaxRight and the no-predecessor
     * result of findPrevEnd, each shifting those bounds by one pixel.
     */
    private int lastPx = -1;
    private int headerPx = -1;

    /**
     * Bottom edge for the bars of non-selected subtitles, and the vertical distance from the
     * selected box's top to its duration text.
     */
    private int subTop = 10;

    /**
     * Bubble drawn above a pressed handle. The constructor scales its width and height from a
     * dimension resource, and timeLabelRect holds where it was last placed.
     */
    private Drawable durationBg;
    private int durationBgWidth;
    private int durationBgHeight;
    private Rect timeLabelRect = new Rect();

    /**
     * Screen width used for the edge zones during drags: the left 20% and right 80% marks, and
     * half of it when converting between finger and content positions in the tick methods.
     */
    private float viewWidth;

    /**
     * Turns on whole-subtitle long-press moving, the velocity tracking in onTouchEvent and the
     * fling on release.
     */
    private boolean needOverall = false;
    private boolean showMask = true;
    private Rect subRect = new Rect();
    private Rect hoverRect = new Rect();
    private SubInfo hoverSub;
    private MoveListener moveListener;
    /**
     * Divisor in every px/ms conversion and thumbnail layout, so it must stay non-zero.
     */
    private int totalDurationMs = 1000;
    // 出入场动画
    private boolean enableAnim = true;
    // 字幕是否允许重叠
    private boolean enableRepeat = false;
    /**
     * Pixel rectangles and ms timelines of all subtitles in draw order. getSub and indexOfSub
     * address it by position; dragging writes the changed entry back with set() so the list stays
     * in step with currentSub.
     */
    private ArrayList<SubInfo> subList = new ArrayList<>();
    private PlayerProgressProvider playerCallback;
    private ValueAnimator animator;
    private DrawFilter drawFilter;
    private List<Scene> sceneList = new ArrayList<>();
    private RectF thumbRect = new RectF();

    /**
     * Set by setVirtualVideo. It switches onDraw to a fixed grid of thumbStep-ms frames keyed
     * without a media path, and generateThumb then caches bitmaps with persist set to false.
     */
    private boolean isVirtual = false;
    /**
     * Sample times in ms for the scene being drawn. setScene rebuilds it before each scene's draw
     * call, and the draw helpers read it.
     */
    private ArrayList<Integer> thumbTimes = new ArrayList<>();
    /**
     * Vertical shift of the selected box and its text during the show/hide animation, from
     * -getHeight() up to 0. animFraction is the animator's 0..1 progress, and animShow selects the
     * direction.
     */
    private int animOffsetY = 0;
    private float animFraction = 0;
    private boolean animShow = false;
    /**
     * Playhead time in ms. setBelongId sets it to the middle of the chosen subtitle.
     */
    private int currentTime = 0;

    /**
     * 是否首次拖动，用于计算拖动偏移
     */
    private boolean firstMove = true;
    /**
     * Distance between the finger coordinate and the edge being dragged, captured on the first
     * move so the edge keeps its place relative to the finger instead of jumping under it.
     */
    private int dragOffset = 0;
    /**
     * Raw finger x on the screen. The edge tick methods add it when turning the scroll position
     * into a content x.
     */
    private int scrollOffset = 0;
    /**
     * When false, an edge tick drags once and then stops instead of auto-scrolling.
     */
    private boolean canFastMove = true;
    /**
     * 是否处于拖动边缘
     */
    private boolean edgeScrolling = false;
    /**
     * Guards the tick loops so only one message-7 or message-8 chain runs at a time. The tick
     * clears it when the loop stops.
     */
    private boolean edgeScrollRunning = false;
    /**
     * Edge scroll speed in -1..1 derived from the raw x. For example, x = 0 gives -1, x at 20% or
     * 80% of viewWidth gives 0, and x = viewWidth gives 1. The tick methods multiply it by 60 to
     * get px per tick.
     */
    private float edgeSpeed = 0;
    private boolean pressedInsideSub = false;
    /**
     * Direction used by the release fling in handleTouchUp. It is updated from each scroll delta
     * and keeps its previous value when the delta is 0.
     */
    private boolean flingRight = false;
    private boolean pressedOnSub = false;
    private boolean movable = true;
    private ArrayList<Integer> highlightIds = new ArrayList<Integer>();
    private boolean isEffect = false;
    /**
     * Measured width and height, refreshed in onMeasure. Every px/time conversion and layout bound
     * reads index 0, and the virtual thumbnails take index 1 as their height.
     */
    private int[] viewSize = new int[2];
    /**
     * pxFromMs sets it to totalDurationMs minus 30% of one thumbnail's time when a scene end is
     * not a whole number of thumbnails. For example, 12500 ms with 1000 ms per thumbnail gives
     * 12200. The virtual grid uses it as the time of its final, partial frame.
     */
    private int tailOffset = -1; // 视频尾部最后一帧的对齐
    private int thumbCount = 0;
    /**
     * Last progress value that caused a redraw in setProgress.
     */
    private int progress;
    ThumbListener subThumbListener;
    TimelineHorizontalScrollView scrollView;
    /**
     * In virtual mode, one thumbnail is drawn every thumbStep ms.
     */
    private int thumbStep = 100; //缩略图之间时间间隔

    /**
     * 进度刷新阈值的倍数
     */
    private int stepCount = 2;

    private GestureDetector gestureDetector;
    private boolean virtualReady = false;
    private VelocityTracker velocityTracker;


    /**
     * Receives move() on each ACTION_MOVE inside the selected subtitle while no long press has
     * been recognised yet.
     */
    public interface MoveListener {
        /**
         * 监听事件回调
         */
        void move();
    }

    /**
     * Feeds long-press detection for onTouchEvent, which passes every event to this detector
     * first.
     */
    public class GestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            // Returning true from onDown keeps the detector tracking the rest of the gesture,
            // which it needs in order to report a long press.
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            super.onLongPress(e);
            // A long press counts only when ACTION_DOWN found the finger on the current subtitle
            // or one of its handles. It is also refused once the drag has turned into a scroll, so
            // the two modes never combine.
            if (!pressedOnSub) {
                longPressed = false;
                return;
            }
            if (!isScrolling) {
                MediaHelper.vibrate(getContext());
                longPressed = true;
                invalidate();
            } else {
                longPressed = false;
            }
        }
    }

    public ThumbNailLines(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Reads screen and DisplayConfig sizes, decodes the handle images, scales the placeholder and
     * sizes the duration bubble. It also sets up the paints and the gesture detector and enables
     * touch.
     */
    public ThumbNailLines(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
        scaleMs = MediaHelper.secondsToMillis(DisplayConfig.scale);
        thumbWidth = DisplayConfig.thumbWidth;
        thumbHeight = DisplayConfig.thumbHeight;
        // Number of columns that cover the screen, rounded up. For example, 1080 / 120 gives 9.
        // drawVideoThumbs uses it to decide how far around the playhead to draw.
        visibleThumbCount = (int) Math.ceil(screenWidth / (double) thumbWidth);
        // Message handling on the main looper lets a thumbnail task call generateThumb and still
        // have the redraw happen on the UI thread.
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 6: // 更新缩略图
                        invalidate();
                        break;

                    case 7:
                        scrollLeftTick();
                        break;
                    case 8:
                        scrollRightTick();
                        break;
                    case 9:
                        invalidateView();
                        break;
                }
            }
        };
        //缩略图选中边框的bitmap
        selectedBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.vepub_ve_hand_right);
        leftBound = 0;
        bitmapPaint.setAntiAlias(true);
        bitmapPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        // 起始为0
        thumbRect.set(0, 0, 0, thumbHeight);

        // 定义画笔
        linePaint.setColor(getResources().getColor(R.color.vepub_main_orange_transparent_66));
        linePaint.setAntiAlias(true);
        lineStrokeWidth = 6;
        updateLinePaint();

        textPaint.setColor(Color.WHITE);
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(getResources().getDimensionPixelSize(R.dimen.text_size_14));
        subTextPaint.setColor(Color.WHITE);
        subTextPaint.setAntiAlias(true);
        subTextPaint.setTextSize(getResources().getDimensionPixelSize(R.dimen.text_size_12));
        // 等比例画张图用于填充位图
        Bitmap iBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.vepub_placeholder);
        // One factor is used for both axes, so the placeholder keeps its aspect ratio and becomes
        // thumbWidth wide. For example, a 240 px image with thumbWidth 120 gives 0.5.
        float xRatio = thumbWidth * 1.0f / iBitmap.getWidth();
        Matrix matrix = new Matrix();
        matrix.postScale(xRatio, xRatio);
        placeholderBitmap = Bitmap.createBitmap(iBitmap, 0, 0, iBitmap.getWidth(), iBitmap.getHeight(), matrix, false);
        // The scaled copy is a separate bitmap, so the decoded source is recycled right away.
        if (!iBitmap.isRecycled()) {
            iBitmap.recycle();
        }

        leftHandlePressedBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.vepub_ve_hand_left);
        rightHandlePressedBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.vepub_ve_hand_right);
        leftHandleBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.vepub_ve_hand_left);
        leftHandleBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.vepub_ve_hand_left);
        rightHandleBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.vepub_ve_hand_right);
        bgPaint.setColor(Color.BLACK);
        bgPaint.setAntiAlias(true);
        textHeight = (int) getTextHeight(subTextPaint);
        setCantouch(true);

        durationBg = getResources().getDrawable(R.drawable.vepub_edit_duration_bg_white);
        // Scales the 84x52 bubble and its 18-unit text by the preview_intercept_margintop
        // dimension relative to 52. For example, a dimension of 104 gives factor 2, a 168x104
        // bubble and text size 36.
        double factor = getResources().getDimensionPixelSize(R.dimen.preview_intercept_margintop) / 52.0;
        durationBgWidth = (int) (84.0 * factor);
        durationBgHeight = (int) (52.0 * factor);
        timeTextPaint.setColor(Color.BLACK);
        timeTextPaint.setAntiAlias(true);
        int textSize = (int) (factor * 18.0);
        timeTextPaint.setTextSize(textSize);
        viewWidth = CoreUtils.getMetrics().widthPixels;

        // Applied to the canvas in onDraw so scaled thumbnails and handles are drawn with
        // anti-aliasing and bitmap filtering.
        drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        gestureDetector = new GestureDetector(context, new GestureListener());
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    protected void onDetachedFromWindow() {
        // The velocity tracker is a pooled object, so it is recycled and dropped when the view
        // leaves the window.
        super.onDetachedFromWindow();
        if (velocityTracker != null) {
            velocityTracker.clear();
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    /**
     * 绘制缩略图、字幕区域、当前字幕的边框和两端的拖动图片
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int xScroll = 0;
        // The scroll x comes from the grandparent, cast to HorizontalScrollView. If the hierarchy
        // differs, the exception is caught and xScroll stays 0, which only affects which
        // thumbnails count as visible.
        try {
            HorizontalScrollView parent = (HorizontalScrollView) (getParent().getParent());
            xScroll = parent.getScrollX();
        } catch (Exception e) {
            e.printStackTrace();
        }

        //播放器的进度
        int playerProgress = -1;
        // playerProgress stays -1 without a provider. In virtual mode a known progress limits new
        // thumbnail requests to frames within 30 s of the playhead.
        if (playerCallback != null) {
            playerProgress = playerCallback.getPlayerProgress();
            PriorityTask.setPlayerProgress(playerProgress);
        }

        // Refreshed each frame because drawSubText places its text lines from this height.
        itemHeight = DisplayConfig.thumbHeight;
        canvas.setDrawFilter(drawFilter);
        canvas.drawRect(this.bgRect, this.bgPaint);

        // The virtual grid has one frame per thumbStep ms, laid out from the left inset one
        // DisplayConfig.thumbWidth apart, each clipped at the right inset and stretched to the
        // view height.
        if (isVirtual) {
            int bmpWidth = getSelectedBmpWidth();
            boolean isTail = this.totalDurationMs % this.thumbStep > 0;
            int maxRight = this.viewSize[0] - getSelectedBmpWidth();
            // A partial last step adds one frame. For example, 1250 ms at 100 ms steps gives 12 +
            // 1 = 13 frames, and frame 12 uses tailOffset instead of 1200.
            this.thumbCount = this.totalDurationMs / this.thumbStep + (isTail ? 1 : 0);
            for (int i = 0; i < this.thumbCount; i++) {
                int ms;
                int last = this.thumbCount - 1;
                if (isTail && i == last) {
                    ms = this.tailOffset;
                } else {
                    ms = i * this.thumbStep;
                }
                String key = buildThumbKey(null, ms);
                Bitmap bitmap = getCachedBitmap(key);
                boolean hasBitmap = bitmap != null && !bitmap.isRecycled();
                int nextX = bmpWidth + DisplayConfig.thumbWidth;
                Rect dst = new Rect(bmpWidth, 0, Math.min(nextX, maxRight), viewSize[1]);
                // A cached frame is drawn. Otherwise a request is queued, but while the playhead
                // is known only for frames within 30000 ms of it, so long videos do not flood the
                // loader.
                if (hasBitmap) {
                    canvas.drawBitmap(bitmap, null, dst, bitmapPaint);
                } else if (playerProgress >= 0) {
                    if (Math.abs(ms - playerProgress) < 30000) {
                        requestThumb(null, ms, 0, 0);
                    }
                } else {
                    requestThumb(null, ms, 0, 0);
                }

                bmpWidth = nextX;
            }
        } else {
            int thumbWidthPx = getThumbWidthPx();
            int sumIntrinsic = 0;
            int duration = 0;
            // For each scene: setScene fills thumbTimes, then the image or video helper draws it.
            // sumIntrinsic and duration are running totals in ms handed on as the request start
            // time and the priority base.
            for (int i = 0; i < sceneList.size(); i++) {
                final Scene scene = sceneList.get(i);
                setScene(scene);
                final MediaObject mediaObject = scene.getAllMedia().get(0);
                Bitmap lastBitmap = null;
                if (MediaHelper.isNonGifImage(mediaObject)) {
                    lastBitmap = drawImageThumbs(canvas, mediaObject, sumIntrinsic, xScroll, i, thumbWidthPx, duration);
                } else {
                    lastBitmap = drawVideoThumbs(canvas, mediaObject, sumIntrinsic, duration, xScroll, i, thumbWidthPx);
                }
                sumIntrinsic += MediaHelper.secondsToMillis(mediaObject.getIntrinsicDuration());
                duration += MediaHelper.secondsToMillis(mediaObject.getDuration());
                // If the helper returned a bitmap, that last bitmap is repeated from where the
                // thumbnails ended (thumbRect.right) to the scene's end x, so the scene's share of
                // the strip has no hole.
                if (lastBitmap != null) {
                    float last = thumbRect.right;
                    int[] times = getSceneOffsets(i);
                    int sceneEndX = getSelectedBmpWidth() + thumbWidthPx;
                    if (i != sceneList.size() - 1) {
                        int sceneEndMs = times[1];
                        // Non-final scenes end in proportion to their end time. For example, an
                        // end of 4000 ms out of 10000 with 1000 px of strip gives x 400 plus the
                        // inset. The last scene always runs to the full strip width.
                        float scale = sceneEndMs / (float) totalDurationMs;
                        int off = (int) (scale * thumbWidthPx);
                        sceneEndX = off + getSelectedBmpWidth();
                    }
                    int gap = (int) (sceneEndX - last);
                    if (gap > 0) {
                        // Rounds up so the gap is covered. For example, a 250 px gap with 100 px
                        // columns gives 3 copies, and the last copy is clipped to sceneEndX.
                        int copies = gap / this.thumbWidth;
                        if ((gap % this.thumbWidth) != 0) {
                            copies += 1;
                        }
                        for (int j = 0; j < copies; j++) {
                            RectF imgRect = new RectF(last, thumbRect.top, Math.min(last + this.thumbWidth, sceneEndX), thumbRect.bottom);
                            canvas.drawBitmap(lastBitmap, null, imgRect, bitmapPaint);
                            last = imgRect.right;
                        }
                    }
                }

            }
        }
        final int subCount = subList.size();
        int normalColor = Color.parseColor("#8cb27b");
        for (int i = 0; i < subCount; i++) {
            SubInfo subInfo = subList.get(i);
            // The selected subtitle is skipped here and drawn afterwards with its border,
            // animation offset and handles.
            if (hasCurrentSub && currentSub != null) {
                if (currentSub.getId() == subInfo.getId()) {
                    continue;
                }
            }

            // The bar keeps the stored left, right and top shifted by the inset, but ends at
            // subTop rather than at the stored bottom.
            subRect.set(subInfo.getRect().left + getSelectedBmpWidth(), subInfo.getRect().top,
                    subInfo.getRect().right + getSelectedBmpWidth(), subTop);
            if (highlightIds.contains(subInfo.getId())) {
                linePaint.setColor(normalColor);
            } else if ((subInfo.getTimelinefrom() <= currentTime && subInfo.getTimelineTo() >= currentTime) || isEffect) {
                linePaint.setColor(normalColor);
            } else {
                linePaint.setColor(normalColor);
            }

            canvas.drawRect(subRect, linePaint);
        }

        // The hover bar uses its stored x without the inset shift and a color of its own.
        if (hoverSub != null) {
            hoverRect.set(hoverSub.getRect().left, hoverSub.getRect().top, hoverSub.getRect().right, subTop);
            linePaint.setColor(Color.parseColor("#96ffd500"));
            canvas.drawRect(hoverRect, linePaint);
        }
        //   绘制当前字幕占用区域
        if (hasCurrentSub && currentSub != null) {
            final Rect rect = currentSub.getRect();
            if (rect != null) {
                // While showing, the offset rises from -height to 0 as the fraction goes 0 to 1;
                // while hiding, it falls from 0 to -height. For example, at 0.25 with height 80
                // the offset is -60 when showing and -20 when hiding.
                if (animShow) {
                    float v = animFraction - 1;
                    animOffsetY = (int) (v * getHeight());
                } else {
                    // A finished hide clears the selection, requests one more frame and skips the
                    // rest of this one, so the box is not drawn at its final position.
                    if (animFraction >= 1) {
                        hasCurrentSub = false;
                        animFraction = 0;
                        currentSub = null;
                        invalidate();
                        return;
                    } else {
                        animOffsetY = (int) (-animFraction * getHeight());
                    }
                }
                // The box is inset by half the stroke vertically and widened by half the stroke
                // horizontally, so the 6 px border sits centred on the stored edges left to right
                // and inside them top to bottom.
                int offset = (int) (lineStrokeWidth * 0.5);
                Rect rect1 = new Rect(rect.left - offset + getSelectedBmpWidth(), rect.top + offset + animOffsetY,
                        rect.right + offset + getSelectedBmpWidth(), rect.bottom - offset + animOffsetY);
                borderPaint.setStrokeWidth(lineStrokeWidth);
                RectF r = new RectF();
                r.left = rect1.left;
                r.right = rect1.right;
                r.top = rect1.top;
                r.bottom = rect1.bottom;
                // With the mask on, the box is filled with the mask color before its border is
                // drawn.
                if (showMask) {
                    maskPaint.setColor(getResources().getColor(R.color.vepub_mask_color));
                    maskPaint.setStrokeWidth(1);
                    maskPaint.setAntiAlias(true);
                    canvas.drawRect(r, maskPaint);
                }
                canvas.drawRect(r, borderPaint);

                // 绘制当前选时文字
                if (TextUtils.isEmpty(currentSub.getStr())) {
                    // Only subtitles without text get a length label: the span in ms from
                    // pxToTime, formatted as seconds with "S". It is drawn only if it fits with a
                    // 25 px margin.
                    int time = pxToTime(currentSub.getEnd()) - pxToTime(currentSub.getStart());
                    if (time > 0) {
                        String value = TimeFormat.formatSeconds(time) + "S";
                        final int textWidth = (int) subTextPaint.measureText(value) + 25;
                        if (textWidth < rect1.right - rect1.left) {
                            // While the left handle is being dragged, the label moves to the left
                            // side of the box; otherwise it sits at the right side.
                            if (moveItem && consumed && pressedThumb == 1) {
                                subTextRect.set(rect1.left + (offset + 5), rect1.top + subTop,
                                        rect1.left + (textWidth + offset + 5), rect1.top + subTop + textHeight + 10);
                            } else {
                                subTextRect.set(rect1.right - textWidth - 5 - offset, rect1.top + subTop, rect1.right - 5 - offset,
                                        rect1.top + subTop + textHeight + 10);
                            }
                            canvas.drawText(value, subTextRect.left + 10, subTextRect.top + 5 - subTextPaint.getFontMetrics().ascent, subTextPaint);
                        }
                    }
                }

                // Handles need moveItem, and they are hidden only while a whole-subtitle
                // long-press move is in progress (needOverall, pressed inside and long pressed).
                if ((!needOverall || !pressedInsideSub || !longPressed) && moveItem) {
                    int width = leftHandleBitmap.getWidth();
                    // The left handle ends exactly at the box's left edge and extends the offset
                    // above and below it. For example, a box from 100 with a 30 px handle and
                    // offset 3 gives 70..100.
                    leftHandleRect.set(rect1.left - width + offset, rect1.top - offset, rect1.left - width + offset + width - offset, rect1.bottom + offset);

                    // A pressed handle shows a time bubble with its bottom at y 0. It is therefore
                    // drawn above the view and is seen only where the parents do not clip it.
                    if (pressedThumb == 1 && longPressed) {
                        canvas.drawBitmap(leftHandlePressedBitmap, null, leftHandleRect, null);
                        int cx = leftHandleRect.right - durationBgWidth / 2;
                        int top = -durationBgHeight;
                        timeLabelRect.set(cx, top, cx + durationBgWidth, 0);
                        durationBg.setBounds(timeLabelRect);
                        durationBg.draw(canvas);
                        drawTimeLabel(canvas, leftHandleRect.left + width);
                    } else {
                        canvas.drawBitmap(leftHandleBitmap, null, leftHandleRect, null);
                    }
                    int currentRectWidth = rect1.width() - offset * 2;
                    // The right handle starts at the box's right edge. Its rectangle is derived
                    // from the left handle's so both share the same top and bottom.
                    rightHandleRect.set(leftHandleRect.left + width + currentRectWidth + offset, leftHandleRect.top, leftHandleRect.right + currentRectWidth + width, leftHandleRect.bottom);

                    if (pressedThumb == 2 && longPressed) {
                        canvas.drawBitmap(rightHandlePressedBitmap, null, rightHandleRect, null);
                        int cx = rightHandleRect.left + offset - durationBgWidth / 2;
                        int top = -durationBgHeight;
                        timeLabelRect.set(cx, top, cx + durationBgWidth, 0);
                        durationBg.setBounds(timeLabelRect);
                        durationBg.draw(canvas);
                        drawTimeLabel(canvas, rightHandleRect.left + offset);
                    } else {
                        canvas.drawBitmap(rightHandleBitmap, null, rightHandleRect, null);
                    }
                }
            }
            // Subtitle text is drawn after the box so it sits on top, using the same animation
            // offset.
            drawSubText(currentSub, canvas);
        }
    }

    /**
     * Queues at most one load per key. It returns if a bitmap is already cached or a ThumbInfo
     * marks the key as loading. Otherwise it stores a loading marker before posting, so later
     * frames do not queue the same frame again.
     */
    private void requestThumb(MediaObject mediaObject, int ms, int visibleStartMs, int taskBasePriority) {
        String key = buildThumbKey(mediaObject, ms);
        Bitmap current = getCachedBitmap(key);
        int priority = 0;
        boolean hasBitmap = current != null && !current.isRecycled();
        if (hasBitmap) {
            return;
        }
        ThumbInfo cached = ThumbCache.getInstance().getInfo(key);
        // The loading marker is cleared by generateThumb when a snapshot fails, so a later frame
        // can request the frame again.
        if (cached != null && cached.isIsloading()) {
            return;
        }
        final ThumbInfo loadingRequest = new ThumbInfo(null);
        loadingRequest.setIsloading(true);
        final int triggerMs = visibleStartMs + ms;
        // Priority for scene thumbnails with a player is the base plus the distance from
        // trimStart. This applies when both trims are 0 or when ms lies in trimStart-2..trimEnd;
        // otherwise it stays 0. For example, trimStart 2000, ms 2500 and base 10000 give 10500.
        // Virtual requests use the trigger time.
        if (!isVirtual && mediaObject != null) {
            if (playerCallback != null) {
                int trimStartMs = MediaHelper.secondsToMillis(Math.abs(mediaObject.getTrimStart()));
                int diffMs = ms - trimStartMs;
                int trimEndMs = MediaHelper.secondsToMillis(mediaObject.getTrimEnd());
                if (trimStartMs == 0 && trimEndMs == 0 || (diffMs >= -2 && trimStartMs >= 0 && ms <= trimEndMs)) {
                    priority = taskBasePriority + diffMs; //  离目标点近的优先
                }
            }
        } else {
            priority = triggerMs;
        }
        PriorityTask task = new PriorityTask(triggerMs, ms, () -> generateThumb(triggerMs, key), priority);
        ThumbCache.getInstance().putInfo(key, loadingRequest);
        thumbLoader.post(task);
    }

    /**
     * Converts the handle's x, less one handle width, to ms with pxToTime, floored at 0. The text
     * is centred horizontally in timeLabelRect, with its baseline on the bubble's middle.
     */
    private void drawTimeLabel(Canvas canvas, int rightPx) {
        int totalMs = pxToTime(rightPx - leftHandleBitmap.getWidth());
        totalMs = Math.max(0, totalMs);
        String time = TimeFormat.stringForTime(totalMs, true, true);
        int width = (int) timeTextPaint.measureText(time);
        canvas.drawText(time, timeLabelRect.left + timeLabelRect.width() / 2f - width / 2f, timeLabelRect.top + timeLabelRect.height() / 2f, timeTextPaint);
    }

    /**
     * An image scene needs only one frame, at thumbTimes' single 100 ms entry, repeated column by
     * column from the scene's proportional start until pxFromMs of its end plus the inset. It
     * returns the bitmap used so onDraw can fill the rest of the scene. It returns null only for a
     * null MediaObject.
     */
    private Bitmap drawImageThumbs(Canvas canvas, MediaObject mediaObject, int visibleStartMs,
                                   int xScroll, int sceneIndex, int thumbWidth, int taskBasePriority) {
        if (mediaObject == null) {
            Log.e(TAG, "drawImage ==>mediaObject is  null");
            return null;
        }
        Bitmap b = null;
        Bitmap drawn = null;
        int bmpWidth = getSelectedBmpWidth();
        int[] thumbOffset = getSceneOffsets(sceneIndex);
        int maxRight = pxFromMs(thumbOffset[1]) + getSelectedBmpWidth();
        int thumbXStart = (int) (thumbOffset[0] / (float) totalDurationMs * thumbWidth);
        int times = (int) (thumbWidth * ((float) thumbOffset[1] / totalDurationMs));// 计算有效区域

        // Example: a 1000 px strip, 10000 ms total and a scene from 2000 to 5000 ms give
        // thumbXStart 200 and times 500. With 120 px columns that is 4, and because 300 % 120 is
        // not 0 it becomes 5. The maxRight check may stop the loop earlier.
        int thumbCount = times / this.thumbWidth;
        if ((times - thumbXStart) % this.thumbWidth != 0) {
            thumbCount = thumbCount + 1;
        }
        // setScene must have run for this scene first, since an empty thumbTimes would fail here.
        int ms = thumbTimes.get(0);
        b = getThumbBitmap(mediaObject, ms);
        if (b == null) {
            requestThumb(mediaObject, ms, visibleStartMs, taskBasePriority);

            b = placeholderBitmap;
        }
        for (int i = 0; i < thumbCount && thumbTimes.size() > 0; i++) {
            int nextX = thumbXStart + bmpWidth;
            if (nextX >= maxRight) {
                break;
            }
            thumbRect.left = nextX;
            thumbRect.right = thumbRect.left + this.thumbWidth;
            if (thumbRect.right > maxRight) {
                thumbRect.right = maxRight;
            }
            // Columns whose centre is more than one screen width away from the scroll x are
            // skipped but still counted, so positions stay correct.
            boolean draw = Math.abs(xScroll - thumbRect.centerX()) < screenWidth;
            if (b != null) {
                if (draw) {
                    canvas.drawBitmap(b, null, thumbRect, bitmapPaint);
                }
                drawn = b;
            }

            bmpWidth += this.thumbWidth;
        }
        return drawn;
    }

    /**
     * Draws a video scene's thumbnails in a window around the playhead. It returns the last bitmap
     * drawn for onDraw's gap filling, or null when the window limit cut the loop short or the
     * MediaObject is null.
     */
    private Bitmap drawVideoThumbs(Canvas canvas, MediaObject mediaobject, int visialStartMs, int taskBasePriority, int xScroll, int sceneIndex, int thumbWidth) {
        if (mediaobject == null) {
            Log.e(TAG, "drawVideoImage:  mediaobject is null");
            return null;
        }
        int trimStart = MediaHelper.secondsToMillis(mediaobject.getTrimStart());
        int intrisImage = MediaHelper.secondsToMillis(mediaobject.getIntrinsicDuration());
        int startIndex;
        int maxCount;

        int[] thumbOffset = getSceneOffsets(sceneIndex);
        int maxRight = pxFromMs(thumbOffset[1]) + getSelectedBmpWidth();// 最大右边边界

        int lastIndex = thumbTimes.size() - 1;
        int trimEnd = MiscUtils.s2ms(mediaobject.getTrimEnd());
        int backgroundXOffset = getSelectedBmpWidth();
        int thumbXStart = (int) (thumbWidth * ((float) thumbOffset[0] / totalDurationMs));
        int step = (int) (scaleMs * mediaobject.getSpeed());
        float speed = mediaobject.getSpeed();
        // Columns come from the number of samples divided by speed and scale. For example, 11
        // samples at speed 1 and scale 1 give 11, and speed 2 gives 5.
        int count = (int) (thumbTimes.size() / speed / DisplayConfig.scale);
        // With a player, drawing starts one screen of columns before the playhead, shifted by the
        // trim, and covers three screens. For example, scaleMs 1000, progress 20000, base 5000 and
        // 9 visible columns give index 6, the x offset moves on 6 columns, and maxCount is 33.
        if (playerCallback != null) {
            int diffMs = playerCallback.getPlayerProgress() - taskBasePriority;
            startIndex = Math.max(0, (diffMs / scaleMs) - visibleThumbCount * 1);
            startIndex += (trimStart / scaleMs);
            backgroundXOffset += (startIndex - (trimStart / scaleMs)) * this.thumbWidth;
            maxCount = visibleThumbCount * 3 + startIndex;
        } else {
            maxCount = count;
            startIndex = 0;
        }

        Bitmap drawn = null;
        int i = startIndex;
        // The return value depends on why this loop ends. Running into maxCount yields null, so
        // the last bitmap is not stretched over the undrawn rest; ending at count or at maxRight
        // yields the last drawn bitmap.
        for (; i < count && i < maxCount; i++) {
            // Sample time for column i, floored to 100 ms. For example, i = 3 with step 1000 gives
            // 3100. Columns outside the trim range are skipped without moving the x offset.
            int offsetMs = alignTo100(i * step + 100);
            if (trimStart > offsetMs || offsetMs > trimEnd) { //超出裁减范围
                continue;
            }
            // Within the last second of the clip, the column uses the final thumbTimes entry, the
            // middle of the trailing partial second, instead of a time past the end.
            if (intrisImage - offsetMs < 1000) {
                offsetMs = thumbTimes.get(lastIndex);
            }

            int backgroundNextX = backgroundXOffset + thumbXStart;
            if (backgroundNextX >= maxRight) {
                Log.e(TAG, "drawVideoImage: " + backgroundNextX + " >" + (maxRight) + " >" + i + "/" + count);
                break;
            }
            thumbRect.left = backgroundNextX;
            thumbRect.right = thumbRect.left + this.thumbWidth;
            if (thumbRect.right > maxRight) {
                thumbRect.right = maxRight;
            }
            Bitmap b = getThumbBitmap(mediaobject, offsetMs);

            // Column 0 is drawn even when far from the scroll position.
            boolean draw = Math.abs(xScroll - thumbRect.centerX()) < screenWidth || i == 0;

            if (b == null) {
                requestThumb(mediaobject, offsetMs, visialStartMs, taskBasePriority);
                // Until the frame arrives, the column shows the scene's first sample at 100 ms, or
                // the placeholder if that is missing too.
                b = getThumbBitmap(mediaobject, alignTo100(0 * step + 100));
                if (b == null || b.isRecycled()) {
                    b = placeholderBitmap;
                }
            }
            if (b != null) {
                if (draw) {
                    canvas.drawBitmap(b, null, thumbRect, bitmapPaint);
                }
                drawn = b;
            }
            backgroundXOffset = backgroundXOffset + this.thumbWidth;

        }
        //绘制到范围内
        return i < maxCount ? drawn : null;
    }

    /**
     * Maps ms to px at one DisplayConfig.thumbWidth per scale-seconds, with at least 100 ms and at
     * least one whole column. For example, scale 1 s and width 120 give 2500 ms → 240 + 60 = 300,
     * and 400 ms → 120 + 48 = 168.
     */
    private int pxFromMs(int ms) {
        ms = Math.max(100, ms);
        int thumbTimeMs = (int) (DisplayConfig.scale * 1000);
        int count = ms / thumbTimeMs;
        count = Math.max(1, count);
        int rect = DisplayConfig.thumbWidth * count;
        int trimMs = ms % thumbTimeMs;
        if (trimMs > 0) {
            // Side effect: a partial last column updates tailOffset for the virtual grid.
            tailOffset = totalDurationMs - (int) (thumbTimeMs * 0.3);
            rect += (trimMs * 1.0f / (thumbTimeMs)) * DisplayConfig.thumbWidth;
        }
        return rect;
    }

    /**
     * Floors to a multiple of 100 by integer division. For example, 3170 gives 3100; negative
     * values truncate toward zero.
     */
    private int alignTo100(int offsetMs) {
        return offsetMs / 100 * 100;
    }

    private Bitmap getThumbBitmap(MediaObject mediaObject, Integer ms) {
        return getCachedBitmap(buildThumbKey(mediaObject, ms));
    }

    /**
     * The key is the MD5 of the media path, or of the loader's string form when there is no media,
     * followed by the decimal ms. The same frame of the same file therefore maps to one cache
     * entry.
     */
    private String buildThumbKey(MediaObject mediaObject, int ms) {
        return MD5.getMD5(new StringBuilder().append(mediaObject != null ? mediaObject.getMediaPath() : "" + thumbLoader)
                .append(ms).toString());
    }

    /**
     * Skipped for audio. The text is drawn in one line at size 14 when it fits the subtitle's
     * pixel width. Otherwise it uses size 12 and two half-length lines at one and two thirds of
     * itemHeight, centred on the rectangle.
     */
    private void drawSubText(SubInfo sub, Canvas canvas) {
        if (!isAudio) {
            textPaint.setTextSize(getResources().getDimensionPixelSize(R.dimen.text_size_14));
            int width = (int) textPaint.measureText(sub.getStr());
            Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
            int maxWidth = sub.getEnd() - sub.getStart();
            if (width > maxWidth) {
                textPaint.setTextSize(getResources().getDimensionPixelSize(R.dimen.text_size_12));
                width = (int) textPaint.measureText(sub.getStr());
                String title = sub.getStr();
                // Text wider than two rows is cut to the number of wide reference characters that
                // fit in two widths. For example, 100 px and a 12 px glyph give 16 characters,
                // reduced to length minus one if that exceeds the title.
                if (maxWidth * 2 < width) {
                    int charWidth = (int) textPaint.measureText("串");
                    int count = maxWidth * 2 / charWidth;
                    if (count > title.length()) {
                        count = title.length() - 1;
                    }
                    try {
                        title = title.substring(0, count);
                    } catch (Exception e) {
                        title = sub.getStr();
                        e.printStackTrace();
                    }
                }

                // 分两行绘制
                int half = title.length() / 2;
                // The first line takes characters [0, half) and the second takes the rest. For
                // example, a 7-character title gives 3 and 4 characters.
                for (int i = 0; i < 2; i++) {
                    String value = null;
                    if (i == 1) {
                        value = title.substring(i * half);
                    } else {
                        value = title.substring(i * half, (i + 1) * half);
                    }
                    width = getSelectedBmpWidth() + (sub.getRect().centerX() - (int) textPaint.measureText(value) / 2);
                    canvas.drawText(value, width, (int) (itemHeight * (i + 1) / 3 + Math.abs(fontMetrics.ascent) / 2.0F)
                            - (int) Math.abs(fontMetrics.descent) + animOffsetY, textPaint);
                }
            } else {
                // The single line is centred in the start..end span. Its baseline sits at half the
                // item height adjusted by half the ascent and descent, plus the animation offset.
                width = getSelectedBmpWidth() + (sub.getStart() + (maxWidth - width) / 2);
                int h = 0;
                int height = (int) (itemHeight / 2 + h + Math.abs(fontMetrics.ascent) / 2) - (int) Math.abs(fontMetrics.descent) / 2 + animOffsetY;
                canvas.drawText(sub.getStr(), width, height, textPaint);
            }
        }
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The cached size is what every px/time conversion and layout bound reads.
        viewSize[0] = getMeasuredWidth();
        viewSize[1] = getMeasuredHeight();
    }

    /**
     * Handles the whole gesture. If editing is off or nothing is selected, it only scrolls the
     * grandparent and returns false. A handle hit (consumed) goes to dragSub with edge
     * auto-scroll. A press inside the subtitle either scrolls after 50 px or, after a long press,
     * moves the subtitle. The view must sit two levels under a HorizontalScrollView.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees every event first so its long-press timer matches the real press.
        gestureDetector.onTouchEvent(event);
        int action = event.getAction();
        // Velocity is sampled only when whole-subtitle moving is on; handleTouchUp reads it for
        // the release fling.
        if (needOverall) {
            if (velocityTracker == null) {
                velocityTracker = VelocityTracker.obtain();
            }
            velocityTracker.addMovement(event);
        }
        if (movable) {
            boolean onSub = false;
            int x = 0;
            int deltaX = 0;
            switch (action) {
                case MotionEvent.ACTION_DOWN: //按下
                    pointerId = event.getPointerId(event.getPointerCount() - 1); //多点触控 返回索引值
                    pointerIndex = event.findPointerIndex(pointerId);
                    downX = event.getX(pointerIndex);
                    downY = event.getY(pointerIndex);
                    downRawX = event.getRawX();
                    break;

                case MotionEvent.ACTION_MOVE:
                    pointerIndex = event.findPointerIndex(pointerId);
                    if (pointerIndex >= 0) {
                        // deltaX is the down x minus the current x, so it is positive when the
                        // finger moves left. For example, down at 300 and move to 250 gives 50,
                        // which scrolls content to follow the finger.
                        x = (int) event.getX(pointerIndex);
                        deltaX = -(int) (x - downX);
                    }
                    break;

                // When editing is inactive the release is finished here, because the code below
                // returns before its own ACTION_UP case.
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    performClick();
                    if (!canTouch || !hasCurrentSub) {
                        handleTouchUp();
                    }
                    break;
                default:
                    break;
            }

            // No editing: the drag is passed on as a smooth scroll of the grandparent and the
            // event is not claimed.
            if (!canTouch || !hasCurrentSub) {
                // 外部拖动接口，移动上一级
                HorizontalScrollView parent = (HorizontalScrollView) (getParent().getParent());
                if (deltaX != 0) {
                    parent.smoothScrollBy(deltaX, 0);
                }
                return false;
            }

            switch (action) {
                // ACTION_DOWN resets all per-gesture state. scrollView must already be set, since
                // it is used here without a check.
                case MotionEvent.ACTION_DOWN:
                    if (subThumbListener != null) {
                        subThumbListener.onDown();
                    }
                    canFastMove = true;
                    edgeScrolling = false;
                    longPressed = false;
                    isScrolling = false;
                    firstMove = true;
                    dragOffset = 0;
                    pressedInsideSub = false;
                    scrollView.fling(0);
                    checkPressedThumb(downX, downY);
                    // onSub marks a press inside the selected span or on a handle. It becomes
                    // pressedOnSub, which GestureListener requires before it accepts a long press.
                    if (hasCurrentSub && needOverall && currentSub != null) {
                        if (currentSub.getStart() < downX && currentSub.getEnd() > downX) {
                            onSub = true;
                        } else if (pressedThumb == 1 || pressedThumb == 2) {
                            onSub = true;
                        }
                    }
                    pressedOnSub = onSub;
                    // A press inside the subtitle but not on a handle claims the gesture, so later
                    // events arrive here while the code waits to see whether it becomes a scroll
                    // or a long press.
                    if (!consumed && needOverall) {
                        if (currentSub != null && downX < currentSub.getEnd() && downX > currentSub.getStart()) {
                            pressedInsideSub = true;
                            return true;
                        }
                    }
                    break;

                case MotionEvent.ACTION_MOVE:
                    // The tracked pointer left the event, so the move is not handled.
                    if (pointerIndex < 0) {
                        return false;
                    }
                    if (!consumed) { /* 拖拽未消耗状态*/
                        // Before a long press, 50 px of horizontal travel turns the press into a
                        // scroll, and longPressed is cleared so a late long press cannot start a
                        // move.
                        if (pressedInsideSub) { //字幕区域内
                            if (!longPressed) {
                                //长按提前 提前获取点击触摸事件
                                if (moveListener != null) {
                                    moveListener.move();
                                }
                                if (!isScrolling) {
                                    if (Math.abs(deltaX) >= 50) {
                                        isScrolling = true;
                                        longPressed = false;
                                        return false;
                                    }
                                    isScrolling = false;
                                }
                            }
                            if (longPressed) { //长按
                                int position = indexOfSub(currentSub.getId());
                                SubInfo sub = getSub(position);
                                if (sub != null) {
                                    // During a long-press move the raw screen x decides the mode.
                                    // Below 20% or above 80% of viewWidth it sets edgeSpeed and a
                                    // base offset (0 or viewWidth) and starts one scrollRightTick
                                    // chain; in between it moves the subtitle by the finger delta.
                                    int ex = (int) event.getRawX();// x轴
                                    float deltaX1 = ex - downRawX;
                                    float ex1 = event.getX(pointerIndex);
                                    float ey = event.getY(pointerIndex);
                                    //边缘值
                                    if (ex < 0.2F * viewWidth) {
                                        edgeScrolling = true;
                                        edgeSpeed = ex * 5 / (viewWidth + 0.0F) - 1.0F;
                                        this.scrollOffset = 0;

                                        if (!edgeScrollRunning) {
                                            firstMove = true;
                                            edgeScrollRunning = true;
                                            scrollRightTick();
                                        }
                                    } else if (ex > 0.8F * viewWidth) {
                                        edgeSpeed = ex * 5 / (0.0F + viewWidth) - 4.0F;
                                        this.scrollOffset = (int) (1.0F * viewWidth);
                                        edgeScrolling = true;
                                        if (!edgeScrollRunning) {
                                            edgeScrollRunning = true;
                                            firstMove = true;
                                            scrollRightTick();
                                        }
                                    } else {
                                        edgeScrolling = false;
                                        int newRight = 0;
                                        int newLeft = 0;
                                        // The move keeps the width: a right move is capped at
                                        // getMaxRight and a left move is floored at getpadding().
                                        // For example, 200..400 moved +30 with room gives
                                        // 230..430. The list entry and currentSub both get the new
                                        // px and ms.
                                        if (deltaX1 > 0) { //向右移动
                                            newRight = (int) (Math.min(sub.getEnd() + deltaX1, getMaxRight()));
                                            newLeft = sub.getStart() + newRight - sub.getEnd();
                                        } else if (deltaX1 < 0) {
                                            newLeft = (int) Math.max(getpadding(), sub.getStart() + deltaX1);
                                            newRight = sub.getEnd() + newLeft - sub.getStart();
                                        }
                                        if (deltaX1 != 0) {
                                            edgeScrolling = false;
                                            sub.setStart(newLeft);
                                            sub.setEnd(newRight);
                                            sub.setTimeLine(pxToTimeRaw(newLeft), pxToTimeRaw(newRight));
                                            subList.set(position, sub);
                                            currentSub.setStart(newLeft);
                                            currentSub.setEnd(newRight);
                                            currentSub.setTimeLine(pxToTimeRaw(newLeft), pxToTimeRaw(newRight));
                                        }
                                    }
                                    // The reference point moves with the finger, so each event
                                    // applies only its own increment.
                                    downRawX = ex;
                                    downX = ex1;
                                    downY = ey;
                                    updateSubThumb();
                                    invalidate();
                                }
                            } else if (isScrolling) {
                                HorizontalScrollView parent = (HorizontalScrollView) (getParent().getParent());
                                parent.scrollBy(deltaX, 0);
                                flingRight = deltaX > 0 || (deltaX == 0 && flingRight);
                                return false;
                            }
                            return true;
                        }
                        // A press outside the subtitle without a handle hit just scrolls the
                        // grandparent.
                        HorizontalScrollView parent = (HorizontalScrollView) (getParent().getParent());
                        parent.smoothScrollBy(deltaX, 0);
                        return false;
                    }

                    // From here on a handle is being dragged. The raw x decides whether the finger
                    // is in an edge zone.
                    this.scrollOffset = (int) event.getRawX();

                    // Even while a handle is held, 50 px of travel before any long press hands the
                    // gesture back as a scroll.
                    if (!longPressed && !isScrolling) {
                        if (Math.abs(deltaX) < 50) {
                            isScrolling = false;
                        } else {
                            isScrolling = true;
                            longPressed = false;
                            return false;
                        }
                    }
                    if (scrollView != null && currentSub != null) {
                        // Edge zones apply only to handle drags: below 20% of viewWidth the speed
                        // is negative, above 80% it is positive.
                        if (1 == pressedThumb || 2 == pressedThumb) {
                            if (this.scrollOffset < 0.2F * viewWidth) {
                                edgeScrolling = true;
                                edgeSpeed = this.scrollOffset * 5 / viewWidth - 1.0F;
                            } else if (this.scrollOffset > 0.8F * viewWidth) {
                                edgeScrolling = true;
                                edgeSpeed = this.scrollOffset * 5 / (viewWidth + 0.0F) - 4.0F;
                            } else {
                                edgeScrolling = false;
                            }
                        } else {
                            edgeScrolling = false;
                        }
                    } else {
                        edgeScrolling = false;
                    }
                    // At an edge, one scrollLeftTick chain takes over the dragging. Otherwise the
                    // handle follows the finger x, and consumed is reassigned from dragSub's
                    // result.
                    if (edgeScrolling && canFastMove) { //手指处于边缘
                        if (!edgeScrollRunning) {
                            edgeScrollRunning = true;
                            scrollLeftTick();
                        }
                    } else if (Math.abs(deltaX) > 0) {
                        consumed = dragSub(0.0F, x);
                    }
                    if (consumed) {
                        updateSubThumb();
                        invalidate();
                    }
                    break;

                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Release finishes the drag and clears consumed so the next gesture starts
                    // fresh.
                    handleTouchUp();
                    consumed = false;
                    break;
                default:
                    consumed = false;
                    break;
            }
        }
        // The return is true only while a handle drag is in progress, which keeps later events
        // coming to this view.
        return consumed;
    }

    public void editSub(int id) {
        editSubWithAnim(id, false);
    }

    /**
     * Selects a subtitle by id. currentSub becomes a new SubInfo built from the list entry and the
     * thumb height, so later drags must update both objects. An unknown id only logs.
     */
    public void editSubWithAnim(int id, boolean animate) {
        int index = indexOfSub(id);
        SubInfo subInfo = getSub(index);
        if (subInfo != null) {
            currentSub = new SubInfo(subInfo, DisplayConfig.thumbHeight);
            hasCurrentSub = true;
            if (animate) {
                startAnim(true);
            }
            invalidate();
        } else {
            Log.e(TAG, "editSub: 未找到原subInfo>>>>>>>>" + id + " >" + subList.size());
        }
    }

    public void setSubtitleThumbNailListener(ThumbListener subThumbListener) {
        this.subThumbListener = subThumbListener;
    }

    private void cacheBitmap(String key, Bitmap bitmap, boolean persist) {
        ThumbCache.getInstance().putBitmap(key, bitmap, persist);
    }

    /**
     * consumed becomes true only for a handle hit while moveItem is on. That routes ACTION_MOVE
     * into handle dragging. The hit rectangles are the ones drawn in the last onDraw.
     */
    private void checkPressedThumb(float x, float y) {
        pressedThumb = 0;
        if (moveItem) {
            pressedThumb = hitTest(x, y);
        }
        consumed = (moveItem && pressedThumb != 0);
    }

    private Bitmap getCachedBitmap(String key) {
        return ThumbCache.getInstance().getBitmap(key);
    }

    /**
     * -1 clears the selection. Any other id sets the playhead to the subtitle's midpoint, for
     * example 2000..4000 gives 3000, and then selects it.
     */
    public void setBelongId(int belongId) {
        if (belongId == -1) {
            hasCurrentSub = false;
            currentSub = null;
        } else {
            int index = indexOfSub(belongId);
            SubInfo sub = getSub(index);
            if (sub != null) {
                currentTime = (sub.getTimelinefrom() + sub.getTimelineTo()) / 2;
            }
            editSub(belongId);
        }
        invalidate();
    }

    /**
     * Builds the sample times for a scene from its first media only. An image gets a single 100 ms
     * sample; a video gets one sample 100 ms into each whole second, plus the middle of any
     * trailing partial second.
     */
    private void setScene(Scene scene) {
        if (scene == null) {
            return;
        }
        MediaObject mediaObject = scene.getAllMedia().get(0);
        thumbTimes.clear();
        if (MediaHelper.isNonGifImage(mediaObject)) {
            thumbTimes.add(100);
        } else {
            int sceneDuration = MediaHelper.secondsToMillis(scene.getAllMedia().get(0).getIntrinsicDuration());
            int sceneCount = sceneDuration / 1000;
            // Example: a 3400 ms clip gives 100, 1100, 2100, then 3400 - 200 = 3200.
            for (int i = 0; i < sceneCount; i++) {
                thumbTimes.add(i * 1000 + 100);
            }
            int mod = sceneDuration % 1000;
            if (mod > 0) {
                thumbTimes.add((sceneDuration - (int) (mod * 0.5)));
            }
        }
    }

    /**
     * Returns 1 for the left handle, 2 for the right handle and 0 otherwise. Left wins where both
     * rectangles contain the point, and nothing is hit while currentSub is null.
     */
    private int hitTest(float x, float y) {
        if (currentSub != null) {
            boolean bLeft = leftHandleRect.contains((int) x, (int) y);
            boolean bRight = rightHandleRect.contains((int) x, (int) y);
            if (bLeft)
                return 1;
            if (bRight)
                return 2;
        }
        return 0;
    }

    /**
     * Despite the parameter name, this takes a list position. A position out of range, including
     * -1 from indexOfSub, gives null.
     */
    private SubInfo getSub(int id) {
        if (id >= 0 && id <= subList.size() - 1) {
            return subList.get(id);
        } else {
            return null;
        }
    }

    /**
     * Linear search for the first entry with that id; -1 if there is none.
     */
    private synchronized int indexOfSub(int id) {
        int index = -1;
        int count = subList.size();
        for (int i = 0; i < count; i++) {
            if (id == subList.get(i).getId()) {
                index = i;
                break;
            }
        }
        return index;
    }

    /**
     * Returns a list of new SubInfo objects with the ms span from pxToTimeRaw, the pixel start and
     * end, and the text, so callers do not hold the live entries.
     */
    public ArrayList<SubInfo> getData() {
        ArrayList<SubInfo> fakeList = new ArrayList<SubInfo>();
        for (int i = 0; i < this.subList.size(); i++) {
            SubInfo s = this.subList.get(i);
            SubInfo sub = new SubInfo(pxToTimeRaw(s.getStart()), pxToTimeRaw(s.getEnd()), s.getId());
            sub.setStart(s.getStart());
            sub.setEnd(s.getEnd());
            sub.setStr(s.getStr());
            fakeList.add(sub);
        }
        return fakeList;
    }

    // 像素转换为时间
    public int pxToTime(int pix) {
        // Maps px to ms over the strip without its two insets. For example, total 10000, width
        // 1060, inset 30 and padding 30 give px 530 → 500/1000 → 5000. pxToTimeRaw divides by the
        // full width and gives 4716 for the same input.
        return (int) (totalDurationMs * ((pix - getpadding()) / ((double) viewSize[0] - getSelectedBmpWidth() * 2)));
    }

    /**
     * Returns the largest end among the other subtitles that start before the given px. It is used
     * as the left limit when overlap is off. With no such subtitle it returns getpadding() plus
     * headerPx. Both adjust values give the same result.
     */
    public int findPrevEnd(boolean adjust, int start) {
        final int count = subList.size();
        SubInfo prev = null;
        for (int i = 0; i < count; i++) {
            SubInfo s = subList.get(i);
            if (currentSub != null && currentSub.getId() == s.getId())
                continue;
            if (start > s.getStart()) {
                if (prev == null || prev.getEnd() < s.getEnd()) {
                    prev = s;
                }
            }
        }

        if (prev != null) {
            if (adjust) {
                return prev.getEnd();
            }
            return prev.getEnd();
        } else {
            return getpadding() + getHeaderPx();
        }

    }

    public int getPressedThumb() {
        return pressedThumb;
    }

    /**
     * This width is the strip's left inset; it is added to the stored x of each subtitle and
     * thumbnail.
     */
    public int getSelectedBmpWidth() {
        return selectedBitmap.getWidth();
    }

    // 缩略图可用宽度
    private int getThumbWidthPx() {
        // Strip width between the two insets. It matches getThumbWidth except for the return type.
        return viewSize[0] - getSelectedBmpWidth() * 2;
    }

    // 缩略图可用宽度
    public double getThumbWidth() {
        return viewSize[0] - getSelectedBmpWidth() * 2;
    }

    // 计算文本高度
    public float getTextHeight(Paint p) {
        // Line height from ascent to descent. The constructor uses it for the duration label's box
        // height.
        if (p == null) {
            return 0;
        }
        Paint.FontMetrics f = p.getFontMetrics();
        return f.descent - f.ascent;
    }

    public void invalidateView() {
        invalidate();
    }

    /**
     * ms to px across the inset-free width. For example, 300 ms over 1000 px and 10000 ms gives 30
     * px.
     */
    private int msToPx(long ms) {
        return (int) (ms * getThumbWidth() / this.totalDurationMs);
    }

    /**
     * Runs from a queued PriorityTask. It snapshots the given time into a new thumbWidth x
     * thumbHeight bitmap and stores it under the key, persisted only outside virtual mode.
     */
    private void generateThumb(int timeMs, String key) {
        Bitmap bitmap = Bitmap.createBitmap(thumbWidth, thumbHeight, Bitmap.Config.ARGB_8888);
        boolean success = thumbLoader.snapshot(getContext(), timeMs, bitmap, virtualReady);
        if (success) {
            cacheBitmap(key, bitmap, !isVirtual);
            // Removing pending message 6 before sending merges a burst of finished thumbnails into
            // one redraw.
            handler.removeMessages(6);
            handler.sendEmptyMessage(6);
        } else {
            // On failure the loading marker is replaced with a non-loading one and the unused
            // bitmap is recycled, so a later frame may request the key again.
            ThumbInfo info = new ThumbInfo(null);
            info.setIsloading(false);
            ThumbCache.getInstance().putInfo(key, info);
            bitmap.recycle();
        }
    }

    public void setCallBack(PlayerProgressProvider imageCallBack) {
        this.playerCallback = imageCallBack;
    }

    public void setCanFastMove(boolean canFastMove) {
        this.canFastMove = canFastMove;
    }

    public void setCantouch(boolean cantouch) {
        this.canTouch = cantouch;
    }

    public void setDuration(int longValue) {
        this.currentTime = longValue;
        invalidate();
    }

    public void setEnableAnim(boolean enableAnim) {
        this.enableAnim = enableAnim;
    }

    public void setEnableRepeat(boolean enableRepeat) {
        this.enableRepeat = enableRepeat;
    }

    /**
     * Hides the selected box at once and stops any running animation. currentSub keeps its value.
     */
    public void setHideCurrent() {
        hasCurrentSub = false;
        cancelAnimation();
    }

    public void setIsAudio(boolean isAudio) {
        this.isAudio = isAudio;
        if (isAudio) {
            this.subTop = 10;
        } else {
            this.subTop = 10;
        }
        updateLinePaint();
    }

    public void setSceneList(List<Scene> sceneList) {
        this.sceneList = sceneList;
        // Hands the scenes to the loader with requestRedraw as its callback, and redraws now with
        // the new list.
        thumbLoader.loadScenes(getContext(), sceneList, () -> requestRedraw());
        invalidate();
    }

    public void setScrollView(TimelineHorizontalScrollView scrollView) {
        this.scrollView = scrollView;
    }

    /**
     * Virtual mode replaces the per-scene drawing in onDraw with the fixed thumbStep grid.
     */
    public void setVirtualVideo(VirtualVideo virtualVideo) {
        thumbLoader.setVideoAsync(virtualVideo);
        virtualReady = true;
        isVirtual = true;
        invalidate();
    }

    /**
     * 进度变化超过阈值时重绘
     */
    public void setProgress(int progress) {
        // Redraws only when progress moved more than thumbStep * stepCount / 3, which is 66 ms by
        // integer division. For example, 1000 → 1070 redraws but 1000 → 1050 does not.
        if (Math.abs(progress - this.progress) > (this.thumbStep * stepCount) / 3) {
            this.progress = progress;
            postInvalidate();
        }
    }

    public void setMoveItem(boolean move) {
        this.moveItem = move;
    }

    /**
     * Resets the border paint to a white anti-aliased stroke of lineStrokeWidth.
     */
    private void updateLinePaint() {
        borderPaint.reset();
        if (isAudio) {
            borderPaint.setColor(getResources().getColor(R.color.white));
            borderPaint.setStyle(Paint.Style.STROKE);
        } else {
            borderPaint.setColor(getResources().getColor(R.color.white));
            borderPaint.setStyle(Paint.Style.STROKE);
        }
        borderPaint.setStrokeWidth(lineStrokeWidth);
        borderPaint.setAntiAlias(true);
    }

    private void cancelAnimation() {
        if (animator != null) {
            animator.cancel();
            clearAnimation();
        }
    }

    /**
     * Routed through message 9 so the loader callback can request a redraw from any thread, and
     * repeated calls merge into one.
     */
    private void requestRedraw() {
        handler.removeMessages(9);
        handler.sendEmptyMessage(9);
    }

    /**
     * Ends a gesture. A handle drag or long-press move reports the final times through
     * updateSubThumb and onTouchUp, so subThumbListener must be set. A plain press inside the
     * subtitle turns into a fling of the grandparent.
     */
    private void handleTouchUp() {
        edgeScrolling = false;
        pressedOnSub = false;

        if (consumed) {
            if (pressedThumb != 0) {
                updateSubThumb();
                subThumbListener.onTouchUp();
                pressedThumb = 0;
            }
            invalidate();
        } else {
            if (pressedInsideSub && longPressed) {
                updateSubThumb();
                subThumbListener.onTouchUp();
                pressedInsideSub = false;
                invalidate();
            } else if (pressedInsideSub) {
                // Velocity is measured in px per second, capped at 8000. Above 50 it is doubled
                // and capped again. For example, 1500 gives a 3000 fling, with the direction taken
                // from flingRight rather than the velocity's sign.
                if (velocityTracker != null) {
                    velocityTracker.computeCurrentVelocity(1000, 8000);
                    float xVelocityTemp = Math.abs(velocityTracker.getXVelocity());
                    if (xVelocityTemp > 50) {
                        HorizontalScrollView parent = (HorizontalScrollView) (getParent().getParent());
                        xVelocityTemp = Math.min(xVelocityTemp * 2, 8000);
                        if (flingRight) {
                            parent.fling((int) xVelocityTemp);

                        } else {
                            parent.fling(-(int) xVelocityTemp);
                        }
                    }
                    velocityTracker.clear();
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
            }
        }
        pressedInsideSub = false;
    }

    /**
     * One tick of edge auto-scroll for a handle drag. It moves the target position by edgeSpeed *
     * 60 px, drags the handle there, scrolls the timeline to follow and re-posts message 7 while
     * edgeScrolling holds. For example, edgeSpeed -0.5 moves 30 px left per tick.
     */
    private void scrollLeftTick() {
        if (edgeScrolling) {
            float vvv = edgeSpeed * 60.0F;
            float scrollX = scrollView.getScrollX() + getpadding();
            // Content x under the finger: the scroll position plus padding, minus half the screen,
            // plus the finger's raw x.
            int v1 = (int) (scrollX - viewWidth / 2.0F) + scrollOffset;
            float vvvAdd = v1 + vvv;
            // The target is clamped to 0..width + viewWidth/2. A clamp to 0 makes the target 0,
            // which the check below treats as the end of the loop.
            if (vvvAdd < 0) {
                v1 = (int) (-vvv);
            } else if (vvvAdd > viewSize[0] + viewWidth / 2.0F) {
                v1 = (int) (viewSize[0] + viewWidth / 2.0F - vvv);
            }
            // The loop stops once the subtitle is no longer longer than the minimum length from
            // getMin.
            if (currentSub.getStart() < currentSub.getEnd() - getMin()) {
                vvvAdd = v1 + vvv;
                if (vvvAdd != 0 && !(vvvAdd >= viewSize[0] + viewWidth / 2.0F)) {
                    dragSub(edgeSpeed, (int) (vvvAdd));
                    if (canFastMove) {
                        int scrollX1 = (int) (vvvAdd - getpadding() - scrollOffset + viewWidth / 2.0F);
                        // Scrolling stops, and the loop with it, once the target passes the
                        // content width less half the parent's width.
                        if (scrollX1 > getWidth() - scrollView.getHalfParentWidth()) {
                            edgeScrolling = false;
                            edgeScrollRunning = false;
                        } else {
                            scrollView.scrollToPosition(scrollX1, true);
                            postInvalidate();
                        }
                    } else {
                        edgeScrolling = false;
                        edgeScrollRunning = false;
                    }
                    if (edgeScrolling) {
                        handler.removeMessages(7);
                        handler.sendEmptyMessage(7);
                    }
                    return;
                }
            }
            edgeScrollRunning = false;
            return;
        }
        edgeScrollRunning = false;
    }

    //拖拽item
    private boolean dragSub(float speed, int vvv) {
        // Moves the selected subtitle toward coordinate vvv and writes the result to both the list
        // entry and currentSub, with ms recomputed by pxToTimeRaw. pressedThumb picks the left
        // edge, the right edge or, when 0 and called by the tick methods, the whole box by the
        // sign of speed.
        if (currentSub == null)
            return true;
        // On the first move, dragOffset = start - vvv, so the edge starts exactly where it is and
        // then follows the finger's change.
        if (1 == pressedThumb) { // 左
            if (firstMove) {
                dragOffset = currentSub.getStart() - vvv;
                firstMove = false;
            }
            int cx = vvv + dragOffset;
            // Growing left stops at leftBound, or at the end of the previous subtitle when overlap
            // is off. A box already shorter than the minimum keeps its start.
            if (cx < currentSub.getStart()) {
                firstMove = false;
                int leftEnd = leftBound;
                if (!enableRepeat) {
                    leftEnd = findPrevEnd(false, currentSub.getEnd());
                }

                if (cx < leftEnd) {
                    if (currentSub.getEnd() - currentSub.getStart() < getMin()) {
                        cx = currentSub.getStart();
                    } else {
                        cx = leftEnd;

                    }
                }
                int position = indexOfSub(currentSub.getId());
                SubInfo subInfo = this.getSub(position);
                if (subInfo != null) {
                    subInfo.setStart(cx);
                    subInfo.setTimeLine(pxToTimeRaw(cx), subInfo.getTimelineTo());
                    subList.set(position, subInfo);
                    // 兼容当前
                    currentSub.setStart(cx);
                    currentSub.setTimeLine(pxToTimeRaw(cx), currentSub.getTimelineTo());
                }
            } else if (cx > currentSub.getStart()) {

                // Shrinking from the left stops at end - getMin(). For example, end 500 with a 30
                // px minimum allows a start of at most 470.
                int max = currentSub.getEnd() - getMin();
                if (currentSub.getStart() <= max) {
                    if (cx > max) {
                        cx = max;
                    }
                    int position = indexOfSub(currentSub.getId());
                    SubInfo subInfo = this.getSub(position);
                    if (subInfo != null) {
                        subInfo.setStart(cx);
                        subInfo.setTimeLine(pxToTimeRaw(cx), subInfo.getTimelineTo());
                        subList.set(position, subInfo);
                        currentSub.setStart(cx);
                        currentSub.setTimeLine(pxToTimeRaw(cx), currentSub.getTimelineTo());
                    }
                }
            }
            return true;
        } else if (2 == pressedThumb) {//右
            // Same anchoring for the right edge: dragOffset = vvv - end.
            if (firstMove) {
                dragOffset = vvv - currentSub.getEnd();
                firstMove = false;
            }
            int cx = vvv - dragOffset;
            // Growing right stops at the next subtitle's start, or getMaxRight with overlap on,
            // but only when that limit lies right of the box start.
            if (cx > currentSub.getEnd()) {
                int currentSubStart = currentSub.getStart();
                int frePx;
                if (enableRepeat) {
                    frePx = getMaxRight();
                } else {
                    frePx = findNextStart(currentSubStart);
                }
                if (frePx > currentSub.getStart()) {
                    cx = Math.min(frePx, cx);
                }

                int position = indexOfSub(currentSub.getId());
                SubInfo subInfo = this.getSub(position);
                if (subInfo != null) {
                    subInfo.setEnd(cx);
                    subInfo.setTimeLine(subInfo.getTimelinefrom(), pxToTimeRaw(cx));
                    subList.set(position, subInfo);
                    // 兼容当前
                    currentSub.setEnd(cx);
                    currentSub.setTimeLine(currentSub.getTimelinefrom(), pxToTimeRaw(cx));
                }
            } else if (cx < currentSub.getEnd()) {
                // Shrinking from the right stops at start + getMin(), and only happens while the
                // box is at least the minimum length.
                if (currentSub.getEnd() - currentSub.getStart() >= getMin()) {
                    int position = indexOfSub(currentSub.getId());
                    SubInfo subInfo = this.getSub(position);
                    if (subInfo != null) {
                        int min = getMin() + currentSub.getStart();
                        if (cx < min) {
                            cx = min;
                        }
                        subInfo.setEnd(cx);
                        subInfo.setTimeLine(subInfo.getTimelinefrom(), pxToTimeRaw(cx));
                        subList.set(position, subInfo);
                        /* 兼容当前*/
                        currentSub.setEnd(cx);
                        currentSub.setTimeLine(currentSub.getTimelinefrom(), pxToTimeRaw(cx));
                    }
                }
            }

            return true;
        } else if (0 == pressedThumb) { //整体
            // A whole-box move to the right follows the right edge and keeps the width. For
            // example, 200..400 with cx 460 becomes 260..460. A speed of 0 changes nothing.
            if (speed > 0) {
                if (firstMove) {
                    dragOffset = vvv - currentSub.getEnd();
                    firstMove = false;
                }
                int cx = vvv - dragOffset;
                int frePx;
                if (enableRepeat) {
                    frePx = getMaxRight();
                } else {
                    frePx = findNextStart(currentSub.getStart());
                }
                if (frePx > currentSub.getStart()) {
                    cx = Math.min(frePx, cx);
                }
                int position = indexOfSub(currentSub.getId());
                SubInfo subInfo = this.getSub(position);
                if (subInfo != null) {
                    int fromValue = subInfo.getEnd() - subInfo.getStart();
                    subInfo.setEnd(cx);
                    subInfo.setStart(cx - fromValue);
                    subInfo.setTimeLine(pxToTimeRaw(subInfo.getStart()), pxToTimeRaw(subInfo.getEnd()));
                    subList.set(position, subInfo);
                    /* 兼容当前*/
                    currentSub.setEnd(cx);
                    currentSub.setStart(cx - fromValue);
                    currentSub.setTimeLine(pxToTimeRaw(currentSub.getStart()), pxToTimeRaw(currentSub.getEnd()));
                }
            } else if (speed < 0) {
                if (firstMove) {
                    dragOffset = currentSub.getStart() - vvv;
                    firstMove = false;
                }
                int cx = vvv + dragOffset;
                // A left move follows the left edge, with a floor of 50 px when overlap is on, or
                // the previous subtitle's end otherwise.
                int leftEnd = 50;
                if (!enableRepeat) {
                    leftEnd = findPrevEnd(false, currentSub.getEnd());
                }

                if (cx < leftEnd) {
                    if (currentSub.getEnd() - currentSub.getStart() < getMin()) {
                        cx = currentSub.getStart();
                    } else {
                        cx = leftEnd;

                    }
                }
                int position = indexOfSub(currentSub.getId());
                SubInfo subInfo = this.getSub(position);
                if (subInfo != null) {
                    int nw = subInfo.getEnd() - subInfo.getStart();
                    // The start is also floored at getpadding(), and the end follows at the old
                    // width.
                    int newStart = Math.max(getpadding(), cx);
                    int newEnd = newStart + nw;

                    subInfo.setEnd(newEnd);
                    subInfo.setStart(newStart);
                    subInfo.setTimeLine(pxToTimeRaw(subInfo.getStart()), pxToTimeRaw(subInfo.getEnd()));
                    subList.set(position, subInfo);
                    /* 兼容当前*/
                    currentSub.setEnd(newEnd);
                    currentSub.setStart(newStart);
                    currentSub.setTimeLine(pxToTimeRaw(currentSub.getStart()), pxToTimeRaw(currentSub.getEnd()));
                }
            }

            return true;
        }
        // Only pressedThumb values other than 0, 1 and 2 reach this false return.
        return false;
    }

    /**
     * One tick of edge auto-scroll for a long-press whole-subtitle move, in either direction
     * despite the name. It drags by edgeSpeed * 60 px, scrolls to follow, and re-posts message 8
     * while edgeScrolling holds.
     */
    private void scrollRightTick() {
        if (edgeScrolling) {
            float vvv = edgeSpeed * 60.0F;
            float scrollX = scrollView.getScrollX() + getpadding();
            int v1 = (int) (scrollX - viewWidth / 2.0F) + scrollOffset;
            float vvvAdd = v1 + vvv;
            if (vvvAdd < 0) {
                v1 = (int) (-vvv);
            } else if (vvvAdd > viewSize[0] + viewWidth / 2.0F) {
                v1 = (int) (viewSize[0] + viewWidth / 2.0F - vvv);
            }
            vvvAdd = v1 + vvv;
            // The loop ends when the target leaves the open range -getpadding() .. width +
            // viewWidth/2.
            if (vvvAdd <= -getpadding() || vvvAdd >= viewSize[0] + viewWidth / 2.0F) {
                edgeScrollRunning = false;
                return;
            }
            dragSub(edgeSpeed, (int) (vvvAdd));
            if (canFastMove) {
                // The scroll target puts the moved position back under the finger, using half the
                // parent width in place of the base offset.
                int scrollX1 = (int) (vvvAdd - getpadding() - scrollOffset + scrollView.getHalfParentWidth());
                scrollView.scrollToPosition(scrollX1, true);
                postInvalidate();
            } else {
                edgeScrolling = false;
                edgeScrollRunning = false;
            }
            if (edgeScrolling) {
                handler.removeMessages(8);
                handler.sendEmptyMessage(8);
            }
        } else {
            edgeScrollRunning = false;
        }
    }

    /**
     * Returns {start, end} in ms of a scene by summing the durations of the scenes before it. The
     * index is clamped first, so sceneList must not be empty. For example, durations 2 s, 3 s and
     * 1.5 s with position 1 give {2000, 5000}.
     */
    private int[] getSceneOffsets(int position) {
        position = Math.max(0, Math.min(position, sceneList.size() - 1));
        int endMs = 0;
        for (int i = 0; i < position; i++) {
            Scene scene = sceneList.get(i);
            endMs += MediaHelper.secondsToMillis(scene.getDuration());
        }
        int ms = MediaHelper.secondsToMillis(sceneList.get(position).getDuration());
        endMs += ms;
        return new int[]{endMs - ms, endMs};
    }

    /**
     * Returns the smallest subtitle start greater than the given value, skipping the selected
     * subtitle; with none it returns getMaxRight(). Callers pass pixel starts, so the comparison
     * is in px.
     */
    private int findNextStart(int endMs) {
        int count = subList.size();
        SubInfo next = null;
        boolean includingCurrent = currentSub == null;
        for (int i = 0; i < count; i++) {
            SubInfo s = subList.get(i);
            if (!includingCurrent && currentSub.getId() == s.getId())
                continue;

            if (endMs < s.getStart()) {
                if (next == null || next.getStart() > s.getStart()) {
                    next = s;
                }
            }
        }
        if (next != null) {
            return next.getStart();
        } else {
            return getMaxRight();
        }
    }

    public int pxToTimeRaw(int px) {
        // Divides by the full measured width rather than the inset-free strip. The ms stored in
        // SubInfo timelines come from this.
        return (int) (totalDurationMs * ((px - getpadding()) / ((double) viewSize[0])));
    }

    public SubInfo getCurrentSub() {
        return currentSub;
    }

    public void setOnMoveThumbLineListener(MoveListener listener) {
        this.moveListener = listener;
    }

    public void setNeedOverall(boolean needOverall) {
        this.needOverall = needOverall;
    }

    /**
     * Runs only when animations are enabled and a subtitle is selected. The animator is created
     * once and reused: 500 ms from 0 to 1 with deceleration, and each update stores the fraction
     * that onDraw turns into animOffsetY.
     */
    private void startAnim(boolean show) {
        if (enableAnim) {
            cancelAnimation();
            if (!hasCurrentSub)
                return;
            animShow = show;
            if (animator == null) {
                animator = ValueAnimator.ofFloat(0, 1);
                animator.setDuration(500);
                animator.setInterpolator(new DecelerateInterpolator());
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        animFraction = animation.getAnimatedFraction();
                        invalidate();
                    }
                });
            }
            animator.start();
        }
    }

    public void setMask(boolean needMask) {
        this.showMask = needMask;
        invalidate();
    }

    public void setIsMoved(boolean isMoved) {
        // When false, onTouchEvent does no drag handling and returns false after the gesture
        // detector has seen the event.
        movable = isMoved;
    }

    public void setIsEffect(boolean isEffect) {
        this.isEffect = isEffect;
    }

    public void setShowCurrentFalse() {
        // The selection stays visible while an edge auto-scroll is running.
        if (!edgeScrolling) {
            setHideCurrent();
            invalidate();
        }
    }

    private void updateSubThumb() {
        // Reports the selected subtitle's span in ms from pxToTime, so subThumbListener must be
        // set whenever a subtitle is selected.
        if (currentSub != null) {
            subThumbListener.updateThumb(currentSub.getId(), pxToTime(currentSub.getStart()),
                    pxToTime(currentSub.getEnd()));
        }
    }

    private int getHeaderPx() {
        return headerPx;
    }

    private int getLastPx() {
        return lastPx;
    }

    private int getMaxRight() {
        // Right limit in px for moves. For example, width 1060, lastPx -1, padding 30 and inset 30
        // give 1060 + 1 + 30 - 60 = 1031.
        return viewSize[0] - getLastPx() + getpadding() - getSelectedBmpWidth() * 2;
    }

    private int getMin() {
        // Minimum subtitle length: 300 ms converted to px at the current width and duration.
        return msToPx(300);
    }
}
