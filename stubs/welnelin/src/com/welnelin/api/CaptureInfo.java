// Stand-in for the screen-capture SDK (com.welnelin.api, closed, not served): what a screen capture records: size,
// frame rate, bit rate, sound (source 0 none, 1 microphone, 2 device sound, 3 both), output path
// and the rest of its settings.
package com.welnelin.api;

import android.graphics.RectF;
import android.os.Parcel;
import android.os.Parcelable;

public class CaptureInfo implements Parcelable {
    private int width;
    private int height;
    private int frameRate = 30;
    private int videoEncodingBitRate = 4000000;
    private String videoPath;
    private boolean mute;
    private int audioSource = 1;
    private MusicFilterType filterType = MusicFilterType.MUSIC_FILTER_NORMAL;
    private int nsLevel;
    private int splitSize;
    private RectF clipRectF;
    private String watermarkPath;
    private RectF watermarkRectF;

    public CaptureInfo() {
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    int getFrameRate() {
        return frameRate;
    }

    public void setFrameRate(int frameRate) {
        this.frameRate = frameRate;
    }

    int getVideoEncodingBitRate() {
        return videoEncodingBitRate;
    }

    public void setVideoEncodingBitRate(int bitRate) {
        videoEncodingBitRate = bitRate;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    boolean isMute() {
        return mute;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    int getAudioSource() {
        return audioSource;
    }

    public void setAudioSource(int audioSource) {
        this.audioSource = audioSource;
    }

    public void setFilterType(MusicFilterType filterType) {
        this.filterType = filterType;
    }

    public void setNsLevel(int nsLevel) {
        this.nsLevel = nsLevel;
    }

    public void setSplitSize(int splitSize) {
        this.splitSize = splitSize;
    }

    public void setClipRectF(RectF clipRectF) {
        this.clipRectF = clipRectF;
    }

    public void setWatermark(String path, RectF rectF) {
        watermarkPath = path;
        watermarkRectF = rectF;
    }

    @Override
    public String toString() {
        return "CaptureInfo{" + width + "*" + height + ", " + frameRate + "fps, " + videoEncodingBitRate + "bps, path=" + videoPath
                + ", mute=" + mute + ", audioSource=" + audioSource + ", filter=" + filterType + "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeInt(frameRate);
        dest.writeInt(videoEncodingBitRate);
        dest.writeString(videoPath);
        dest.writeInt(mute ? 1 : 0);
        dest.writeInt(audioSource);
        dest.writeInt(filterType.ordinal());
        dest.writeInt(nsLevel);
        dest.writeInt(splitSize);
        dest.writeParcelable(clipRectF, flags);
        dest.writeString(watermarkPath);
        dest.writeParcelable(watermarkRectF, flags);
    }

    protected CaptureInfo(Parcel in) {
        width = in.readInt();
        height = in.readInt();
        frameRate = in.readInt();
        videoEncodingBitRate = in.readInt();
        videoPath = in.readString();
        mute = in.readInt() == 1;
        audioSource = in.readInt();
        filterType = MusicFilterType.values()[in.readInt()];
        nsLevel = in.readInt();
        splitSize = in.readInt();
        clipRectF = in.readParcelable(RectF.class.getClassLoader());
        watermarkPath = in.readString();
        watermarkRectF = in.readParcelable(RectF.class.getClassLoader());
    }

    public static final Creator<CaptureInfo> CREATOR = new Creator<CaptureInfo>() {
        @Override
        public CaptureInfo createFromParcel(Parcel in) {
            return new CaptureInfo(in);
        }

        @Override
        public CaptureInfo[] newArray(int size) {
            return new CaptureInfo[size];
        }
    };
}
