package com.bravotra.videoframeenhanceuimodule.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.RectF;

import androidx.recyclerview.widget.RecyclerView;

public  class RecyclerViewCornerRadius extends RecyclerView.ItemDecoration {

        private int radiusTopLeft;
        private int radiusTopRight;
        private int radiusBottomLeft;
        private int radiusBottomRight;

        private Path clipPath=new Path();
        private RectF bounds=new RectF();

        @Override
        public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
            // The bounds and path are recomputed whenever the parent's size changes or new radii are
            // set, then reused on later draws.
            if (bounds.width()!=parent.getWidth() || bounds.height()!=parent.getHeight()){
                bounds.set(0, 0, parent.getWidth(),parent.getHeight());
                clipPath.reset();
                // Radii order is top-left, top-right, bottom-right, bottom-left, each as an x then
                // y pair.
                clipPath.addRoundRect(bounds,new float[]{radiusTopLeft,radiusTopLeft,radiusTopRight,radiusTopRight,radiusBottomRight,radiusBottomRight,radiusBottomLeft,radiusBottomLeft},Path.Direction.CCW);
            }
            // Turns on anti-aliasing and bitmap filtering for later draws on this canvas,
            // softening the clipped corners.
            c.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
            // The clip is not restored, so it stays on the canvas for everything drawn after this.
            c.clipRect(bounds);
            c.clipPath(clipPath);

        }

        /**
         * Radii are in pixels. The path is rebuilt from them on the next draw.
         */
        public void setCornerRadius(int tlR, int trR, int brR, int blR) {
            radiusTopLeft = tlR;
            radiusTopRight = trR;
            radiusBottomRight = brR;
            radiusBottomLeft = blR;
            bounds.setEmpty();
        }


}
