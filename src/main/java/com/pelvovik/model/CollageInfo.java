package com.pelvovik.model;

import com.pelvovik.utils.Utils;
import com.vecore.models.MediaObject;

import java.util.ArrayList;

/**
 * A picture-in-picture clip of the timeline: its media, where it starts on the timeline (ms), and
 * the times (ms, within the clip) its thumbnails are taken at.
 */
public class CollageInfo {
    private final MediaObject mediaObject;
    private int start;
    private ArrayList<Integer> time;

    public CollageInfo(MediaObject mediaObject) {
        this.mediaObject = mediaObject;
    }

    public MediaObject getMediaObject() {
        return mediaObject;
    }

    public void setThumbTime(int start) {
        this.start = start;
    }

    /** Where the clip starts on the timeline (ms). */
    public long getStart() {
        return start;
    }

    /** Where the clip ends on the timeline (ms). */
    public long getEnd() {
        return start + Utils.s2ms(mediaObject.getDuration());
    }

    /** The timeline time of a thumbnail time of this clip. */
    public int getThumbTime(int time) {
        return start + time;
    }

    /** The cache key of this clip's thumbnail at time. */
    public String getKey(int time) {
        return mediaObject.getMediaPath() + "_" + time;
    }

    public ArrayList<Integer> getTime() {
        return time;
    }

    public void setTime(ArrayList<Integer> time) {
        this.time = time;
    }
}
