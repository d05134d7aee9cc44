/*
 * Shows a bitmap as a movable, scalable, rotatable and flippable overlay that positions itself
 * inside its parent view. applyTransform is the hub: from the bitmap, center, angle and scale it
 * rotates the frame corners (computeFrameCorners), builds drawMatrix, and re-lays out the view
 * through layoutFrame, which clamps to the parent size recorded in onLayout and rewrites center.
 * onDraw mirrors the bitmap offscreen and draws it through drawMatrix, adding an outline and three
 * corner icons in control mode. onTouchEvent turns one-finger drags, bottom-right-handle
 * scale-rotate and two-finger pinch-rotate into applyTransform calls, snapping angles near
 * multiples of 90 with a 500 ms cooldown, and reports taps, mirroring, deletion and touch phases
 * to listeners.
 */
package com.bravotra.videoframeenhanceuimodule.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.bravotra.videoframeenhanceuimodule.R;
import com.bravotra.videoframeenhanceuimodule.util.BitmapLoader;
import com.bravotra.videoframeenhanceuimodule.util.EditorUtils;
import com.vecore.base.lib.utils.BitmapUtils;
import com.vecore.models.FlipType;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * 可拖拽，操作
 */
@SuppressWarnings("all")
public class DragView extends View {
    /**
     * Half the flip icon's width and height, set in loadFlipIcon and zero until it runs; the frame
     * grows by these on every side, the corners are shifted by them, and horizontalPadding squared
     * is the hit radius for all three handles.
     */
    private int horizontalPadding,verticalPadding;
    private Paint paint = new Paint();
    /**
     * Built only in applyTransform: it scales the bitmap, rotates it about the scaled size's
     * middle, then shifts it into the padded frame; drawFrame draws through it.
     */
    private Matrix drawMatrix;
    /**
     * Opacity from setAlpha in 0..1, turned into a paint alpha of 0..255 in drawFrame.
     */
    private float alphaValue = 1;
    /**
     * baseHeight and baseWidth are the size of the axis-aligned box around the rotated, scaled
     * content, set by computeFrameCorners; layoutFrame adds the padding to get the view size.
     */
    private int baseHeight = 0;
    /**
     * Last path given to loadImage; a repeat of the same path, null to null included, skips
     * reloading.
     */
    private String imagePath;
    private FlipType flipType;
    /**
     * When false, onTouchEvent returns false at once, so no listener hears any touch.
     */
    private boolean touchable;
    /**
     * Chooses between editing (drag, scale, rotate, handle taps) and tap-only handling, and
     * whether the outline and icons are drawn.
     */
    private boolean controlMode = false;
    // control hot area
    private int frameLeft = 0;
    private int frameTop = 0;
    private int frameWidth = 0;
    private int frameHeight = 0;

    // 控制时,每个区域的坐标
    private Point center = new Point();          //中心坐标
    //缩放图标(右下) 翻转(左上) 删除(右上)
    private Point scaleHandlePoint          //缩放图标(右下)
            = new Point(), flipHandlePoint  // 翻转图标(左上)
            = new Point(), deleteHandlePoint// 删除图标(右上)
            = new Point(), pivotPoint;      //旋转中心

    // 除外部边框
    private Point cornerTopLeft       // 左上
            = new Point(), cornerTopRight   // 右上
            = new Point(), cornerBottomLeft // 左下
            = new Point(), cornerBottomRight;// 右下

    /**
     * Content scale; both touch paths clamp it to 0.2..3.
     */
    private float scaleFactor = 1f;
    /**
     * Rotation in degrees; positive values turn clockwise on screen because y grows downward.
     */
    private float angleDegrees;
    /**
     * Parent size from onLayout; null until then, in which case layoutFrame skips clamping.
     * getShowRectF and getSrcRectF divide by it, so they need a layout pass first.
     */
    private Point boundsSize;
    private int baseWidth = 0;
    private Bitmap deleteIconBitmap = null;
    private Bitmap flipIconBitmap = null;
    /**
     * Image being shown; loadImage replaces it and falls back to a 400x60 outlined placeholder
     * when decoding gives nothing.
     */
    private Bitmap contentBitmap = null;
    private Bitmap mBackupBitmap;
    private Bitmap scaleIconBitmap = null;
    /**
     * Set when a second finger goes down and cleared by the next single-finger ACTION_DOWN or
     * ACTION_UP, so the finger left after a pinch does not start a drag.
     */
    private boolean gestureLocked;
    private boolean twoFingerActive;
    /**
     * True for 500 ms after an angle snap, until handler message 22 arrives; while set, small
     * scale or angle changes are ignored so the snapped value does not drift away at once.
     */
    private boolean snapCooldown;

    /**
     * Baselines captured when a two-finger gesture starts; each move measures scale and angle
     * against them.
     */
    private float startScale;
    private int startFingerAngle;
    /**
     * Rotation baseline for pinches, and for the bottom-right handle a running total to which each
     * move's angle step is added.
     */
    private float accumulatedRotation;
    private double startFingerDistance;

    /**
     * Last finger position in parent coordinates; during a pinch the value (-1000, -1000) marks
     * that the baselines must be captured again on the next move after a snap.
     */
    private PointF touchStartPoint = new PointF();
    private PointF touchPoint = new PointF();

    /**
     * touchMode values chosen on ACTION_DOWN: drag the whole frame, or scale and rotate from the
     * bottom-right handle; 0 means idle.
     */
    private static final int TOUCH_MODE_DRAG = 1, TOUCH_MODE_SCALE = 4;
    private int touchMode = 0;

    private MirrorListener mirrorListener;
    private DeleteListener deleteListener;
    private ClickListener clickListener;
    private TouchListener touchListener;
    /**
     * Offscreen bitmaps made by drawFrame, keyed by creation time; each draw recycles those left
     * by the previous draw before making a new one.
     */
    private HashMap<Long, Bitmap> cachedBitmaps = new HashMap<Long, Bitmap>();

    private String logTag = getClass().getSimpleName();

    private Context context;

    /**
     * Any message, in practice 22 sent 500 ms after a snap, ends the snap cooldown; returning
     * false lets default handling go on.
     */
    private Handler handler = new Handler(msg -> {
        snapCooldown=false;
        return false;
    });
    /**
     * Shift that moves the rotated corners so their bounding box starts at the padding; set in
     * computeFrameCorners and reused for drawMatrix so the drawn image and the outline line up.
     */
    private int contentOffsetY;
    private int contentOffsetX;

    /**
     * Loads the delete and scale icons at once; the flip icon and the padding come only from
     * loadFlipIcon, via setFlipType or a flip tap.
     */
    public DragView(Context context) {
        super(context);
        this.context = context;
        deleteIconBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.vepub_subtitle_effect_delete_new);
        scaleIconBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.vepub_subtitle_effect_controller_new);
    }

    /**
     * Distance between the first two pointers; coordinates are truncated to int first, so it
     * changes in whole-pixel steps. Needs two pointers.
     */
    private double pointerDistance(MotionEvent evt) {
        int deltaX = Math.abs((int) evt.getX(0) - (int) evt.getX(1));
        int deltaY = Math.abs((int) evt.getY(0) - (int) evt.getY(1));
        return Math.sqrt(deltaX * deltaX + deltaY * deltaY);
    }

    private double degreesToRadians(double degrees) {
        return degrees * Math.PI / 180;
    }

    private double radiansToDegrees(double radians) {
        return radians * 180 / Math.PI;
    }

    /**
     * @param pt     指定点坐标对象
     * @param center 旋转中心坐标对象
     * @param theta  指旋转角度
     */
    private Point rotatePoint(Point center, Point pt, float theta) {
        // Moves pt into center-relative coordinates in place, so the caller's Point is changed;
        // computeFrameCorners passes points made just for this call.
        pt.x -= center.x;
        pt.y -= center.y;
        Point newpt = new Point();
        double angle, anglet, x, y, r, cosa, sina;
        x = pt.x;
        y = pt.y;

        // The radius and the quadrant cases below give the polar angle in 0..2π; theta in degrees
        // is added and the point rebuilt, rounded to whole pixels. Example: (10, 0) relative with
        // theta 90 has angle 0, becomes 90°, and returns (0, 10), below the center, so a positive
        // theta turns clockwise on a y-down screen.
        r = Math.sqrt((pt.x * pt.x) + (pt.y * pt.y));

        if (pt.x == 0 && pt.y == 0) {
            // A point on the center returns the center object itself, not a new Point.
            return center;
        } else if (pt.x >= 0 && pt.y >= 0) {
            angle = Math.asin(y / r);
        } else if (pt.x <= 0 && pt.y >= 0) {
            angle = Math.asin(Math.abs(x) / r) + Math.PI / 2;
        } else if (pt.x <= 0 && pt.y <= 0) {
            angle = Math.asin(Math.abs(y) / r) + Math.PI;
        } else if (pt.x >= 0 && pt.y <= 0) {
            angle = Math.asin(x / r) + Math.PI * 3 / 2;
        } else {
            angle = 0;
        }

        anglet = radiansToDegrees(angle) + theta;
        angle = degreesToRadians(anglet);
        cosa = Math.cos(angle);
        sina = Math.sin(angle);

        newpt.x = (int) Math.round(r * cosa);
        newpt.y = (int) Math.round(r * sina);
        newpt.x += center.x;
        newpt.y += center.y;
        return newpt;
    }

    private Point lineIntersection(Point point1LineA, Point point2LineA, Point point1LineB, Point point2LineB) {

        Point pointIntersection = new Point(0, 0);

        // d is the cross product of the two direction vectors and da crosses line A's direction
        // with the offset between the lines' first points; the lines must not be parallel, since d
        // is divided by.
        double d = ((point2LineA.y - point1LineA.y) * (point2LineB.x - point1LineB.x)) - ((point2LineA.x - point1LineA.x) * (point2LineB.y - point1LineB.y));
        double da = ((point2LineA.y - point1LineA.y) * (point1LineA.x - point1LineB.x)) - ((point2LineA.x - point1LineA.x) * (point1LineA.y - point1LineB.y));

        // 交点按第二条线的参数计算
        double x = point1LineB.x + (point2LineB.x - point1LineB.x) * da / d;
        double y = point1LineB.y + (point2LineB.y - point1LineB.y) * da / d;

        // Truncated toward zero, not rounded.
        pointIntersection.x = (int) x;
        pointIntersection.y = (int) y;


        return pointIntersection;
    }


    /**
     * 重新计算四个角的位置，以及按钮位置
     *
     * @param left
     * @param top
     * @param right
     * @param bottom
     * @param theta
     */
    private void computeFrameCorners(int left,
                                     int top,
                                     int right,
                                     int bottom,
                                     float theta) {
        // Builds the unrotated rectangle, rotates its corners about its middle by theta, then
        // takes the axis-aligned box around them.
        Point pLeftTop, pRightTop, pRightBottom, pLeftBottom;

        //伪点
        pLeftTop = new Point(left, top);
        pRightTop = new Point(right, top);
        pRightBottom = new Point(right, bottom);
        pLeftBottom = new Point(left, bottom);
        //中点
        pivotPoint = new Point((left + right) / 2, (top + bottom) / 2);
        //真实点
        this.cornerTopLeft = rotatePoint(pivotPoint, pLeftTop, theta);
        this.cornerTopRight = rotatePoint(pivotPoint, pRightTop, theta);
        this.cornerBottomRight = rotatePoint(pivotPoint, pRightBottom, theta);
        this.cornerBottomLeft = rotatePoint(pivotPoint, pLeftBottom, theta);
        // Min and max over the four rotated corners give the bounding box.
        int realMaxX = this.cornerTopLeft.x,
                realMinX = this.cornerTopLeft.x;
        int realMaxY = this.cornerTopLeft.y,
                realMinY = this.cornerTopLeft.y;
        if (this.cornerTopRight.x > realMaxX) realMaxX = this.cornerTopRight.x;
        if (this.cornerBottomRight.x > realMaxX) realMaxX = this.cornerBottomRight.x;
        if (this.cornerBottomLeft.x > realMaxX) realMaxX = this.cornerBottomLeft.x;
        if (this.cornerTopRight.x < realMinX) realMinX = this.cornerTopRight.x;
        if (this.cornerBottomRight.x < realMinX) realMinX = this.cornerBottomRight.x;
        if (this.cornerBottomLeft.x < realMinX) realMinX = this.cornerBottomLeft.x;

        if (this.cornerTopRight.y > realMaxY) realMaxY = this.cornerTopRight.y;
        if (this.cornerBottomRight.y > realMaxY) realMaxY = this.cornerBottomRight.y;
        if (this.cornerBottomLeft.y > realMaxY) realMaxY = this.cornerBottomLeft.y;
        if (this.cornerTopRight.y < realMinY) realMinY = this.cornerTopRight.y;
        if (this.cornerBottomRight.y < realMinY) realMinY = this.cornerBottomRight.y;
        if (this.cornerBottomLeft.y < realMinY) realMinY = this.cornerBottomLeft.y;

        int sizeAfterRotateX = realMaxX - realMinX;
        int sizeAfterRotateY = realMaxY - realMinY;
        // The diagonals cross at the rotated rectangle's middle, which is the pivot up to
        // rounding.
        Point pCenter = lineIntersection(this.cornerBottomLeft, this.cornerTopRight, this.cornerTopLeft, this.cornerBottomRight);
        // Example: 200x100 at 90 degrees has pivot (100, 50) and corners TL (150,-50), TR
        // (150,150), BR (50,150), BL (50,-50); the box is 100 wide and 200 tall, so the offset is
        // (50-100, 100-50) = (-50, 50), moving TL to (100, 0) and the box to start at (0, 0)
        // before padding.
        this.contentOffsetX = sizeAfterRotateX / 2 - pCenter.x;
        this.contentOffsetY = sizeAfterRotateY / 2 - pCenter.y;
        this.cornerTopLeft.x += this.contentOffsetX + horizontalPadding;
        this.cornerTopRight.x += this.contentOffsetX + horizontalPadding;
        this.cornerBottomRight.x += this.contentOffsetX + horizontalPadding;
        this.cornerBottomLeft.x += this.contentOffsetX + horizontalPadding;
        this.cornerTopLeft.y += this.contentOffsetY + verticalPadding;
        this.cornerTopRight.y += this.contentOffsetY + verticalPadding;
        this.cornerBottomRight.y += this.contentOffsetY + verticalPadding;
        this.cornerBottomLeft.y += this.contentOffsetY + verticalPadding;
        // The rotated box, not the image size, sizes the view, so a turned image gets a larger
        // frame.
        baseWidth = sizeAfterRotateX;
        baseHeight = sizeAfterRotateY;
        // The handles share the corner Point objects, so they always hold the last computed
        // corners.
        flipHandlePoint = this.cornerTopLeft;
        deleteHandlePoint = this.cornerTopRight;
        scaleHandlePoint = this.cornerBottomRight;
    }

    /**
     * Recycles each cached bitmap that is not already recycled, then empties the map.
     */
    private void recycleCachedBitmaps() {
        if (cachedBitmaps.size() > 0) {
            Set<Map.Entry<Long, Bitmap>> entries = cachedBitmaps.entrySet();
            Bitmap b = null;
            for (Map.Entry<Long, Bitmap> entry : entries) {
                b = entry.getValue();
                if (b != null && !b.isRecycled()) {
                    b.recycle();
                }
                cachedBitmaps.remove(entry.getKey());
            }
            cachedBitmaps.clear();
        }
    }

    /**
     * 根据中心点和坐标绘制图标位置
     *
     * @param canvas
     * @param bitmap
     * @param point
     */
    private void drawHandle(Canvas canvas, Bitmap bitmap, Point point) {
        // Subtracting the padding draws the icon's top-left half a flip icon up and left of the
        // point, so an icon of the flip icon's size is centered on the corner.
        if (bitmap != null && !bitmap.isRecycled()) {
            canvas.drawBitmap(bitmap, point.x - horizontalPadding, point.y - verticalPadding, paint);
        }
    }



    /**
     * 初始化翻转图标
     */
    private void loadFlipIcon() {
        // VERTICAL and VERTICAL_HORIZONTAL get the vertical icon; any other value, null included,
        // gets the horizontal one.
        if (flipType == FlipType.FLIP_TYPE_VERTICAL_HORIZONTAL || flipType == FlipType.FLIP_TYPE_VERTICAL) {
            flipIconBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.vepub_flip_type_vertical_new);
        } else {
            flipIconBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.vepub_flip_type_horizontal_new);
        }
        // 图标以角点为中心绘制：半个图标既是边距，也是控制按钮的点击半径
        horizontalPadding = flipIconBitmap.getWidth() / 2;
        verticalPadding = flipIconBitmap.getHeight() / 2;
    }

    private void loadImage(String path) {
        // TextUtils.equals counts two nulls as equal, so a null path before any image was loaded
        // returns here with contentBitmap unchanged.
        if (TextUtils.equals(imagePath, path)) {
            return;//同一张图片不需要多次初始化
        } else {
            imagePath = path;
        }
        // The old bitmap is recycled before decoding; the backup is recycled only when the main
        // bitmap was still live.
        if (contentBitmap != null && !contentBitmap.isRecycled()) {
            contentBitmap.recycle();
            contentBitmap = null;
            if (mBackupBitmap != null && !mBackupBitmap.isRecycled()) {
                mBackupBitmap.recycle();
                mBackupBitmap = null;
            }
        }
        // An empty path is only logged and falls through to the placeholder below.
        if (!TextUtils.isEmpty(path)) {
            contentBitmap = BitmapLoader.decodeBitmap(getContext(), path, null);
        } else {
            Log.e(logTag, "drawFrame pic is null");
        }

        // Placeholder: a transparent 400x60 rounded rectangle with a 5 px stroke, blue in control
        // mode and transparent otherwise; the color is fixed at load time, and setControl does not
        // redraw it.
        if (contentBitmap == null) {
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setColor(Color.TRANSPARENT);
            gradientDrawable.setCornerRadius(5);
            if (controlMode) {
                gradientDrawable.setStroke(5, Color.parseColor("#85B0E9"));
            } else {
                gradientDrawable.setStroke(5, Color.TRANSPARENT);
            }
            contentBitmap = BitmapUtils.drawableToBitmap(gradientDrawable, 400, 60);
        }
        // A copy of whatever was loaded, placeholder included, recycled together with
        // contentBitmap on the next load.
        mBackupBitmap = Bitmap.createBitmap(contentBitmap);
    }

    private int touchedArea(int x, int y) {  //点击位置为 1：flip 2：scale 3：del

        // Squared distances spare the square roots; x and y are view-local, matching the handle
        // points because the corners sit in the view's own padded coordinates. Flip wins overlaps,
        // then scale; delete uses <=. Example: padding 30 and a touch 20 right and 10 below the
        // flip point give 500 < 900, so 1.
        int flipX = flipHandlePoint.x, flipY = flipHandlePoint.y;
        int scaleX = scaleHandlePoint.x, scaleY = scaleHandlePoint.y;
        int distScale = (x - scaleX) * (x - scaleX) + (y - scaleY) * (y - scaleY);

        int delX = deleteHandlePoint.x, delY = deleteHandlePoint.y;
        int distDel = (x - delX) * (x - delX) + (y - delY) * (y - delY);

        int dist = (x - flipX) * (x - flipX) + (y - flipY) * (y - flipY);

        if (dist < (horizontalPadding * horizontalPadding)) {
            return 1;
        } else {
            if (distScale < (horizontalPadding * horizontalPadding)) {
                return 2;
            } else if (distDel <= (horizontalPadding * horizontalPadding)) {
                return 3;
            } else {
                return 0;
            }
        }
    }

    /**
     * Angle of the line from pointer 0 to pointer 1 in whole degrees, -180 to 180, measured
     * clockwise because y grows downward.
     */
    private int fingerAngle(MotionEvent event) {

        //角度计算初始化
        Point pt1 = new Point((int) event.getX(0), (int) event.getY(0)),
                pt2 = new Point((int) event.getX(1), (int) event.getY(1));

        return (int) (Math.atan2((pt2.y - pt1.y), (pt2.x - pt1.x)) * 180.0 / Math.PI);
    }

    /**
     * 刷新预览,只刷新预览，不需要更改坐标
     *
     * @param redraw
     */
    private void refreshContent(boolean redraw) {
        // Re-applies the stored center, angle and scale to contentBitmap, so a new image keeps its
        // placement and gets corners from its own size.
        applyTransform(contentBitmap, center, angleDegrees, scaleFactor);
        if (redraw) invalidate();
    }

    private void drawFrame(final Canvas canvas) {
        Bitmap bitmapWithHandles;
        RectF srcRectF;
        Point pLeftTop,
                pRightTop,
                pRightBottom,
                orgin;
        // 回收,重置缓冲区
        recycleCachedBitmaps();
        // Antialiasing and bitmap filtering smooth the rotated and scaled content drawn on the
        // view canvas.
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));

        if (contentBitmap == null || contentBitmap.isRecycled()) {

            Log.e(logTag, "mOnDraw no has mOriginalBitmap.... ");
            return;
        }
        // The offscreen bitmap has the unscaled content size; scaling and rotation come later
        // through drawMatrix.
        int width = contentBitmap.getWidth();
        int height = contentBitmap.getHeight();
        bitmapWithHandles = Bitmap.createBitmap(width, height,
                Bitmap.Config.ARGB_8888);

        Canvas newCanvas = new Canvas();
        newCanvas.drawColor(Color.GRAY);
        newCanvas.setBitmap(bitmapWithHandles);
        newCanvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        // Scaling by -1 mirrors about an axis through 0, and translating by the height or width
        // moves the image back into the bitmap; for height 60, y 10 maps to -10 and then 50. Both
        // steps together, for VERTICAL_HORIZONTAL, turn it 180 degrees.
        Matrix reverseMatrix = new Matrix();
        if (flipType == FlipType.FLIP_TYPE_VERTICAL || flipType == FlipType.FLIP_TYPE_VERTICAL_HORIZONTAL) {
            reverseMatrix.postScale(1, -1);
            reverseMatrix.postTranslate(0, contentBitmap.getHeight());
        }
        if (flipType == FlipType.FLIP_TYPE_HORIZONTAL || flipType == FlipType.FLIP_TYPE_VERTICAL_HORIZONTAL) {
            reverseMatrix.postScale(-1, 1);
            reverseMatrix.postTranslate(contentBitmap.getWidth(), 0);
        }
        newCanvas.drawBitmap(contentBitmap, reverseMatrix, null);
        // The unit source rect makes left and top 0 and right and bottom the full width and
        // height, so orgin is the diagonals' crossing at the bitmap's middle.
        srcRectF = new RectF(0.0f, 0.0f, 1.0f, 1.0f);
        int left, top, right, bottom;
        left = (int) (srcRectF.left * width);
        top = (int) (srcRectF.top * height);
        right = (int) (srcRectF.right * width);
        bottom = (int) (srcRectF.bottom * height);

        pLeftTop = new Point(left, top);
        pRightTop = new Point(right, top);
        pRightBottom = new Point(right, bottom);
        // 原点
        orgin = lineIntersection(new Point(left, bottom), pRightTop, pLeftTop, pRightBottom);
        newCanvas.translate(orgin.x, orgin.y);
        //translate
        int lt_x = center.x - baseWidth / 2,
                lt_y = center.y - baseHeight / 2;
        // Lays out the frame on every draw from center and the base size, so the view bounds
        // follow the latest transform; layoutFrame may clamp and rewrite center.
        layoutFrame(baseWidth, baseHeight, lt_x, lt_y);
        // alphaValue reaches only the content: setColor(Color.WHITE) below sets the paint's alpha
        // back to full for the outline and icons.
        paint.setAlpha((int) (alphaValue * 255));
        canvas.drawBitmap(bitmapWithHandles, drawMatrix, paint);

        // Kept instead of recycled now, so the next drawFrame recycles it.
        cachedBitmaps.put(System.currentTimeMillis(), bitmapWithHandles);
        // The outline joins the four rotated corners; then come the scale icon at bottom-right,
        // flip at top-left and delete at top-right.
        if (controlMode) {

            paint.setStrokeWidth(4);
            paint.setColor(Color.WHITE);
            canvas.drawLine(cornerTopLeft.x, cornerTopLeft.y, cornerTopRight.x, cornerTopRight.y, paint);
            canvas.drawLine(cornerTopRight.x, cornerTopRight.y, cornerBottomRight.x, cornerBottomRight.y, paint);
            canvas.drawLine(cornerBottomRight.x, cornerBottomRight.y, cornerBottomLeft.x, cornerBottomLeft.y, paint);
            canvas.drawLine(cornerBottomLeft.x, cornerBottomLeft.y, cornerTopLeft.x, cornerTopLeft.y, paint);
            drawHandle(canvas, scaleIconBitmap, scaleHandlePoint);
            drawHandle(canvas, flipIconBitmap, flipHandlePoint);
            drawHandle(canvas, deleteIconBitmap, deleteHandlePoint);
        }

    }

    /**
     * 切换翻转模式并且刷新图标
     */
    private void toggleFlip() {
        // Cycle: null or NONE goes to HORIZONTAL, HORIZONTAL to VERTICAL_HORIZONTAL, and anything
        // else, VERTICAL included, to null; loadFlipIcon then reloads the icon and the padding.
        if (flipType == null || flipType == FlipType.FLIP_TYPE_NONE) {
            flipType = FlipType.FLIP_TYPE_HORIZONTAL;
        } else {
            if (flipType == FlipType.FLIP_TYPE_HORIZONTAL) {
                flipType = FlipType.FLIP_TYPE_VERTICAL_HORIZONTAL;
            } else {
                flipType = null;
            }
        }
        loadFlipIcon();
    }

    /**
     * 更新尺寸配置信息
     *
     * @param bitmap   需要更新的Bitmap
     * @param center   更新中心坐标
     * @param rotation 旋转的角度
     * @param size     指定的大小
     */
    private void applyTransform(Bitmap bitmap, Point center, float rotation, float size) {
        // The arguments become the current state, even when callers pass the fields themselves.
        contentBitmap = bitmap;
        this.center = center;
        this.angleDegrees = rotation;

        // 100x100 is kept when bitmap is null: getWidth throws and the catch leaves the defaults.
        int newWidth = 100, newHeight = 100;
        try {
            int scaledWidth = (int) (bitmap.getWidth() * size);
            int bitmapHeight = bitmap.getHeight();
            newWidth = scaledWidth;
            newHeight = (int) (bitmapHeight * size);
        } catch (Exception e) {
            // 没有图片时使用默认尺寸
        }
        // Must run before the matrix is built, since it sets contentOffsetX/Y and the base size
        // read below.
        computeFrameCorners(0, 0, newWidth, newHeight, rotation);
        drawMatrix = new Matrix();
        drawMatrix.setScale(size, size);

        // Rotating about half the scaled size matches computeFrameCorners' pivot; for a 400x300
        // bitmap at 0.5 that is (100, 75) in a 200x150 image.
        drawMatrix.postRotate(rotation % 360, newWidth / 2, newHeight / 2);
        drawMatrix.postTranslate(contentOffsetX + horizontalPadding, contentOffsetY + verticalPadding);
        // The frame's top-left is center minus half the base size; layoutFrame adds padding and
        // recenters.
        int lt_x = this.center.x - baseWidth / 2,
                lt_y = this.center.y - baseHeight / 2;
        layoutFrame(baseWidth, baseHeight, lt_x, lt_y);
    }

    private double distance(float x1, float y1, float x2, float y2) {
        // Euclidean distance, used for the triangle sides in handle rotation.
        return Math.sqrt((x1 - x2) * (x1 - x2) + (y1 - y2) * (y1 - y2));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawFrame(canvas);
    }


    private void layoutFrame(int width,
                             int height,
                             int x,
                             int y) {
        // Example: base 100x200, padding 30, called with top-left (250, 300) for center (300,
        // 400): w 160, h 260, l 220, t 270, and center comes back as (220+80, 270+130) = (300,
        // 400).
        int w = width + 2 * horizontalPadding;
        int h = height + 2 * verticalPadding;

        int l = x - horizontalPadding;
        int t = y - verticalPadding;

        // 在Layout Frame时，可调整下框体
        frameWidth = w;
        frameHeight = h;

        frameLeft = l;
        frameTop = t;

        int r = l + w;
        int b = t + h;

        // Keeps at least padding pixels of the frame inside the parent: a right edge left of
        // padding moves frameLeft so the right edge sits at padding, and a left edge past width
        // minus padding is pulled back; the same holds vertically.
        if (boundsSize != null) {
            if (r < horizontalPadding) {
                frameLeft = horizontalPadding - w;
            }

            if (b < verticalPadding) {
                frameTop = verticalPadding - h;
            }

            if (frameLeft > boundsSize.x - horizontalPadding) {
                frameLeft = boundsSize.x - horizontalPadding;
            }

            if (frameTop > boundsSize.y - verticalPadding) {
                frameTop = boundsSize.y - verticalPadding;
            }
        }

        // Writes into the shared center Point in place, so a clamp also moves the Point held by
        // callers and getCenter.
        center.x = frameLeft + w / 2;
        center.y = frameTop + h / 2;

        layout(frameLeft, frameTop, frameLeft + w, frameTop + h);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The bounds are the parent's size: layoutFrame keeps the frame inside them, and
        // getShowRectF and getSrcRectF give the frame as fractions of them.
        if (getParent() instanceof View) {
            View parent = (View) getParent();
            boundsSize = new Point(parent.getWidth(), parent.getHeight());
        }
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Consuming nothing here lets the parent handle touches while the view is not touchable.
        if (!touchable) {
            return false;
        }
        // Outside control mode a one-pointer ACTION_DOWN is reported as onTouchDown, and the
        // branch at the end reports it as a click too.
        if (!controlMode) {
            if (1 == event.getPointerCount()) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (touchListener != null) touchListener.onTouchDown(this);
                }
            }
        }

        if (controlMode) {
            // Two-pointer events use the masked action and return true except on pointer or
            // gesture end, keeping the pinch stream coming.
            if (event.getPointerCount() == 2) {
                switch (event.getAction() & MotionEvent.ACTION_MASK) {

                    case MotionEvent.ACTION_POINTER_UP:
                        twoFingerActive = false;
                        snapCooldown = false;
                        return false;

                    case MotionEvent.ACTION_POINTER_DOWN:
                        // Captures the baselines and locks single-finger moves for the rest of the
                        // gesture.
                        twoFingerActive = true;
                        snapCooldown = false;
                        startScale = scaleFactor;
                        accumulatedRotation = angleDegrees;
                        startFingerAngle = fingerAngle(event);
                        startFingerDistance = pointerDistance(event);
                        gestureLocked = true;
                        break;

                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        twoFingerActive = false;
                        snapCooldown = false;
                        return false;

                    case MotionEvent.ACTION_MOVE:
                        double fingerDistance = pointerDistance(event);
                        // 缩放&旋转
                        if (twoFingerActive) {
                            // After a snap the sentinel makes this move re-capture baselines from
                            // the snapped values, so the pinch continues from there instead of
                            // jumping back; (0, 0) just clears the sentinel.
                            if (touchStartPoint.x == -1000 && touchStartPoint.y == -1000) {
                                startFingerDistance = fingerDistance;
                                startFingerAngle = fingerAngle(event);
                                accumulatedRotation = angleDegrees;
                                startScale = scaleFactor;

                                touchStartPoint.set(0, 0);
                            }
                            // Current spacing over starting spacing: 200 px growing to 300 px with
                            // startScale 1 gives 1.5. During cooldown the ratio must leave
                            // 0.7..1.3 to change the scale.
                            float ratio = (float) (fingerDistance / startFingerDistance);
                            // 只有大于1.3倍,或者小于0.7倍才解锁放缩
                            if (snapCooldown) {
                                if (ratio < 0.7 || ratio > 1.3) {
                                    handler.removeMessages(22);
                                    snapCooldown = false;
                                    scaleFactor = startScale * ratio;
                                }
                            }else {
                                scaleFactor = startScale * ratio;
                            }

                            if (scaleFactor <= 0.2f) {
                                scaleFactor = 0.2f;
                            } else if (scaleFactor >= 3f) {
                                scaleFactor = 3f;
                            }


                            // Starting rotation plus how far the finger line has turned; a turn of
                            // more than 10 degrees from the baseline ends the cooldown early.
                            int newAngle = (int) (accumulatedRotation + fingerAngle(event) - startFingerAngle);
                            // 旋转操作：防止停顿后旋转跳动
                            if (snapCooldown && Math.abs(fingerAngle(event) - startFingerAngle) > 10) {
                                handler.removeMessages(22);
                                snapCooldown = false;
                            }
                            // Snaps only when the current angle is 5..85 off a multiple of 90 and
                            // the new one is within 5, so an angle already on a multiple does not
                            // snap again while the fingers hover. Examples: 87 becomes 90, 3
                            // becomes 0, -88 becomes -90, -2 becomes 0.
                            if (!snapCooldown && Math.abs(angleDegrees % 90) >= 5 && Math.abs(angleDegrees % 90) <= 85) {
                                if (Math.abs(newAngle % 90) < 5 || Math.abs(newAngle % 90) > 85) {
                                    if (newAngle > 0) {
                                        if (newAngle % 90 >= 5) {
                                            if (newAngle % 90 > 85) {
                                                newAngle = (newAngle / 90) * 90 + 90;
                                            }
                                        } else {
                                            newAngle = (newAngle / 90) * 90;
                                        }
                                    } else {
                                        if (newAngle % 90 > -5) {
                                            newAngle = (newAngle / 90) * 90;
                                        } else if (newAngle % 90 < -85) {
                                            newAngle = (newAngle / 90) * 90 - 90;
                                        }
                                    }
                                    // Vibrates, starts the 500 ms cooldown, sets the sentinel and
                                    // applies the snapped angle.
                                    EditorUtils.vibrate(context);
                                    snapCooldown = true;
                                    handler.sendEmptyMessageDelayed(22, 500);
                                    touchStartPoint.set(-1000, -1000);
                                    applyTransform(contentBitmap, center, newAngle, scaleFactor);
                                    if (touchListener != null) touchListener.onTouchMove(this);
                                }
                            }
                            // The normal update is skipped during cooldown so the snapped angle
                            // holds.
                            if (!snapCooldown) {
                                applyTransform(contentBitmap, center, newAngle, scaleFactor); //更改参数
                                if (touchListener != null) touchListener.onTouchMove(this);
                            }
                        }
                        break;

                }

                return true;
            }

            // single-finger drag
            switch (event.getAction()) {
                // Parent coordinates, because the view is re-laid out as it moves and local
                // coordinates would shift under the finger; deltas between parent positions stay
                // steady.
                case MotionEvent.ACTION_DOWN:
                    touchStartPoint.set(event.getX() + frameLeft,
                            event.getY() + frameTop);
                    int area = touchedArea((int) event.getX(), (int) event.getY());

                    // A touch away from the handles reports a click and still starts a drag.
                    if (area == 0) {
                        if (clickListener != null) clickListener.onClick(this);
                    }

                    snapCooldown = false;
                    gestureLocked = false;
                    accumulatedRotation = angleDegrees;

                    if (!controlMode) {
                        return false;
                    }

                    // 1 flips and notifies, 3 asks the listener to delete, 2 starts handle
                    // scale-rotate, and anything else drags.
                    if (area == 1) {
                        toggleFlip();
                        invalidate();
                        if (mirrorListener != null) mirrorListener.onMirror(this, flipType);
                    } else if (area == 3) {
                        if (deleteListener != null) deleteListener.onDelete(this);
                    } else if (area == 2) {
                        touchMode = TOUCH_MODE_SCALE;
                    } else {
                        touchMode = TOUCH_MODE_DRAG;
                    }

                    break;
                case MotionEvent.ACTION_UP:
                    // Ends any cooldown and lock, drops the pending message 22, reports onTouchUp
                    // and returns to idle.
                    snapCooldown = false;
                    gestureLocked = false;
                    handler.removeMessages(22);
                    if (touchListener != null) touchListener.onTouchUp(this);
                    touchMode = 0;
                    break;

                case MotionEvent.ACTION_MOVE:
                    // 双指操作后上锁，不进行拖动
                    if (gestureLocked) {
                        return true;
                    }

                    touchPoint.set(event.getX() + frameLeft,
                            event.getY() + frameTop);

                    if (touchMode == TOUCH_MODE_SCALE) {
                        // Half the unscaled bitmap diagonal is the distance that means scale 1:
                        // for 400x300 it is 250, so a finger 500 px from center gives scale 2.
                        // During cooldown the scale must change by more than 0.3.
                        int bitmapWidth = contentBitmap.getWidth();
                        int bitmapHeight = contentBitmap.getHeight();
                        float diag = (float) Math.sqrt((bitmapWidth * bitmapWidth + bitmapHeight * bitmapHeight) / 4f);
                        float newScale = (float) Math.sqrt((touchPoint.x - center.x)
                                * (touchPoint.x - center.x) + (touchPoint.y - center.y)
                                * (touchPoint.y - center.y)) / diag;

                        if (snapCooldown) {
                            if (Math.abs(scaleFactor - newScale) > 0.3) {
                                handler.removeMessages(22);
                                snapCooldown = false;
                                scaleFactor = newScale;
                            }
                        } else {
                            scaleFactor = newScale;
                        }
                        if (scaleFactor <= 0.2f) {
                            scaleFactor = 0.2f;
                        } else if (scaleFactor >= 3f) {
                            scaleFactor = 3f;
                        }

                        // Law of cosines on start, current and center gives the angle at the
                        // center; cosineAngle is capped at 1 so float rounding cannot push acos
                        // out of range.
                        double a = distance(touchStartPoint.x, touchStartPoint.y,
                                center.x, center.y);

                        double b = distance(touchStartPoint.x, touchStartPoint.y,
                                touchPoint.x, touchPoint.y);

                        double c = distance(touchPoint.x, touchPoint.y,
                                center.x,
                                center.y);

                        double cosineAngle = ((a * a + c * c - b * b) / (2 * a * c));

                        if (cosineAngle > 1) {
                            cosineAngle = 1;
                        }

                        float newAngle = (float) (Math.acos(cosineAngle)
                                / Math.PI * 180);

                        // In y-down coordinates a positive cross product means the finger moved
                        // clockwise around center, matching the sign used for rotation; negative
                        // turns the step negative.
                        float crossProduct = (touchStartPoint.x - center.x)
                                * (touchPoint.y - center.y)
                                - (touchStartPoint.y - center.y)
                                * (touchPoint.x - center.x);

                        if (crossProduct < 0) {
                            newAngle = -newAngle;
                        }
                        // Java % keeps the sign, so the total stays between -360 and 360.
                        accumulatedRotation = (accumulatedRotation + newAngle) % 360;

                        // 旋转操作：防止停顿后旋转跳动
                        if (snapCooldown && Math.abs(accumulatedRotation - angleDegrees) > 10) {
                            handler.removeMessages(22);
                            snapCooldown = false;
                        }
                        // 完成90°/180°自动吸附,周期一次90自动震动一次
                        if (!snapCooldown && Math.abs(angleDegrees % 90) >= 5 && Math.abs(angleDegrees % 90) <= 85) {
                            if (Math.abs(accumulatedRotation % 90) < 5 || Math.abs(accumulatedRotation % 90) > 85) {
                                if (accumulatedRotation > 0) {
                                    if (accumulatedRotation % 90 < 5) {
                                        accumulatedRotation = (int) (accumulatedRotation / 90) * 90;
                                    } else if (accumulatedRotation % 90 > 85) {
                                        accumulatedRotation = (int) (accumulatedRotation / 90) * 90 + 90;
                                    }
                                } else {
                                    if (accumulatedRotation % 90 > -5) {
                                        accumulatedRotation = (int) (accumulatedRotation / 90) * 90;
                                    } else if (accumulatedRotation % 90 < -85) {
                                        accumulatedRotation = (int) (accumulatedRotation / 90) * 90 - 90;
                                    }
                                }
                                EditorUtils.vibrate(context);
                                snapCooldown = true;
                                handler.sendEmptyMessageDelayed(22, 500);
                                applyTransform(contentBitmap, center, (int) (accumulatedRotation), scaleFactor); //更改参数
                            }
                        }
                        if (!snapCooldown) {
                            applyTransform(contentBitmap, center, (int) (accumulatedRotation), scaleFactor); //更改参数
                        }
                    } else if (touchMode == TOUCH_MODE_DRAG) {
                        // Shifts center by the finger delta; setCenterPoint then lays out and may
                        // clamp.
                        center.x = (int) (center.x + (touchPoint.x - touchStartPoint.x));
                        center.y = (int) (center.y + (touchPoint.y - touchStartPoint.y));

                        // 移动 center
                        setCenterPoint(center);
                    }


                    // Advancing the start point makes each move use only its own delta, and in
                    // handle mode its own angle step.
                    touchStartPoint.x = touchPoint.x;
                    touchStartPoint.y = touchPoint.y;
                    if (touchListener != null) touchListener.onTouchMove(this);
                    break;
            }
        } else {
            // Returning false after ACTION_DOWN means the rest of this gesture is not delivered
            // here.
            switch (event.getAction()) {

                case MotionEvent.ACTION_DOWN:
                    if (clickListener != null) {
                        clickListener.onClick(this);
                    }
                    break;
            }
            return false;
        }
        return true;
    }

    /**
     * Replaces center only when the coordinates differ, and does no layout.
     */
    private void setCenter(Point ponit) {
        if (!ponit.equals(center.x, center.y)) {
            center = ponit;
        }
    }

    private void setCenterPoint(Point point) {
        // 移动 center
        center = point;
        // layoutFrame may clamp and rewrite the new center.
        int lt_x = center.x - baseWidth / 2,
                lt_y = center.y - baseHeight / 2;
        layoutFrame(baseWidth, baseHeight, lt_x, lt_y);
    }

    @Override
    public float getAlpha() {
        // Returns the value from setAlpha, not the View's own alpha.
        return alphaValue;
    }

    /**
     * 获取中心坐标点
     *
     * @return Point
     */
    public Point getCenter() {
        // Returns the field itself in parent coordinates, so later layouts change what the caller
        // holds.
        return center;
    }

    public float getDisf() {
        // Current scale factor.
        return scaleFactor;
    }

    /**
     * 获取翻转类型
     *
     * @return
     */
    public FlipType getFlipType() {
        return flipType;
    }

    /**
     * 获取旋转的角度
     *
     * @return int
     */
    public int getRotateAngle() {
        // Truncates toward zero; setAngle stores the negated value, so setAngle(30) reads back
        // -30.
        return (int) (angleDegrees);
    }

    /**
     * 当前视频的显示区域
     * 如果是文字做旋转，那么getTop，getRight、getLeft、getButtom则不正确
     *
     * @return RectF
     */
    public RectF getShowRectF() {
        // Example: parent 1000x500 and view bounds 200,100,460,360 with padding 30 inset to
        // 230,130,430,330, giving 0.23, 0.26, 0.43, 0.66.
        RectF srcRectF = new RectF();
        float bw = 0.0f + boundsSize.x;
        float bh = 0.0f + boundsSize.y;
        Rect srcRect = new Rect(getLeft(), getTop(), getRight(), getBottom());
        srcRect.inset(horizontalPadding, verticalPadding);
        srcRectF.set(srcRect.left / bw, srcRect.top / bh, srcRect.right / bw, srcRect.bottom / bh);
        return srcRectF;
    }

    public RectF getSrcRectF() {
        // Turns the top-left and bottom-right corners back by the angle about the view's middle,
        // moves them to parent coordinates and divides by the parent size, giving the unrotated
        // content rectangle as fractions.
        Rect srcRect = new Rect(getLeft(), getTop(), getRight(), getBottom());
        int rotatedAngle = getRotateAngle();
        // 获取逆向Matrix
        Matrix rotatedMatrix = new Matrix();
        Point pivot = new Point(srcRect.width() / 2, srcRect.height() / 2);
        rotatedMatrix.setRotate(-rotatedAngle, pivot.x, pivot.y);

        float[] startPoint = new float[2],
                endPoint = new float[2],
                startSrc = new float[2],
                endSrc = new float[2];
        startSrc[0] = cornerTopLeft.x;
        startSrc[1] = cornerTopLeft.y;
        endSrc[0] = cornerBottomRight.x;
        endSrc[1] = cornerBottomRight.y;

        rotatedMatrix.mapPoints(startPoint, startSrc);
        rotatedMatrix.mapPoints(endPoint, endSrc);

        Rect rect = new Rect((int) startPoint[0],
                (int) startPoint[1],
                (int) endPoint[0],
                (int) endPoint[1]);

        rect.offset(srcRect.left, srcRect.top);

        float bw = 0.0f + boundsSize.x, bh = 0.0f + boundsSize.y;

        RectF srcRectF = new RectF(rect.left / bw, rect.top / bh, rect.right / bw, rect.bottom / bh);
        return srcRectF;
    }

    @Override
    public void setAlpha(float alpha) {
        alphaValue = alpha;
        invalidate();
    }

    /**
     * 根据角度设置旋转
     *
     * @param degrees
     */
    public void setAngle(int degrees) {
        // Stored negated, then applied with the current center and scale.
        angleDegrees = -degrees;
        applyTransform(contentBitmap, center, angleDegrees, scaleFactor);
    }

    /**
     * 设置控制，只有控制模式下才会绘制四个边以及控制按钮
     *
     * @param control 是否控制状态
     */
    public void setControl(boolean control) {
        // Only the flag and a redraw; the frame and the placeholder stroke are not recomputed.
        controlMode = control;
        invalidate();
    }


    public void setDelListener(DeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    /**
     * 设置翻转类型
     *
     * @param type
     */
    public void setFlipType(FlipType type) {
        // The new padding reaches the corners at the next applyTransform.
        flipType = type;
        loadFlipIcon();
    }


    /**
     * 设置图片样式
     *
     * @param path
     * @param redraw 是否需要刷新
     */
    public void setImageStyle(String path, boolean redraw) {
        // The image must load first so refreshContent sizes the frame from the new bitmap.
        this.loadImage(path);
        this.refreshContent(redraw);
    }


    public void setMirrorListener(MirrorListener mirrorListener) {
        this.mirrorListener = mirrorListener;
    }


    public void setOnClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }


    /**
     * 设置尺寸
     *
     * @param size
     */
    public void setSize(float size) {
        // Applied as given; only touch gestures clamp to 0.2..3.
        scaleFactor = size;
        applyTransform(contentBitmap, center, angleDegrees, size);
    }


    public void setTouchListener(TouchListener touchListener) {
        this.touchListener = touchListener;
    }


    public void setTouchable(boolean touchable) {
        // Read at the start of every onTouchEvent.
        this.touchable = touchable;
    }

    /**
     * 翻转监听
     */
    public interface MirrorListener {
        /**
         * Called after a flip-handle tap with the new type, which may be null.
         */
        void onMirror(DragView view, FlipType newType);
    }

    /**
     * 删除监听
     */
    public interface DeleteListener {
        /**
         * Called on a delete-handle tap; the view does not remove itself.
         */
        void onDelete(DragView dragView);
    }

    /**
     * 点击事件
     */
    public interface ClickListener {
        /**
         * Called for a tap away from the handles in control mode, and for every ACTION_DOWN
         * outside it.
         */
        void onClick(DragView dragView);
    }

    /**
     * 触摸控制
     */
    public interface TouchListener {
        /**
         * onTouchDown fires only outside control mode; onTouchMove after each unlocked
         * single-finger move and each applied pinch step; onTouchUp on ACTION_UP in control mode.
         */
        void onTouchDown(DragView dragView);

        void onTouchMove(DragView dragView);

        void onTouchUp(DragView dragView);
    }
}
