package com.solnero.imagefilterui.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Tag of a picture scene; the filter editor stores nothing in it.
 */
public class ExtSceneParam implements Parcelable {
    public ExtSceneParam() {
    }

    protected ExtSceneParam(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Creator<ExtSceneParam> CREATOR = new Creator<ExtSceneParam>() {
        @Override
        public ExtSceneParam createFromParcel(Parcel source) {
            return new ExtSceneParam(source);
        }

        @Override
        public ExtSceneParam[] newArray(int size) {
            return new ExtSceneParam[size];
        }
    };
}
