/*
 * A single-child container that draws a rounded-rectangle shadow behind its child, then lets the
 * child draw on top. onMeasure requires exactly one child and measures it inside insets of at
 * least shadowSize plus one pixel on each side. It grows its own size to fit the child and insets.
 * onLayout then centers the child, and dispatchDraw paints a filled rounded rectangle with a
 * shadow layer at the child's bounds before the normal child drawing. All settings come from
 * styled attributes read once in the constructor; only drawShadow can change later.
 */
package com.garsalix.teleprompter.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.garsalix.teleprompter.R;

public class ShadowContainer extends ViewGroup {

    /**
     * Minimum room on each side between this container's edge and the child, left for the shadow;
     * read from styled attribute index 1.
     */
    private final float shadowSize;
    /**
     * Corner radius of the shadow's rounded rectangle, from attribute index 0.
     */
    private final float cornerRadius;
    //是否需要添加阴影
    private boolean drawShadow;
    //阴影画笔
    private final Paint shadowPaint;

    public ShadowContainer(Context context) {
        this(context, null);
    }

    public ShadowContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    /**
     * Reads attributes by index: 0 corner radius, 1 shadow size, 2 color (red by default), 3 blur
     * radius, 4 and 5 offsets, 6 whether to draw (true by default); dimensions default to 0. The
     * same color serves as both the fill and its shadow layer.
     */
    public ShadowContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //获得自定属性集合
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ShadowContainer);
        int shadowColor = ta.getColor(2, Color.RED);
        float shadowRadius = ta.getDimension(3, 0);
        shadowSize = ta.getDimension(1, 0);//所有的Layout_Margin
        cornerRadius = ta.getDimension(0, 0);
        float shadowDx = ta.getDimension(4, 0);
        float shadowDy = ta.getDimension(5, 0);
        drawShadow = ta.getBoolean(6, true);
        // The TypedArray must be recycled once its values are read.
        ta.recycle();
        shadowPaint = new Paint();
        shadowPaint.setStyle(Paint.Style.FILL);
        shadowPaint.setAntiAlias(true);
        shadowPaint.setColor(shadowColor);
        // A blur radius of 0 removes the shadow layer, leaving only the filled rounded rectangle.
        shadowPaint.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor);
    }

    /**
     * The shadow is drawn before super.dispatchDraw, so the child covers the filled shape and only
     * the blurred edge around it stays visible.
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        //在绘制自己的子View之前，开始绘制需要的阴影部分
        if (drawShadow) {
            // Switching to a software layer lets the paint's shadow layer render; the layer type
            // stays in place even if drawShadow is turned off later.
            if (getLayerType() != View.LAYER_TYPE_SOFTWARE) {
                //关闭硬件加速
                setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            }
            // onMeasure has already ensured there is exactly one child.
            View child = getChildAt(0);
            //子View的最左边在这个布局中的位置
            int childLeft = child.getLeft();
            //子View的最上边在这个布局中的位置
            int childTop = child.getTop();
            //子View的最右边在这个布局中的位置
            int childRight = child.getRight();
            //子View的最下边在这个布局中的位置
            int childBottom = child.getBottom();
            // The float drawRoundRect overload exists from API 21; older versions build the same
            // shape from a path.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                //开始绘制阴影
                canvas.drawRoundRect(childLeft, childTop, childRight, childBottom, cornerRadius, cornerRadius, shadowPaint);
            } else {
                //5.0以下的版本，用路径拼出圆角矩形来绘制阴影
                Path path = new Path();
                float mLeft = childLeft;
                float mTop = childTop;
                float mRight = childRight;
                float mBottom = childBottom;
                // The path starts on the top edge just right of the top-left corner and runs
                // counterclockwise: each arcTo sweeps -90 degrees through one corner (top-left,
                // bottom-left, bottom-right, then top-right), and lineTo joins the straight edges.
                path.moveTo(mLeft + cornerRadius, mTop);
                path.arcTo(new RectF(mLeft, mTop, mLeft + cornerRadius * 2, mTop + cornerRadius * 2), -90, -90, false);
                path.lineTo(mLeft, mBottom - cornerRadius);
                path.arcTo(new RectF(mLeft, mBottom - cornerRadius * 2, mLeft + cornerRadius * 2, mBottom), 180, -90, false);
                path.lineTo(mRight - cornerRadius, mBottom);
                path.arcTo(new RectF(mRight - cornerRadius * 2, mBottom - cornerRadius * 2, mRight, mBottom), 90, -90, false);
                path.lineTo(mRight, mTop + cornerRadius);
                path.arcTo(new RectF(mRight - cornerRadius * 2, mTop, mRight, mTop + cornerRadius * 2), 0, -90, false);
                path.close();
                canvas.drawPath(path, shadowPaint);
            }
        }
        // Children draw after the shadow, on top of it.
        super.dispatchDraw(canvas);
    }

    /**
     * 开启和关闭阴影绘制
     */
    public void setDrawShadow(boolean drawShadow) {
        // Skips a redundant redraw when the value is unchanged; postInvalidate also works when
        // called off the UI thread.
        if (this.drawShadow == drawShadow) {
            return;
        }
        this.drawShadow = drawShadow;
        postInvalidate();
    }

    /**
     * These overrides ensure the child always carries this class's LayoutParams, which onMeasure
     * casts to read its margins; when checkLayoutParams returns false, ViewGroup converts the
     * params through generateLayoutParams(p).
     */
    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    /**
     * Centers the child by its measured size: a container 300 wide with a child 200 wide gives
     * left 50 and right 250. Integer division floors odd differences.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        //在View 容器中，比我们需要绘制对象的范围要大，在绘制自己的子View的时候
        //需要将子View布局在自己居中的位置
        View child = getChildAt(0);
        //自身容器的宽度
        int mWidth = getMeasuredWidth();
        //自身容器的高度
        int mHeight = getMeasuredHeight();
        //子视图的宽度
        int childWidth = child.getMeasuredWidth();
        //子视图的高度
        int childHeight = child.getMeasuredHeight();
        child.layout((mWidth - childWidth) / 2, (mHeight - childHeight) / 2,
                (mWidth + childWidth) / 2, (mHeight + childHeight) / 2);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super sets this view's measured size from the specs alone; the code below may enlarge
        // it.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //子View只能有一个View
        if (getChildCount() != 1) {
            throw new IllegalStateException("子View只能有一个");
        }
        int selfWidthSize = getMeasuredWidth();
        int selfHeightSize = getMeasuredHeight();
        int selfWidthMode = MeasureSpec.getMode(widthMeasureSpec);
        int selfHeightMode = MeasureSpec.getMode(heightMeasureSpec);
        //--------------------------------以下是获取子View的长宽大小---------------------------------
        final View child = getChildAt(0);
        //根据容器的模式开始测量子View宽高
        final LayoutParams lp = (LayoutParams) child.getLayoutParams();
        // Each inset is the larger of shadowSize and that side's margin, plus one pixel, truncated
        // to int: shadowSize 10.5 with margin 4 gives 11. childHalfSize holds the bottom inset.
        final int childHalfSize = (int) (Math.max(shadowSize, lp.bottomMargin) + 1);
        final int childLeftSize = (int) (Math.max(shadowSize, lp.leftMargin) + 1);
        final int childRightSize = (int) (Math.max(shadowSize, lp.rightMargin) + 1);
        final int childTopSize = (int) (Math.max(shadowSize, lp.topMargin) + 1);
        int childWidthSize = 0;
        int childHeightSize = 0;
        int childWidthMode = 0;
        int childHeightMode = 0;
        // UNSPECIFIED passes the container's spec size unchanged. MATCH_PARENT asks for exactly
        // the container width minus the left and right insets, WRAP_CONTENT uses that width as an
        // upper bound, and a fixed lp.width is used as is, even when larger than the room left.
        if (selfWidthMode == MeasureSpec.UNSPECIFIED) {
            //容器宽度不受限制时，子View宽度也不受限制
            childWidthSize = MeasureSpec.getSize(widthMeasureSpec);
            childWidthMode = MeasureSpec.UNSPECIFIED;
        } else {
            //子View为match_parent时，使用容器去掉边距后的宽度
            if (lp.width == LayoutParams.MATCH_PARENT) {
                childWidthSize = selfWidthSize - childLeftSize - childRightSize;
                childWidthMode = MeasureSpec.EXACTLY;
            } else if (LayoutParams.WRAP_CONTENT == lp.width) {
                childWidthSize = selfWidthSize - childLeftSize - childRightSize;
                childWidthMode = MeasureSpec.AT_MOST;
            } else {
                childWidthSize = lp.width;
                childWidthMode = MeasureSpec.EXACTLY;
            }
        }
        // Same rules vertically, using the top and bottom insets.
        if (selfHeightMode == MeasureSpec.UNSPECIFIED) {
            //容器高度不受限制时，子View高度也不受限制
            childHeightSize = MeasureSpec.getSize(heightMeasureSpec);
            childHeightMode = MeasureSpec.UNSPECIFIED;
        } else {
            //子View为match_parent时，使用容器去掉边距后的高度
            if (lp.height == LayoutParams.MATCH_PARENT) {
                childHeightSize = selfHeightSize - childHalfSize - childTopSize;
                childHeightMode = MeasureSpec.EXACTLY;
            } else if (LayoutParams.WRAP_CONTENT == lp.height) {
                childHeightSize = selfHeightSize - childHalfSize - childTopSize;
                childHeightMode = MeasureSpec.AT_MOST;
            } else {
                childHeightSize = lp.height;
                childHeightMode = MeasureSpec.EXACTLY;
            }
        }
        // measureChild treats these as parent specs and combines them again with the child's
        // LayoutParams and this view's padding.
        final int childWidthMeasureSpec = MeasureSpec.makeMeasureSpec(childWidthSize, childWidthMode);
        final int childHeighMeasureSpec = MeasureSpec.makeMeasureSpec(childHeightSize, childHeightMode);
        //对子控件进行测量
        measureChild(child, childWidthMeasureSpec, childHeighMeasureSpec);
        //修改大小
        int parentWidthSize;
        int parentHeightSize;
        int parentHeightMode = MeasureSpec.getMode(heightMeasureSpec);
        int parentWidthMode = MeasureSpec.getMode(widthMeasureSpec);
        //根据子控件的大小，修改自身容器的大小
        int childHeight = child.getMeasuredHeight();
        int childWidth = child.getMeasuredWidth();
        // Under AT_MOST the container wraps the child: a child 200 tall with insets of 11 and 11
        // gives 222. Otherwise the size from super stays.
        if (parentHeightMode == MeasureSpec.AT_MOST) {
            //容器高度为AT_MOST时，高度等于子View的高度加上上下边距
            parentHeightSize = childHeight + childTopSize + childHalfSize;
        } else {
            parentHeightSize = selfHeightSize;
        }
        if (parentWidthMode == MeasureSpec.AT_MOST) {
            parentWidthSize = childWidth + childLeftSize + childRightSize;
        } else {
            parentWidthSize = selfWidthSize;
        }
        // Guarantees at least the child plus shadowSize on both sides, even under EXACTLY specs: a
        // child 200 wide with shadowSize 10 needs 220, so an exact 210 becomes 220.
        float minimumWidth = childWidth + shadowSize * 2;
        if (parentWidthSize < minimumWidth) {
            parentWidthSize = (int) minimumWidth;
        }
        float minimumHeight = childHeight + shadowSize * 2;
        if (parentHeightSize < minimumHeight) {
            parentHeightSize = (int) minimumHeight;
        }
        //更新测量尺寸
        if (parentHeightSize != selfHeightSize || parentWidthSize != selfWidthSize) {
            setMeasuredDimension(parentWidthSize, parentHeightSize);
        }
    }

    /**
     * Margin-carrying params whose margins feed the insets in onMeasure.
     */
    static class LayoutParams extends ViewGroup.MarginLayoutParams {
        public LayoutParams(android.content.Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }
}
