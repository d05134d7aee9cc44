/*
 * Draws one scene's strip of thumbnails on an editing timeline, sized so that every
 * thumbDurationMs of scene time takes thumbWidth pixels. setScene builds the list of capture
 * timestamps and sizes the view; updateThumbs then picks a window of those timestamps around the
 * play position and, for each one that is neither cached nor loading, marks it loading in
 * ThumbCache and posts a PriorityTask to the ThumbnailLoader. A finished snapshot is stored by
 * generateThumb, which sends message 100 to a main-looper handler that invalidates; onDraw then
 * tiles cached bitmaps or a fallback across the width and overlays duration, speed and mute
 * labels. setScene must run before updateThumbs, which reads timestamps and mediaObject.
 */
package com.bravotra.watermark.ui.edit;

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

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bravotra.watermark.R;
import com.bravotra.watermark.cache.ThumbCache;
import com.bravotra.watermark.callback.PlayerProgressProvider;
import com.bravotra.watermark.util.DisplayConfig;
import com.bravotra.watermark.util.MediaHelper;
import com.bravotra.watermark.model.ThumbInfo;
import com.bravotra.watermark.ui.edit.thumb.PriorityTask;
import com.bravotra.watermark.ui.edit.thumb.ThumbnailLoader;
import com.vecore.base.http.MD5;
import com.vecore.base.lib.utils.CoreUtils;
import com.vecore.base.lib.utils.LogUtil;
import com.vecore.models.MediaObject;
import com.vecore.models.MediaType;
import com.vecore.models.Scene;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * 时间线上的片段缩略图条
 */
public class ThumbNailLineItem extends View {
    private final int screenWidth;
    /**
     * Count of whole thumbnails across the screen; it sets how far drawImage's video window
     * reaches on each side of the play position.
     */
    private int visibleThumbs;
    /**
     * Static, so it is shared by every instance and rewritten by each construction from that
     * instance's screen and thumbnail widths.
     */
    public static int preloadCount = 6;

    private String tag = ThumbNailLineItem.class.getSimpleName();
    private Scene scene;
    private MediaObject mediaObject;
    private boolean isMuted = false;//是否静音
    /**
     * Width and height that onMeasure reports; setScene and refreshScene recompute them.
     */
    private int[] measuredSize = new int[2];
    private Bitmap placeholder;
    /**
     * Top and bottom stay at 0 and thumbHeight while left and right are rewritten per tile; after
     * drawImage's loops, right marks where the last tile ended, which the repeat fill uses as its
     * start.
     */
    private RectF drawRect = new RectF(); //绘制矩形
    private boolean isSelected = false;
    private boolean isActive = false;
    private Paint fillPaint;
    private Paint textPaint;
    private Paint smallTextPaint;
    private Paint backgroundPaint;
    private DecimalFormat durationFormat = new DecimalFormat("0.0");
    private Rect textBounds = new Rect();
    private RectF labelRect = new RectF();
    private Bitmap muteIcon;
    private RectF muteRect;
    private boolean isEnding = false;
    /**
     * Horizontal shift of still-image tiles, accumulated by setImageTrimDistance and kept under
     * one thumbnail width in magnitude.
     */
    private float imageOffset = 0;
    private Context context;
    /**
     * Counts draws that found no usable bitmap; it limits delayed redraws and is reset when a
     * scene is bound.
     */
    private int retryCount = 0;
    /**
     * Added to each timestamp to form the time passed to loader.snapshot.
     */
    private int startTime;
    private boolean exMode = false;
    /**
     * Scene position on the timeline; it maps thumbnail times to timeline times for task priority
     * and for drawImage's window.
     */
    private int startOffset;

    /**
     * Capture times in media milliseconds, ascending; index i holds the capture for second i, and
     * the last entry may be the midpoint of a trailing fraction.
     */
    private ArrayList<Integer> timestamps = new ArrayList<>();
    /**
     * Timeline milliseconds per thumbnail; onDraw reloads it from DisplayConfig.scale on every
     * draw.
     */
    private int thumbDurationMs;
    private int thumbWidth;
    private int thumbHeight;

    private final ThumbnailLoader loader;
    private final PlayerProgressProvider provider;


    public ThumbNailLineItem(Context context, @Nullable AttributeSet attrs, ThumbnailLoader loader, PlayerProgressProvider provider) {
        super(context, attrs);
        this.loader = loader;
        this.provider = provider;
        screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
        this.context = context;
        initConstant();
    }


    /**
     * Both divisions use int operands, so they truncate: with screenWidth 1080 and thumbWidth 120,
     * preloadCount = 1080/120/2 + 2 = 4 + 2 = 6 and visibleThumbs = 9.
     */
    private void initConstant() {
        //计算缩率图的时长与尺寸
        thumbDurationMs = MediaHelper.secondsToMillis(DisplayConfig.scale);
        thumbWidth = DisplayConfig.thumbWidth;
        thumbHeight = DisplayConfig.thumbHeight;
        drawRect.set(0, 0, 0, thumbHeight);
        preloadCount = screenWidth / thumbWidth / 2 + 2;
        visibleThumbs = (int) Math.ceil(screenWidth / thumbWidth);
        //默认图片
        Bitmap source = BitmapFactory.decodeResource(getResources(), R.drawable.vepub_placeholder);
        float ratio = (thumbWidth * 1.0f / source.getWidth());
        Matrix matrix = new Matrix();
        matrix.postScale(ratio, ratio);
        // Scales the placeholder so its width equals thumbWidth and keeps the source's aspect
        // ratio.
        placeholder = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, false);
        // createBitmap may hand back the source itself, so it is recycled only when a new bitmap
        // came back.
        if (placeholder != source && !source.isRecycled()) {
            source.recycle();
        }

        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextSize(CoreUtils.dip2px(context, 10));
        textPaint.setTextAlign(Paint.Align.CENTER);

        textPaint.setColor(Color.WHITE);
        smallTextPaint = new Paint();
        smallTextPaint.setAntiAlias(true);
        smallTextPaint.setTextSize(CoreUtils.dip2px(context, 8));
        smallTextPaint.setTextAlign(Paint.Align.CENTER);
        smallTextPaint.setColor(Color.WHITE);

        backgroundPaint = new Paint();
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setColor(ContextCompat.getColor(context, R.color.vepub_bg_audio));
        muteIcon = BitmapFactory.decodeResource(getResources(), R.drawable.vepub_ic_mute_n);
        muteRect = new RectF();
    }

    /**
     * Stores a bitmap under the same key scheme that getCachedThumb reads.
     */
    private void cacheThumb(Integer startTime, Bitmap pic) {
        ThumbCache.getInstance().putBitmap(thumbKey(startTime), pic, true);
    }

    /**
     * A live cached bitmap only triggers a debounced redraw; otherwise a loading marker goes into
     * ThumbCache first, which is what stops updateThumbs from posting the same timestamp again
     * while the task is queued.
     */
    private void loadThumb(int startTime) {
        Bitmap thumb = getCachedThumb(startTime);
        boolean done = thumb != null && !thumb.isRecycled();

        // 已经有可用缓存，只做轻量刷新，不再重复提交截图任务
        if (done) {
            scheduleRefresh();
        } else {
            ThumbInfo thumbInfo = new ThumbInfo(null);
            thumbInfo.setIsloading(true);
            ThumbCache.getInstance().putInfo(thumbKey(startTime), thumbInfo);
            //拉取缩略图
            int actualStartTime = this.startTime + startTime;
            int trimStartMs = MediaHelper.secondsToMillis(Math.abs(mediaObject.getTrimStart()));
            int reltimeStartTime = 0;
            boolean nearProgress = false;
            // Priority time example: trimStart 2 s gives trimStartMs 2000; a timestamp of 5100
            // gives start 3100; with trimEnd 10 s, 5100 ≤ 10000, so the task gets startOffset +
            // 3100. With both trims zero every timestamp counts as near; timestamps that are not
            // near keep priority time 0.
            if (provider != null) {
                //计算该时间点在时间线上的位置，用于任务优先级
                int start = startTime - trimStartMs;
                int trimEndMs = MediaHelper.secondsToMillis(mediaObject.getTrimEnd());
                if (trimStartMs != 0 || trimEndMs != 0) {
                    if (start >= -2 && trimStartMs >= 0 && startTime <= trimEndMs) {
                        nearProgress = true;
                    }
                } else {
                    nearProgress = true;
                }
                if (nearProgress) {
                    reltimeStartTime = startOffset + start;
                }
            }
            // Captures the media and key so the task can detect that the view was rebound to other
            // media before it ran; it then leaves a non-loading entry under the old key so that
            // timestamp can be requested again later.
            MediaObject postedMedia = mediaObject;
            String postedKey = thumbKey(startTime);
            PriorityTask priorityTask = new PriorityTask(actualStartTime, startTime, () -> {
                if (mediaObject == postedMedia) {
                    generateThumb(actualStartTime, startTime);
                } else {
                    ThumbInfo stale = new ThumbInfo(null);
                    stale.setIsloading(false);
                    ThumbCache.getInstance().putInfo(postedKey, stale);
                }
            }, reltimeStartTime);
            loader.post(priorityTask);
        }
    }

    //截图完成或需要刷新时，按当前播放进度重绘
    private Handler progressHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            //不断更新播放进度，绘制出缩略图
            int progress;
            // Message 100 is sent both at once by generateThumb and delayed by scheduleRefresh;
            // every send first removes a pending one, so at most one waits.
            if (msg.what == 100) {
                if (provider != null) {
                    progress = provider.getPlayerProgress();
                } else {
                    progress = 0;
                }
                setProgress(progress);
            }
        }
    };

    /**
     * Rebinds the scene without rebuilding timestamps; unlike setScene the width is rounded up,
     * e.g. 10.05 s at 1000 ms and 120 px per thumbnail gives ceil(1206.0) = 1206.
     */
    public void refreshScene(Scene scene) {
        if (scene == null) {
            return;
        }
        retryCount = 0;
        this.scene = scene;
        // Uses the scene's first media only, so a scene with no media would throw here.
        this.mediaObject = scene.getAllMedia().get(0);
        // Clearing the fallback makes drawImage search again for the new media.
        fixedBitmap = null;
        int totalDurationMs = MediaHelper.secondsToMillis(scene.getDuration());
        measuredSize[0] = (int) Math.ceil(totalDurationMs / (thumbDurationMs + 0.0f) * thumbWidth);
        measuredSize[1] = thumbHeight;
        setLayoutParams(new FrameLayout.LayoutParams(measuredSize[0], measuredSize[1]));
        invalidate();
    }

    /**
     * rTime is the position inside the scene in ms; a negative value means it is not known yet.
     * Example with trim 3–20 s, speed 1, preloadCount 6 and rTime 5000: tStartMs 2900 and tEndMs
     * 19900; currentIndex = 2 + 5 = 7; raw window 1..13; windowStart = max(0, 1) = 1 and windowEnd
     * = min(21, 13) = 13, so indexes 1 to 12 are checked.
     */
    public void updateThumbs(int rTime, int startTime, int offset) {
        if (provider != null) {
            PriorityTask.setPlayerProgress(provider.getPlayerProgress());
        }
        setTimeInfo(startTime, offset);
        //如果是图片，取第一帧即可
        if (MediaHelper.isNonGifImage(mediaObject)) {
            // A still image has the single timestamp 100, so one capture serves every tile.
            loadThumb(timestamps.get(0));
        } else {
            int tStartMs = MediaHelper.secondsToMillis(mediaObject.getTrimStart()) -100;
            int tEndMs = MediaHelper.secondsToMillis(mediaObject.getTrimEnd()) -100;

            if (rTime < 0) {//时间未就绪，只加载裁剪终点处的一张缩略图
                // Index of the second holding the trim end, limited to the last timestamp when it
                // lies past the list.
                int end = tEndMs / 1000;
                if (end < timestamps.size()) {
                    loadThumb(timestamps.get(end));
                } else {
                    loadThumb(timestamps.get(timestamps.size() - 1));
                }
                return;
            }

            // At speeds above 1 the loop steps over indexes and the span grows by the same factor,
            // e.g. at 2x every second index is taken over twice the range, so the count of loads
            // stays about the same.
            int skip = (int) Math.max(1, mediaObject.getSpeed());
            int span = preloadCount * skip;
            int currentIndex = (tStartMs / 1000) + (int) (rTime * mediaObject.getSpeed() / 1000);

            // 预热窗口
            int rawStart = currentIndex - span;
            int rawEnd = currentIndex + span;
            int windowStart = Math.max(Math.max(tStartMs / 1000 - 2, rawStart), 0);
            int windowEnd = Math.max(Math.min(tEndMs / 1000 + 2, rawEnd), 0);

            // 播放进度跳变时已立即刷新，不再延迟刷新
            boolean skipRefresh = false;
            int playerProgress = 0;
            if (provider != null) {
                playerProgress = provider.getPlayerProgress();
                // 如果播放进度跳变超过20秒，进行一次立即刷新
                if (Math.abs(lastProgress - playerProgress) > progressJumpThreshold) {
                    progressHandler.removeMessages(100);
                    setProgress(playerProgress);
                    skipRefresh = true;
                }
            }

            // 是否已立即刷新
            boolean refreshed = skipRefresh;
            int index = windowStart;

            // 加载窗口内尚未缓存的缩略图
            while (index < timestamps.size() && index < windowEnd) {
                Integer ts = timestamps.get(index);
                String key = thumbKey(ts);
                ThumbInfo thumb = ThumbCache.getInstance().getInfo(key);
                // An entry counts as present when it holds a live bitmap or is still loading; a
                // failed snapshot leaves neither, so the next pass requests it again.
                if (thumb != null && ((thumb.getBmp() != null && !thumb.getBmp().isRecycled()) || thumb.isIsloading())) {
                    if (!refreshed) {
                        scheduleRefresh();
                    }
                } else {
                    loadThumb(ts);
                }
                index = index + skip;
            }
        }

    }

    public Scene getScene() {
        return scene;
    }

    /**
     * Probes keys alignToSecond(i * thumbDurationMs) + 100 in order, e.g. 100, 1100, 2100 at 1000
     * ms per thumbnail, and returns the first cached one, else the placeholder.
     */
    public Bitmap getThumb() {
        for (int i = 0; i < timestamps.size(); i++) {
            int time = alignToSecond(i * thumbDurationMs) + 100;
            Bitmap bmp = getCachedThumb(time);
            if (bmp != null) {
                return bmp;
            }
        }
        return placeholder;
    }

    // 计算秒对齐时间戳
    private int alignToSecond(int timestamp) {
        return timestamp / 1000 * 1000;
    }

    /**
     * Returns true when nothing was drawn because there is no media or no timestamps, so onDraw
     * skips the labels; otherwise it draws the tiles and returns false. Each return restores the
     * layer saved below.
     */
    private boolean drawImage(Canvas canvas) {
        if (mediaObject == null) {
            Log.e(tag, "drawImage: mMediaObject is null " + this);
            return true;
        }
        if (provider != null) {
            PriorityTask.setPlayerProgress(provider.getPlayerProgress());
        }
        Bitmap bmp = null;
        int count = canvas.saveLayer(0, 0, getWidth(), getHeight(), fillPaint, Canvas.ALL_SAVE_FLAG);
        // Fallback order: the stored fixedBitmap, then the capture at the last timestamp, then the
        // latest second-aligned capture found by searching backward; whichever is found is kept in
        // fixedBitmap so later draws skip the search until a scene is bound.
        if (fixedBitmap != null && !fixedBitmap.isRecycled()) {
            bmp = fixedBitmap;
        } else if (timestamps != null && timestamps.size() > 0) {
            //使用最后一张已缓存的缩略图作为填充图
            Bitmap sourceBmp = getCachedThumb(timestamps.get(timestamps.size() - 1));
            if (sourceBmp == null) {
                for (int finalI = timestamps.size() - 1; finalI >= 0; finalI--) {
                    //找到截图成功的最后一张图。如果所有图片都未成功，那么就一直填充placeholder
                    sourceBmp = getCachedThumb(alignToSecond(finalI * thumbDurationMs) + 100);
                    if (sourceBmp != null) {
                        bmp = Bitmap.createBitmap(sourceBmp);
                        fixedBitmap = bmp;
                        break;
                    }
                }
            } else {
                bmp = Bitmap.createBitmap(sourceBmp);
                fixedBitmap = bmp;
            }
        } else {
            canvas.restoreToCount(count);
            return true;
        }
        // With no fallback the placeholder is used and a redraw is posted after 800 ms; retryCount
        // is raised before the check, so at most 9 such redraws happen per bound scene.
        if (bmp == null || bmp.isRecycled()) {
            LogUtil.w(tag, "drawImage: xxxx " + bmp + " obj:" + this + " mFixedInfo:" + fixedBitmap + " nCount:" + retryCount);
            if (placeholder != null) {
                bmp = placeholder;
            }
            retryCount++;
            if (retryCount < 10) {
                postInvalidateDelayed(800);
            }
        }
        int totalWidth = getWidth();
        Bitmap lastDrawn;
        // 图片按缩略图宽度平铺，平铺起点随裁剪偏移
        if (MediaHelper.isNonGifImage(mediaObject)) {
            int index = -1;
            lastDrawn = null;
            while (index >= -1) {
                Rect src = new Rect(0, 0, thumbWidth, thumbHeight);
                float left = index * thumbWidth - imageOffset;
                index++;
                float right = index * thumbWidth - imageOffset;
                if (right <= 6) {
                    continue;
                }
                if (left <= 6) {//左边界
                    src.left = (int) (thumbWidth - right + 6);
                    left = 6;
                }
                if (left < totalWidth && right >= totalWidth - 6) {//右边界，绘制完成后结束
                    src.set(0, 0, (int) (thumbWidth - right + totalWidth - 6), thumbHeight);
                    index = -100;
                    right = totalWidth - 6;
                }
                drawRect.left = left;
                drawRect.right = right;
                if (bmp.isRecycled()) {
                    if (placeholder != null) {
                        canvas.drawBitmap(placeholder, src, drawRect, fillPaint);
                        lastDrawn = placeholder;
                    }
                    continue;
                }
                canvas.drawBitmap(bmp, src, drawRect, fillPaint);
                lastDrawn = bmp;
            }
        } else {
            Rect src;
            float right;
            float left;
            int startMs = MediaHelper.secondsToMillis(Math.abs(mediaObject.getTrimStart()));
            int maxEndMs = MediaHelper.secondsToMillis(mediaObject.getIntrinsicDuration());
            // The trim start shifts all tiles left, e.g. startMs 3000 at 1000 ms per thumbnail,
            // speed 1 and width 120 gives xOffset -360.
            int xOffset = -(int) ((startMs + 0.0f) / (thumbDurationMs + 0.0f) / mediaObject.getSpeed() * thumbWidth);
            // 每张缩略图对应的素材时长
            float step = thumbDurationMs * mediaObject.getSpeed();
            int thumbCount = (int) (timestamps.size() / mediaObject.getSpeed() / DisplayConfig.scale);
            int start = 0;
            int end = thumbCount;
            if (provider != null) {
                // The window starts three screens before the play position and spans seven
                // screens. Example: progress 20000, startOffset 5000, visibleThumbs 9, startMs
                // 3000: max(0, 15 - 27) = 0, plus 3, gives start 3 and end 66.
                start = (int) (Math.max(0, (provider.getPlayerProgress() - startOffset) / thumbDurationMs - visibleThumbs * 3) + startMs / thumbDurationMs / mediaObject.getSpeed());
                end = start + visibleThumbs * 7;
            }
            lastDrawn = null;
            int index = start;
            while (index >= 0 && index < thumbCount && index < end) {
                int nStartTime = alignToSecond((int) (index * step)) + 100;
                //裁剪起点之前超过5张的缩略图不绘制
                if (nStartTime < startMs - 5 * step) {
                    index++;
                    continue;
                }
                // 已经是最后一张图，使用最后一个截图时间点
                if ((maxEndMs - nStartTime) < 1000) {
                    nStartTime = timestamps.get(timestamps.size() - 1);
                }
                Bitmap cached = getCachedThumb(nStartTime);
                // A tile not yet captured shows the fallback, and a tile is dropped only when
                // there is no fallback either.
                if (cached == null) {
                    cached = bmp;
                }
                if (cached == null) {
                    index++;
                    continue;
                }
                left = xOffset + index * thumbWidth;
                right = left + thumbWidth;
                index++;
                src = new Rect(0, 0, thumbWidth, thumbHeight);
                //超出左边界在左边处理，超出右边界在右边处理
                if (right < 6) {
                    continue;
                }
                if (left <= 6) {//左边界
                    left = 6;
                    src.left = thumbWidth - (int) right + 6;
                }
                // Clips the tile that crosses the right inset and sets index to -1, which ends the
                // loop.
                if (left <= totalWidth && right >= totalWidth - 6) {
                    src.right = thumbWidth - (int) right + totalWidth - 6;
                    right = totalWidth - 6;
                    index = -1;
                }
                drawRect.left = left;
                drawRect.right = right;
                if (cached.isRecycled()) {
                    if (placeholder != null) {
                        canvas.drawBitmap(placeholder, src, drawRect, fillPaint);
                        lastDrawn = placeholder;
                    }
                } else {
                    canvas.drawBitmap(cached, src, drawRect, fillPaint);
                    lastDrawn = cached;
                }

            }
            // When the loop stopped at the window limit instead of the right edge, the strip
            // beyond is left unfilled rather than repeating a tile far from the play position.
            if (index >= end) {
                lastDrawn = null;
            }
        }
        //重复填充最后一张
        if (lastDrawn != null) {
            float lastStop = drawRect.right;
            int total = (int) (totalWidth - lastStop);
            int count2 = total / thumbWidth;
            if (total % thumbWidth != 0) {
                count2++;
            }
            for (int j = 0; j < count2; j++) {
                RectF rectF = new RectF(lastStop, drawRect.top, Math.min(lastStop + thumbWidth, totalWidth), drawRect.bottom);
                canvas.drawBitmap(lastDrawn, null, rectF, fillPaint);
                lastStop = rectF.right;
            }
        }
        canvas.restoreToCount(count);
        return false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Background spans the width minus 6 px on each side, matching the insets the tiles use.
        labelRect.set(6, 0, getWidth() - 6, getHeight());
        canvas.drawRoundRect(labelRect, 0, 0, backgroundPaint);
        // Reloaded on each draw so a scale change in DisplayConfig takes effect on the next frame.
        thumbDurationMs = MediaHelper.secondsToMillis(DisplayConfig.scale);

        if (drawImage(canvas)) {
            return;
        }
        // Labels run left to right from x = 20; each drawLabel returns the x of the next label.
        float lastStop = 20;
        // An ending clip shows the ending text unless it is active; otherwise a selected clip
        // shows its duration with one decimal.
        if (isEnding && !isActive) {
            lastStop = drawLabel(canvas, lastStop, context.getString(R.string.edit_menu_ending), smallTextPaint);
        } else if (isSelected) {
            String duration = durationFormat.format(scene.getDuration()) + "s";
            lastStop = drawLabel(canvas, lastStop, duration, textPaint);
        }

        if (mediaObject.getMediaType() == MediaType.MEDIA_VIDEO_TYPE) {
            if (!isEnding) {
                // 绘制视频速度
                if (mediaObject.getSpeed() != 1.0f) {
                    String speed = durationFormat.format(mediaObject.getSpeed()) + "x";
                    lastStop = drawLabel(canvas, lastStop, speed, textPaint);
                }
                // 绘制视频静音图标
                if (isMuted) {
                    muteRect.set(lastStop, 10, lastStop + muteIcon.getWidth(), 10 + muteIcon.getHeight());
                    canvas.drawBitmap(muteIcon, null, muteRect, null);
                }
            }
        }
    }

    /**
     * Centers text at x plus half its width and returns x + width + 20 for the next label. The
     * vertical center is fixed at 10 + half the mute icon height, the same middle as the icon
     * drawn at y = 10; baseline minus textOffset recovers that center from the font metrics.
     */
    private float drawLabel(Canvas canvas, float x, String text, Paint paint) {
        float offsetY = 10;
        float textWidth = 0;
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        // 文本尺寸统一按textPaint测量
        textPaint.getTextBounds(text, 0, text.length(), textBounds);
        float baseline = fontMetrics.bottom - fontMetrics.top;
        baseline /= 2f;
        baseline -= fontMetrics.bottom;
        float textOffset = baseline;

        baseline += muteIcon.getHeight() / 2f + offsetY;

        // 计算文本背景矩形
        textWidth = (x + textBounds.width() / 2f);
        x += (textBounds.width() + 10 * 2);// 下一个标签的起始坐标
        // The background extends 6 px left and right and 10 px above and below the measured text.
        float cx = textBounds.width() / 2f + 6;
        float cy = textBounds.height() / 2f + 10;
        float centerY = baseline - textOffset;
        labelRect.set(textWidth - cx, centerY - cy, textWidth + cx, centerY + cy);

        // 绘制文本背景矩形
        canvas.drawRoundRect(labelRect, 5, 5, backgroundPaint);

        canvas.drawText(text, textWidth, baseline, paint);
        return x;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int resolvedWidth = measuredSize[0];
        int resolvedHeight = measuredSize[1];
        setMeasuredDimension(resolvedWidth, resolvedHeight);
    }

    public void setEnding(boolean isEnding) {
        this.isEnding = isEnding;
        invalidate();

    }

    public void setExMode(boolean exMode) {
        this.exMode = exMode;
    }

    /**
     * Java's remainder keeps the sign of the running total, e.g. 100 + 50 with thumbWidth 120
     * gives 30, and -150 gives -30.
     */
    public void setImageTrimDistance(float value) {
        imageOffset += value;
        imageOffset = imageOffset % thumbWidth;
    }

    public void setMute(boolean mute) {
        this.isMuted = mute;
        invalidate();
    }

    /**
     * A null scene resets the width to 0 but keeps the old media and timestamps.
     */
    public void setScene(Scene scene) {
        measuredSize[0] = 0;
        measuredSize[1] = thumbHeight;
        if (scene == null) {
            return;
        }
        retryCount = 0;
        this.scene = scene;

        this.mediaObject = scene.getAllMedia().get(0);
        fixedBitmap = null;
        timestamps.clear();
        int nCount;
        if (MediaHelper.isNonGifImage(mediaObject)) {
            timestamps.add(100);
        } else {
            // Example: intrinsic duration 3.4 s gives 3400 ms: three full seconds yield 100, 1100
            // and 2100, and the 400 ms remainder adds 3400 - 200 = 3200.
            int videoDuration = MediaHelper.secondsToMillis(mediaObject.getIntrinsicDuration());
            nCount = videoDuration / 1000;
            for (int index = 0; index < nCount; index++) {
                timestamps.add(1000 * index + 100);
            }
            int remain = videoDuration % 1000;    // 不足1秒的剩余部分取其中点截图
            if (remain > 0) {
                timestamps.add(videoDuration - (int) (remain * 0.5));
            }
        }
        int totalDurationMs = MediaHelper.secondsToMillis(scene.getDuration());
        // Width is truncated here, unlike refreshScene, which rounds up.
        measuredSize[0] = (int) (totalDurationMs / (thumbDurationMs + 0.0f) * thumbWidth);
        setLayoutParams(new FrameLayout.LayoutParams(measuredSize[0], measuredSize[1]));
    }


    /**
     * Fallback tile reused by drawImage; binding a scene clears it.
     */
    private Bitmap fixedBitmap;

    public void setSelect(boolean selected, boolean isActive) {
        this.isSelected = selected;
        this.isActive = isActive;
        invalidate();
    }

    /**
     * startTime offsets snapshot times and offset places the scene on the timeline; both are read
     * by the next updateThumbs and drawImage.
     */
    public void setTimeInfo(int startTime, int offset) {
        this.startTime = startTime;
        this.startOffset = offset;
    }

    private Bitmap getCachedThumb(Integer key) {
        return ThumbCache.getInstance().getBitmap(thumbKey(key));
    }

    /**
     * Key is the MD5 of the media path joined with the time, so views showing the same media share
     * cached thumbnails.
     */
    private String thumbKey(int startTime) {
        return MD5.getMD5(mediaObject.getMediaPath() + startTime);
    }

    private int lastProgress = 0;
    /**
     * Progress change in ms, here 20 s, above which updateThumbs redraws at once instead of
     * waiting for the debounce.
     */
    private int progressJumpThreshold = 20 * 1000;

    /**
     * Snapshot fills a new ARGB_8888 bitmap; success caches it and replaces any pending delayed
     * redraw with an immediate one, while failure recycles the bitmap and records a non-loading
     * entry so updateThumbs will request that time again.
     */
    private void generateThumb(int actualStartTime, int startTime) {
        String key = thumbKey(startTime);
        Bitmap thumbBmp = Bitmap.createBitmap(thumbWidth, thumbHeight, Bitmap.Config.ARGB_8888);
        if (loader.snapshot(context, actualStartTime, thumbBmp, exMode)) {
            ThumbCache.getInstance().putBitmap(key, thumbBmp, true);
            progressHandler.removeMessages(100);
            progressHandler.sendEmptyMessage(100);
        } else {
            ThumbInfo fallback = new ThumbInfo(null);
            fallback.setIsloading(false);
            ThumbCache.getInstance().putInfo(key, fallback);
            thumbBmp.recycle();
        }
    }

    private void setProgress(int progress) {
        lastProgress = progress;
        invalidate();

    }

    /**
     * Debounce: each call drops the pending message, so only the last call within 150 ms leads to
     * a redraw.
     */
    private void scheduleRefresh() {
        progressHandler.removeMessages(100);
        progressHandler.sendEmptyMessageDelayed(100, 150);
    }

}
