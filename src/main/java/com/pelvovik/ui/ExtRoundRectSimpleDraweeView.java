/*
 * Clips the picture to a rounded rect of mRadius. While mProgress is under 100, a shade covers the
 * picture from the progress line down to the bottom. When mChecked is set, a yellow rounded frame
 * is drawn after the clip is undone. Each setter stores its value and invalidates, except setGIF,
 * which only records the flag.
 */
package com.pelvovik.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * A picture with rounded corners; when checked it gets a frame, and progress (0-100) below 100 dims
 * the part not yet done. Animated covers (GIF) are drawn by Glide like still ones.
 */
public class ExtRoundRectSimpleDraweeView extends AppCompatImageView {
    private final Paint mFrame = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mShade = new Paint();
    private final Path mClip = new Path();
    private final RectF mRect = new RectF();
    private float mRadius;
    private boolean mChecked;
    private boolean mGif;
    /**
     * 100 means done, so no shade is drawn until setProgress lowers it.
     */
    private int mProgress = 100;

    public ExtRoundRectSimpleDraweeView(Context context) {
        this(context, null);
    }

    public ExtRoundRectSimpleDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mFrame.setStyle(Paint.Style.STROKE);
        mFrame.setColor(Color.YELLOW);
        // 4 dp, e.g. 12 px at density 3.
        mFrame.setStrokeWidth(4 * context.getResources().getDisplayMetrics().density);
        mShade.setColor(0x99000000);
    }

    public void setCornersRadius(float radius) {
        mRadius = radius;
        invalidate();
    }

    public void setChecked(boolean checked) {
        mChecked = checked;
        invalidate();
    }

    public void setGIF(boolean gif) {
        mGif = gif;
    }

    public void setProgress(int progress) {
        mProgress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mRect.set(0, 0, getWidth(), getHeight());
        mClip.reset();
        mClip.addRoundRect(mRect, mRadius, mRadius, Path.Direction.CW);
        // Saved so the clip can be restored before the frame is drawn; without that, the rounded
        // clip would also cut into the frame's stroke.
        canvas.save();
        canvas.clipPath(mClip);
        super.onDraw(canvas);
        if (mProgress < 100) {
            // The shade starts at progress percent of the height. E.g. height 200 and progress 30
            // shade from y 60 to 200. Progress 0 shades the whole picture.
            canvas.drawRect(0, getHeight() * mProgress / 100f, getWidth(), getHeight(), mShade);
        }
        canvas.restore();
        if (mChecked) {
            canvas.drawRoundRect(mRect, mRadius, mRadius, mFrame);
        }
    }
}
