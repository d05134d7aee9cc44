/*
 * A FrameLayout that draws bitmap stickers over its children in list order and edits them by
 * touch. It intercepts all touches. A down on a handle of the selected sticker sends the rest of
 * the gesture to that handle's StickerIconEvent; any other down selects the topmost sticker under
 * the finger, and later moves drag it. Zoom and rotate compare the finger's distance and angle
 * from the sticker centre with values saved at the down, then reapply them to the matrix saved
 * then. createBitmap renders the same content with the frame and handles turned off.
 */
package com.garsalix.teleprompter.view.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Stickers (pictures) over the view's background: a tap selects one, a drag moves it, the corner
 * icons act on it (zoom, delete). createBitmap draws the background and the stickers without the
 * selection frame.
 */
public class StickerView extends FrameLayout {
    private final List<StickerBitmapElement> stickers = new ArrayList<>();
    private final List<StickerIcon> icons = new ArrayList<>();
    /**
     * The selected sticker, or null; handles, drags and removeCurrentSticker all act on it.
     */
    public StickerBitmapElement currentSticker;
    /**
     * While set, touches go to FrameLayout's own handling and no frame or handles are drawn, but
     * stickers still draw.
     */
    private boolean locked;
    /**
     * While set, a drag step that would move the sticker's centre outside the view is dropped on
     * that axis.
     */
    private boolean constrained;
    /**
     * False only during createBitmap.
     */
    private boolean drawHandles = true;
    /**
     * The handle hit at the current gesture's down, or null; cleared at each down and on up.
     */
    private StickerIcon touchedIcon;
    private final PointF last = new PointF();
    /**
     * Finger distance and angle in degrees from the sticker centre at a down on a handle;
     * startMatrix holds the sticker's matrix from that moment.
     */
    private float startDistance, startAngle;
    private final Matrix startMatrix = new Matrix();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public StickerView(Context context) {
        this(context, null);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2);
        framePaint.setColor(Color.WHITE);
    }

    /**
     * Null entries are allowed; drawing and hit testing skip them.
     */
    public void setIcons(List<StickerIcon> list) {
        icons.clear();
        icons.addAll(list);
        invalidate();
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public void setConstrained(boolean constrained) {
        this.constrained = constrained;
    }

    /** Adds the sticker fitted into the middle of the view and selects it. */
    public void addSticker(StickerBitmapElement sticker) {
        // Before layout the size is 0 and no fit can be computed, so the call is reposted and
        // repeats until the view has a size.
        if (getWidth() == 0 || getHeight() == 0) {
            post(() -> addSticker(sticker));
            return;
        }
        // Fits inside the view keeping the aspect ratio: a 400x200 bitmap in a 1000x1000 view
        // gives min(2.5, 5) = 2.5.
        float scale = Math.min(getWidth() / (float) sticker.getWidth(), getHeight() / (float) sticker.getHeight());
        sticker.getMatrix().setScale(scale, scale);
        // Centres the scaled image: in that case the 1000x500 result shifts by (0, 250).
        sticker.getMatrix().postTranslate((getWidth() - sticker.getWidth() * scale) / 2, (getHeight() - sticker.getHeight() * scale) / 2);
        // Added last, so it draws on top and is found first by hit testing.
        stickers.add(sticker);
        currentSticker = sticker;
        invalidate();
    }

    public StickerBitmapElement getTopSticker() {
        return stickers.isEmpty() ? null : stickers.get(stickers.size() - 1);
    }

    /**
     * Returns the live list, so outside changes show at the next redraw.
     */
    public List<StickerBitmapElement> getStickers() {
        return stickers;
    }

    public float[] getStickerPoints(StickerBitmapElement sticker) {
        // With no sticker this returns eight zeros, four corners at the origin.
        return sticker == null ? new float[8] : sticker.getMappedPoints();
    }

    public void removeCurrentSticker() {
        if (currentSticker != null) {
            stickers.remove(currentSticker);
            currentSticker = null;
            invalidate();
        }
    }

    public void zoomAndRotateCurrentSticker(MotionEvent event) {
        if (currentSticker == null) return;
        float[] p = currentSticker.getMappedPoints();
        // Takes the centre as the midpoint of opposite corners (indices 0-1 and 6-7), which holds
        // under any scale or rotation.
        float cx = (p[0] + p[6]) / 2, cy = (p[1] + p[7]) / 2;
        float distance = (float) Math.hypot(event.getX() - cx, event.getY() - cy);
        float angle = (float) Math.toDegrees(Math.atan2(event.getY() - cy, event.getX() - cx));
        // startDistance is 0 when the down landed exactly on the centre or no handle down has
        // happened yet; dividing by it is not possible, so the move is ignored.
        if (startDistance <= 0) return;
        // Starts from the matrix saved at the down, so scale and angle are measured for the whole
        // gesture and do not compound across moves; a finger now 150 px from the centre after
        // starting at 100 px scales the saved state by 1.5.
        currentSticker.getMatrix().set(startMatrix);
        currentSticker.getMatrix().postScale(distance / startDistance, distance / startDistance, cx, cy);
        // Scaling and turning about the centre leave it fixed, so the centre found from the
        // current matrix equals the one at the down.
        currentSticker.getMatrix().postRotate(angle - startAngle, cx, cy);
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children draw first, so stickers sit above them.
        super.dispatchDraw(canvas);
        for (StickerBitmapElement sticker : stickers) sticker.draw(canvas);
        // The frame and handles are skipped with no selection, while locked, and during
        // createBitmap.
        if (!drawHandles || currentSticker == null || locked) return;
        float[] p = currentSticker.getMappedPoints();
        // The edges run through corners 0, 1, 3, 2 in getMappedPoints order, tracing the outline
        // rather than the diagonals.
        canvas.drawLine(p[0], p[1], p[2], p[3], framePaint);
        canvas.drawLine(p[2], p[3], p[6], p[7], framePaint);
        canvas.drawLine(p[6], p[7], p[4], p[5], framePaint);
        canvas.drawLine(p[4], p[5], p[0], p[1], framePaint);
        for (StickerIcon icon : icons) {
            if (icon == null) continue;
            int g = icon.getGravity();
            // Each icon sits on the corner its gravity names, and draw records that spot for
            // isHit.
            icon.draw(canvas, p[2 * corner(g)], p[2 * corner(g) + 1]);
        }
    }

    /** The index of the corner (in getMappedPoints) for an icon gravity. */
    private static int corner(int gravity) {
        // A gravity outside 0..3 falls back to left-top; 5, for example, gives 0.
        return gravity < 0 || gravity > 3 ? 0 : gravity;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Children never receive touches, even while locked, because this view takes each gesture
        // at its first event.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locked) return super.onTouchEvent(event);
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchedIcon = null;
                if (currentSticker != null) {
                    // Only handles of a selected sticker can be hit; where handles overlap, the
                    // last one in the list wins.
                    for (StickerIcon icon : icons) {
                        if (icon != null && icon.isHit(x, y)) touchedIcon = icon;
                    }
                }
                if (touchedIcon != null) {
                    float[] p = currentSticker.getMappedPoints();
                    float cx = (p[0] + p[6]) / 2, cy = (p[1] + p[7]) / 2;
                    startDistance = (float) Math.hypot(x - cx, y - cy);
                    startAngle = (float) Math.toDegrees(Math.atan2(y - cy, x - cx));
                    startMatrix.set(currentSticker.getMatrix());
                    if (touchedIcon.getIconEvent() != null) touchedIcon.getIconEvent().onActionDown(this, event);
                } else {
                    // A down away from the handles clears the selection first, so tapping empty
                    // space deselects.
                    currentSticker = null;
                    // Searches from the top of the drawing order, so the visible sticker wins
                    // where stickers overlap.
                    for (int i = stickers.size() - 1; i >= 0; i--) {
                        if (stickers.get(i).contains(x, y)) {
                            currentSticker = stickers.get(i);
                            break;
                        }
                    }
                }
                last.set(x, y);
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                if (touchedIcon != null) {
                    if (touchedIcon.getIconEvent() != null) touchedIcon.getIconEvent().onActionMove(this, event);
                } else if (currentSticker != null) {
                    // Moves by the step since the last event: fingers at (100,100) then (110,95)
                    // translate by (10,-5).
                    float dx = x - last.x, dy = y - last.y;
                    if (constrained) {
                        float[] p = currentSticker.getMappedPoints();
                        float cx = (p[0] + p[6]) / 2 + dx, cy = (p[1] + p[7]) / 2 + dy;
                        // Dropping one axis still lets the sticker slide along the other.
                        if (cx < 0 || cx > getWidth()) dx = 0;
                        if (cy < 0 || cy > getHeight()) dy = 0;
                    }
                    currentSticker.getMatrix().postTranslate(dx, dy);
                    invalidate();
                }
                last.set(x, y);
                break;
            case MotionEvent.ACTION_UP:
                // Handle actions that act on release, such as delete, run here.
                if (touchedIcon != null && touchedIcon.getIconEvent() != null) {
                    touchedIcon.getIconEvent().onActionUp(this, event);
                }
                touchedIcon = null;
                break;
            // ACTION_CANCEL lands here, so touchedIcon stays set until the next down clears it.
            default:
                break;
        }
        // Returning true while unlocked keeps the rest of the gesture coming to this view.
        return true;
    }

    /** The view as it shows: background and stickers, without the selection frame and icons. */
    public Bitmap createBitmap() {
        // At least 1x1, because Bitmap.createBitmap rejects zero sizes, as before layout.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(getWidth(), 1), Math.max(getHeight(), 1), Bitmap.Config.ARGB_8888);
        // The finally block turns the handles back on even if drawing throws.
        drawHandles = false;
        try {
            // draw runs the full pipeline into the bitmap: background, children, then the stickers
            // from dispatchDraw.
            draw(new Canvas(bitmap));
        } finally {
            drawHandles = true;
        }
        return bitmap;
    }

    public void release() {
        // Clears the list without recycling the bitmaps and without invalidating, so the screen
        // changes at the next redraw.
        stickers.clear();
        currentSticker = null;
    }
}
