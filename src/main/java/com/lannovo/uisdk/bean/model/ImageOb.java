package com.lannovo.uisdk.bean.model;

/**
 * What the picture editor keeps on a picture (PEImageObject's tag): whether its subject is cut out.
 */
public class ImageOb {
    private boolean segment;

    public boolean isSegment() {
        return segment;
    }

    public void setSegment(boolean segment) {
        this.segment = segment;
    }
}
