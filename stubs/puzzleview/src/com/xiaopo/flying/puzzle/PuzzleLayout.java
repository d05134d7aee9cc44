// Stand-in for the PuzzleView library (com.xiaopo.flying.puzzle, jcenter only, not served): a layout
// is a list of areas, each a polygon in fractions (0..1) of the puzzle's square.
package com.xiaopo.flying.puzzle;

import java.util.ArrayList;
import java.util.List;

public abstract class PuzzleLayout {
    private final List<float[]> areas = new ArrayList<>();
    private boolean laidOut;

    /** Adds the areas (addArea / addRect); called once, on first use. */
    public abstract void layout();

    private void ensureLaidOut() {
        if (!laidOut) {
            laidOut = true;
            layout();
        }
    }

    public int getAreaCount() {
        ensureLaidOut();
        return areas.size();
    }

    /** The polygon of area i: x0, y0, x1, y1, ... as fractions of the square. */
    public float[] getArea(int index) {
        ensureLaidOut();
        return areas.get(index);
    }

    public void addArea(float... points) {
        areas.add(points);
    }

    public void addRect(float left, float top, float right, float bottom) {
        addArea(left, top, right, top, right, bottom, left, bottom);
    }
}
