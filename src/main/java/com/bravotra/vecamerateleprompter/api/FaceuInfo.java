/*
 * Carries four beauty levels through a Parcel; the class has setters only, so its values leave it
 * solely through writeToParcel.
 */
package com.bravotra.vecamerateleprompter.api;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The beauty levels in use when the recording ends, handed back to the caller as
 * "intent_key_faceu".
 */
public class FaceuInfo implements Parcelable {
    private float color_level;
    private float blur_level;
    private float cheek_thinning;
    private float eye_enlarging;

    public FaceuInfo() {
    }

    /**
     * Reads the floats in the order writeToParcel writes them (colour, blur, cheek, eye); changing
     * one order without the other silently swaps the levels.
     */
    protected FaceuInfo(Parcel in) {
        color_level = in.readFloat();
        blur_level = in.readFloat();
        cheek_thinning = in.readFloat();
        eye_enlarging = in.readFloat();
    }

    /**
     * Lets Android rebuild the object from a Parcel; the Parcelable contract requires this exact
     * field name.
     */
    public static final Creator<FaceuInfo> CREATOR = new Creator<FaceuInfo>() {
        @Override
        public FaceuInfo createFromParcel(Parcel in) {
            return new FaceuInfo(in);
        }

        @Override
        public FaceuInfo[] newArray(int size) {
            return new FaceuInfo[size];
        }
    };

    public void setColor_level(float color_level) {
        this.color_level = color_level;
    }

    public void setBlur_level(float blur_level) {
        this.blur_level = blur_level;
    }

    public void setCheek_thinning(float cheek_thinning) {
        this.cheek_thinning = cheek_thinning;
    }

    public void setEye_enlarging(float eye_enlarging) {
        this.eye_enlarging = eye_enlarging;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This field order is the layout that the Parcel constructor expects.
        dest.writeFloat(color_level);
        dest.writeFloat(blur_level);
        dest.writeFloat(cheek_thinning);
        dest.writeFloat(eye_enlarging);
    }
}
