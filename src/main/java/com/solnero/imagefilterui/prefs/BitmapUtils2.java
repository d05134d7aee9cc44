/*
 * Bitmap helpers for rounding corners with a border, rendering drawables to bitmaps and scaling.
 * drawRoundedImage chains scaleBitmap and roundBitmap, draws the result inset on the caller's
 * canvas over a rounded background, and can add a progress arc.
 */
package com.solnero.imagefilterui.prefs;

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

public class BitmapUtils2 {
    public static Bitmap roundBitmap(Bitmap bitmap, int radius, int stroke, int strokeColor) {

        Bitmap outBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(outBitmap);

        Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        final RectF rectF = new RectF(rect);

        final float roundPx = radius;


        paint.setAntiAlias(true);
        paint.setColor(Color.BLACK);
        // Clears the new bitmap to transparent so that only the rounded mask drawn next is opaque.
        canvas.drawARGB(0, 0, 0, 0);

        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

        // SRC_IN keeps source pixels only where the black mask is opaque, which cuts off the
        // corners. The mode stays set for the border, so the border also shows only inside the
        // rounded shape.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);

        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(strokeColor);
        paint.setStrokeWidth(stroke);

        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

        return outBitmap;
    }

    public static Bitmap drawableToBitmap(Drawable drawable) {
        // 取 drawable 的长宽
        Rect rect = drawable.getBounds();
        // Set bounds take priority. Otherwise the intrinsic size is used, and drawables without
        // one, which report zero or less, give null.
        if (rect != null && !rect.isEmpty()) {
            return drawableToBitmapSized(drawable, rect.width(), rect.height());
        }

        int w = drawable.getIntrinsicWidth();
        int h = drawable.getIntrinsicHeight();
        if (w <= 0 || h <= 0) {
            return null;
        }
        return drawableToBitmapSized(drawable, w, h);
    }

    public static Bitmap drawableToBitmapSized(Drawable drawable, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        // 已回收的bitmap drawable,无法获取
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap().isRecycled()) {
            // The output was allocated before this recycled-source check, so it is recycled here
            // to free it at once.
            bitmap.recycle();
            bitmap = null;
            Log.e("GraphicsHelper", "getBitmap:  is recyced");
            return null;
        }

        // Changes the drawable's own bounds, and they stay set after the call.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    public static Bitmap scaleBitmap(Bitmap bitmap, int newWidth, int newHeight) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Matrix matrix = new Matrix();
        // Separate factors allow distortion: scaling 200x100 to 100x100 gives 0.5 horizontally and
        // 1.0 vertically.
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        matrix.postScale(scaleWidth, scaleHeight);
        Bitmap res = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        return res;
    }

    public static void drawRoundedImage(Canvas canvas, int width, int height, Bitmap bitmap,
                                        final int radius,
                                        int padding, int progressColor, int pColor, boolean progressMode,
                                        int progress) {
        Bitmap scaled = scaleBitmap(bitmap, width, height);
        // createBitmap may return its source when nothing changes. The scaled bitmap is therefore
        // recycled only when it is a new copy, never when it is the caller's bitmap.
        boolean scaledIsCopy = scaled != bitmap;
        bitmap = roundBitmap(scaled, radius, padding, 0);//圆角
        if (scaledIsCopy) {
            scaled.recycle();
        }
        // The background, the image and the progress arc all use this rectangle, inset by padding
        // on each side.
        Rect rect = new Rect(padding, padding, width - padding, height - padding);//减去两边空隙
        RectF rectangleDst = new RectF(rect);

        Paint paint = new Paint();
        paint.setAntiAlias(true);

        paint.setColor(pColor);
        canvas.drawRoundRect(rectangleDst, radius, radius, paint);
        paint.setStrokeWidth((float) 1);
        paint.setColor(Color.BLACK);
        canvas.drawBitmap(bitmap, new Rect(0, 0, width, height), rect, paint);
        bitmap.recycle();

        // Draw progress
        if (progressMode) {

            paint.setColor(progressColor);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(padding);
            // Integer math truncates, so progress 33 gives 118 degrees. The arc starts at 270, the
            // top, and runs clockwise.
            int endAngle = 360 * progress / 100;
            RectF bounds = new RectF(rect);
            canvas.drawArc(bounds, 270, endAngle, false, paint);
        }
    }
}
