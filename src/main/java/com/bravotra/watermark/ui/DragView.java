/*
 * Shows a picture as a movable, rotatable and scalable overlay on a video frame of known pixel
 * size. The picture comes from a path, or is a 400x60 placeholder frame when nothing decodes. The
 * view lays itself out in its parent so that the rotated picture, plus half an icon of padding on
 * every side, fills its bounds. applyTransform rebuilds the draw matrix, gets the rotated corners
 * and bounding box from computeCorners, and positions the view through layoutView, which also
 * keeps part of the view over the frame. onTouchEvent handles one-finger drags, the flip, delete
 * and rotate-scale corner handles, and two-finger pinch and twist; angles near a multiple of 90
 * degrees snap and hold for 500 ms through snapHandler. Results go out through the four listener
 * interfaces and can be read back as fractions of the frame.
 */
package com.bravotra.watermark.ui;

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
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.bravotra.watermark.util.BitmapLoader;
import com.bravotra.watermark.util.MediaHelper;
import com.bravotra.watermark.R;
import com.vecore.base.lib.utils.BitmapUtils;
import com.vecore.models.FlipType;

import java.util.HashMap;
import java.util.Map;

/**
 * 拖拽画面
 */

public class DragView extends View {
    private String logTag = "DragView";
    /**
     * 触摸状态
     * 0.无
     * 1.平移
     * 4.旋转缩放
     */
    private int touchMode = 0;

    /**
     * Last finger position in the parent's coordinates (event position plus offsetX/offsetY), so a
     * drag keeps a steady reference while the view moves under the finger; the two-finger path
     * also sets it to (-1000, -1000) as a marker that the pinch baseline must be re-read after a
     * snap.
     */
    private PointF touchStart = new PointF();
    /**
     * Current finger position in the same parent coordinates; copied into touchStart at the end of
     * each single-finger move so each move applies only its own step.
     */
    private PointF touchCurrent = new PointF();
    /**
     * Shared by every drawing call; drawContent sets its alpha each frame and, when controls show,
     * its stroke width and colour for the outline.
     */
    private Paint paint = new Paint();
    /**
     * Frame size in pixels from videoSize; layoutView keeps the view partly inside it and
     * getShowRectF/getSrcRectF divide by it to return fractions.
     */
    private Point originalSize;
    // 图片加载,显示 矩阵
    private Matrix drawMatrix;
    /**
     * init info
     */
    private FlipType flipType;// 图片翻转类型
    /**
     * Content center in parent pixels; layoutView rewrites it after clamping, and this same object
     * is passed around and changed in place by the touch and layout code.
     */
    private Point centerPoint = new Point(0, 0); // 中心点
    /**
     * Degrees, positive meaning clockwise on screen (see rotatePoint); setAngle stores the negated
     * value it is given.
     */
    private float rotateAngle; // 图片 绘制角度
    /**
     * Kept within 0.2 to 3 by the constructor and the touch handlers; setSize stores its argument
     * as given.
     */
    private float scale = 1.0f; // 图片 绘制缩放

    private String picPath = ""; // 图片路径
    //编辑状态
    private boolean controllable = false; // 能操作Controller按钮
    /**
     * When false, onTouchEvent refuses every event, so no listener is called.
     */
    private boolean touchable = true; // 是否响应触摸
    /**
     * 各控制点坐标
     */
    private Point cornerTopLeft;
    /**
     * The corners are view-local pixels after rotation, already shifted by the center offset and
     * the icon half size, so they can be drawn and hit-tested with the event's own getX/getY.
     */
    private Point cornerTopRight;
    private Point cornerBottomLeft;
    private Point cornerBottomRight;
    //旋转中心点
    private Point rotationPivot;

    /**
     * Shift that moves the rotated content's center to the middle of its bounding box;
     * applyTransform adds it, plus the icon half size, to the draw matrix translation.
     */
    private int centerOffsetX; // 中心偏移
    private int centerOffsetY;
    /**
     * Bounding box of the rotated, scaled picture, without the icon padding that layoutView adds.
     */
    private int contentWidth; // 旋转后外接矩形宽
    private int contentHeight; // 旋转后外接矩形高
    /**
     * 控制按钮位置
     */
    private Point flipHandlePos;
    /**
     * The handle positions are the same Point objects as three of the corners: flip at top-left,
     * delete at top-right, rotate-scale at bottom-right.
     */
    private Point deleteHandlePos;
    private Point rotateHandlePos;

    private Bitmap flipIcon;
    private Bitmap deleteIcon;
    private Bitmap controllerIcon;
    /**
     * Decoded picture or the placeholder; drawContent draws nothing when it is null or recycled.
     */
    private Bitmap sourceBitmap; // 原始图片
    private Bitmap sourceBitmapCopy; // 原始图片副本

    /**
     * One frame bitmap per draw, keyed by the draw time in milliseconds; recycleCache frees them
     * at the start of the next draw and in release.
     */
    private HashMap<Long, Bitmap> bitmapCache = new HashMap<>();

    /**
     * Half the delete icon's size, used as padding on every side of the view, as the hit radius of
     * all handles and to center every icon on its point.
     */
    private int iconHalfWidth;
    private int iconHalfHeight;
    //是否处于90度吸附状态
    private boolean snapping = false;
    /**
     * Finger-line angle in whole degrees when the pinch started or was re-based after a snap.
     */
    private int startAngle = 0;
    /**
     * Finger spacing at that same moment; the pinch scale is startScale times current spacing
     * divided by this.
     */
    private double startDistance;
    //两指状态
    private boolean twoFingerActive = false;
    /**
     * Set when a second finger lands and cleared on the next single-finger down or up; while set,
     * one-finger moves are ignored so the finger left after a pinch does not drag the view.
     */
    private boolean dragging = false;
    /**
     * In the two-finger path, the angle at pinch start; in the single-finger rotate path, a
     * running angle that each move adds to, wrapped with % 360.
     */
    private float startRotate = 0;
    private float startScale = 1.0f;

    private Context context;
    /**
     * Message 0x0016, sent 500 ms after a snap, ends the snap hold by clearing snapping; the touch
     * paths remove a pending one when they leave the hold early.
     */
    private Handler snapHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 0x0016:
                    snapping = false;
                    break;
            }
            return false;
        }
    });

    /**
     * videoSize holds the frame width and height in pixels and centerPoint gives the center as
     * fractions of it: a 1080x1920 frame with (0.5, 0.5) puts the center at (540, 960). initScale
     * is clamped, so 5 becomes 3 and 0.1 becomes 0.2; orientation is stored unchanged.
     */
    public DragView(Context context, int orientation, float initScale, int[] videoSize, PointF centerPoint, String imagePath, FlipType flipType) {
        super(context);
        this.context = context;
        paint = new Paint();
        paint.setAntiAlias(true);
        originalSize = new Point(videoSize[0], videoSize[1]);
        this.rotateAngle = orientation;
        this.scale = Math.min(3, Math.max(0.2f, initScale));

        paint.setAntiAlias(true);

        // Icons are decoded, and the half sizes taken from the delete icon, before any layout,
        // because computeCorners and layoutView pad by those halves.
        deleteIcon = BitmapFactory.decodeResource(getResources(),
                R.drawable.vepub_subtitle_effect_delete_new);
        controllerIcon = BitmapFactory.decodeResource(getResources(),
                R.drawable.vepub_subtitle_effect_controller_new);

        setFlipType(flipType);
        iconHalfWidth = deleteIcon.getWidth() / 2;
        iconHalfHeight = deleteIcon.getHeight() / 2;
        // After this load, setImageStyle below finds the same path already loaded, skips decoding
        // and only runs refresh(false) to build the matrix and layout.
        loadPicture(imagePath);
        Point showSize = new Point((int) (videoSize[0] * centerPoint.x),
                (int) (videoSize[1] * centerPoint.y));
        setCenter(showSize);
        setImageStyle(imagePath, false);
    }


    // 回收内存 bitmap
    private void recycleCache() {
        // Recycles each cached frame bitmap that is still live, then empties the map; runs at the
        // start of every draw and in release.
        int size = bitmapCache.size();
        if (size > 0) {
            for (Map.Entry<Long, Bitmap> cache : bitmapCache.entrySet()) {
                Bitmap bitmap = cache.getValue();
                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }
                bitmapCache.remove(cache.getKey());
            }
            bitmapCache.clear();
        }
    }

    // 两个手指连线的角度(度)
    private int twoFingerAngle(MotionEvent event) {
        // Angle of the line from pointer 0 to pointer 1, truncated to whole degrees between -180
        // and 180; with y growing downward, larger values mean clockwise. Pointers at (0,0) and
        // (10,10) give atan2(10, 10) = 45.
        Point p1 = new Point((int) event.getX(0), (int) event.getY(0));
        Point p2 = new Point((int) event.getX(1), (int) event.getY(1));
        float dx = p2.x - p1.x;
        float dy = p2.y - p1.y;
        return (int) (Math.atan2(dy, dx) * 180.0 / Math.PI);
    }

    /**
     * 初始化一些基本坐标点,四个点,中点，中线偏移
     *
     * @param contentLeft   坐标x
     * @param contentTop    坐标y
     */
    private void computeCorners(int contentLeft, int contentTop, int contentRight, int contentBottom, float angle) {

        // The rectangle is rotated about its own center: a 100x50 picture at 90 degrees has its
        // corners at (75,-25), (75,75), (25,75) and (25,-25), so its bounding box is 50 wide and
        // 100 high.
        Point topLeft = new Point(contentLeft, contentTop);
        Point topRight = new Point(contentRight, contentTop);
        Point bottomRight = new Point(contentRight, contentBottom);
        Point bottomLeft = new Point(contentLeft, contentBottom);
        //中心点
        Point center = new Point((contentLeft + contentRight) / 2, (contentTop + contentBottom) / 2);
        //坐标的外切矩形，包含旋转角度
        int minX, maxX, minY, maxY;

        // rotatePoint changes each input Point in place to be relative to the pivot, so the four
        // corners built above are only scratch values; the results are separate points, or the
        // pivot itself for a corner that sits on it.
        rotationPivot = center;
        cornerTopLeft = rotatePoint(rotationPivot, topLeft, angle);
        cornerTopRight = rotatePoint(rotationPivot, topRight, angle);
        cornerBottomRight = rotatePoint(rotationPivot, bottomRight, angle);
        cornerBottomLeft = rotatePoint(rotationPivot, bottomLeft, angle);

        // Minimum and maximum over the four rotated corners give the axis-aligned box of the
        // rotated content.
        maxX = cornerTopLeft.x;
        maxX = cornerTopRight.x > maxX ? cornerTopRight.x : maxX;
        maxX = cornerBottomRight.x > maxX ? cornerBottomRight.x : maxX;
        maxX = cornerBottomLeft.x > maxX ? cornerBottomLeft.x : maxX;
        minX = cornerTopRight.x < cornerTopLeft.x ? cornerTopRight.x : cornerTopLeft.x;
        minX = cornerBottomRight.x < minX ? cornerBottomRight.x : minX;
        minX = cornerBottomLeft.x < minX ? cornerBottomLeft.x : minX;

        int externWidth = maxX - minX;

        maxY = cornerTopLeft.y;
        maxY = cornerTopRight.y > maxY ? cornerTopRight.y : maxY;
        maxY = cornerBottomRight.y > maxY ? cornerBottomRight.y : maxY;
        maxY = cornerBottomLeft.y > maxY ? cornerBottomLeft.y : maxY;
        minY = cornerTopRight.y < cornerTopLeft.y ? cornerTopRight.y : cornerTopLeft.y;
        minY = cornerBottomRight.y < minY ? cornerBottomRight.y : minY;
        minY = cornerBottomLeft.y < minY ? cornerBottomLeft.y : minY;

        int externHeight = maxY - minY;


        // Crossing the two diagonals finds the rotated rectangle's center, (50,25) in the 100x50
        // example.
        Point externCenter = lineIntersection(cornerBottomLeft, cornerTopRight,
                cornerTopLeft, cornerBottomRight);
        int externCenterX = externWidth / 2;
        int externCenterY = externHeight / 2;

        // Offset that moves that center to the middle of a box anchored at (0,0): (25 - 50, 50 -
        // 25) = (-25, 25) in the example, so the top-left corner (75,-25) becomes (50,0).
        int offsetX = externCenterX - externCenter.x;
        int offsetY = externCenterY - externCenter.y;

        centerOffsetX = offsetX;
        centerOffsetY = offsetY;

        // Adding the icon half size places the corners inside the padded view that layoutView
        // builds.
        cornerTopLeft.x += offsetX + iconHalfWidth;
        cornerTopRight.x += offsetX + iconHalfWidth;
        cornerBottomRight.x += offsetX + iconHalfWidth;
        cornerBottomLeft.x += offsetX + iconHalfWidth;

        cornerTopLeft.y += offsetY + iconHalfHeight;
        cornerTopRight.y += offsetY + iconHalfHeight;
        cornerBottomRight.y += offsetY + iconHalfHeight;
        cornerBottomLeft.y += offsetY + iconHalfHeight;

        contentWidth = externWidth;
        contentHeight = externHeight;


        // The handles share the corner Point objects, so a change to one set moves the other.
        this.flipHandlePos = cornerTopLeft;
        this.deleteHandlePos = cornerTopRight;
        this.rotateHandlePos = cornerBottomRight;
    }

    // 加载图片
    private void loadPicture(String picPath) {
        // Loading the same path again does nothing once a bitmap is loaded. Otherwise the previous
        // source bitmap is recycled, and its copy is recycled only when the source was still live.
        if (TextUtils.equals(this.picPath, picPath) && sourceBitmap != null) return;
        this.picPath = picPath;
        if (sourceBitmap != null && !sourceBitmap.isRecycled()) {
            sourceBitmap.recycle();
            sourceBitmap = null;
            if (sourceBitmapCopy != null && !sourceBitmapCopy.isRecycled()) {
                sourceBitmapCopy.recycle();
                sourceBitmapCopy = null;
            }
        }
        // An empty path is logged and falls through to the placeholder below.
        if (!TextUtils.isEmpty(picPath)) {
            sourceBitmap = BitmapLoader.decodeBitmap(getContext(), picPath, null);
        } else {
            Log.e(logTag, "drawFrame pic is null");
        }
        // The placeholder is a 400x60 transparent rounded frame whose outline is coloured only if
        // controllable was true at load time; setControl does not rebuild it.
        if (sourceBitmap == null) {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setColor(Color.TRANSPARENT);
            drawable.setCornerRadius(5);
            if (controllable) {
                drawable.setStroke(5, Color.parseColor("#85B0E9"));
            } else {
                drawable.setStroke(5, Color.TRANSPARENT);
            }
            sourceBitmap = BitmapUtils.drawableToBitmap(drawable, 400, 60);
        }
        sourceBitmapCopy = Bitmap.createBitmap(sourceBitmap);
    }

    // 绘制控制按钮
    private void drawIcon(Canvas canvas, Bitmap icon, Point pos) {
        // Centers the icon on pos using the delete icon's half size and skips a null or recycled
        // icon.
        if (icon != null && !icon.isRecycled()) {
            canvas.drawBitmap(icon, pos.x - iconHalfWidth, pos.y - iconHalfHeight, paint);
        }
    }

    private void updateFlipIcon() {
        // Vertical and combined flips get the vertical icon; every other value, null and
        // FLIP_TYPE_NONE included, gets the horizontal one.
        if (flipType == FlipType.FLIP_TYPE_VERTICAL_HORIZONTAL ||
                flipType == FlipType.FLIP_TYPE_VERTICAL) {
            flipIcon = BitmapFactory.decodeResource(getResources(),
                    R.drawable.vepub_flip_type_vertical_new);
        } else {
            flipIcon = BitmapFactory.decodeResource(getResources(),
                    R.drawable.vepub_flip_type_horizontal_new);
        }
    }

    /**
     * 控制按钮容错
     *
     * @param touchX 以控件为基准,触摸点x坐标
     * @return 1翻转 2旋转缩放 3删除 0未命中
     */
    private int hitTest(int touchX, int touchY) {
        // Each handle is a circle of radius iconHalfWidth around its point, tested by squared
        // distance: with a half width of 20 a touch hits when the squared distance is under 400.
        // Flip is tested first, then rotate-scale, then delete, so the first match wins where
        // circles overlap; only the delete test also counts a touch exactly on the edge.
        int x = flipHandlePos.x, y = flipHandlePos.y;
        int x1 = rotateHandlePos.x, y1 = rotateHandlePos.y;
        int distancer = (touchX - x1) * (touchX - x1) + (touchY - y1) * (touchY - y1);
        int x2 = deleteHandlePos.x, y2 = deleteHandlePos.y;
        int distanced = (touchX - x2) * (touchX - x2) + (touchY - y2) * (touchY - y2);

        if ((touchX - x) * (touchX - x) + (touchY - y) * (touchY - y) < iconHalfWidth * iconHalfWidth)
            return 1;
        if (distancer < iconHalfWidth * iconHalfWidth) return 2;
        if (distanced <= iconHalfWidth * iconHalfWidth) return 3;
        return 0;
    }


    // 计算两点的距离
    private double pointerDistance(MotionEvent event) {
        // Distance between pointers 0 and 1 after truncating each coordinate to an int; (0,0) and
        // (30,40) give 50.
        int x = Math.abs((int) event.getX(0) - (int) event.getX(1));
        int y = Math.abs((int) event.getY(0) - (int) event.getY(1));
        double distance = Math.sqrt(x * x + y * y);
        return distance;
    }

    /**
     * 根据AB CD　四个点算出交点坐标
     *
     * @return point
     */
    private Point lineIntersection(Point a, Point b, Point c, Point d) {
        // Intersects line AB with line CD by finding the fraction k / kx of the way along CD where
        // they cross and stepping that far from C. A(0,10), B(10,0), C(0,0), D(10,10) give k =
        // -100, kx = -200, a fraction of 0.5 and the point (5,5).
        Point point = new Point(0, 0);
        double k = (b.y - a.y) * (a.x - c.x) - (b.x - a.x) * (a.y - c.y);
        double kx = (b.y - a.y) * (d.x - c.x) - (b.x - a.x) * (d.y - c.y);
        point.x = (int) (c.x + (d.x - c.x) * k / kx);
        point.y = (int) (c.y + (d.y - c.y) * k / kx);
        return point;
    }

    // 刷新矩阵坐标
    private void refresh(boolean invalidate) {
        // Rebuilds matrix, corners and layout from the current bitmap, center, angle and scale; a
        // redraw is asked for only when invalidate is true.
        applyTransform(this.sourceBitmap, this.centerPoint, this.rotateAngle, this.scale);
        if (invalidate) invalidate();
    }

    /**
     * FlipType 类型状态 不断变换
     */
    private void toggleFlip() {
        // Steps none (or null) to horizontal, horizontal to vertical-plus-horizontal, and anything
        // else to null; vertical-only is never produced here, though drawContent and
        // updateFlipIcon handle it when setFlipType sets it.
        if (flipType == null || flipType == FlipType.FLIP_TYPE_NONE) {
            flipType = FlipType.FLIP_TYPE_HORIZONTAL;
        } else if (flipType == FlipType.FLIP_TYPE_HORIZONTAL) {
            flipType = FlipType.FLIP_TYPE_VERTICAL_HORIZONTAL;
        } else {
            flipType = null;
        }
        updateFlipIcon();
    }

    // 真正开始绘制
    private void drawContent(Canvas canvas) {
        // Frames made by earlier draws are freed first; the one made in this call stays in
        // bitmapCache until the next draw or release.
        recycleCache();
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        if (sourceBitmap == null || sourceBitmap.isRecycled()) {
            Log.e(logTag, "mOnDraw no has mOriginalBitmap.... ");
            return;
        }

        int mOriginalWidth = sourceBitmap.getWidth();
        int mOriginalHeight = sourceBitmap.getHeight();
        // Each draw renders the possibly flipped picture into a new ARGB_8888 bitmap of the source
        // size, then draws that bitmap through drawMatrix.
        Bitmap bitmap = Bitmap.createBitmap(mOriginalWidth, mOriginalHeight,
                Bitmap.Config.ARGB_8888);
        Canvas drawCanvas = new Canvas();
        drawCanvas.drawColor(Color.GRAY);
        drawCanvas.setBitmap(bitmap);
        drawCanvas.setDrawFilter(new PaintFlagsDrawFilter(0,
                Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        // 翻转矩阵
        Matrix flipMatrix = new Matrix();

        // Vertical flip mirrors y, then shifts by the height so the image stays within 0..height:
        // in a 60 px high picture, row 10 lands on row 50.
        if (flipType == FlipType.FLIP_TYPE_VERTICAL || flipType == FlipType.FLIP_TYPE_VERTICAL_HORIZONTAL) {
            flipMatrix.postScale(1, -1);
            flipMatrix.postTranslate(0, sourceBitmap.getHeight());
        }

        // Horizontal flip does the same along x; for the combined type both run, vertical first.
        if (flipType == FlipType.FLIP_TYPE_HORIZONTAL || flipType == FlipType.FLIP_TYPE_VERTICAL_HORIZONTAL) {
            flipMatrix.postScale(-1, 1);
            flipMatrix.postTranslate(sourceBitmap.getWidth(), 0);
        }

        drawCanvas.drawBitmap(sourceBitmap, flipMatrix, null);

        // The unit rectangle selects the whole source, so tempCenter is the bitmap's own center.
        RectF showRectF = new RectF(0, 0, 1, 1);
        int left = (int) (showRectF.left * mOriginalWidth);
        int top = (int) (showRectF.top * mOriginalHeight);
        int right = (int) (showRectF.right * mOriginalWidth);
        int bottom = (int) (showRectF.bottom * mOriginalHeight);

        Point topLeft = new Point(left, top);
        Point topRight = new Point(right, top);
        Point bottomRight = new Point(right, bottom);
        Point bottomLeft = new Point(left, bottom);

        Point tempCenter = lineIntersection(bottomLeft, topRight, topLeft,
                bottomRight);
        drawCanvas.translate(tempCenter.x, tempCenter.y);

        // 直接按照中点绘制
        layoutView(contentWidth, contentHeight, centerPoint.x - contentWidth / 2, centerPoint.y
                - contentHeight / 2);
        // The layout call above runs on every draw, so a center stored by setCenter, moveCenter or
        // restoreState takes effect here. Paint alpha is alpha times 255 truncated: 0.5 gives 127.
        paint.setAlpha((int) (alpha * 255));
        canvas.drawBitmap(bitmap, drawMatrix, paint);
        // Kept so the next draw or release can recycle it.
        bitmapCache.put(System.currentTimeMillis(), bitmap);


        // 控制点的 控制线条
        if (controllable) {
            paint.setStrokeWidth(4);
            paint.setColor(Color.WHITE);
            canvas.drawLine(cornerTopLeft.x, cornerTopLeft.y, cornerTopRight.x, cornerTopRight.y, paint);
            canvas.drawLine(cornerTopRight.x, cornerTopRight.y, cornerBottomRight.x, cornerBottomRight.y, paint);
            canvas.drawLine(cornerBottomRight.x, cornerBottomRight.y, cornerBottomLeft.x, cornerBottomLeft.y, paint);
            canvas.drawLine(cornerBottomLeft.x, cornerBottomLeft.y, cornerTopLeft.x, cornerTopLeft.y, paint);
            drawIcon(canvas, controllerIcon, rotateHandlePos);
            drawIcon(canvas, flipIcon, flipHandlePos);
            drawIcon(canvas, deleteIcon, deleteHandlePos);
        }
    }

    // 传入原点，需要旋转的顶点,角度顺时针递增
    private Point rotatePoint(Point sourcePoint, Point targetPoint, float angle) {
        // Subtracting in place makes targetPoint relative to the pivot and changes the caller's
        // object. Its polar angle is rebuilt quadrant by quadrant from asin of a non-negative
        // ratio plus a multiple of 90 degrees, giving 0 to 360 degrees.
        targetPoint.x -= sourcePoint.x;
        targetPoint.y -= sourcePoint.y;
        Point tempPoint = new Point();
        double angleR = 0d;
        double r = Math.sqrt(targetPoint.x * targetPoint.x + targetPoint.y
                * targetPoint.y);
        // A point on the pivot returns the pivot object itself rather than a new point.
        if (targetPoint.x == 0 && targetPoint.y == 0) {
            tempPoint = sourcePoint;
            return tempPoint;
        } else if (targetPoint.x >= 0 && targetPoint.y >= 0) {
            angleR = Math.asin(targetPoint.y / r) + 0 * (Math.PI / 2);
        } else if (targetPoint.x <= 0 && targetPoint.y >= 0) {
            angleR = Math.asin(Math.abs(targetPoint.x) / r) + 1
                    * (Math.PI / 2);
        } else if (targetPoint.x <= 0 && targetPoint.y <= 0) {
            angleR = Math.asin(Math.abs(targetPoint.y) / r) + 2
                    * (Math.PI / 2);
        } else if (targetPoint.x >= 0 && targetPoint.y <= 0) {
            angleR = Math.asin(targetPoint.x / r) + 3 * (Math.PI / 2);
        }
        // Adding angle turns the point clockwise on screen because y grows downward: a relative
        // (10,0) has polar angle 0, at 90 degrees becomes 90 and so (0,10), below the pivot.
        double angleRotate = this.toRadians(this.toDegrees(angleR) + angle);
        tempPoint.x = (int) Math.round(r * Math.cos(angleRotate));
        tempPoint.y = (int) Math.round(r * Math.sin(angleRotate));
        tempPoint.x += sourcePoint.x;
        tempPoint.y += sourcePoint.y;
        return tempPoint;
    }

    private double toRadians(double angle) {
        return Math.PI * angle / 180.0;
    }

    private double toDegrees(double angrad) {
        return 180.0 * angrad / Math.PI;
    }

    // 开始布局
    private void layoutView(int contentWidth, int contentHeight, int centerX,
                            int centerY) {

        // The third and fourth arguments are the content's top-left in parent pixels, since
        // callers pass center minus half size; the view grows by the icon half size on every side
        // so corner handles fit inside it.
        int newWidth = contentWidth + iconHalfWidth * 2;
        int newHeight = contentHeight + iconHalfHeight * 2;
        int l = centerX - iconHalfWidth, t = centerY - iconHalfHeight;
        paddedWidth = newWidth;
        paddedHeight = newHeight;

        // The view's left and top in the parent; onTouchEvent adds these to event positions to get
        // parent coordinates.
        offsetX = l;
        offsetY = t;

        int r = l + newWidth;
        int b = t + newHeight;

        // Keeps at least an icon half of the view over the frame: a right edge left of
        // iconHalfWidth is moved to sit there, and a left edge beyond width minus iconHalfWidth is
        // pulled back to it. With a 1080 px frame, half width 20 and a 240 px view, a left of 1100
        // becomes 1060.
        if (originalSize != null) {
            if (r < iconHalfWidth) {
                offsetX = iconHalfWidth - newWidth;
            }
            if (b < iconHalfHeight) {
                offsetY = iconHalfHeight - newHeight;
            }
            if (offsetX > originalSize.x - iconHalfWidth) {
                offsetX = originalSize.x - iconHalfWidth;
            }
            if (offsetY > originalSize.y - iconHalfHeight) {
                offsetY = originalSize.y - iconHalfHeight;
            }
        }
        // The center is recomputed from the clamped box and written into centerPoint in place, so
        // a drag that hits the limit stops moving the stored center: 1060 + 240 / 2 gives 1180 in
        // the example.
        centerPoint.x = offsetX + newWidth / 2;
        centerPoint.y = offsetY + newHeight / 2;
        layout(offsetX, offsetY, offsetX + newWidth, offsetY + newHeight);
    }

    /**
     * 按图片、中心点、角度、缩放更新绘制矩阵与布局
     */
    private void applyTransform(Bitmap image, Point center, float orientation, float size) {
        // image, center and orientation become the view's state here, while size is only used for
        // this transform; callers store scale themselves.
        this.sourceBitmap = image;
        this.centerPoint = center;
        this.rotateAngle = orientation;

        // The 100x100 fallback stays if reading the bitmap throws, for example when image is null.
        int displayWidth = 100;
        int displayHeight = 100;
        try {
            displayWidth = (int) ((sourceBitmap.getWidth()) * size);
            displayHeight = (int) (sourceBitmap.getHeight() * size);
        } catch (Exception e) {
        }
        // Must run before the matrix is built, because the matrix translation reads the center
        // offset it sets.
        computeCorners(0, 0, displayWidth, displayHeight, orientation);
        drawMatrix = new Matrix();
        // Scale, then rotate about the scaled picture's center, then shift by the same offset and
        // padding as the corners, so the picture lines up with the outline. For a 100x50 picture
        // at 90 degrees, pixel (0,0) rotates to (75,-25) and then moves by (-25 + iconHalfWidth,
        // 25 + iconHalfHeight) onto the top-left corner.
        drawMatrix.setScale(size, size);
        drawMatrix.postRotate(orientation % 360, displayWidth / 2,
                displayHeight / 2);
        drawMatrix.postTranslate(centerOffsetX + iconHalfWidth, centerOffsetY + iconHalfHeight);
        // 直接重置
        layoutView(contentWidth, contentHeight, centerPoint.x - contentWidth / 2, centerPoint.y
                - contentHeight / 2);
    }

    // 两个点的距离
    private double distance(float x1, float y1, float x2, float y2) {
        float dx = x1 - x2;
        float dy = y1 - y2;
        double distant = Math.sqrt(dx * dx + dy * dy);
        return distant;
    }

    // 中心点改变时记录新的中心点
    private void setCenter(Point centerPoint) {
        // Stores the new center only when it differs from the current one, sharing the caller's
        // Point with both center and centerPoint; no layout runs here, so the view moves on the
        // next draw.
        if (!centerPoint.equals(this.centerPoint.x, this.centerPoint.y)) {
            this.center = centerPoint;
            this.centerPoint = centerPoint;
        }
    }

    // 设置移动
    private void moveCenterPoint(Point centerPoint) {
        // Lays out around the new center at once, reusing the bounding box from the last
        // computeCorners, since a move changes neither angle nor scale.
        this.centerPoint = centerPoint;
        layoutView(contentWidth, contentHeight, centerPoint.x
                - contentWidth / 2, centerPoint.y - contentHeight / 2);
    }

    /**
     * All four are optional; every call site checks for null.
     */
    private TouchListener touchListener;
    private MirrorListener mirrorListener;
    private DelListener delListener;
    private ClickListener clickListener;

    /**
     * Opacity from 0 to 1, applied as paint alpha in drawContent; the setAlpha override stores it
     * here and leaves View's own alpha unchanged.
     */
    private float alpha = 1.0f; // 透明度
    /**
     * 当前中心点
     */
    private Point center;
    /**
     * 当前根据中心点填充 总宽高
     */
    private int paddedWidth;
    /**
     * Padded size from the last layoutView.
     */
    private int paddedHeight;
    /**
     * Left and top of the view in the parent from the last layoutView.
     */
    private int offsetX;
    private int offsetY;
    /**
     * 上次 状态保存
     */
    private float savedAlpha;
    /**
     * Snapshot written by saveState and applied by restoreState.
     */
    private Point savedCenter;

    public void saveState() {
        // Copies center so later moves leave the snapshot alone; center is set only by setCenter,
        // so it is null if the constructor's center was (0,0) and nothing has moved it since.
        savedAlpha = alpha;
        savedCenter = new Point(this.center);
    }

    public void restoreState() {
        // setAlpha asks for a redraw, and that draw lays the view out at the center setCenter
        // records.
        setAlpha(savedAlpha);
        setCenter(savedCenter);
    }

    public void release() {
        // Frees the controller and delete icons, the source bitmap and the cached frames, and
        // drops any pending snap message so the handler does not run afterwards.
        if (controllerIcon != null && !controllerIcon.isRecycled()) {
            controllerIcon.recycle();
        }
        if (sourceBitmap != null && !sourceBitmap.isRecycled()) {
            sourceBitmap.recycle();
        }
        if (deleteIcon != null && !deleteIcon.isRecycled()) {
            deleteIcon.recycle();
        }
        recycleCache();
        snapHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Replaces the rotate-scale handle image; its size and hit radius still come from the delete
     * icon.
     */
    public void setControllerIcon(int resId) {
        controllerIcon = BitmapFactory.decodeResource(getResources(), resId);
    }

    public void moveCenter(PointF centerPoint) {
        // Converts fractions of the frame to pixels, so (0.25, 0.5) on 1080x1920 gives (270, 960);
        // the redraw then lays the view out there.
        Point p = new Point((int) (originalSize.x * centerPoint.x),
                (int) (originalSize.y * centerPoint.y));
        setCenter(p);
        invalidate();
    }

    public void setFlipIcon(int resId) {
        flipIcon = BitmapFactory.decodeResource(getResources(), resId);
    }

    public void setDeleteIcon(int resId) {
        // The delete icon sets the padding and hit radius for every handle; the new halves are
        // used from the next applyTransform or draw.
        deleteIcon = BitmapFactory.decodeResource(getResources(), resId);
        iconHalfWidth = deleteIcon.getWidth() / 2;
        iconHalfHeight = deleteIcon.getHeight() / 2;
    }

    @Override
    public float getAlpha() {
        return alpha;
    }

    // 返回去掉控制按钮边距后的显示区域，按原始分辨率的比例
    public RectF getShowRectF() {
        // Takes the view's bounds in the parent, removes the icon padding and divides by the frame
        // size: bounds from 20 to 260 across a 1080 px frame with half width 20 give 40 to 240,
        // about 0.037 to 0.222.
        RectF showRect = new RectF();
        float widthProportion = 0 + originalSize.x;
        float heightProportion = 0 + originalSize.y;
        Rect rect = new Rect(getLeft(), getTop(), getRight(), getBottom());
        rect.inset(iconHalfWidth, iconHalfHeight);
        showRect.set(rect.left / widthProportion, rect.top
                / heightProportion, rect.right / widthProportion,
                rect.bottom / heightProportion);
        return showRect;
    }

    /**
     * Returns the live centerPoint, not a copy.
     */
    public Point getCenter() {
        return centerPoint;
    }

    public float getDisf() {
        return scale;
    }

    public FlipType getFlipType() {
        return flipType;
    }

    /**
     * The cast truncates toward zero, so -45.7 reads as -45.
     */
    public int getRotateAngle() {
        return (int) rotateAngle;
    }

    public RectF getSrcRectF() {
        // Undoes the rotation: the top-left and bottom-right corners are turned by minus the angle
        // about the view's center, shifted by the view's position and divided by the frame size.
        // At 0 degrees the matrix is identity and the result is the content box inside the
        // padding.
        Rect rect = new Rect(getLeft(), getTop(), getRight(), getBottom());
        // 旋转外接 点
        int angle = getRotateAngle();
        Matrix newMatrix = new Matrix();
        Point center = new Point(rect.width() / 2, rect.height() / 2);
        newMatrix.setRotate(-angle, center.x, center.y);
        float[] temp = new float[2];
        float[] temp1 = new float[2];
        float[] src = new float[2];
        float[] tempDst = new float[2];
        src[0] = cornerTopLeft.x;
        src[1] = cornerTopLeft.y;
        tempDst[0] = cornerBottomRight.x;
        tempDst[1] = cornerBottomRight.y;
        newMatrix.mapPoints(temp, src);
        newMatrix.mapPoints(temp1, tempDst);
        Rect tempRect = new Rect((int) temp[0], (int) temp[1], (int) temp1[0],
                (int) temp1[1]);
        tempRect.offset(rect.left, rect.top);
        float widthProportion = 0 + originalSize.x;
        float heightProportion = 0 + originalSize.y;
        return new RectF(tempRect.left / widthProportion, tempRect.top
                / heightProportion, tempRect.right / widthProportion,
                tempRect.bottom / heightProportion);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        drawContent(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Refusing the event means the rest of the gesture is not delivered to this view.
        if (!touchable) {
            return false;
        }
        // When not editable, a single-finger down reports onTouchDown, the final else below
        // reports onClick for the same down, and false is returned.
        if (!controllable) {
            if ((1 == event.getPointerCount()) && event.getAction() == MotionEvent.ACTION_DOWN) {
                if (null != touchListener) {
                    touchListener.onTouchDown(DragView.this);
                }
            }
        }
        if (controllable) {
            // Pinch scales and twist rotates, only while exactly two pointers are down.
            if (event.getPointerCount() == 2) {//2个手指
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    // The second finger sets the baseline of scale, angle, finger angle and
                    // spacing, and sets dragging so one-finger moves stay off until the next down
                    // or up.
                    case MotionEvent.ACTION_POINTER_DOWN:
                        twoFingerActive = true;
                        snapping = false;
                        startScale = scale;
                        startRotate = rotateAngle;
                        startAngle = twoFingerAngle(event);
                        startDistance = pointerDistance(event);
                        dragging = true;
                        break;
                    // Lifting or cancelling ends the pinch and any snap hold.
                    case MotionEvent.ACTION_POINTER_UP:
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        twoFingerActive = false;
                        snapping = false;
                        return false;
                    case MotionEvent.ACTION_MOVE:
                        double currentDistance = pointerDistance(event);
                        if (twoFingerActive) {
                            // 吸附后重新取起始状态,保证不突然抖动,偏移,缩放
                            if (touchStart.x == -1000 && touchStart.y == -1000) {

                                // After a snap, touchStart holds the (-1000,-1000) marker, so the
                                // first move takes the current spacing, finger angle, angle and
                                // scale as the new baseline; without this, the next move would
                                // jump back from the snapped angle. Setting (0,0) clears the
                                // marker.
                                startDistance = currentDistance;
                                startAngle = twoFingerAngle(event);
                                startRotate = rotateAngle;
                                startScale = scale;
                                touchStart.set(0, 0);
                            }
                            //缩放调整
                            float ratio = (float) (currentDistance / startDistance);
                            // Ratio is current spacing over start spacing: 300 px against 200 px
                            // gives 1.5, so scale becomes startScale * 1.5. During a hold the
                            // scale is frozen unless the ratio leaves 0.7 to 1.3, which also ends
                            // the hold.
                            if (!snapping) {
                                scale = startScale * ratio;
                            } else if (ratio < 0.7 || ratio > 1.3) {
                                snapHandler.removeMessages(0x0016);
                                snapping = false;
                                scale = startScale * ratio;
                            }

                            // Scale stays within 0.2 to 3 whatever the ratio.
                            if (scale <= 0.2f) {
                                scale = 0.2f;
                            } else if (scale >= 3f) {
                                scale = 3f;
                            }
                            //角度调整
                            int angle = (int) ((startRotate + twoFingerAngle(event)) - startAngle);
                            // While held, twisting more than 10 degrees away from the baseline
                            // taken after the snap ends the hold early.
                            if (snapping) {
                                // 转动超过10度时退出吸附

                                if (Math.abs(twoFingerAngle(event) - startAngle) > 10) {
                                    snapHandler.removeMessages(0x0016);
                                    snapping = false;
                                }

                            }
                            // Snapping happens only when crossing into a band: the current angle
                            // must be at least 5 degrees from a multiple of 90 and the new one
                            // within 5. Java's % keeps the dividend's sign, so -3 % 90 is -3.
                            if (!snapping
                                    && (Math.abs(rotateAngle % 90) >= 5)
                                    && (Math.abs(rotateAngle % 90) <= 85)
                                    && (Math.abs(angle % 90) < 5 || Math
                                    .abs(angle % 90) > 85)) {
                                //这个角度是从0开始的累加角度.

                                //重新定义为   几90的倍数 +-
                                if (angle > 0) {//递增
                                    // Rounds to the nearest multiple of 90: 183 % 90 = 3 gives
                                    // 180, and 88 > 85 gives 90.
                                    if (angle % 90 < 5) {//减  几90的倍数
                                        angle = (angle / 90) * 90;
                                    } else if (angle % 90 > 85) {//加  几90
                                        angle = ((angle / 90) * 90) + 90;
                                    }
                                } else {//递减
                                    // Negative angles mirror this: -3 gives 0, and -88 gives 0 *
                                    // 90 - 90 = -90.
                                    if (angle % 90 > -5) {//减  几90的倍数
                                        angle = (angle / 90) * 90;
                                    } else if (angle % 90 < -85) {//加  几90
                                        angle = ((angle / 90) * 90) - 90;
                                    }
                                }

                                // 吸附到90度时提示
                                MediaHelper.vibrate(context);
                                // The hold lasts 500 ms through the handler; the marker makes the
                                // next move take its baseline from the snapped state.
                                snapping = true;
                                snapHandler.sendEmptyMessageDelayed(0x0016, 500);
                                // 标记需要重新取起始状态
                                touchStart.set(-1000, -1000);
                                // Applied once here; the !snapping block below is skipped because
                                // snapping was just set.
                                applyTransform(sourceBitmap, centerPoint, angle, scale);
                                if (null != touchListener) {
                                    touchListener.onTouchMove(DragView.this);
                                }
                            }

                            if (!snapping) {
                                applyTransform(sourceBitmap, centerPoint, angle, scale);
                                if (null != touchListener) {
                                    touchListener.onTouchMove(DragView.this);
                                }
                            }
                        }
                }
            } else {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:

                        // 记录按下位置
                        touchStart.set(event.getX() + offsetX,
                                event.getY() + offsetY);
                        // hitTest takes view-local coordinates, the same space as the corners,
                        // while touchStart keeps parent coordinates.
                        int flag = hitTest((int) event.getX(),
                                (int) event.getY());
                        // A down that misses every handle reports onClick, even when it goes on to
                        // start a drag.
                        if (0 == flag) {
                            if (null != clickListener) {
                                clickListener.onClick(DragView.this);
                            }
                        }
                        // Each new down clears the hold and the two-finger flag and takes the
                        // current angle as the base for rotation.
                        snapping = false;
                        dragging = false;
                        startRotate = rotateAngle;
                        if (!controllable) {// 非编辑状态,不能操作
                            return false;
                        }
                        // Flip and delete act at once on the down and leave touchMode unchanged,
                        // which is 0 after a gesture that ended with an up, so moves do not
                        // transform the view.
                        if (flag == 1) {
                            toggleFlip();
                            invalidate();
                            if (null != mirrorListener) {
                                mirrorListener.onFlipChanged(DragView.this, flipType);
                            }
                        } else if (flag == 3) {
                            if (null != delListener) {
                                delListener.onDelete(DragView.this);
                            }
                        } else {
                            // The rotate-scale handle starts mode 4; a down anywhere else starts a
                            // translation (mode 1).
                            if (flag == 2) {
                                touchMode = 4;
                            } else {
                                touchMode = 1;
                            }
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Ignored after a pinch until the next down or up.
                        if (dragging) {
                            break;
                        }
                        touchCurrent.set(event.getX() + offsetX,
                                event.getY() + offsetY);
                        // Mode 4: the finger's distance from the center, divided by half the
                        // picture's unscaled diagonal, gives the scale. For 400x300 that half
                        // diagonal is sqrt((160000 + 90000) / 4) = 250, so a finger 500 px from
                        // the center gives scale 2.
                        if (touchMode == 4) {// 旋转缩放
                            // 设置size
                            double szative = Math.sqrt((sourceBitmap.getWidth()
                                    * sourceBitmap.getWidth() + sourceBitmap
                                    .getHeight() * sourceBitmap.getHeight()) / 4.0f);
                            float s = (float) (Math.sqrt((touchCurrent.x - centerPoint.x)
                                    * (touchCurrent.x - centerPoint.x)
                                    + (touchCurrent.y - centerPoint.y)
                                    * (touchCurrent.y - centerPoint.y)));
                            float disf = s / (float) szative;
                            // During a hold the scale is kept unless it would change by more than
                            // 0.3, which also ends the hold.
                            if (!snapping) {
                                scale = disf;
                            } else if (Math.abs(scale - disf) > 0.3) {
                                snapHandler.removeMessages(0x0016);
                                snapping = false;
                                scale = disf;
                            }

                            if (scale <= 0.2f) {
                                scale = 0.2f;
                            } else if (scale >= 3f) {
                                scale = 3f;
                            }
                            // 角度
                            double a = distance(touchStart.x, touchStart.y,
                                    centerPoint.x, centerPoint.y);
                            double b = distance(touchStart.x, touchStart.y,
                                    touchCurrent.x, touchCurrent.y);
                            double c = distance(touchCurrent.x, touchCurrent.y,
                                    centerPoint.x, centerPoint.y);
                            // 余弦定理求反余弦cos值,确定角度
                            double cosA = (a * a + c * c - b * b) / (2 * a * c);
                            // The law of cosines gives the angle at the center between the last
                            // and current finger positions; rounding can push cosA past 1, where
                            // acos returns NaN, so it is capped at 1.
                            if (cosA > 1) {
                                cosA = 1;
                            }
                            float angle = (float) (Math.acos(cosA) / Math.PI * 180.0);

                            PointF oa = new PointF(touchStart.x - centerPoint.x,
                                    touchStart.y - centerPoint.y);
                            PointF ob = new PointF(touchCurrent.x - centerPoint.x,
                                    touchCurrent.y - centerPoint.y);
                            // 叉积判断旋转方向
                            double tem = oa.x * ob.y - oa.y * ob.x;
                            // The sign of the cross product gives the direction: with y downward a
                            // positive value is clockwise, matching this class's positive angle,
                            // so a negative one makes the step negative.
                            if (tem < 0) {
                                angle = -angle;
                            }
                            // Each move adds its small step to startRotate, wrapped by % 360, so
                            // the total follows the finger through more than one turn.
                            float newAngle = startRotate + angle;
                            startRotate = newAngle % 360;

                            // During a hold rotateAngle keeps the snapped value; once the
                            // accumulated angle drifts more than 10 degrees from it the hold ends.
                            if (snapping
                                    && (Math.abs(startRotate - rotateAngle) > 10)) {
                                snapHandler.removeMessages(0x0016);
                                snapping = false;
                            }
                            // Same band test and rounding as the two-finger path, applied to the
                            // accumulated angle.
                            if (!snapping
                                    && (Math.abs(rotateAngle % 90) >= 5)
                                    && (Math.abs(rotateAngle % 90) <= 85)
                                    && (Math.abs(startRotate % 90) < 5 || Math
                                    .abs(startRotate % 90) > 85)) {
                                //继续变为90角倍数进行
                                //重新定义为   几90的倍数 +-
                                if (startRotate > 0) {//递增
                                    if (startRotate % 90 < 5) {//减  几90的倍数
                                        startRotate = (int) (startRotate / 90) * 90;
                                    } else if (startRotate % 90 > 85) {//加  几90
                                        startRotate = ((int) (startRotate / 90) * 90) + 90;
                                    }
                                } else {//递减
                                    if (startRotate % 90 > -5) {//减  几90的倍数
                                        startRotate = (int) (startRotate / 90) * 90;
                                    } else if (startRotate % 90 < -85) {//加  几90
                                        startRotate = ((int) (startRotate / 90) * 90) - 90;
                                    }
                                }
                                MediaHelper.vibrate(context);
                                snapping = true;
                                snapHandler.sendEmptyMessageDelayed(0x0016, 500);
                                applyTransform(sourceBitmap, centerPoint,
                                        (int) startRotate, scale);
                            }
                            // During a hold no transform runs, so the view stays at the snapped
                            // angle while startRotate keeps accumulating.
                            if (!snapping) {
                                applyTransform(sourceBitmap, centerPoint,
                                        (int) startRotate, scale);
                            }

                        } else if (touchMode == 1) {
                            // Translation moves the center by the finger's step in parent
                            // coordinates and lays the view out at once.
                            centerPoint.x += (touchCurrent.x - touchStart.x);
                            centerPoint.y += (touchCurrent.y - touchStart.y);
                            moveCenterPoint(centerPoint);
                        }
                        // The current position becomes the next move's start, which keeps each
                        // step incremental.
                        touchStart.x = touchCurrent.x;
                        touchStart.y = touchCurrent.y;
                        if (null != touchListener) {
                            touchListener.onTouchMove(DragView.this);
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        // Lifting the finger ends any hold and its pending message, reports
                        // onTouchUp and returns to no mode.
                        snapping = false;
                        dragging = false;
                        snapHandler.removeMessages(0x0016);
                        if (null != touchListener) {
                            touchListener.onTouchUp(DragView.this);
                        }
                        touchMode = 0;

                        break;
                }
            }
            // Returning true in the editable state keeps the rest of the gesture coming to this
            // view.
            return true;
        } else {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (null != clickListener) {
                    clickListener.onClick(DragView.this);
                }
            }
        }
        return false;
    }

    @Override
    public void setAlpha(float alpha) {
        this.alpha = alpha;
        invalidate();
    }

    public void setAngle(int angle) {
        // The angle is negated before use: setAngle(30) stores -30, which turns the picture
        // counterclockwise on screen.
        float a = -angle;
        rotateAngle = a;
        applyTransform(sourceBitmap, centerPoint, a, this.scale);
    }

    /**
     * 设置是否可编辑状态
     */
    public void setControl(boolean canControl) {
        // Only asks for a redraw; the outline and handles appear or vanish on the next draw.
        controllable = canControl;
        invalidate();
    }

    /**
     * 设置删除监听
     */
    public void setDelListener(DelListener del) {
        delListener = del;
    }

    /**
     * 设置翻转
     */
    public void setFlipType(FlipType flip) {
        // Any value, null included, is accepted, and the handle icon is reloaded to match it.
        flipType = flip;
        updateFlipIcon();
    }

    /**
     * 设置 图片style
     */
    public void setImageStyle(String pic, boolean isInvalidate) {
        // Loads the picture only if the path changed or nothing is loaded, then rebuilds the
        // geometry for it.
        loadPicture(pic);
        refresh(isInvalidate);
    }

    /**
     * 设置翻转监听
     */
    public void setMirrorListener(MirrorListener listener) {
        this.mirrorListener = listener;
    }

    /**
     * Takes this class's ClickListener, a separate overload from View's own; clicks are reported
     * from onTouchEvent.
     */
    public void setOnClickListener(ClickListener l) {
        clickListener = l;
    }

    /**
     * 设置缩放
     */
    public void setSize(float disf) {
        scale = disf;
        applyTransform(sourceBitmap, centerPoint, rotateAngle, disf);
    }

    /**
     * 设置触摸事件
     */
    public void setTouchListener(TouchListener listener) {
        this.touchListener = listener;
    }


    public void setTouchable(boolean touchable) {
        this.touchable = touchable;
    }

    /**
     * 触摸监听器
     */
    public interface TouchListener {
        /**
         * Called when the finger lifts in the editable state.
         */
        void onTouchUp(DragView v);

        /**
         * Called after each single-finger move and after each two-finger move that changes the
         * transform.
         */
        void onTouchMove(DragView v);

        /**
         * Called on a single-finger down, only while not editable.
         */
        void onTouchDown(DragView v);
    }

    /**
     * 镜像监听
     */
    public interface MirrorListener {
        /**
         * Receives the new flip type, which may be null.
         */
        void onFlipChanged(DragView v, FlipType flipType);
    }

    /**
     * 删除监听
     */
    public interface DelListener {
        /**
         * Called when the delete handle is pressed; the view does nothing more itself.
         */
        void onDelete(DragView v);
    }

    /**
     * 点击事件
     */
    public interface ClickListener {
        /**
         * Called on a down that misses every handle when editable, and on any down when not.
         */
        void onClick(DragView v);
    }
}
