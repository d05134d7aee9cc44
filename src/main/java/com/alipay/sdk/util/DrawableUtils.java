/*
 * Turns a Base64 string holding an encoded image into a Drawable. BitmapFactory decodes the image
 * and scales it from a source density to the screen's density. Exceptions are swallowed and give
 * null. The byte stream is closed on both the success path and the error path.
 */
package com.alipay.sdk.util;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.ByteArrayInputStream;
import java.io.Closeable;

import paysdk.core.common.encrypt.Base64Util;

public class DrawableUtils {
    /**
     * Uses 480 dpi as the source density. For example, on a 240 dpi screen a 100-pixel-wide image
     * decodes 50 pixels wide.
     */
    public static Drawable createDrawable(String base64, Context context) {
        return decodeDrawable(base64, context, 480);
    }

    public static Drawable decodeDrawable(String base64, Context context, int pixelDensity) {
        Drawable drawable = null;
        ByteArrayInputStream is = null;
        try {
            ByteArrayInputStream is2 = new ByteArrayInputStream(Base64Util.decode(base64));
            try {
                BitmapFactory.Options opt = new BitmapFactory.Options();
                // A zero or negative density falls back to 240 dpi. BitmapFactory scales by
                // inTargetDensity divided by inDensity.
                if (pixelDensity <= 0) {
                    pixelDensity = 240;
                }
                opt.inDensity = pixelDensity;
                opt.inTargetDensity = context.getResources().getDisplayMetrics().densityDpi;
                drawable = new BitmapDrawable(context.getResources(), BitmapFactory.decodeStream(is2, null, opt));
                closeQuietly(is2);
            } catch (Throwable th2) {
                is = is2;
                closeQuietly(is);
            }
        } catch (Throwable th3) {
            closeQuietly(is);
            return drawable;
        }
        return drawable;
    }

    private static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Throwable th) {
            }
        }
    }
}
