package com.bravotra.watermark.model;

/**
 * A span of the timeline in milliseconds, with the id of what it belongs to.
 */
public class SubInfo {
    private int start;
    private int end;
    private final int id;

    public SubInfo(int start, int end, int id) {
        this.start = start;
        this.end = end;
        this.id = id;
    }

    public int getStart() {
        return start;
    }

    public int getEnd() {
        return end;
    }

    public int getId() {
        return id;
    }

    public void setTimeLine(int start, int end) {
        this.start = start;
        this.end = end;
    }
}
