/*
 * A resizable, draggable rectangle that sits in a FrameLayout parent. On touch-down, onTouch
 * records the view's bounds and the finger's screen position, and getTouchRegion classifies the
 * touch as a corner, an edge or the center; a second finger switches to pinch mode instead. On
 * each move, handleTouchAction turns the screen-space delta into edge adjustments, a whole-view
 * shift or a pinch resize, then writes the result back as FrameLayout margins and size. Edges may
 * reach handleRadius past the parent, and the inner frame may not shrink below MIN_SIZE. Releasing
 * a touch that began on the top-left close icon calls the delete listener.
 */
package com.garsalix.teleprompter.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.garsalix.teleprompter.R;

public class DragScaleView extends View implements View.OnTouchListener {

    /**
     * 触摸区域
     */
    protected static final int LEFT_TOP = 0x11;
    protected static final int RIGHT_TOP = 0x12;
    protected static final int LEFT_BOTTOM = 0x13;
    protected static final int RIGHT_BOTTOM = 0x14;
    protected static final int TOP_CENTER = 0x15;
    protected static final int LEFT_CENTER = 0x16;
    protected static final int BOTTOM_CENTER = 0x17;
    protected static final int RIGHT_CENTER = 0x18;
    /**
     * CENTER moves the whole view, and the other eight codes drag the named edges.
     * handleTouchAction also switches on 0x21, which onTouch sets when a second finger lands, and
     * touchRegion is 0 after a release.
     */
    protected static final int CENTER = 0x19;


    /**
     * 触摸状态
     */
    private static int STATE_IDLE = 0; //空闲
    private static int STATE_CLOSE_PRESSED = 2; //点击关闭
    /**
     * Set to STATE_CLOSE_PRESSED when a down lands inside closeRect; ACTION_UP checks it, fires
     * the delete listener and resets it.
     */
    private int touchState = STATE_IDLE;
    /**
     * 边框可活动的最小长度
     */
    private static int MIN_SIZE = 30;
    /**
     * 按下的点到控件四条边的判定距离
     */
    private static int DRAG_SIZE = 80;

    private Bitmap handleBitmap; //圆点图片
    private Bitmap closeBitmap; //关闭图片
    private Rect bitmapRect;
    /**
     * Working copy of the view's bounds in parent coordinates. It is captured on down and
     * pointer-down, changed by the adjust methods during a gesture and then copied into the layout
     * params.
     */
    private int viewLeft, viewRight, viewTop, viewBottom;
    /**
     * Screen coordinates of the previous event. Raw values stay steady while the view moves under
     * the finger, unlike getX/getY, which are relative to the view.
     */
    protected int lastRawX, lastRawY;
    private int touchRegion;
    /**
     * Half the handle bitmap width. It is both how far any edge may extend past the parent and the
     * inset of the drawn frame.
     */
    public int handleRadius = 0;
    protected int parentHeight, parentWidth;
    protected Paint paint = new Paint();
    public Rect frameRect;
    private Rect shadowRect;
    private Rect topRightRect;
    private Rect bottomLeftRect;
    private Rect bottomRightRect;
    private Rect closeRect;

    /**
     * Finger distance at pointer-down; the pinch scale is the current span divided by this.
     */
    private float startSpan = 1f;
    private OnDeleteListener deleteListener;

    private float borderWidth = 4f;

    public void setOnClickDragScaleListener(OnDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public interface OnDeleteListener {
        void onDelete(DragScaleView item);
    }

    public DragScaleView(Context context) {
        this(context, null);
    }

    public DragScaleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragScaleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * 初始化顶点圆环
     */
    private void init() {
        setOnTouchListener(this);
        setClickable(true);
        handleBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_zoom_border);

        closeBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_zoom_border_close);
        bitmapRect = new Rect(0, 0, closeBitmap.getWidth(), closeBitmap.getHeight());
        // MIN_SIZE is static, so each new instance rewrites it for every instance. For example, a
        // 90-px close icon gives a 60-px minimum inner size.
        MIN_SIZE = closeBitmap.getWidth() - 30;
        handleRadius = handleBitmap.getWidth() / 2;
        frameRect = new Rect();
        shadowRect = new Rect();
        topRightRect = new Rect();
        bottomLeftRect = new Rect();
        bottomRightRect = new Rect();
        closeRect = new Rect();
    }

    /**
     * 调整左边线
     *
     * @param v
     * @param offsetX
     */
    private void adjustLeft(View v, int offsetX) {

        // Applies the delta, then clamps twice in order: no further left than -handleRadius, then
        // an inner width (total minus two handle radii) of at least MIN_SIZE. With viewRight=300,
        // handleRadius=20 and MIN_SIZE=60, left cannot pass 200; the second clamp wins if both
        // apply.
        viewLeft = (viewLeft + offsetX);

        //向左边移动时，offsetX是负数
        if (viewLeft < -handleRadius) {
            viewLeft = -handleRadius;
        }

        //向右移动时，offsetX是正数
        if ((viewRight - viewLeft - 2 * handleRadius) < MIN_SIZE) {
            viewLeft = viewRight - 2 * handleRadius - MIN_SIZE;
        }
    }

    /**
     * 调整右边线
     *
     * @param v
     * @param offsetX
     */
    private void adjustRight(View v, int offsetX) {
        // Mirror of adjustLeft: capped at parentWidth + handleRadius, then pushed right to keep
        // the minimum inner width.
        viewRight = viewRight + offsetX;

        //向右移动超过父容器，offsetX为正数
        if (viewRight > parentWidth + handleRadius) {
            viewRight = parentWidth + handleRadius;
        }

        //向左移动，offsetX为负数
        if ((viewRight - viewLeft - 2 * handleRadius) < MIN_SIZE) {
            viewRight = viewLeft + 2 * handleRadius + MIN_SIZE;
        }
    }

    /**
     * 调整上边线
     *
     * @param v
     * @param offsetY
     */
    private void adjustTop(View v, int offsetY) {
        // Same two clamps as adjustLeft, on the vertical axis.
        viewTop = viewTop + offsetY;

        //向上移动超出父容器 offsetY为负数
        if (viewTop < -handleRadius) {
            viewTop = -handleRadius;
        }

        //向下移动 offsetY为正数
        if ((viewBottom - viewTop - 2 * handleRadius) < MIN_SIZE) {
            viewTop = viewBottom - 2 * handleRadius - MIN_SIZE;
        }
    }

    /**
     * 调整下边线
     *
     * @param v
     * @param offsetY
     */
    private void adjustBottom(View v, int offsetY) {
        // Capped at parentHeight + handleRadius, then kept at least MIN_SIZE plus two handle radii
        // below viewTop.
        viewBottom = viewBottom + offsetY;

        //向下移动时，offsetY为正数
        if (viewBottom > parentHeight + handleRadius) {
            viewBottom = parentHeight + handleRadius;
        }

        //向上移动时，offsetY为负数
        if ((viewBottom - viewTop - 2 * handleRadius) < MIN_SIZE) {
            viewBottom = viewTop + MIN_SIZE + 2 * handleRadius;
        }
    }

    /**
     * 移动控件
     *
     * @param v
     * @param offsetX
     * @param offsetY
     */
    private void moveView(View v, int offsetX, int offsetY) {

        // Shifts all four sides by the same delta, starting from the live layout position rather
        // than viewLeft and the other working fields. Each clamp moves the opposite side too, so
        // the size never changes. With parentWidth=1000, handleRadius=20 and width 200, a right
        // edge of 1010 moved by 30 gives 1040, which clamps to right=1020 and left=820.
        int left = v.getLeft() + offsetX;
        int top = v.getTop() + offsetY;
        int right = v.getRight() + offsetX;
        int bottom = v.getBottom() + offsetY;

        if (left < -handleRadius) {
            left = -handleRadius;
            right = left + v.getWidth();
        }

        if (right > parentWidth + handleRadius) {
            right = parentWidth + handleRadius;
            left = right - v.getWidth();
        }

        if (top < -handleRadius) {
            top = -handleRadius;
            bottom = top + v.getHeight();
        }

        if (bottom > parentHeight + handleRadius) {
            bottom = parentHeight + handleRadius;
            top = bottom - v.getHeight();
        }

        Log.d("raydrag",left+"  "+top+"  "+right+"  "+bottom+"  "+offsetX);

        // The cast requires the parent to use FrameLayout.LayoutParams; any other type throws
        // ClassCastException.
        FrameLayout.LayoutParams layout = (FrameLayout.LayoutParams) getLayoutParams();
        layout.leftMargin = left;
        layout.topMargin = top;
        layout.rightMargin = right;
        layout.bottomMargin = bottom;
        layout.width = right - left;
        layout.height = bottom - top;
        setLayoutParams(layout);
    }

    /**
     * 计算两个触摸点之间的距离
     */
    private float spacing(MotionEvent event) {
        // Euclidean distance between pointer indexes 0 and 1.
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * 处理触摸事件
     *
     * @param v
     * @param event
     * @param ea
     */
    protected void handleTouchAction(View v, MotionEvent event, int ea) {

        // The parent size is re-read on every event, so the clamps follow any parent resize;
        // getParent() must be a ViewGroup.
        ViewGroup parent = ((ViewGroup) getParent());
        parentHeight = parent.getHeight();
        parentWidth = parent.getWidth();
        switch (ea) {

            case MotionEvent.ACTION_MOVE:

                int rawX = (int) event.getRawX();
                int rawY = (int) event.getRawY();

                // Delta since the previous event, which avoids drift because lastRawX/Y are
                // refreshed after every move.
                int offsetX = rawX - lastRawX;
                int offsetY = rawY - lastRawY;
                switch (touchRegion) {

                    case LEFT_CENTER:
                        adjustLeft(v, offsetX);
                        break;
                    case RIGHT_CENTER:
                        adjustRight(v, offsetX);
                        break;
                    case TOP_CENTER:
                        adjustTop(v, offsetY);

                        break;
                    case BOTTOM_CENTER:
                        adjustBottom(v, offsetY);

                        break;
                    case LEFT_TOP:
                        adjustLeft(v, offsetX);
                        adjustTop(v, offsetY);

                        break;
                    case LEFT_BOTTOM:
                        adjustLeft(v, offsetX);
                        adjustBottom(v, offsetY);

                        break;
                    case RIGHT_TOP:
                        adjustRight(v, offsetX);
                        adjustTop(v, offsetY);

                        break;
                    case RIGHT_BOTTOM:
                        adjustRight(v, offsetX);
                        adjustBottom(v, offsetY);

                        break;
                    case CENTER:
                        moveView(v, offsetX, offsetY);
                        break;
                    // Pinch mode. The size change implied by the scale is divided by 50 and split
                    // evenly to opposite sides on every move. Because startSpan is not reset,
                    // growth continues while the fingers stay apart. For example, width 200 with
                    // startSpan 100 and span 150 gives scale 1.5, offsetXBase=100 and a speeder of
                    // 2, so left moves -2 and right +2. Integer division makes changes under 50 px
                    // round to 0.
                    case 0x21:
                        // 双指缩放
                        float span = spacing(event);
                        float scale = span / startSpan;
                        int offsetXBase = (int) ((viewRight - viewLeft) * (scale) - (viewRight - viewLeft));
                        int offsetYBase = (int) ((viewBottom - viewTop) * (scale) - (viewBottom - viewTop));
                        int offsetXSpeeder = offsetXBase / 50;
                        int offsetYSpeeder = offsetYBase / 50;
                        // Skips resizing when the two fingers are 10 px apart or less.
                        if (span > 10) {
                            adjustLeft(v, -offsetXSpeeder);
                            adjustTop(v, -offsetYSpeeder);
                            adjustRight(v, offsetXSpeeder);
                            adjustBottom(v, offsetYSpeeder);
                        }

                        break;
                }
                // Edge and pinch results come from the working fields; CENTER already wrote its
                // own layout in moveView.
                if (touchRegion != CENTER) {
                    FrameLayout.LayoutParams layout = (FrameLayout.LayoutParams) getLayoutParams();
                    layout.leftMargin = viewLeft;
                    layout.topMargin = viewTop;
                    layout.rightMargin = viewRight;
                    layout.bottomMargin = viewBottom;
                    layout.width = viewRight - viewLeft;
                    layout.height = viewBottom - viewTop;
                    setLayoutParams(layout);
                }
                lastRawX = (int) event.getRawX();
                lastRawY = (int) event.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                // Called without a null check, so a listener must be set through
                // setOnClickDragScaleListener before a close tap.
                touchRegion = 0;
                if (touchState == STATE_CLOSE_PRESSED) {
                    deleteListener.onDelete(this);
                    touchState = STATE_IDLE;
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // Region 0 matches no case, so after one pinch finger lifts, later moves change
                // nothing until the next down.
                touchRegion = 0;
                break;
        }
    }

    /**
     * 获得手指触摸的区域
     *
     * @param v
     * @param x
     * @param y
     * @return
     */
    protected int getTouchRegion(View v, int x, int y) {

        // x and y are view-local, and the two diffs are distances to the right and bottom edges.
        // Corners are tested before edges, so corner bands win. On a 300-px-wide view, x=250 and
        // y=40 give rightDiffX=50, so both values are under DRAG_SIZE and the result is RIGHT_TOP.
        // Views narrower than 160 px have overlapping bands, and earlier tests take precedence.
        int left = v.getLeft();
        int right = v.getRight();
        int bottom = v.getBottom();
        int top = v.getTop();
        int rightDiffX = right - left - x;
        int bottomDiffY = bottom - top - y;

        if ((x < DRAG_SIZE) && (y < DRAG_SIZE)) {
            return LEFT_TOP;
        } else if ((y < DRAG_SIZE) && rightDiffX < DRAG_SIZE) {
            return RIGHT_TOP;
        } else if ((x < DRAG_SIZE) && (bottomDiffY < DRAG_SIZE)) {
            return LEFT_BOTTOM;
        } else if ((rightDiffX < DRAG_SIZE) && (bottomDiffY < DRAG_SIZE)) {
            return RIGHT_BOTTOM;
        } else if (x < DRAG_SIZE) {
            return LEFT_CENTER;
        } else if (y < DRAG_SIZE) {
            return TOP_CENTER;
        } else if (rightDiffX < DRAG_SIZE) {
            return RIGHT_CENTER;
        } else if (bottomDiffY < DRAG_SIZE) {
            return BOTTOM_CENTER;
        } else {
            return CENTER;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(Color.GRAY);
        paint.setStrokeWidth(borderWidth);
        paint.setStyle(Paint.Style.STROKE);
        // The frame is inset by half the handle size, so each corner handle is centered on a frame
        // corner.
        frameRect.set((handleBitmap.getWidth() / 2), (handleBitmap.getHeight() / 2), getWidth() - (handleBitmap.getWidth() / 2), getHeight() - (handleBitmap.getHeight() / 2));
        canvas.drawRect(frameRect, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#4D007BFF"));
        shadowRect.set((int) (frameRect.left - borderWidth), (int) (frameRect.top - borderWidth), (int) (frameRect.right - borderWidth), (int) (frameRect.bottom - borderWidth));
        canvas.drawRect(frameRect, paint);
        // Handles go on three corners; the top-left corner holds the close icon at its natural
        // size, which is also the hit area onTouch tests.
        topRightRect.set(getWidth() - handleBitmap.getWidth(), 0, getWidth(), handleBitmap.getHeight());
        bottomLeftRect.set(0, getHeight() - handleBitmap.getHeight(), handleBitmap.getWidth(), getHeight());
        bottomRightRect.set(getWidth() - handleBitmap.getWidth(), getHeight() - handleBitmap.getHeight(), getWidth(), getHeight());
        closeRect.set(0, 0, closeBitmap.getWidth(), closeBitmap.getHeight());
        canvas.drawBitmap(closeBitmap, bitmapRect, closeRect, null);
        canvas.drawBitmap(handleBitmap, null, topRightRect, null);
        canvas.drawBitmap(handleBitmap, null, bottomLeftRect, null);
        canvas.drawBitmap(handleBitmap, null, bottomRightRect, null);
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int ea = event.getAction();
        // Masking strips the pointer index so that pointer-down and pointer-up compare equal to
        // their constants.
        int action = ea & event.ACTION_MASK;
        if (action == MotionEvent.ACTION_DOWN) {
            viewLeft = v.getLeft();
            viewRight = v.getRight();
            viewTop = v.getTop();
            viewBottom = v.getBottom();
            lastRawY = (int) event.getRawY();
            lastRawX = (int) event.getRawX();
            touchRegion = getTouchRegion(v, (int) event.getX(), (int) event.getY());
            // A down on the close icon returns before handleTouchAction, but touchRegion is
            // already set, so any drag that follows still uses the region found at that point.
            if (closeRect.contains((int) event.getX(), (int) event.getY())) {
                touchState = STATE_CLOSE_PRESSED;
                return false;
            }
        }
        // A second finger re-captures the baseline bounds and position, marks pinch mode with 0x21
        // and records the starting span.
        if (action == MotionEvent.ACTION_POINTER_DOWN) {
            viewLeft = v.getLeft();
            viewRight = v.getRight();
            viewTop = v.getTop();
            viewBottom = v.getBottom();
            lastRawY = (int) event.getRawY();
            lastRawX = (int) event.getRawX();
            touchRegion = 0x21;
            startSpan = spacing(event);
        }
        handleTouchAction(v, event, action);   // 触摸时
        invalidate(); //刷新view
        return false; //return false,不影响长按事件
    }

    //以(deltaX, deltaY)为中心设置当前的margin，并限制在容器范围内
    public void setLocation(int deltaX, int deltaY, int containerWidth, int containerHeight) {
        // Centering uses the layout width and height, which must be explicit pixel sizes. In a
        // 1000-px container with width 200, deltaX=500 gives leftMargin 400, 50 gives 0 and 950
        // gives 800. A value exactly on a boundary, such as deltaX equal to half the width,
        // matches no branch and leaves that margin as it was.
        FrameLayout.LayoutParams layout = (FrameLayout.LayoutParams) getLayoutParams();
        int originalWidth = layout.width;
        int originalHeight = layout.height;
        if (deltaX > originalWidth / 2 && deltaX < containerWidth - originalWidth / 2) {
            layout.leftMargin = deltaX - originalWidth / 2;
        } else if (deltaX < originalWidth / 2) {
            layout.leftMargin = 0;
        } else if (deltaX > containerWidth - originalWidth / 2) {
            layout.leftMargin = containerWidth - originalWidth;
        }

        if (deltaY > originalHeight / 2 && deltaY < containerHeight - originalHeight / 2) {
            layout.topMargin = deltaY - originalHeight / 2;
        } else if (deltaY < originalHeight / 2) {
            layout.topMargin = 0;
        } else if (deltaY > containerHeight - originalHeight / 2) {
            layout.topMargin = containerHeight - originalHeight;
        }
        setLayoutParams(layout);
    }

}
