/*
 * Holds one media item's URI, name, MIME type, duration, size, date token and selection type, and
 * can be passed as a Parcelable. Only the URI and duration have getters, so the other values are
 * set here and travel only inside the parcel.
 */
package com.welbetec.glalbum.entity;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.welbetec.glalbum.MediaSelectConfig;

public class MediaFile implements Parcelable {

    private Uri uri;
    private String name;
    private String mimeType;
    private long duration;
    private long size;

    private long dateToken;

    private MediaSelectConfig.SelectType mediaType;

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public long getDuration() {
        return duration;
    }

    public Uri getUri() {
        return uri;
    }

    public void setDateToken(long dateToken) {
        this.dateToken = dateToken;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public void setMediaType(MediaSelectConfig.SelectType mediaType) {
        this.mediaType = mediaType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSize(long size) {
        this.size = size;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in a fixed order: uri, name, mimeType, duration, size, dateToken,
        // mediaType. The Parcel constructor must read them in exactly this order, or values land
        // in the wrong fields.
        dest.writeParcelable(uri, flags);
        dest.writeString(name);
        dest.writeString(mimeType);
        dest.writeLong(duration);
        dest.writeLong(size);
        dest.writeLong(dateToken);
        dest.writeParcelable(mediaType, flags);
    }

    public MediaFile() {
    }

    private MediaFile(Parcel in) {
        uri = in.readParcelable(Uri.class.getClassLoader());
        name = in.readString();
        mimeType = in.readString();
        duration = in.readLong();
        size = in.readLong();
        dateToken = in.readLong();
        // Reading with writeParcelable's counterpart means SelectType must itself be Parcelable.
        // Its class loader is passed so the enum can be rebuilt.
        mediaType = in.readParcelable(MediaSelectConfig.SelectType.class.getClassLoader());
    }

    /**
     * Parcelable needs this static CREATOR to rebuild MediaFile objects and arrays from a parcel.
     */
    public static final Creator<MediaFile> CREATOR = new Creator<MediaFile>() {
        @Override
        public MediaFile createFromParcel(Parcel in) {
            return new MediaFile(in);
        }

        @Override
        public MediaFile[] newArray(int size) {
            return new MediaFile[size];
        }
    };
}
