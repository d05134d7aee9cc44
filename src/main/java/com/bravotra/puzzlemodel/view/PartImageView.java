/*
 * Draws one rectangular part of a bitmap, scaled to the view's content width and clipped to
 * rounded corners, and sizes the view so that the part keeps its aspect ratio. Each setter stores
 * its inputs and calls updateMatrix. updateMatrix posts a job that rebuilds the shared matrix from
 * the measured size, then either requests layout or redraws. onMeasure fixes one side from the
 * part's pixel ratio and calls updateMatrix again, and onDraw paints the bitmap through that
 * matrix.
 */
package com.bravotra.puzzlemodel.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.bravotra.puzzlemodel.bean.HVPuzzleBean;
import com.bravotra.puzzlemodel.R;

/**
 * 一张可以裁剪的图片
 * partRectF: 表示要展示的源位图中区域在源位图所对应的位图中的位置 (需要根据源位图所对应的位图宽高计算出实际大小)
 *
 * resizeDirection: 表示重新测量时的调整方式 0-保持宽度调整高度 1-保持高度调整宽度
 */
public class PartImageView extends AppCompatImageView {
    private Bitmap bitmap;
    private RectF partRectF;

    private PorterDuffXfermode xfermode;
    private Paint paint;
    private Matrix matrix;

    private int resizeDirection; // 重新测量时的调整方式 0-保持宽度调整高度 1-保持高度调整宽度

    private int roundRadius; // 圆角

    public PartImageView(@NonNull Context context) {
        this(context, null);
    }

    public PartImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PartImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Both attributes default to 0, so a view declared without them keeps its width and has
        // square corners.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.PartImageView);
        resizeDirection = ta.getInt(R.styleable.PartImageView_resizeDirection, 0);
        roundRadius = ta.getInt(R.styleable.PartImageView_roundRadius,0);
        ta.recycle();
        init();
    }

    private void init() {
        matrix = new Matrix();
        paint = new Paint();
        paint.setAntiAlias(true);
        // SRC_ATOP keeps bitmap pixels only where the layer already holds pixels, which is how
        // onDraw clips the bitmap to the rounded rectangle.
        xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap != null) {
            paint.setAntiAlias(true);

            // The offscreen layer limits the compositing to the content area, so SRC_ATOP does not
            // combine with what the parent already drew.
            int layerId = canvas.saveLayer(getPaddingLeft(), getPaddingTop(), getMeasuredWidth() - getPaddingRight(), getMeasuredHeight() - getPaddingBottom(), paint, Canvas.ALL_SAVE_FLAG);

            // The paint has no xfermode at this point, so this opaque rectangle becomes the mask
            // for the bitmap drawn next.
            canvas.drawRoundRect(getPaddingLeft(), getPaddingTop(), getMeasuredWidth() - getPaddingRight(), getMeasuredHeight() - getPaddingBottom(), roundRadius, roundRadius, paint);

            paint.setXfermode(xfermode);
            canvas.drawBitmap(bitmap, matrix, paint);

            paint.setXfermode(null);
            canvas.restoreToCount(layerId);
        }
        super.onDraw(canvas);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Before the first layout, getWidth() is 0 and default measuring is used. The job posted
        // by updateMatrix(true) then requests layout again, and this branch runs with a real size.
        if (partRectF == null || bitmap == null || getWidth() == 0 || getHeight() == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            // Example: a 1000x500 bitmap with part (0,0,0.5,1) gives (1000*0.5)/(500*1) = 1, so a
            // 300 px content width yields a 300 px content height.
            float ratio = (bitmap.getWidth() * partRectF.width()) / (bitmap.getHeight() * partRectF.height());  // 计算比例

            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            int w = getMeasuredWidth() - getPaddingLeft() - getPaddingRight(); // 宽度（去除内边距）
            int h = getMeasuredHeight() - getPaddingTop() - getPaddingBottom(); // 高度（去除内边距）
            if (0 == resizeDirection) { // 保持宽度
                h = (int) (w / ratio); // 高度
            } else {  // 保持高度
                w = (int) (h * ratio); // 宽度
            }
            setMeasuredDimension(w + getPaddingLeft() + getPaddingRight(), h + getPaddingTop() + getPaddingBottom()); // 给View的实际宽高赋值

            // 宽度变了，重新计算下matrix
            updateMatrix(false);
        }
    }

    public void setImageBitmapAndPartRectF(Bitmap bitmap, RectF partRectF) {
        this.bitmap = bitmap;
        this.partRectF = partRectF;

        updateMatrix(true);
    }

    public void setPartRectF(RectF partRectF) {
        this.partRectF = partRectF;
        updateMatrix(true);
    }

    public void setRoundRadius(int roundRadius) {
        this.roundRadius = roundRadius;
        invalidate();
    }

    public void setViewData(Bitmap bitmap, HVPuzzleBean hvPuzzleBean,int direction){
        this.bitmap = bitmap;
        this.partRectF = hvPuzzleBean.getRectf();
        this.resizeDirection = direction;
        this.roundRadius = hvPuzzleBean.getImgRound();
        updateMatrix(true);
    }


    /**
     * An existing part is kept and only a redraw is asked for, so the view keeps its size. The
     * first bitmap set without a part shows the whole bitmap and triggers layout.
     */
    public void setViewImageBitmap(Bitmap bitmap){
        this.bitmap = bitmap;
        boolean requestLayout = false;
        if (partRectF == null){
            partRectF = new RectF(0f, 0f, 1f, 1f);
            requestLayout = true;
        }
        updateMatrix(requestLayout);
    }

    private void updateMatrix(boolean requestLayout) {
        // Posting defers the work past the current layout pass so getMeasuredWidth() is current.
        // bitmap and partRectF are read when the job runs, so both must be set by then.
        post(new Runnable() {
            @Override
            public void run() {
                // One scale serves both axes. Content width 300, part width 0.5 and bitmap width
                // 1000 give 300/500 = 0.6. The height fits because onMeasure gave the view the
                // part's ratio.
                float xyScale = (getMeasuredWidth() - getPaddingLeft() - getPaddingRight()) / (PartImageView.this.partRectF.width() * PartImageView.this.bitmap.getWidth());  // 计算宽度缩放比例  viewW / bitmapW

                // Continuing the example, a part left of 0.2 starts at 0.2*1000*0.6 = 120, so the
                // bitmap is shifted 120 px left, then right by the left padding.
                float bitmapShowStartX = PartImageView.this.partRectF.left * PartImageView.this.bitmap.getWidth() * xyScale;
                float bitmapShowStartY = PartImageView.this.partRectF.top * PartImageView.this.bitmap.getHeight() * xyScale;

                matrix.setScale(xyScale, xyScale); // 设置缩放比例
                matrix.postTranslate(-bitmapShowStartX + getPaddingLeft(), -bitmapShowStartY + getPaddingTop());  // 设置位移，使得展示的区域 偏移到 合适位置
                // onMeasure calls back here with false. If it passed true, every measure would
                // request another layout.
                if (requestLayout) {
                    requestLayout();
                } else {
                    invalidate();
                }
            }
        });

    }
}
