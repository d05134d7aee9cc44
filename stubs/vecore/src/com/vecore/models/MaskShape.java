// Stand-in for the VECore video SDK (com.vecore, closed, not served): the shape settings that a mask and
// each of its key frames share (size and centre in parts of the media, angle, corners, edge, feather).
package com.vecore.models;

import android.graphics.PointF;

import com.vecore.BaseVirtual;

import java.util.List;

public abstract class MaskShape<T extends MaskShape<T>> {
    private BaseVirtual.SizeF size = new BaseVirtual.SizeF(1, 1);
    private PointF center = new PointF(0.5f, 0.5f);
    private float angle;
    private float cornerRadius;
    private List<PointF> pointFList;
    private boolean invert;
    private int edgeColor;
    private float edgeSize;
    private float feather;

    @SuppressWarnings("unchecked")
    private T self() {
        return (T) this;
    }

    public BaseVirtual.SizeF getSize() {
        return size;
    }

    public T setSize(float width, float height) {
        size = new BaseVirtual.SizeF(width, height);
        return self();
    }

    public T setSize(BaseVirtual.SizeF size) {
        this.size = size;
        return self();
    }

    public PointF getCenter() {
        return center;
    }

    public T setCenter(float x, float y) {
        center = new PointF(x, y);
        return self();
    }

    public T setCenter(PointF center) {
        this.center = center;
        return self();
    }

    public float getAngle() {
        return angle;
    }

    public T setAngle(float angle) {
        this.angle = angle;
        return self();
    }

    public float getCornerRadius() {
        return cornerRadius;
    }

    public T setCornerRadius(float cornerRadius) {
        this.cornerRadius = cornerRadius;
        return self();
    }

    public List<PointF> getPointFList() {
        return pointFList;
    }

    public T setPointFList(List<PointF> pointFList) {
        this.pointFList = pointFList;
        return self();
    }

    public boolean isInvert() {
        return invert;
    }

    public T setInvert(boolean invert) {
        this.invert = invert;
        return self();
    }

    public int getEdgeColor() {
        return edgeColor;
    }

    public T setEdgeColor(int edgeColor) {
        this.edgeColor = edgeColor;
        return self();
    }

    public float getEdgeSize() {
        return edgeSize;
    }

    public T setEdgeSize(float edgeSize) {
        this.edgeSize = edgeSize;
        return self();
    }

    public float getFeather() {
        return feather;
    }

    public T setFeather(float feather) {
        this.feather = feather;
        return self();
    }
}
