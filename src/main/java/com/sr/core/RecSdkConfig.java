/*
 * Wraps a single CaptureInfo that every setter and getter here forwards to. Callers configure a
 * recording through this class, and RecSdkService reads the wrapped object through the
 * package-private getCaptureInfo. Parcelling writes only that object, which lets the whole config
 * travel inside an Intent extra.
 */
package com.sr.core;

import android.graphics.RectF;
import android.os.Parcel;
import android.os.Parcelable;

import com.welnelin.api.CaptureInfo;
import com.welnelin.api.MusicFilterType;

/**
 * <p>
 * 录屏参数封装
 * </p>
 */
public class RecSdkConfig implements Parcelable {

    /**
     * Created by the public constructor or read back from a parcel. All of the configuration lives
     * here, since this class keeps no other fields.
     */
    private CaptureInfo m_ciInternal;

    public RecSdkConfig() {
        m_ciInternal = new CaptureInfo();
    }

    public void setMuted(boolean mute) {
        m_ciInternal.setMute(mute);
    }

    /**
     * Package-private, so only code in com.sr.core reaches it. It returns the live field, so later
     * setter calls on this config are seen by whoever holds the result.
     */
    CaptureInfo getCaptureInfo() {
        return m_ciInternal;
    }

    /**
     * 获取录制高度
     */
    public int getHeight() {
        return m_ciInternal.getHeight();
    }

    /**
     * 获取录制视频存放地址
     */
    public String getVideoPath() {
        return m_ciInternal.getVideoPath();
    }

    /**
     * 获取录制宽度
     */
    public int getWidth() {
        return m_ciInternal.getWidth();
    }

    public void setClipRect(RectF clipRectF) {
        m_ciInternal.setClipRectF(clipRectF);
    }

    public void setAudioSource(int audioSource) {
        m_ciInternal.setAudioSource(audioSource);
    }

    public void setFilterType(MusicFilterType filterType) {
        m_ciInternal.setFilterType(filterType);
    }

    public void setFrameRate(int frameRate) {
        m_ciInternal.setFrameRate(frameRate);
    }

    public void setNsLevel(int nsLevel) {
        m_ciInternal.setNsLevel(nsLevel);
    }

    public void setSplitSize(int splitSize) {
        m_ciInternal.setSplitSize(splitSize);
    }

    public void setVideoEncodingBitRate(int videoEncodingBitRate) {
        m_ciInternal.setVideoEncodingBitRate(videoEncodingBitRate);
    }

    /**
     * 设置录制宽高
     */
    public void setSize(int width, int height) {
        // Width and height are forwarded in two separate calls, and neither value is checked here.
        m_ciInternal.setWidth(width);
        m_ciInternal.setHeight(height);
    }

    /**
     * 设置录制视频存放地址
     */
    public void setVideoPath(String recordPath) {
        m_ciInternal.setVideoPath(recordPath);
    }

    /**
     * 设置水印
     */
    public void setWatermark(String url, RectF rectF) {
        m_ciInternal.setWatermark(url, rectF);
    }

    @Override
    public String toString() {
        return "RecSdkConfig{" +
            "m_ciInternal=" + m_ciInternal +
            '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes only the wrapped object, so the Parcel constructor below must read it back in the
        // same single step.
        dest.writeParcelable(this.m_ciInternal, flags);
    }

    protected RecSdkConfig(Parcel in) {
        // Passes CaptureInfo's class loader so the nested parcelable can be resolved when
        // unparcelling.
        this.m_ciInternal = in.readParcelable(CaptureInfo.class.getClassLoader());
    }

    public static final Creator<RecSdkConfig> CREATOR = new Creator<RecSdkConfig>() {
        @Override
        public RecSdkConfig createFromParcel(Parcel source) {
            return new RecSdkConfig(source);
        }

        @Override
        public RecSdkConfig[] newArray(int size) {
            return new RecSdkConfig[size];
        }
    };
}
