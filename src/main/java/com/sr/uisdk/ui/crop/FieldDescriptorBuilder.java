package com.sr.uisdk.ui.crop;

/**
 * Two-dimensional vector arithmetic of the crop selector.
 */
public class FieldDescriptorBuilder {

    /** The vector scaled to length 1 (the zero vector stays zero). */
    public static float[] normalize(float[] v) {
        float length = (float) Math.sqrt(v[0] * v[0] + v[1] * v[1]);
        if (length == 0) {
            return new float[]{0, 0};
        }
        return new float[]{v[0] / length, v[1] / length};
    }

    public static float dot(float[] a, float[] b) {
        return a[0] * b[0] + a[1] * b[1];
    }
}
