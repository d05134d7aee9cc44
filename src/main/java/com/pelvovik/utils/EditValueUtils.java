package com.pelvovik.utils;

/** Sizes of the editor's thumbnail strips, in pixels: one thumbnail stands for one second of THUMB_WIDTH. */
public class EditValueUtils {
    public static final int THUMB_WIDTH = 120;
    public static final int THUMB_HEIGHT = 120;
    public static final int PIP_WIDTH = 60;
    public static final int PIP_HEIGHT = 60;
}
