// Stand-in for the VECore video SDK (com.vecore, closed, not served): a texture made from a bitmap.
package com.vecore.gles;

import android.graphics.Bitmap;

public class BitmapTexture extends UploadedTexture {
    private Bitmap bitmap;

    public BitmapTexture(Bitmap bitmap) {
        super(0);
        this.bitmap = bitmap;
    }

    @Override
    public void recycle() {
        super.recycle();
        bitmap = null;
    }
}
