package com.welbetec.glalbum;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What the album lists: pictures, videos or both.
 */
public class MediaSelectConfig {

    public enum SelectType implements Parcelable {
        ALL, IMAGE, VIDEO;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(ordinal());
        }

        public static final Creator<SelectType> CREATOR = new Creator<SelectType>() {
            @Override
            public SelectType createFromParcel(Parcel in) {
                return values()[in.readInt()];
            }

            @Override
            public SelectType[] newArray(int size) {
                return new SelectType[size];
            }
        };
    }
}
