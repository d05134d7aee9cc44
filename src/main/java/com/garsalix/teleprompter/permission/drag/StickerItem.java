/*
 * Adds to an image view a rectangle in its parent's coordinates, kept current by onMeasure and
 * onLayout, so the parent container can test whether a touch point falls on this sticker.
 */
package com.garsalix.teleprompter.permission.drag;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class StickerItem extends AppCompatImageView {
    // 在父布局中的区域，用于判断触点
    private Rect bounds;
    public StickerItem(Context context) {
        this(context,null);
    }

    public StickerItem(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public StickerItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init(){
        bounds = new Rect();
    }

    /**
     * Uses Rect.contains, where the left and top edges count but the right and bottom edges do
     * not. With bounds (10,10,60,60), the point (10,10) is inside and (60,30) is outside.
     */
    public boolean containsPoint(int x, int y) {
        return bounds.contains(x, y);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        // Uses the measured size and the left and top from the most recent layout;
        // onLayout sets the final position.
        bounds.set(getLeft(),getTop(),getLeft()+width,getTop()+height);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The layout values are the final position in the parent's coordinates, matching the touch
        // coordinates StickerContainer passes in.
        bounds.set(left, top, right, bottom);
    }
}
