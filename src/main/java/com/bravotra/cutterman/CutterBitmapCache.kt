/*
 * Process-wide mutable list of Bitmaps; CutterManActivity replaces it and refills it on each
 * split.
 */
package com.bravotra.cutterman

import android.graphics.Bitmap

object CutterBitmapCache {

    var bitmaps : ArrayList<Bitmap> = ArrayList()

}
