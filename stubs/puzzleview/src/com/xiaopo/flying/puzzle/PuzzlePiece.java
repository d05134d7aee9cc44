// Stand-in for the PuzzleView library (com.xiaopo.flying.puzzle): one picture in one area.
package com.xiaopo.flying.puzzle;

import android.graphics.Bitmap;

public class PuzzlePiece {
    private final Bitmap bitmap;
    private final int areaIndex;

    public PuzzlePiece(Bitmap bitmap, int areaIndex) {
        this.bitmap = bitmap;
        this.areaIndex = areaIndex;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public int getAreaIndex() {
        return areaIndex;
    }
}
