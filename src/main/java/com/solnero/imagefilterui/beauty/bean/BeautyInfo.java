/*
 * Beauty settings: three float levels plus a list of per-face entries. It is Parcelable:
 * writeToParcel writes the floats and then the list, and the Parcel constructor reads them back in
 * the same order. copy builds a new instance whose list holds each entry's copy().
 */
package com.solnero.imagefilterui.beauty.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class BeautyInfo implements Parcelable {

    // 返回副本
    public BeautyInfo copy() {
        BeautyInfo copyInfo = new BeautyInfo();
        copyInfo.mValueBeautify = mValueBeautify;
        copyInfo.mValueWhitening = mValueWhitening;
        copyInfo.mValueRuddy = mValueRuddy;
        // Fills a new list with per-entry copies instead of sharing the list reference. Adding or
        // removing entries on the copy therefore leaves this instance's list untouched.
        for (BeautyFaceInfo beautyFaceInfo : mFaceList) {
            copyInfo.mFaceList.add(beautyFaceInfo.copy());
        }
        return copyInfo;
    }

    public ArrayList<BeautyFaceInfo> getFaceList() {
        return mFaceList;
    }

    public float getValueBeautify() {
        return mValueBeautify;
    }

    public float getValueRuddy() {
        return mValueRuddy;
    }

    public float getValueWhitening() {
        return mValueWhitening;
    }

    private float mValueBeautify = 0f;                                         //美颜等级
    private float mValueWhitening = 0f;                                        //美白等级
    private float mValueRuddy = 0f;                                            //红润等级
    private ArrayList<BeautyFaceInfo> mFaceList = new ArrayList<>();      //人脸美型列表
    public BeautyInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(this.mValueBeautify);
        dest.writeFloat(this.mValueWhitening);
        dest.writeFloat(this.mValueRuddy);
        // Uses writeTypedList, so the reader must call createTypedArrayList with the element
        // type's CREATOR, as the Parcel constructor does.
        dest.writeTypedList(this.mFaceList);
    }

    protected BeautyInfo(Parcel in) {
        this.mValueBeautify = in.readFloat();
        this.mValueWhitening = in.readFloat();
        this.mValueRuddy = in.readFloat();
        // Replaces the empty list created at field initialisation with the list read from the
        // parcel.
        this.mFaceList = in.createTypedArrayList(BeautyFaceInfo.CREATOR);
    }

    public static final Creator<BeautyInfo> CREATOR = new Creator<BeautyInfo>() {
        @Override
        public BeautyInfo createFromParcel(Parcel source) {
            return new BeautyInfo(source);
        }

        @Override
        public BeautyInfo[] newArray(int size) {
            return new BeautyInfo[size];
        }
    };
}
