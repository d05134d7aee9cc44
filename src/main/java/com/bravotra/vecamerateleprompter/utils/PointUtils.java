/*
 * Computes the straight-line distance between two points; (0,0) to (3,4) gives 5.
 */
package com.bravotra.vecamerateleprompter.utils;

public class PointUtils {

    public static double distance(float px1, float py1, float px2, float py2) {
        //求两个坐标点之间的距离
        return Math.sqrt((px1 - px2) * (px1 - px2) + (py1 - py2) * (py1 - py2));
    }
}
