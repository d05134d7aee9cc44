/*
 * An immutable Parcelable value: its fields are set once, by the constructor or from a Parcel, and
 * are only read afterwards. start, end and duration are plain ints with no checks, so the
 * constructor keeps an end before start, or negative values, as given.
 */
package com.bravotra.vecamerateleprompter.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Background music for a recording: file, name, and the range to play in ms.
 */
public class AudioMusicInfo implements Parcelable {
    private String path;
    private String name;
    private int start;
    private int end;
    private int duration;

    public AudioMusicInfo(String path, String name, int start, int end, int duration) {
        this.path = path;
        this.name = name;
        this.start = start;
        this.end = end;
        this.duration = duration;
    }

    /**
     * Reads two strings then three ints in exactly the order writeToParcel writes them; both
     * methods must change together.
     */
    protected AudioMusicInfo(Parcel in) {
        path = in.readString();
        name = in.readString();
        start = in.readInt();
        end = in.readInt();
        duration = in.readInt();
    }

    public static final Creator<AudioMusicInfo> CREATOR = new Creator<AudioMusicInfo>() {
        @Override
        public AudioMusicInfo createFromParcel(Parcel in) {
            return new AudioMusicInfo(in);
        }

        @Override
        public AudioMusicInfo[] newArray(int size) {
            return new AudioMusicInfo[size];
        }
    };

    public String getPath() {
        return path;
    }

    public String getName() {
        return name;
    }

    public int getStart() {
        return start;
    }

    public int getEnd() {
        return end;
    }

    public int getDuration() {
        return duration;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString and readString carry null, so a missing path or name comes back as null
        // after the round trip.
        dest.writeString(path);
        dest.writeString(name);
        dest.writeInt(start);
        dest.writeInt(end);
        dest.writeInt(duration);
    }
}
