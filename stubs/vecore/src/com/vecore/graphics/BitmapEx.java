// Stand-in for the VECore video SDK (com.vecore, closed, not served): a bitmap of an animation layer.
package com.vecore.graphics;

import android.graphics.Bitmap;

public class BitmapEx {
    private final Bitmap bitmap;

    public BitmapEx(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public boolean isRecycled() {
        return bitmap == null || bitmap.isRecycled();
    }
}
