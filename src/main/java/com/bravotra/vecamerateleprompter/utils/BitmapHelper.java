/*
 * Static helpers that scale bitmaps, clip them to rounded rectangles and draw them onto a caller's
 * Canvas with a border, a background fill or a circular progress arc. The composite drawing
 * methods first scale the source to the target width and height. They then clip that copy to
 * rounded corners through a SRC_IN mask, draw it into a rectangle inset by the border width, and
 * recycle the intermediate bitmaps they created. The drawableToBitmap overloads render a Drawable
 * into a new ARGB_8888 bitmap.
 */
package com.bravotra.vecamerateleprompter.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;

public class BitmapHelper {

    /**
     * Returns a new bitmap the size of the source. A black rounded rectangle is drawn as a mask,
     * then the source is drawn with SRC_IN so only pixels inside the mask survive, and finally a
     * stroke traces the same outline. The stroke is centred on the bitmap edge, so only its inner
     * half is visible.
     */
    public static Bitmap roundedWithBorder(Bitmap bitmap, int cornersRadius, int border, int color) {

        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        // 创建结果bitmap
        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // 创建画布
        Canvas canvas = new Canvas(output);
        // 创建画笔
        Paint paint = new Paint();
        // 创建截取矩形
        Rect rect = new Rect(0, 0, width, height);
        // 创建圆角矩形
        RectF rectF = new RectF(rect);

        paint.setAntiAlias(true);
        paint.setColor(Color.BLACK);

        //画圆角矩形
        canvas.drawARGB(0, 0, 0, 0);
        // The canvas is cleared to transparent first, so the corners outside this shape stay at
        // alpha zero and SRC_IN cuts them away.
        canvas.drawRoundRect(rectF, cornersRadius, cornersRadius, paint);
        // 设置混合模式
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // 设置bitmap
        canvas.drawBitmap(bitmap, rect, rect, paint);

        // The paint still carries SRC_IN, so the border only shows where the clipped image
        // underneath is opaque.
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(color);
        paint.setStrokeWidth(border);
        canvas.drawRoundRect(rectF, cornersRadius, cornersRadius, paint);

        return output;
    }

    /**
     * Uses the same mask-and-SRC_IN clipping as roundedWithBorder, without a border. The source
     * bitmap is neither changed nor recycled here.
     */
    public static Bitmap toRoundedCorners(Bitmap bitmap, int cornersRadius) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        Paint paint = new Paint();
        Rect rect = new Rect(0, 0, width, height);
        RectF rectF = new RectF(rect);

        paint.setAntiAlias(true);
        paint.setColor(Color.BLACK);
        //使用SRC_IN

        canvas.drawRoundRect(rectF, cornersRadius, cornersRadius, paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        canvas.drawBitmap(bitmap, rect, rect, paint);
        return output;
    }


    /**
     * Draws a clockwise arc starting at the top, and draws nothing unless success is true.
     */
    public static void drawProgressArc(Canvas canvas, int width, int height, int border, int color, boolean success, int progress) {
        if (success) {
            // Strokes are centred on their path, so insetting by half the stroke keeps the whole
            // stroke inside width by height.
            int r = border / 2;
            Rect rect = new Rect(r, r, width - r, height - r);

            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setColor(color);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(border);

            RectF rectF = new RectF(rect);
            // The sweep uses integer math: progress 25 gives 360*25/100 = 90 degrees and progress
            // 33 gives 118. A start angle of 270 is the top in Canvas angles.
            canvas.drawArc(rectF, 270, 360 * progress / 100, false, paint);
        }
    }



    /**
     * Fills a background rounded rectangle inset by border and draws the scaled, corner-clipped
     * image into it. On success it also draws a progress arc along the same inset rectangle.
     */
    public static void drawRoundedImageWithProgress(Canvas canvas, int width, int height, Bitmap originBitmap, int radius, int border, int borderColor, int background, boolean success, int progress) {

        Bitmap bitmap;

        bitmap = scaleBitmap(originBitmap, width, height);
        Bitmap bgBitmap = roundedWithBorder(bitmap, radius, border, Color.TRANSPARENT);
        // This check keeps the caller's bitmap alive if scaleBitmap returned the same object, so
        // only a distinct scaled copy is recycled.
        if (bitmap != originBitmap) bitmap.recycle();
        bitmap = bgBitmap;

        Rect rect = new Rect(border, border, width - border, height - border);
        RectF rectF = new RectF(rect);

        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(background);
        canvas.drawRoundRect(rectF, radius, radius, paint);

        canvas.drawBitmap(bitmap, null, rect, null);
        // The corner-clipped copy was created here and is freed once drawn; originBitmap stays the
        // caller's to manage.
        bitmap.recycle();
        if (success) {
            paint.setColor(borderColor);
            paint.setStrokeWidth(1);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(border);
            canvas.drawArc(new RectF(rect), 270, 360 * progress / 100, false, paint);
        }
    }

    /**
     * Uses the drawable's bounds when they are non-empty, otherwise its intrinsic size. Returns
     * null when neither gives a positive width and height.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        Rect rect = drawable.getBounds();
        if (rect != null && !rect.isEmpty()) {
            return drawableToBitmap(drawable, rect.width(), rect.height());
        }

        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();

        if (width > 0 && height > 0) {
            return drawableToBitmap(drawable, width, height);
        }

        return null;
    }

    /**
     * Works like drawRoundedImageWithProgress, but with a permanent border stroke and no progress
     * arc. The image shrinks by twice the border to fit: 100 by 100 with border 4 lands in the 92
     * by 92 area from 4 to 96.
     */
    public static void drawBitmapWithBorder(Canvas canvas, int width, int height, Bitmap originBitmap, int border, int borderColor, int viewBackground, int radius) {
        Bitmap scaleBmp, roundBmp;
        scaleBmp = scaleBitmap(originBitmap, width, height);
        roundBmp = toRoundedCorners(scaleBmp, radius);
        if (scaleBmp != originBitmap) scaleBmp.recycle();

        RectF rectF = new RectF(border, border, width - border, height - border);

        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(viewBackground);


        canvas.drawRoundRect(rectF, radius, radius, paint);


        paint.setColor(Color.BLACK);
        Rect originRect = new Rect(0, 0, width, height);
        canvas.drawBitmap(roundBmp, originRect, rectF, paint);

        roundBmp.recycle();

        paint.setColor(borderColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(border);

        // The stroke is centred on the inset outline, so half of it overlaps the edge of the
        // image.
        canvas.drawRoundRect(rectF, radius, radius, paint);

    }

    /**
     * Renders into a new bitmap of exactly width by height. Afterwards the drawable's bounds are
     * left set to that size.
     */
    public static Bitmap drawableToBitmap(Drawable drawable, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(
                width,
                height,
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        if (drawable instanceof BitmapDrawable) {
            // Drawing a recycled bitmap would fail, so the fresh bitmap is freed and null is
            // returned instead.
            boolean recycled = ((BitmapDrawable) drawable).getBitmap().isRecycled();
            if (recycled) {
                bitmap.recycle();
                Log.e("GraphicsHelper", "getBitmap:  is recyced");
                return null;
            }
        }

        drawable.setBounds(0, 0, width,
                height);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Returns a bitmap of exactly desWidth by desHeight using separate x and y factors, so aspect
     * ratio is not kept: 200 by 100 scaled to 100 by 100 uses 0.5 and 1.0. The true flag turns on
     * filtering.
     */
    public static Bitmap scaleBitmap(Bitmap src, int desWidth, int desHeight) {
        Matrix m = new Matrix();
        int width = src.getWidth();
        int height = src.getHeight();
        m.postScale((float) desWidth / width, (float) desHeight / height);

        return Bitmap.createBitmap(src, 0, 0, width, height, m, true);
    }
}
