package com.bravotra.watermark.model;

import android.graphics.Rect;

/**
 * A span of the timeline in milliseconds, with the id of what it belongs to. The timeline widget
 * (ui/edit/ThumbNailLines) moves start/end as pixels and keeps the times in timelineFrom/To.
 */
public class SubInfo {
    private int start;
    private int end;
    private final int id;
    private int timelineFrom;
    private int timelineTo;
    private String str;
    private final Rect rect = new Rect();

    public SubInfo(int start, int end, int id) {
        this.start = start;
        this.end = end;
        this.id = id;
        this.timelineFrom = start;
        this.timelineTo = end;
    }

    /** A copy whose rect is height pixels tall. */
    public SubInfo(SubInfo other, int height) {
        this(other.start, other.end, other.id);
        this.timelineFrom = other.timelineFrom;
        this.timelineTo = other.timelineTo;
        this.str = other.str;
        this.rect.bottom = height;
    }

    public int getStart() {
        return start;
    }

    public int getEnd() {
        return end;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public void setEnd(int end) {
        this.end = end;
    }

    public int getId() {
        return id;
    }

    public int getTimelinefrom() {
        return timelineFrom;
    }

    public int getTimelineTo() {
        return timelineTo;
    }

    public void setTimeLine(int start, int end) {
        this.timelineFrom = start;
        this.timelineTo = end;
    }

    public String getStr() {
        return str;
    }

    public void setStr(String str) {
        this.str = str;
    }

    /** From start to end across, 0 to the copy's height down. */
    public Rect getRect() {
        rect.left = start;
        rect.right = end;
        return rect;
    }
}
