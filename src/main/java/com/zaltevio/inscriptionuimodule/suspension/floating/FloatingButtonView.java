/*
 * Text view drawn over a fixed background bitmap and sized exactly to that bitmap. The bitmap is
 * decoded once in the constructor and painted at the top-left corner in onDraw, before the text.
 * Its width and height replace whatever size onMeasure computed.
 */
package com.zaltevio.inscriptionuimodule.suspension.floating;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.zaltevio.inscriptionuimodule.R;

public class FloatingButtonView extends AppCompatTextView {
    private Bitmap bitmap;
    /**
     * 画笔
     */
    private Paint paint;

    public enum Stats {
        DEFAULT,
        TIME,
        LEFT,
        RIGHT
    }


    public FloatingButtonView(Context context) {
        this(context, null);
    }

    public FloatingButtonView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FloatingButtonView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Stats stats = Stats.DEFAULT;
        bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.floating_button_bg);
        paint = new Paint();
        paint.setAntiAlias(true);
        //使用软件绘制层
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Drawing the bitmap before super.onDraw puts the text on top of it.
        canvas.drawBitmap(bitmap, 0, 0, paint);
        super.onDraw(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //设置控件宽高是图片的宽高
        setMeasuredDimension(bitmap.getWidth(), bitmap.getHeight());
    }

    public void setStats(Stats stats) {
        invalidate();
    }

}
