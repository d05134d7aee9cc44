/*
 * Gson fills the raw catalogue fields, and setInfoData must run afterwards to copy them into the
 * fields the getters return; until it does, those getters give null or 0. The parcel carries only
 * the copied fields plus id, name, update time, repeat flag, data path, zip file, cover aspect and
 * text count. The raw fields do not travel, so calling setInfoData on an unparcelled copy would
 * overwrite its values with null and 0. setMediaNum also writes the picture and video counts, so
 * whichever of the two runs last wins.
 */
package com.dalrivio.lite.ae.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * An AE template as the catalogue sends it (cover, preview video, zip file, media counts);
 * {@link #setInfoData()} turns those into what the list and the detail screen read.
 */
public class AETemplateInfo implements Parcelable {
    private String id;
    private String name;
    private String cover;
    private String video;
    private String file;
    private long updatetime;
    /**
     * With default Gson naming these two come from snake_case keys, and every other field uses its
     * own name as the JSON key.
     */
    @SerializedName("picture_num")
    private int pictureNum;
    @SerializedName("video_num")
    private int videoNumber;

    private String iconPath;
    private String url;
    private String videoUrl;
    private int picNum;
    private int videoNum;
    private boolean enableRepeat;
    private String dataPath;

    public void setInfoData() {
        iconPath = cover;
        url = file;
        videoUrl = video;
        picNum = pictureNum;
        videoNum = videoNumber;
    }

    public String getName() { return name; }

    public String getIconPath() { return iconPath; }

    public String getUrl() { return url; }

    public String getVideoUrl() { return videoUrl; }

    public long getUpdatetime() { return updatetime; }

    public int getPicNum() { return picNum; }

    public int getVideoNum() { return videoNum; }

    public boolean isEnableRepeat() { return enableRepeat; }

    public String getDataPath() { return dataPath; }

    public void setDataPath(String dataPath) { this.dataPath = dataPath; }

    // what the detail screen copies from the catalogue entry onto the unpacked template
    private String zipFile;
    private float coverAsp;
    private int textNum;

    public void setName(String name) { this.name = name; }

    public void setIconPath(String iconPath) { this.iconPath = iconPath; }

    public void setUrl(String url) { this.url = url; }

    public void setVideoUrl(String videoUrl) { this.videoUrl = videoUrl; }

    public void setUpdatetime(long updatetime) { this.updatetime = updatetime; }

    public void setEnableRepeat(boolean enableRepeat) { this.enableRepeat = enableRepeat; }

    public String getZipFile() { return zipFile; }

    public void setZipFile(String zipFile) { this.zipFile = zipFile; }

    public float getCoverAsp() { return coverAsp; }

    public void setCoverAsp(float coverAsp, int width, int height) { this.coverAsp = coverAsp; }

    public int getTextNum() { return textNum; }

    public void setMediaNum(int picNum, int textNum, int videoNum) {
        this.picNum = picNum;
        this.textNum = textNum;
        this.videoNum = videoNum;
    }

    /**
     * Gson uses this constructor when it builds an instance from JSON.
     */
    public AETemplateInfo() {
    }

    /**
     * Reads in exactly the order writeToParcel writes. Adding or moving a field means changing
     * both in step, or every later value is misread.
     */
    protected AETemplateInfo(Parcel in) {
        id = in.readString();
        name = in.readString();
        updatetime = in.readLong();
        iconPath = in.readString();
        url = in.readString();
        videoUrl = in.readString();
        picNum = in.readInt();
        videoNum = in.readInt();
        // The boolean travels as an int: 1 is true, anything else false.
        enableRepeat = in.readInt() == 1;
        dataPath = in.readString();
        zipFile = in.readString();
        coverAsp = in.readFloat();
        textNum = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeLong(updatetime);
        dest.writeString(iconPath);
        dest.writeString(url);
        dest.writeString(videoUrl);
        dest.writeInt(picNum);
        dest.writeInt(videoNum);
        dest.writeInt(enableRepeat ? 1 : 0);
        dest.writeString(dataPath);
        dest.writeString(zipFile);
        dest.writeFloat(coverAsp);
        dest.writeInt(textNum);
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    /**
     * Parcelable requires this static field to rebuild instances and arrays on the receiving side.
     */
    public static final Creator<AETemplateInfo> CREATOR = new Creator<AETemplateInfo>() {
        @Override
        public AETemplateInfo createFromParcel(Parcel in) {
            return new AETemplateInfo(in);
        }

        @Override
        public AETemplateInfo[] newArray(int size) {
            return new AETemplateInfo[size];
        }
    };
}
