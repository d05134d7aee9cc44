/*
 * Holds one text color choice, a drawable resource id plus its color string, with a selection
 * flag, and can be passed through a Parcel.
 */
package com.bravotra.watermark.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class TextColor implements Parcelable {
    private int sourceId;
    private String color;
    private boolean isSelected;

    public TextColor(int sourceId, String color) {
        this.sourceId = sourceId;
        this.color = color;
    }

    public String getColor() {
        return color;
    }

    public int getSourceId() {
        return sourceId;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written as int, string, byte; the Parcel constructor must read them in this
        // exact order or the values shift.
        dest.writeInt(this.sourceId);
        dest.writeString(this.color);
        // The boolean is stored as one byte, 1 or 0, and read back as true for any non-zero value.
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
    }

    protected TextColor(Parcel in) {
        this.sourceId = in.readInt();
        this.color = in.readString();
        this.isSelected = in.readByte() != 0;
    }

    public static final Parcelable.Creator<TextColor> CREATOR = new Parcelable.Creator<TextColor>() {
        @Override
        public TextColor createFromParcel(Parcel source) {
            return new TextColor(source);
        }

        @Override
        public TextColor[] newArray(int size) {
            return new TextColor[size];
        }
    };
}
