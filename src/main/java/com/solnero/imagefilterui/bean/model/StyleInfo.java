package com.solnero.imagefilterui.bean.model;

import android.util.SparseArray;

import java.util.ArrayList;

/**
 * A text style (util/helper StyleRepository): where its files lie, its frames keyed by start time
 * (ms), the time ranges it plays, its length (ms) and the size of its first frame.
 */
public class StyleInfo {
    public final boolean isLocal;
    public int pid;
    public String mlocalpath;
    public String resourceId;
    public String category;
    public boolean isdownloaded;
    public final SparseArray<FrameInfo> frameArray = new SparseArray<>();
    public final ArrayList<TimeArray> timeArrays = new ArrayList<>();
    public int du;
    public int w;
    public int h;

    public StyleInfo(boolean isLocal) {
        this.isLocal = isLocal;
    }
}
