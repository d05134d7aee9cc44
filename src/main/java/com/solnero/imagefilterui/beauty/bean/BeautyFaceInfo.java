/*
 * Parcelable pair of face adjustments from VisualFilterConfig, a base one and an extra one, for
 * one face of the picture.
 */
package com.solnero.imagefilterui.beauty.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.vecore.models.VisualFilterConfig;

/**
 * Face shaping of one face of the picture.
 */
public class BeautyFaceInfo implements Parcelable {
    private VisualFilterConfig.FaceAdjustment faceAdjustment;
    private VisualFilterConfig.FaceAdjustmentExtra faceAdjustmentExtra;

    public BeautyFaceInfo() {
    }

    protected BeautyFaceInfo(Parcel in) {
    }

    /**
     * The new holder points at the same two adjustment objects, so a change made inside either
     * adjustment shows through both the original and the copy.
     */
    public BeautyFaceInfo copy() {
        BeautyFaceInfo info = new BeautyFaceInfo();
        info.faceAdjustment = faceAdjustment;
        info.faceAdjustmentExtra = faceAdjustmentExtra;
        return info;
    }

    public VisualFilterConfig.FaceAdjustment getFaceAdjustment() {
        return faceAdjustment;
    }

    public VisualFilterConfig.FaceAdjustmentExtra getFaceAdjustmentExtra() {
        return faceAdjustmentExtra;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    /**
     * Android's Parcel finds CREATOR by name to rebuild a BeautyFaceInfo; newArray serves
     * typed-array reads.
     */
    public static final Creator<BeautyFaceInfo> CREATOR = new Creator<BeautyFaceInfo>() {
        @Override
        public BeautyFaceInfo createFromParcel(Parcel source) {
            return new BeautyFaceInfo(source);
        }

        @Override
        public BeautyFaceInfo[] newArray(int size) {
            return new BeautyFaceInfo[size];
        }
    };
}
