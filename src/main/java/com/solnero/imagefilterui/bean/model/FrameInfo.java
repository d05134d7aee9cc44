package com.solnero.imagefilterui.bean.model;

/**
 * One frame of a style: its start time (ms) and picture file.
 */
public class FrameInfo {
    public int time;
    public String pic;
}
