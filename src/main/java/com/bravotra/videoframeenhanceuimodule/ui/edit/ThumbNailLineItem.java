/*
 * Draws one scene's first media object as a horizontal strip of thumbnails, sized so each
 * thumbWidth pixels stand for thumbDuration milliseconds. setScene (or bindScene) must run first,
 * because it sets mediaObject, fills the thumbnail time keys and sets the layout size that
 * onMeasure reports. updatePlayback picks the keys near the current time and hands each missing
 * one to requestThumb, which posts a prioritised task to the PlayerController; that task captures
 * a frame, stores it in the shared ThumbCache and posts message 100, whose handler redraws. onDraw
 * then tiles the cached bitmaps, falling back to fixedThumb or the placeholder, and draws the
 * duration, ending, speed and mute labels.
 */
package com.bravotra.videoframeenhanceuimodule.ui.edit;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bravotra.videoframeenhanceuimodule.cache.ThumbCache;
import com.bravotra.videoframeenhanceuimodule.util.PreviewSize;
import com.bravotra.videoframeenhanceuimodule.util.EditorUtils;
import com.bravotra.videoframeenhanceuimodule.util.SizeConfig;
import com.bravotra.videoframeenhanceuimodule.callback.PlayerProgressProvider;
import com.bravotra.videoframeenhanceuimodule.callback.Task;
import com.bravotra.videoframeenhanceuimodule.R;
import com.bravotra.videoframeenhanceuimodule.model.ThumbInfo;
import com.bravotra.videoframeenhanceuimodule.ui.edit.thumb.PlayerController;
import com.bravotra.videoframeenhanceuimodule.ui.edit.thumb.RunnablePriority2;
import com.vecore.base.http.MD5;
import com.vecore.base.lib.utils.CoreUtils;
import com.vecore.base.lib.utils.LogUtil;
import com.vecore.models.MediaObject;
import com.vecore.models.MediaType;
import com.vecore.models.Scene;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class ThumbNailLineItem extends View {
    /**
     * Static, so every instance shares it and each init overwrites it; updatePlayback uses it as
     * the half-width, in thumbnail keys, of the request window.
     */
    public static int thumbCount = 6;
    private final PlayerController playerController;
    private final PlayerProgressProvider playerProvider;
    private Context context;
    private MediaObject mediaObject;
    private Scene scene;
    private String logTag = "ThumbNailLineItem";
    private boolean muted = false;
    /**
     * Width and height given to the layout params and forced in onMeasure; index 0 is the strip
     * width, index 1 is thumbHeight.
     */
    private int[] measuredSize = new int[2];
    private Bitmap muteIcon;
    private RectF muteIconRect;
    private RectF drawRect = new RectF();
    private Paint thumbPaint;
    private Paint textPaint;
    private Paint smallTextPaint;
    private Paint backgroundPaint;
    private boolean selected = false;
    private boolean focused = false;
    private DecimalFormat decimalFormat = new DecimalFormat("0.0");
    private Rect textBounds = new Rect();
    private RectF backgroundRect = new RectF();
    private boolean ending = false;
    /**
     * Kept in the range (-thumbWidth, thumbWidth) by setImageTrimDistance and used only by the
     * static-image tiling.
     */
    private float trimDistance = 0;        //画图时的偏移值
    private int retryCount = 0;
    private boolean exMode = false;
    /**
     * 缩略图所有时间点
     */
    private ArrayList<Integer> thumbTimes = new ArrayList<>();
    //当前的开始和结束时间
    private int startTime = 0;
    /**
     * Fallback bitmap for any slot whose own thumbnail is not cached yet; once found, it spares
     * later draws the lookup.
     */
    private Bitmap fixedThumb;
    /**
     * 每段缩略图展示时长
     */
    private int thumbDuration;
    private int thumbWidth;
    private int thumbHeight;
    private int visibleCount;
    private int timeOffset;
    private int screenWidth;
    /**
     * 占位图
     */
    private Bitmap placeholderBitmap;
    /**
     * If the player progress has moved by more than this since lastProgress, updatePlayback
     * redraws at once instead of waiting for the delayed redraw.
     */
    private int progressThreshold = 20000;
    private int lastProgress = 0;
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            // Message 100 is the only redraw request; it reads the current player progress and
            // invalidates. The handler is bound to the main looper, so this runs on the UI thread.
            if (msg.what == 100) {
                int progress = 0;
                if (playerProvider != null) {
                    progress = playerProvider.getPlayerProgress();
                }
                updateProgress(progress);
            }
        }
    };

    public ThumbNailLineItem(Context context, @Nullable AttributeSet attrs,
                            PlayerController controller,
                             PlayerProgressProvider provider) {
        super(context, attrs);
        this.playerController = controller;
        this.playerProvider = provider;
        // Full display width in pixels; init derives thumbCount and visibleCount from it.
        this.screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        // Reads the layout constants; onDraw reloads thumbDuration on every pass, so a change to
        // SizeConfig.scale takes effect on the next draw.
        thumbDuration = EditorUtils.secondsToMs(SizeConfig.scale);
        thumbWidth = SizeConfig.thumbWidth;
        thumbHeight = SizeConfig.thumbHeight;
        drawRect.set(0, 0, 0, thumbHeight);
        // Example: a 1080 px screen with 100 px thumbnails gives 1080/100 = 10, then 10/2 = 5,
        // plus 2 = 7.
        thumbCount = screenWidth / thumbWidth / 2 + 2;
        // The division is on ints, so the value is already whole before ceil; 1080/100 gives 10.
        visibleCount = (int) Math.ceil(screenWidth / thumbWidth);
        //初始化图像
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.vepub_placeholder);
        // Scales the placeholder uniformly so its width matches one thumbnail. The decoded source
        // is recycled only when createBitmap returned a new bitmap.
        float scale = thumbWidth * 1f / bitmap.getWidth();
        Matrix m = new Matrix();
        m.postScale(scale, scale);
        placeholderBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, false);
        if (placeholderBitmap != bitmap && !bitmap.isRecycled()) {
            bitmap.recycle();
        }

        thumbPaint = new Paint();
        thumbPaint.setAntiAlias(true);
        thumbPaint.setStyle(Paint.Style.FILL_AND_STROKE);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextSize(CoreUtils.dip2px(this.context, 10));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.WHITE);

        smallTextPaint = new Paint();
        smallTextPaint.setAntiAlias(true);
        smallTextPaint.setTextSize(CoreUtils.dip2px(this.context, 8));
        smallTextPaint.setTextAlign(Paint.Align.CENTER);
        smallTextPaint.setColor(Color.WHITE);

        backgroundPaint = new Paint();
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setColor(ContextCompat.getColor(this.context, R.color.vepub_bg_audio));

        muteIcon = BitmapFactory.decodeResource(getResources(), R.drawable.vepub_ic_mute_n);

        muteIconRect = new RectF();
    }

    /**
     * Drops the sub-second part, e.g. 4500 becomes 4000; adding 100 to the result gives the key
     * format used by thumbTimes.
     */
    private int floorToSecond(int time) {
        return time / 1000 * 1000;
    }

    /**
     * Stores the bitmap under the same MD5 key that getCachedThumb and the ThumbInfo entries use.
     */
    private void cacheThumb(Integer convertedTime, Bitmap bitmap) {
        ThumbCache.getInstance().put(thumbKey(convertedTime), bitmap, true);
    }

    /**
     * 提取缩略图
     *
     * @param convertedTime
     */
    private void requestThumb(int convertedTime) {
        // On a cache miss, a ThumbInfo marked as loading is stored first, so updatePlayback does
        // not queue the same key again while the capture is pending.
        Bitmap bitmap = getCachedThumb(convertedTime);

        if (bitmap == null || bitmap.isRecycled()) {
            String key = thumbKey(convertedTime);
            final ThumbInfo ti = new ThumbInfo(null);
            ti.setIsloading(true);
            ThumbCache.getInstance().putInfo(key, ti);

            // ptime is the player timeline position handed to captureFrame; itime is the key the
            // result is cached under.
            final int ptime = startTime + convertedTime;       // playertime
            final int itime = convertedTime;                    // itime
            final int priority;
            int trimStartMillis = EditorUtils.secondsToMs(Math.abs(mediaObject.getTrimStart()));
            // Priority is timeOffset plus the key's distance past the trim start. It drops to 0
            // when there is no progress provider, or when a trim is set and the key lies more than
            // 2 ms before the trim start or past the trim end.
            if (playerProvider == null) {
                priority = 0;
            } else {
                int times = convertedTime - trimStartMillis;
                int trimEndMillis = EditorUtils.secondsToMs(mediaObject.getTrimEnd());
                if (trimStartMillis == 0 && trimEndMillis == 0) {
                    priority = timeOffset + times;
                } else {
                    if (times < -2 || trimStartMillis < 0 || itime > trimEndMillis) {
                        priority = 0;
                    } else {
                        priority = timeOffset + times;
                    }
                }
            }
            // The task runs whenever the PlayerController executes it; onThumbLoaded then captures
            // and caches the frame.
            RunnablePriority2 runnable = new RunnablePriority2(ptime, convertedTime, new Task() {
                @Override
                public void run() {
                    onThumbLoaded(ptime, itime);
                }
            }, priority);
            playerController.post(runnable);
        } else {
            // The thumbnail is already cached, so only a coalesced redraw is needed.
            scheduleRedraw();
        }
    }

    /**
     * 更新进度
     *
     * @param progress
     */
    private void updateProgress(int progress) {
        // Remembered so updatePlayback can detect a large jump against the next progress value.
        this.lastProgress = progress;
        invalidate();
    }

    /**
     * Returns true when nothing was drawn (no media object or no time keys), which makes onDraw
     * skip the labels.
     */
    private boolean drawThumbs(Canvas canvas) {
        if (mediaObject == null) {
            Log.e(logTag, "drawImage: mMediaObject is null " + this);
            return true;
        }
        if (playerProvider!=null) {
            // Gives the shared RunnablePriority2 the current progress before any tasks are queued
            // during this draw.
            RunnablePriority2.setPlayerProgress(playerProvider.getPlayerProgress());
        }
        // Every branch that drew into this layer must restore to saveCount before returning.
        final int saveCount = canvas.saveLayer(0, 0, getWidth(), getHeight(), thumbPaint, Canvas.ALL_SAVE_FLAG);
        Bitmap bmp = null;
        ArrayList<Integer> list = thumbTimes;
        if (fixedThumb == null || fixedThumb.isRecycled()) {
            if (thumbTimes == null || thumbTimes.size() == 0) {
                canvas.restoreToCount(saveCount);
                return true;                          //没有进度返回画空
            }
            // The bitmap for the last key is preferred. Otherwise it scans from the end using
            // floorToSecond(i * thumbDuration) + 100 keys and takes the first cached bitmap.
            bmp = getCachedThumb(list.get(list.size() - 1));

            if (bmp == null) {
                for (int i = list.size() - 1; i >= 0; i--) {
                    bmp = getCachedThumb(floorToSecond(i * thumbDuration) + 100);
                    if (bmp != null) {
                        bmp = Bitmap.createBitmap(bmp);
                        fixedThumb = bmp;
                        break;
                    }
                }
            } else {
                bmp = Bitmap.createBitmap(bmp);
                fixedThumb = bmp;
            }
        } else {
            bmp = fixedThumb;
        }

        // With no usable bitmap yet, the placeholder stands in. The draw retries every 800 ms
        // until retryCount reaches 10, so at most 9 delayed retries run per setScene or bindScene.
        if (bmp == null || bmp.isRecycled()) {
            LogUtil.w(logTag, "drawImage: xxxx " + bmp + " obj:" + this +
                    " mFixedInfo:" + fixedThumb + " nCount:" + retryCount);
            if (placeholderBitmap != null) {
                bmp = placeholderBitmap;
            }
            retryCount++;
            if (retryCount < 10) {
                postInvalidateDelayed(800);
            }
        }

        int width = getWidth();
        Bitmap lastBitmap = null;

        // A still image has one key, so the same bitmap is repeated and shifted left by
        // trimDistance.
        if (EditorUtils.isStaticImage(mediaObject)) {
            // 图片素材平铺同一张缩略图，直到铺满宽度
            for (int i = -1; i >= -1; i++) {
                Rect rs = new Rect(0, 0, thumbWidth, thumbHeight);
                float left = i * thumbWidth;
                float right = (i + 1) * thumbWidth;
                left = left - trimDistance;
                right = right - trimDistance;
                // Tiles that end within the 6 px left margin are skipped.
                if (right <= 6) {
                    continue;
                }
                // Clips the first visible tile at the 6 px margin. Example: thumbWidth 100 and
                // right 50 give source x 56..100 drawn into 6..50.
                if (left <= 6) {                    //开始滚动
                    rs.left = (int) (thumbWidth - right + 6);
                    left = 6;
                }
                // Clips the tile that reaches the right margin to end at width - 6, then ends the
                // loop.
                if (left < width && right >= width - 6) {        //结束滚动
                    rs.set(0, 0, (int) (thumbWidth - right + width - 6), thumbHeight);
                    right = width - 6;
                    i = -100;
                }
                drawRect.left = left;
                drawRect.right = right;
                if (bmp.isRecycled()) {
                    if (placeholderBitmap != null) {
                        canvas.drawBitmap(placeholderBitmap, rs, drawRect, thumbPaint);
                        lastBitmap = placeholderBitmap;
                    }
                } else {
                    canvas.drawBitmap(bmp, rs, drawRect, thumbPaint);
                    lastBitmap = bmp;
                }
            }
        } else {
            int trimStartTime = EditorUtils.secondsToMs(Math.abs(mediaObject.getTrimStart()));
            int duration = EditorUtils.secondsToMs(mediaObject.getIntrinsicDuration());
            // Pixel width of the trimmed-off start. Example: trim start 2000 ms, thumbDuration
            // 1000, speed 1 and thumbWidth 100 give 200, so slot 2 starts at x = 0.
            int times = (int) (trimStartTime / (thumbDuration + 0f) / mediaObject.getSpeed() * thumbWidth);
            int offset = -times;

            // Source milliseconds covered by one slot; at 1.5x speed with a 1000 ms slot this is
            // 1500.
            float step = thumbDuration * mediaObject.getSpeed();
            // Slot count scales the key count by 1/speed and by 1/PreviewSize.scale.
            int itemCount = (int) ((list.size() / mediaObject.getSpeed()) / PreviewSize.scale);

            int i = 0;
            int end = itemCount;
            // With a provider, only a window is drawn: from three screens before the progress
            // position, shifted by the trim start in slots, across seven screens.
            if (playerProvider != null) {
                i = (int) (Math.max(0, (playerProvider.getPlayerProgress() - timeOffset) / thumbDuration - visibleCount * 3) +
                        trimStartTime / thumbDuration / mediaObject.getSpeed());
                end = i + visibleCount * 7; //显示7屏
            }

            while (true) {
                // The loop stops at the first slot outside [0, itemCount) or at end, or after the
                // right-edge branch sets i to -1.
                if (i >= 0 && i < itemCount && i < end) {
                    int msec = (int) (i * step);
                    // Maps the slot to a thumbTimes key. Example: slot 3 with step 1500 gives
                    // 4500, then 4000, then 4100.
                    msec = floorToSecond(msec);
                    msec = msec + 100;
                    // Slots more than five steps before the trim start are skipped without
                    // advancing any pixel state.
                    if (msec < (trimStartTime - step * 5)) {          //如果时间小于修剪时间
                        i++;
                        continue;
                    }
                    // Within the last second, the final key is used instead; it may be the
                    // mid-point key of a leftover fraction.
                    if (duration - msec < 1000) {       //最后一帧
                        msec = list.get(list.size() - 1);
                    }
                    Bitmap Result = getCachedThumb(msec);
                    // A slot whose own thumbnail is missing reuses the fallback bmp; with neither,
                    // the slot is skipped and stays background.
                    Bitmap drawBitmap = Result == null ? bmp : Result;
                    if (drawBitmap != null) {
                        int left = i * thumbWidth + offset;
                        int right = left + thumbWidth;
                        i++;
                        Rect rs = new Rect(0, 0, thumbWidth, thumbHeight);
                        // i was already advanced, so skipping here still moves to the next slot.
                        if (right < 6) {
                            continue;
                        }
                        if (left <= 6) {                    //开始滚动
                            rs.left = thumbWidth - right + 6;
                            left = 6;
                        }
                        // Clips the last tile at width - 6; i = -1 fails the loop's i >= 0 test
                        // and ends the loop.
                        if (left <= width && right >= width - 6) {        //结束滚动
                            rs.right = thumbWidth - right + width - 6;
                            right = width - 6;
                            i = -1;
                        }
                        drawRect.left = left;
                        drawRect.right = right;
                        if (drawBitmap.isRecycled()) {
                            if (placeholderBitmap != null) {
                                canvas.drawBitmap(placeholderBitmap, rs, drawRect, thumbPaint);
                                lastBitmap = placeholderBitmap;
                            }
                        } else {
                            canvas.drawBitmap(drawBitmap, rs, drawRect, thumbPaint);
                            lastBitmap = drawBitmap;
                        }
                    } else {
                        i++;
                    }
                } else {
                    break;
                }
            }
            // When the loop stopped because of the window end rather than the strip end, the
            // remaining width is not padded.
            if (i >= end) {
                lastBitmap = null;
            }
        }

        // Fills the space right of the last tile with whole copies of the last bitmap. Example:
        // width 1000, right edge 740 and thumbWidth 100 give distance 260 and 3 tiles, the last
        // one squeezed into 940..1000.
        if (lastBitmap != null) {
            float left = drawRect.right;
            int distance = (int) (width - left);
            int count = distance / thumbWidth;

            if (distance % thumbWidth != 0) {
                count++;
            }
            for (int i = 0; i < count; i++) {
                RectF area = new RectF(left, drawRect.top, Math.min(thumbWidth + left, width), drawRect.bottom);
                canvas.drawBitmap(lastBitmap, null, area, thumbPaint);
                left = area.right;
            }
        }
        canvas.restoreToCount(saveCount);
        return false;
    }

    /**
     * Draws text in a rounded box and returns the x where the next label or icon should start, 20
     * px past the text width.
     */
    private float drawLabel(Canvas canvas, float left, String text, Paint paint) {
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        paint.getTextBounds(text, 0, text.length(), textBounds);
        // Distance from the text's vertical centre to its baseline, so adding it to a centre line
        // gives the baseline.
        float yDistance = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom;
        // Centres the text on the mute icon's mid-line, 10 px from the top, so labels and icon
        // line up.
        float y = yDistance + muteIcon.getHeight() / 2f + 10;
        float x = left + textBounds.width() / 2f;
        left = left + (textBounds.width() + 20);
        float h = textBounds.width() / 2f + 6;
        // The box pads the text bounds by 6 px on each side and 10 px above and below, centred on
        // the same line as the text.
        float v = textBounds.height() / 2f + 10;
        backgroundRect.set(x - h, y - yDistance - v, x + h, y - yDistance + v);
        canvas.drawRoundRect(backgroundRect, 5f, 5f, backgroundPaint);
        canvas.drawText(text, x, y, paint);
        return left;
    }

    /**
     * Returns null on a miss; ThumbCache is a shared instance, so views over the same media path
     * share entries.
     */
    private Bitmap getCachedThumb(Integer convertedTime) {
        return ThumbCache.getInstance().get(thumbKey(convertedTime));
    }

    /**
     * Keys combine the media path and the key time, so two scenes over the same file share
     * thumbnails.
     */
    private String thumbKey(int convertedTime) {
        String key = mediaObject.getMediaPath() + convertedTime;
        return MD5.getMD5(key);
    }

    /**
     * The bitmap is allocated at thumbnail size and filled by captureFrame, using the ex keyframe
     * mode flag.
     */
    private void onThumbLoaded(int pTime, int iTime) {
        Bitmap thumb = Bitmap.createBitmap(thumbWidth, thumbHeight, Bitmap.Config.ARGB_8888);
        boolean res = playerController.captureFrame(context, pTime, thumb, exMode);
        if (res) {
            cacheThumb(iTime, thumb);
            // Any pending delayed redraw is dropped and a redraw is posted at once.
            handler.removeMessages(100);
            handler.sendEmptyMessage(100);
        } else {
            // Marks the key as no longer loading, so a later updatePlayback can request it again;
            // the unused bitmap is recycled.
            ThumbInfo Result = new ThumbInfo(null);
            Result.setIsloading(false);
            ThumbCache.getInstance().putInfo(thumbKey(iTime), Result);
            thumb.recycle();
        }
    }

    /**
     * Coalesces redraw requests: each call cancels the previous one and restarts a 150 ms delay.
     */
    private void scheduleRedraw() {
        handler.removeMessages(100);
        handler.sendEmptyMessageDelayed(100, 150);
    }

    /**
     * Unlike setScene, this keeps the existing thumbTimes, rounds the width up and invalidates.
     */
    public void bindScene(Scene scene) {
        if (scene == null) {
            return;
        }
        retryCount = 0;
        this.scene = scene;
        mediaObject = this.scene.getAllMedia().get(0);
        int duration = EditorUtils.secondsToMs(scene.getDuration());

        // Width in pixels is duration over thumbDuration times thumbWidth. Example: 3500 ms at
        // 1000 ms and 100 px gives 350.
        measuredSize[0] = (int) Math.ceil(duration / (thumbDuration + 0f) * thumbWidth);
        measuredSize[1] = thumbHeight;
        setLayoutParams(new FrameLayout.LayoutParams(measuredSize[0], measuredSize[1]));
        invalidate();
    }

    /**
     * 更新播放
     *
     * @param timeMs
     * @param itime
     * @param ptime
     */
    public void updatePlayback(int timeMs, int itime, int ptime) {
        // itime becomes startTime and ptime becomes timeOffset, the opposite order of the
        // parameter names.
        if (playerProvider != null) {
            RunnablePriority2.setPlayerProgress(playerProvider.getPlayerProgress());
        }
        setTimeInfo(itime, ptime);
        // A still image has only one key, so only that one is requested.
        if (EditorUtils.isStaticImage(mediaObject)) {
            requestThumb(thumbTimes.get(0));//放入队列
        } else {
            boolean isUploadProgress = false;
            // Turns the trim points into thumbTimes indices. Example: 2500 ms becomes (2500 - 100)
            // / 1000 = 2, the 2100 key.
            int trimstart = (EditorUtils.secondsToMs(mediaObject.getTrimStart()) - 100) / 1000;
            int trimEnd = (EditorUtils.secondsToMs(mediaObject.getTrimEnd()) - 100) / 1000;
            // A negative time asks only for the thumbnail at the trim end, or the last key when
            // the trim end index is out of range.
            if (timeMs < 0) {
                if (trimEnd < thumbTimes.size()) {
                    requestThumb(thumbTimes.get(trimEnd));
                } else {
                    requestThumb(thumbTimes.get(thumbTimes.size() - 1));
                }
                return;
            }
            // Slow motion is treated as 1x, and fast speeds step over keys. At 2.5x, clamp is 2,
            // so every second key is requested.
            int clamp = (int) Math.max(1f, mediaObject.getSpeed());       //只保留加速
            int sec = thumbCount * clamp;  //倍速缩放
            // Index of the current second inside the media, offset by the trim start.
            int curtime = trimstart + (int) (timeMs * mediaObject.getSpeed() / 1000);

            // Example: thumbCount 7, clamp 2, curtime 10, trimstart 0 and trimEnd 29 give sec 14,
            // from max(-2, -4) then 0, and to min(31, 24) = 24.
            int from = Math.max(trimstart - 2, (curtime - sec));
            from = Math.max(from, 0);       //防止出现负值
            int to = trimEnd + 2;                                   //结尾时备用数据
            to = Math.max(0, Math.min(to, curtime + sec));

            // After a large jump, the redraw happens at once and the per-key delayed redraws below
            // are suppressed.
            if (playerProvider != null) {
                int currentProgress = playerProvider.getPlayerProgress();
                if (Math.abs(lastProgress - currentProgress) > progressThreshold) {
                    handler.removeMessages(100);
                    updateProgress(currentProgress);
                    isUploadProgress = true;
                }
            }

            while (from < thumbTimes.size()) {
                if (from < to) {
                    Integer convertTime = thumbTimes.get(from);
                    ThumbInfo ThumbInfo = ThumbCache.getInstance().getInfo(thumbKey(convertTime));
                    // A key is requested when it has no entry, or when its bitmap is missing or
                    // recycled and no load is pending; otherwise only a redraw is scheduled.
                    if (ThumbInfo == null ||
                            (ThumbInfo.getBmp() == null || ThumbInfo.getBmp().isRecycled()) && !ThumbInfo.isIsloading()) {
                        requestThumb(convertTime);
                    } else {
                        if (!isUploadProgress) {
                            scheduleRedraw();
                        }
                    }
                    from += clamp;
                } else {
                    break;
                }
            }
        }
    }

    public Scene getScene() {
        return scene;
    }

    /**
     * Scans forward and returns the first cached thumbnail, or the placeholder when none is
     * cached.
     */
    public Bitmap getThumb() {
        Bitmap bmp = null;
        for (int i = 0; i < thumbTimes.size(); i++) {
            bmp = getCachedThumb(floorToSecond(i * thumbDuration) + 100);
            if (bmp != null) {
                break;
            }
        }
        if (bmp == null) {
            bmp = placeholderBitmap;
        }
        return bmp;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Fills the whole strip, inset 6 px on each side to match the thumbnail margins.
        backgroundRect.set(6, 0, getWidth() - 6, getHeight());
        canvas.drawRoundRect(backgroundRect, 0, 0, backgroundPaint);
        this.thumbDuration = EditorUtils.secondsToMs(SizeConfig.scale);

        // The labels need mediaObject and scene, so they are skipped when drawThumbs drew nothing.
        if (drawThumbs(canvas)) {
            return;
        }

        // Ending label when the ending flag is set and the view is not focused; otherwise, when
        // selected, the scene duration in seconds with one decimal.
        float left = 20;
        if (ending && !focused) {
            left = drawLabel(canvas, left, context.getString(R.string.edit_menu_ending), smallTextPaint);
        } else if (selected) {
            left = drawLabel(canvas, left, decimalFormat.format(scene.getDuration()) + "s", textPaint);
        }

        // Speed and mute markers apply to video only and follow after any label drawn above.
        if (mediaObject.getMediaType() == MediaType.MEDIA_VIDEO_TYPE && !ending) {
            if (mediaObject.getSpeed() != 1) {
                left = drawLabel(canvas, left, decimalFormat.format(mediaObject.getSpeed()) + "x", textPaint);
            }
            if (muted) {
                muteIconRect.set(left, 10, left + muteIcon.getWidth(), muteIcon.getHeight() + 10);
                canvas.drawBitmap(muteIcon, null, muteIconRect, null);
            }
        }
    }

    /**
     * Ignores the parent's constraints and always reports the size set by setScene or bindScene.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(measuredSize[0], measuredSize[1]);
    }

    public void setEnding(boolean ending) {
        this.ending = ending;
        invalidate();
    }

    /**
     * 是否使用了ex关键帧模式,影响缩略图读取
     *
     * @param ex
     */
    public void setExMode(boolean ex) {
        // Passed to every captureFrame call made after this is set.
        this.exMode = ex;
    }

    /**
     * 图片缩略图滚动起始位置
     *
     * @param scrollX 滚动的距离
     */
    public void setImageTrimDistance(float scrollX) {
        // Accumulates the scroll and wraps it by thumbWidth. Example: 80 + 50 with 100 px
        // thumbnails gives 30; Java's % keeps the sign of a negative sum.
        trimDistance = (trimDistance + scrollX) % thumbWidth;
    }

    public void setMute(boolean flag) {
        this.muted = flag;
        invalidate();
    }

    /**
     * A null scene resets measuredSize to zero width and leaves everything else, including layout
     * params, unchanged.
     */
    public void setScene(Scene scene) {
        measuredSize[0] = 0;
        measuredSize[1] = thumbHeight;
        if (scene == null) {
            return;
        }
        retryCount = 0;
        this.scene = scene;
        mediaObject = this.scene.getAllMedia().get(0);
        thumbTimes.clear();
        // Keys are one per whole second at i*1000 + 100, plus the mid-point of any leftover
        // fraction. Example: 3400 ms gives 100, 1100, 2100 and 3200.
        if (EditorUtils.isStaticImage(mediaObject)) {
            thumbTimes.add(100);
        } else {
            int duration = EditorUtils.secondsToMs(mediaObject.getIntrinsicDuration());
            int seconds = duration / 1000;
            for (int i = 0; i < seconds; i++) {
                thumbTimes.add(i * 1000 + 100);
            }
            int key = duration % 1000;
            if (key > 0) {
                thumbTimes.add(duration - (int) (key * .5f));
            }
        }
        int duration1 = EditorUtils.secondsToMs(scene.getDuration());
        // Same width formula as bindScene but truncated, and no invalidate is issued here.
        measuredSize[0] = (int) (duration1 / (thumbDuration + 0f) * thumbWidth);
        setLayoutParams(new FrameLayout.LayoutParams(measuredSize[0], measuredSize[1]));
    }

    /**
     * Both flags only affect which label onDraw shows.
     */
    public void setSelect(boolean select, boolean focused) {
        this.selected = select;
        this.focused = focused;
        invalidate();
    }

    /**
     * sTime is added to each key to form the capture position; iTime is the base of the task
     * priority and the origin of the draw window.
     */
    public void setTimeInfo(int sTime, int iTime) {
        this.startTime = sTime;
        this.timeOffset = iTime;
    }
}
