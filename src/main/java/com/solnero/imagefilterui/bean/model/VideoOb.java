/*
 * Parcelable holder of three FilterInfo references, one each for the filter, the adjustment and
 * the beauty, read through getters.
 */
package com.solnero.imagefilterui.bean.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.solnero.imagefilterui.bean.FilterInfo;

/**
 * Tag of a picture object: the filter, adjustment and beauty it carries.
 */
public class VideoOb implements Parcelable {
    private FilterInfo filter;
    private FilterInfo adjust;
    private FilterInfo beauty;

    public VideoOb() {
    }

    protected VideoOb(Parcel in) {
    }

    public FilterInfo getFilter() {
        return filter;
    }

    public FilterInfo getAdjust() {
        return adjust;
    }

    public FilterInfo getBeauty() {
        return beauty;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    /**
     * Android's Parcel looks up this public static CREATOR field by name to rebuild a VideoOb;
     * newArray serves typed-array reads.
     */
    public static final Creator<VideoOb> CREATOR = new Creator<VideoOb>() {
        @Override
        public VideoOb createFromParcel(Parcel source) {
            return new VideoOb(source);
        }

        @Override
        public VideoOb[] newArray(int size) {
            return new VideoOb[size];
        }
    };
}
