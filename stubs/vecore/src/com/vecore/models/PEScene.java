// Stand-in for the VECore video SDK (com.vecore, closed, not served): the one-picture scene of the picture editor.
package com.vecore.models;

public class PEScene {
    private final PEImageObject image;
    private Object tag;

    public PEScene(PEImageObject image) {
        this.image = image;
    }

    public PEImageObject getPEImageObject() {
        return image;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }
}
