// Stand-in for the closed video-editing SDK (dalrivio): only the members the app calls.
package com.dalrivio.api.manager;

import android.os.Parcel;
import android.os.Parcelable;

public class FaceuInfo implements Parcelable {
    public FaceuInfo() {
    }

    protected FaceuInfo(Parcel in) {
    }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Creator<FaceuInfo> CREATOR = new Creator<FaceuInfo>() {
        @Override
        public FaceuInfo createFromParcel(Parcel in) { return new FaceuInfo(in); }

        @Override
        public FaceuInfo[] newArray(int size) { return new FaceuInfo[size]; }
    };
}
