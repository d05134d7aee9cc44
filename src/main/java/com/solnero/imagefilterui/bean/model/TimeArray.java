package com.solnero.imagefilterui.bean.model;

/**
 * A time range (ms) in which a style plays.
 */
public class TimeArray {
    private final int begin;
    private final int end;

    public TimeArray(int begin, int end) {
        this.begin = begin;
        this.end = end;
    }

    public int getBegin() {
        return begin;
    }

    public int getEnd() {
        return end;
    }
}
