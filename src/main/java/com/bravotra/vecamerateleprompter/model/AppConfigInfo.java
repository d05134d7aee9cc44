/*
 * A Parcelable with no state: it writes nothing to the Parcel and reads nothing back, so any
 * instance round-trips as a new empty object.
 */
package com.bravotra.vecamerateleprompter.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The app configuration kept by RecorderPrefs under "app_config2". It carries no fields the
 * recorder reads.
 */
public class AppConfigInfo implements Parcelable {

    public AppConfigInfo() {
    }

    protected AppConfigInfo(Parcel in) {
    }

    public static final Creator<AppConfigInfo> CREATOR = new Creator<AppConfigInfo>() {
        @Override
        public AppConfigInfo createFromParcel(Parcel in) {
            return new AppConfigInfo(in);
        }

        @Override
        public AppConfigInfo[] newArray(int size) {
            return new AppConfigInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes no bytes; the Parcel constructor must likewise read none, or it would consume the
     * next object's data.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
