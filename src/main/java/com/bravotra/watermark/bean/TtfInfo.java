/*
 * Describes one font: its code, download url, local file path, icon and ids, plus two UI flags for
 * selection and download progress. Availability decides whether the font must be downloaded first.
 * The whole object, UI flags included, can be sent through a Parcel.
 */
package com.bravotra.watermark.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.vecore.base.lib.utils.FileUtils;

public class TtfInfo implements Parcelable {
    /**
     * Selection and download state live on the entry itself so adapters can redraw rows from it;
     * both are parceled as well.
     */
    private boolean isSelected;
    private boolean isDownloading;

    public TtfInfo() {
    }

    public void setDownloading(boolean downloading) {
        isDownloading = downloading;
    }

    public String getIcon() {
        return icon;
    }

    public String getLocalPath() {
        return local_path;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public boolean isDownloading() {
        return isDownloading;
    }

    /**
     * A default font counts as available without any file; any other font is available only when a
     * file exists at local_path, so an unset path means it must be downloaded.
     */
    public boolean isAvailable() {
        if (isDefault) {
            return true;
        } else {
            return FileUtils.isExist(local_path);
        }
    }

    public boolean isSelected() {
        return isSelected;
    }

    public String code;
    public String url;
    public String local_path;
    public String icon;
    public int id;
    private boolean isDefault;
    public long timeunix;
    public int index;

    public void setCode(String code) {
        this.code = code;
    }

    public void setDefault(boolean aDefault) {
        isDefault = aDefault;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLocalPath(String local_path) {
        this.local_path = local_path;
    }

    public void setUrl(String url) {
        this.url = url;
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
        dest.writeString(this.code);
        dest.writeString(this.url);
        dest.writeString(this.local_path);
        dest.writeString(this.icon);
        dest.writeInt(this.id);
        dest.writeLong(this.timeunix);
        dest.writeInt(this.index);
        dest.writeByte(this.isDefault ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isDownloading ? (byte) 1 : (byte) 0);
    }

    protected TtfInfo(Parcel in) {
        this.code = in.readString();
        this.url = in.readString();
        this.local_path = in.readString();
        this.icon = in.readString();
        this.id = in.readInt();
        this.timeunix = in.readLong();
        this.index = in.readInt();
        this.isDefault = in.readByte() != 0;
        this.isSelected = in.readByte() != 0;
        this.isDownloading = in.readByte() != 0;
    }

    public static final Parcelable.Creator<TtfInfo> CREATOR = new Parcelable.Creator<TtfInfo>() {
        @Override
        public TtfInfo createFromParcel(Parcel source) {
            return new TtfInfo(source);
        }

        @Override
        public TtfInfo[] newArray(int size) {
            return new TtfInfo[size];
        }
    };
}
