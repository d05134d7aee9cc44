/*
 * Draws subtitle segments as rounded blocks on top of the scrolling thumbnail strip from
 * ThumbnailProgress, each with a one-line title, and lets the user tap a block to select it and
 * drag its handle edges to resize it. Each draw writes the selected block's handle rectangles, and
 * the next ACTION_DOWN hit-tests handles against them, so touch handling depends on the most
 * recent draw. The modules list and selectedIndex are shared between drawing, touch and scroll
 * handling. Scrolling clears the selection and shows only the sticker views of modules under the
 * indicator. After each draw, the selection listener learns whether any module is selected.
 */
package com.garsalix.teleprompter.view.controller;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.garsalix.teleprompter.R;
import com.garsalix.teleprompter.view.sticker.StickerView;

import java.util.ArrayList;
import java.util.List;

public class SubtitleThumbnailProgress extends ThumbnailProgress {
    /**
     * Kept in left-to-right order without overlap, because ACTION_MOVE bounds a dragged edge by
     * the entries at selectedIndex±1. Each rect is in content coordinates, which is why touch X
     * has getScrollX added.
     */
    public List<SubtitleModule> modules = new ArrayList<>();
    private SelectionListener selectionListener;
    /**
     * Set on ACTION_DOWN when the finger lands on a handle and cleared on up or cancel; they
     * decide which edge ACTION_MOVE changes.
     */
    private boolean draggingStart = false, draggingEnd = false;
    /**
     * Half-width in pixels of the band around a handle's left edge that counts as grabbing it.
     */
    private float handleTouchSlop = 20;
    /**
     * trackHeight is the y of the block bottoms. An unselected block's top sits moduleHeight above
     * it, while a selected block reaches up to 0, so selection makes a block taller.
     */
    private float trackHeight, moduleHeight;
    /**
     * Index of the module last touched. ACTION_MOVE edits this module and reads its neighbours,
     * and a scroll resets it to 0.
     */
    private int selectedIndex;
    /**
     * Handle positions of the selected module, recomputed in dispatchDraw and read by onTouchEvent
     * for handle hit tests.
     */
    private RectF leftIconRect;
    private RectF rightIconRect;
    public boolean touchDisabled;
    private Bitmap leftIcon;
    private Bitmap rightIcon;
    /**
     * Covers the whole left icon. It is also used as the destination size for both icons, so the
     * right icon is drawn at the left icon's size.
     */
    private Rect iconBounds;
    private Paint backgroundPaint;
    private TextPaint textPaint;
    /**
     * True from a down on a module until up or cancel; while set, onTouchEvent consumes the
     * gesture so the strip does not scroll.
     */
    private boolean touchingModule;

    public SubtitleThumbnailProgress(Context context) {
        this(context, null);
    }

    public SubtitleThumbnailProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SubtitleThumbnailProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Attributes are read by index; with null attrs (the one-argument constructor) every
        // default applies.
        final TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SubtitleThumbnailProgress);
        moduleHeight = ta.getDimension(1, 50);
        trackHeight = ta.getDimension(3, 60);
        ta.getDimension(2, 5);
        float textSize = ta.getDimension(5, 24);

        int color = ta.getColor(0, Color.parseColor("#2281DC"));
        int textColor = ta.getColor(4, Color.WHITE);
        ta.recycle();

        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        backgroundPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setColor(color);

        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);

        leftIconRect = new RectF();
        rightIconRect = new RectF();
        // Both bitmaps are needed at once, since iconBounds reads leftIcon's size right away and
        // every draw of a selected module uses both.
        leftIcon = BitmapFactory.decodeResource(context.getResources(), R.mipmap.subtitle_thumb_left);
        rightIcon = BitmapFactory.decodeResource(context.getResources(), R.mipmap.subtitle_thumb_right);
        iconBounds = new Rect(0, 0, leftIcon.getWidth(), leftIcon.getHeight());
    }

    /**
     * Renders the text centred on one line, ellipsized at the end, into an offscreen bitmap as
     * wide as the gap between the handles and as tall as the font. It then copies that bitmap onto
     * the block, vertically centred. A new bitmap is made and freed for each module on every
     * frame.
     */
    private void drawTitle(SubtitleModule module, Canvas canvas) {
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        float textHeight = fontMetrics.bottom - fontMetrics.top;
        // This is the top of the title bitmap, so that its full font height is centred on the
        // block. Example: centerY 40 and text height 30 give 25.
        float textY = module.rect.centerY() - (textHeight / 2.0f);
        // The title fills the gap between the two handle icons. Example: rect 100..500 with 40x40
        // icons gives 100+20+40=160 on the left and 500-40-20=440 on the right, so the width is
        // 280. A module no wider than both icons plus margins gets no title, because createBitmap
        // rejects a width of zero or less.
        int moduleTitleWidth = (int) ((module.rect.right - rightIcon.getWidth() - rightIcon.getHeight() / 2.0f) - (module.rect.left + leftIcon.getHeight() / 2.0f + iconBounds.width()));
        if (moduleTitleWidth <= 0) {
            return;
        }

        Bitmap titleBitmap = Bitmap.createBitmap(moduleTitleWidth, (int) (fontMetrics.bottom - fontMetrics.top), Bitmap.Config.ARGB_8888);
        android.graphics.Canvas layoutCanvas = new android.graphics.Canvas(titleBitmap);
        layoutCanvas.translate(0, 0);
        final StaticLayout layout;
        // 创建StaticLayout,绘图操作交给StaticLayout对象处理
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            layout = StaticLayout.Builder.obtain(module.text, 0, module.text.length(), textPaint, moduleTitleWidth)
                    .setAlignment(Layout.Alignment.ALIGN_CENTER)
                    .setMaxLines(1)          // 行数
                    .setEllipsize(TextUtils.TruncateAt.END)  // 超出部分隐藏的规则
                    .setEllipsizedWidth(moduleTitleWidth)    // 隐藏时占文字宽度
                    .build();
        } else {
            layout = new StaticLayout(module.text, 0, module.text.length(),
                    textPaint, moduleTitleWidth, Layout.Alignment.ALIGN_CENTER,
                    1f, 0f, false, TextUtils.TruncateAt.END,
                    moduleTitleWidth);
        }
        // 绘制文字
        layout.draw(layoutCanvas);

        // The x matches the left bound in the width formula, so the title starts just right of the
        // left icon and its margin.
        canvas.drawBitmap(titleBitmap, module.rect.left + leftIcon.getHeight() / 2.0f + iconBounds.width(), textY, null);
        titleBitmap.recycle();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        boolean selectedAny = false;
        for (int i = 0; i < modules.size(); i++) {
            SubtitleModule module = modules.get(i);
            module.rect.top = module.selected ? 0 : trackHeight - moduleHeight;
            canvas.drawRoundRect(module.rect, 4, 4, backgroundPaint);
            if (module.selected) {
                selectedAny = true;
                // The left icon is inset from the block's left by half its height. The right icon
                // ends half its height plus nothing more before the right edge minus its width
                // offset. Both are vertically centred. Example: rect 100..500, centerY 40 and
                // 40x40 icons give left 120..160, right 440..480, both spanning 20..60.
                leftIconRect.set(
                        module.rect.left + leftIcon.getHeight() / 2.0f,
                        module.rect.centerY() - leftIcon.getHeight() / 2.0f,
                        module.rect.left + leftIcon.getHeight() / 2.0f + iconBounds.width(),
                        module.rect.centerY() - leftIcon.getHeight() / 2.0f + iconBounds.height());
                rightIconRect.set(
                        module.rect.right - rightIcon.getWidth() - rightIcon.getHeight() / 2.0f,
                        module.rect.centerY() - rightIcon.getHeight() / 2.0f,
                        module.rect.right - rightIcon.getWidth() - rightIcon.getHeight() / 2.0f + iconBounds.width(),
                        module.rect.centerY() - rightIcon.getHeight() / 2.0f + iconBounds.height());

                canvas.drawBitmap(leftIcon, iconBounds, leftIconRect, null);
                canvas.drawBitmap(rightIcon, iconBounds, rightIconRect, null);
            }
            // Every module gets a title, whether selected or not.
            drawTitle(module, canvas);
        }
        // Called on every draw, even when nothing changed, so the listener must be set before the
        // view first draws.
        selectionListener.onSelectionChanged(selectedAny);
    }

    /**
     * Returns the first selected module, or null when none is selected.
     */
    public SubtitleModule getSelectModule() {
        for (SubtitleModule module : modules) {
            if (module.selected) {
                return module;
            }
        }
        return null;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (modules.size() > 0) {
            for (int i = 0; i < modules.size(); i++) {
                SubtitleModule module = modules.get(i);
                module.setSelected(false);
                if (module.rect.contains(indicatorRect.centerX(), module.rect.centerY())) {
                    module.stickerView.setVisibility(VISIBLE);
                } else {
                    module.stickerView.currentSticker = null;
                    module.stickerView.setVisibility(GONE);
                }
            }
        }
        // After a scroll, ACTION_MOVE edits the first module until a new ACTION_DOWN picks
        // another.
        selectedIndex = 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Touch X is shifted into content coordinates to match the module rects. Y needs no shift
        // because the view only scrolls horizontally.
        float evX = ev.getX();
        evX += getScrollX();
        float evY = ev.getY();

        // With touch disabled or no modules, drag state is cleared and the gesture goes to the
        // scroll view.
        if (touchDisabled || modules.size() == 0) {
            draggingStart = draggingEnd = touchingModule = false;
            return super.onTouchEvent(ev);
        }

        // Shortest allowed segment in progress units; multiplied by pixelsPerUnit it becomes a
        // width in pixels.
        int minDuration = 1000;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                boolean touched = false;
                // Every module is deselected and the one under the finger is selected. If rects
                // overlapped, the last containing module would win.
                for (int i = 0; i < modules.size(); i++) {
                    SubtitleModule module = modules.get(i);
                    module.setSelected(false);
                    if (module.rect.contains(evX, evY)) {
                        touchingModule = true;
                        selectedIndex = i;
                        touched = true;
                        module.setSelected(true);
                        // Only x is tested, against each icon's left edge plus or minus the slop,
                        // using rects from the last draw. Example: leftIconRect.left 120 and slop
                        // 20 mean 100..140 grabs the start. The left test wins when both match.
                        if (evX >= leftIconRect.left - handleTouchSlop && evX <= leftIconRect.left + handleTouchSlop) {
                            draggingStart = true;
                        } else if (evX >= rightIconRect.left - handleTouchSlop && evX <= rightIconRect.left + handleTouchSlop) {
                            draggingEnd = true;
                        }

                        // 显示Sticker
                        module.stickerView.currentSticker = module.stickerView.getTopSticker();
                        module.stickerView.setVisibility(VISIBLE);
                        module.stickerView.invalidate();
                    }
                }
                // Other stickers are hidden only when a module was hit. Tapping empty track
                // deselects all modules but leaves sticker views as they were.
                if (touched) {
                    for (SubtitleModule module : modules) {
                        if (!module.selected) {
                            // 隐藏Sticker
                            module.stickerView.currentSticker = null;
                            module.stickerView.setVisibility(GONE);
                            module.stickerView.invalidate();
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                draggingStart = draggingEnd = touchingModule = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // The thumbnail strip ends bound the first and last modules; inner modules are
                // bounded by their neighbours' edges.
                float startX = getThumbnailStartX();
                float endX = getThumbnailEndX();
                float minDurationWidth = pixelsPerUnit * minDuration;
                if (selectedIndex != 0) {
                    startX = modules.get(selectedIndex - 1).rect.right;
                }
                if (selectedIndex != modules.size() - 1) {
                    endX = modules.get(selectedIndex + 1).rect.left;
                }
                SubtitleModule currentModule = modules.get(selectedIndex);
                // The left edge stays at least one pixel right of the bound and at least
                // minDurationWidth before the right edge. It is then turned back into progress by
                // removing edgeOffset, which is the content's left padding. Example: pixelsPerUnit
                // 0.1 gives minDurationWidth 100. With right 500 and the finger at 450, left
                // becomes 400, and with edgeOffset 300 the progress is 1000.
                if (draggingStart) {
                    if (evX < startX) {
                        currentModule.rect.left = startX + 1;
                    } else if (evX > currentModule.rect.right - minDurationWidth) {
                        currentModule.rect.left = currentModule.rect.right - minDurationWidth;
                    } else {
                        currentModule.rect.left = evX;
                    }

                    int progress = (int) ((currentModule.rect.left - edgeOffset) / pixelsPerUnit);
                    currentModule.setStartProgress(progress);
                } else if (draggingEnd) {
                    // This mirrors the start-handle case: at most one pixel left of the bound, and
                    // at least minDurationWidth after the left edge.
                    if (evX > endX) {
                        currentModule.rect.right = endX - 1;
                    } else if (evX < currentModule.rect.left + minDurationWidth) {
                        currentModule.rect.right = currentModule.rect.left + minDurationWidth;
                    } else {
                        currentModule.rect.right = evX;
                    }

                    int progress = (int) ((currentModule.rect.right - edgeOffset) / pixelsPerUnit);
                    currentModule.setEndProgress(progress);
                }
                break;
        }

        // The view is redrawn after every event, so selection and size changes show at once.
        invalidate();

        // Consuming the event while a module is held keeps the scroll view from scrolling during a
        // resize. Otherwise the base class records touching and reports progress on release.
        if (draggingEnd || draggingStart || touchingModule)
            return true;
        else
            return super.onTouchEvent(ev);
    }

    /**
     * Selects the module whose sticker view is this exact instance and deselects the rest. With no
     * match, every module ends up deselected.
     */
    public void setOnClickModule(StickerView stickerView) {
        for (SubtitleModule m : modules) {
            if (m.stickerView == stickerView) {
                m.setSelected(true);
            } else {
                m.setSelected(false);
            }
        }
        invalidate();
    }

    public void setOnSubtitleThumbnailProgressListener(SelectionListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    /**
     * A non-static inner class, so each instance belongs to an outer view. Its rect is in content
     * pixels, and its top is rewritten on every draw.
     */
    public class SubtitleModule {
        RectF rect;
        boolean selected;
        String text;
        StickerView stickerView;

        public void setStartProgress(int progress) {

        }

        public void setEndProgress(int progress) {

        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }

    /**
     * Called after each draw with true when any module is selected.
     */
    public interface SelectionListener {
        void onSelectionChanged(boolean selected);
    }
}
