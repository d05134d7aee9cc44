// Stand-in for the PuzzleView library (com.xiaopo.flying.puzzle, jcenter only, not served): draws the
// pieces of a PuzzleLayout, each picture centre-cropped into its area, with padding, rounded corners,
// an outer margin and optional lines; a tap selects the piece under the finger.
package com.xiaopo.flying.puzzle;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class PuzzleView extends View {

    public interface OnPieceSelectedListener {
        void onPieceSelected(PuzzlePiece piece, int position);
    }

    private PuzzleLayout puzzleLayout;
    private final List<PuzzlePiece> pieces = new ArrayList<>();
    private int selectedIndex = -1;
    private boolean touchEnable = true;
    private boolean needDrawLine;
    private boolean needDrawOuterLine;
    private int lineSize = 4;
    private int lineColor = Color.WHITE;
    private int selectedLineColor = Color.BLUE;
    private int handleBarColor = Color.BLUE;
    private int animateDuration;
    private float piecePadding;
    private float pieceRadian;
    private int pieceMargin;
    private OnPieceSelectedListener onPieceSelectedListener;
    private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PuzzleView(Context context) {
        this(context, null);
    }

    public PuzzleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStyle(Paint.Style.STROKE);
    }

    /** A new layout starts with no pieces and nothing selected. */
    public void setPuzzleLayout(PuzzleLayout layout) {
        puzzleLayout = layout;
        pieces.clear();
        selectedIndex = -1;
        invalidate();
    }

    public PuzzleLayout getPuzzleLayout() {
        return puzzleLayout;
    }

    /** Puts the picture into the next free area; ignored when every area is filled. */
    public void addPiece(android.graphics.Bitmap bitmap) {
        if (puzzleLayout == null || bitmap == null || pieces.size() >= puzzleLayout.getAreaCount()) return;
        pieces.add(new PuzzlePiece(bitmap, pieces.size()));
        invalidate();
    }

    public void addPieces(List<android.graphics.Bitmap> bitmaps) {
        for (android.graphics.Bitmap b : bitmaps) addPiece(b);
    }

    public void clearPieces() {
        pieces.clear();
        selectedIndex = -1;
        invalidate();
    }

    public List<PuzzlePiece> getPieces() {
        return pieces;
    }

    public boolean hasPieceSelected() {
        return selectedIndex >= 0 && selectedIndex < pieces.size();
    }

    public void setOnPieceSelectedListener(OnPieceSelectedListener listener) {
        onPieceSelectedListener = listener;
    }

    public void setTouchEnable(boolean enable) {
        touchEnable = enable;
    }

    public void setNeedDrawLine(boolean need) {
        needDrawLine = need;
        invalidate();
    }

    public void setNeedDrawOuterLine(boolean need) {
        needDrawOuterLine = need;
        invalidate();
    }

    public void setLineSize(int size) {
        lineSize = size;
        invalidate();
    }

    public void setLineColor(int color) {
        lineColor = color;
        invalidate();
    }

    public void setSelectedLineColor(int color) {
        selectedLineColor = color;
        invalidate();
    }

    /**
     * Stored only: this stub draws no handle bars, which the library shows on the lines of a
     * selected piece.
     */
    public void setHandleBarColor(int color) {
        handleBarColor = color;
    }

    /**
     * Stored only: nothing animates in this stub, whereas the library animates pieces as they
     * move.
     */
    public void setAnimateDuration(int duration) {
        animateDuration = duration;
    }

    public void setPiecePadding(float padding) {
        piecePadding = padding;
        invalidate();
    }

    public float getPiecePadding() {
        return piecePadding;
    }

    public void setPieceRadian(float radian) {
        pieceRadian = radian;
        invalidate();
    }

    public float getPieceRadian() {
        return pieceRadian;
    }

    /** Insets the whole puzzle by margin pixels; redraws when asked. */
    public void setPieceMargin(boolean redraw, int margin) {
        pieceMargin = margin;
        if (redraw) invalidate();
    }

    public int getPieceMargin() {
        return pieceMargin;
    }

    private RectF outerBounds() {
        return new RectF(getPaddingLeft() + pieceMargin, getPaddingTop() + pieceMargin,
                getWidth() - getPaddingRight() - pieceMargin, getHeight() - getPaddingBottom() - pieceMargin);
    }

    /** The area's outline in view pixels, shrunk towards its centre by the piece padding. */
    private Path areaPath(int index, RectF bounds, RectF outBounds) {
        float[] pts = puzzleLayout.getArea(index);
        int n = pts.length / 2;
        float[] xy = new float[pts.length];
        float minX = Float.MAX_VALUE, minY = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
        for (int i = 0; i < n; i++) {
            xy[2 * i] = bounds.left + pts[2 * i] * bounds.width();
            xy[2 * i + 1] = bounds.top + pts[2 * i + 1] * bounds.height();
            minX = Math.min(minX, xy[2 * i]);
            maxX = Math.max(maxX, xy[2 * i]);
            minY = Math.min(minY, xy[2 * i + 1]);
            maxY = Math.max(maxY, xy[2 * i + 1]);
        }
        float w = maxX - minX, h = maxY - minY, cx = (minX + maxX) / 2, cy = (minY + maxY) / 2;
        float sx = w > 2 * piecePadding ? (w - 2 * piecePadding) / w : 0;
        float sy = h > 2 * piecePadding ? (h - 2 * piecePadding) / h : 0;
        outBounds.set(cx - w * sx / 2, cy - h * sy / 2, cx + w * sx / 2, cy + h * sy / 2);
        Path path = new Path();
        boolean rect = n == 4 && xy[1] == xy[3] && xy[2] == xy[4] && xy[5] == xy[7] && xy[6] == xy[0];
        if (rect && pieceRadian > 0) {
            path.addRoundRect(outBounds, pieceRadian, pieceRadian, Path.Direction.CW);
            return path;
        }
        for (int i = 0; i < n; i++) {
            float x = cx + (xy[2 * i] - cx) * sx, y = cy + (xy[2 * i + 1] - cy) * sy;
            if (i == 0) path.moveTo(x, y);
            else path.lineTo(x, y);
        }
        path.close();
        return path;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (puzzleLayout == null || getWidth() == 0) return;
        RectF bounds = outerBounds();
        RectF areaBounds = new RectF();
        Matrix matrix = new Matrix();
        for (int i = 0; i < puzzleLayout.getAreaCount(); i++) {
            Path path = areaPath(i, bounds, areaBounds);
            if (i < pieces.size()) {
                android.graphics.Bitmap bitmap = pieces.get(i).getBitmap();
                if (!bitmap.isRecycled() && bitmap.getWidth() > 0 && bitmap.getHeight() > 0) {
                    float scale = Math.max(areaBounds.width() / bitmap.getWidth(), areaBounds.height() / bitmap.getHeight());
                    matrix.setScale(scale, scale);
                    matrix.postTranslate(areaBounds.centerX() - bitmap.getWidth() * scale / 2,
                            areaBounds.centerY() - bitmap.getHeight() * scale / 2);
                    canvas.save();
                    canvas.clipPath(path);
                    canvas.drawBitmap(bitmap, matrix, bitmapPaint);
                    canvas.restore();
                }
            }
            if (needDrawLine || (i == selectedIndex && touchEnable)) {
                linePaint.setStrokeWidth(lineSize);
                linePaint.setColor(i == selectedIndex ? selectedLineColor : lineColor);
                canvas.drawPath(path, linePaint);
            }
        }
        if (needDrawOuterLine) {
            linePaint.setStrokeWidth(lineSize);
            linePaint.setColor(lineColor);
            canvas.drawRect(bounds, linePaint);
        }
    }

    /** The area under the point, or -1. */
    public int findAreaIndex(float x, float y) {
        if (puzzleLayout == null) return -1;
        RectF bounds = outerBounds();
        RectF areaBounds = new RectF();
        for (int i = 0; i < puzzleLayout.getAreaCount(); i++) {
            Path path = areaPath(i, bounds, areaBounds);
            Region region = new Region();
            region.setPath(path, new Region(new Rect((int) areaBounds.left, (int) areaBounds.top,
                    (int) Math.ceil(areaBounds.right), (int) Math.ceil(areaBounds.bottom))));
            if (region.contains((int) x, (int) y)) return i;
        }
        return -1;
    }

    /**
     * Only a lifted tap is handled here, selecting the piece under the finger or clearing the
     * selection; the library also lets a user drag, zoom and swap pieces and move the lines
     * between areas, which this stub does not.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnable) return super.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int index = findAreaIndex(event.getX(), event.getY());
            if (index >= 0 && index < pieces.size()) {
                selectedIndex = index;
                if (onPieceSelectedListener != null) onPieceSelectedListener.onPieceSelected(pieces.get(index), index);
            } else {
                selectedIndex = -1;
            }
            invalidate();
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
