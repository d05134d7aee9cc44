/*
 * Clips a RecyclerView to a rounded rectangle whose four corner radii are set separately. The
 * constructor waits for the first global layout, builds the bounds rectangle and rounded path from
 * the measured size, then detaches its listener. onDraw reuses that path, rebuilds it only when
 * the parent's size no longer matches, and applies it as a clip. Radii given to setCornerRadius
 * are read only when the path is built, which happens at first layout or at a later size change.
 */
package com.bravotra.watermark.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewCornerRadius extends RecyclerView.ItemDecoration {
    /**
     * Rounded outline in parent coordinates; it and bounds stay null until the first global layout
     * callback runs.
     */
    private Path clipPath;
    private RectF bounds;

    // 圆角半径
    private int topLeftRadius = 0;
    private int topRightRadius = 0;
    private int bottomRightRadius = 0;
    private int bottomLeftRadius = 0;

    public RecyclerViewCornerRadius(RecyclerView recyclerView) {
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                bounds = new RectF(0, 0, recyclerView.getMeasuredWidth(), recyclerView.getMeasuredHeight());
                clipPath = new Path();
                clipPath.reset();
                // The radii array holds four x,y pairs, clockwise from the top-left. Equal x and y
                // give circular corners: with all four set to 24 on a 1080x600 list, each corner
                // is cut by a 24px arc.
                clipPath.addRoundRect(bounds, new float[]{
                        topLeftRadius, topLeftRadius,      // 左上角
                        topRightRadius, topRightRadius,    // 右上角
                        bottomRightRadius, bottomRightRadius,    // 右下角
                        bottomLeftRadius, bottomLeftRadius       // 左下角
                }, Path.Direction.CCW);

                // Removed after one run so later layouts don't allocate a new path; later size
                // changes are handled in onDraw instead.
                recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    /**
     * RecyclerView calls decoration onDraw before drawing its item views, so the clip left on the
     * canvas here also cuts the items.
     */
    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The bounds and path are rebuilt from the parent's current size whenever it differs
        // from the size they were built for.
        if (bounds.width() != parent.getWidth() || bounds.height() != parent.getHeight()) {
            bounds.set(0, 0, parent.getWidth(), parent.getHeight());
            clipPath.reset();
            clipPath.addRoundRect(bounds, new float[]{
                    topLeftRadius, topLeftRadius,      // 左上角
                    topRightRadius, topRightRadius,    // 右上角
                    bottomRightRadius, bottomRightRadius,    // 右下角
                    bottomLeftRadius, bottomLeftRadius       // 左下角
            }, Path.Direction.CCW);
        }

        // 设置画笔的属性
        c.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));

        // 画圆角
        c.clipRect(bounds);
        c.clipPath(clipPath);
    }

    /**
     * Only stores the values; a path that is already built keeps its old corners until a size
     * change rebuilds it.
     */
    public void setCornerRadius(int tlR, int trR, int brR, int blR) {
        this.topLeftRadius = tlR;
        this.topRightRadius = trR;
        this.bottomRightRadius = brR;
        this.bottomLeftRadius = blR;
    }
}
