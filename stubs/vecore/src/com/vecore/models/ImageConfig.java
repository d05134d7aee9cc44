// Stand-in for the VECore video SDK (com.vecore, closed, not served): picture output settings of an export.
package com.vecore.models;

public class ImageConfig {
    private final int width;
    private final int height;
    private final int selection;

    public ImageConfig(int width, int height, int selection) {
        this.width = width;
        this.height = height;
        this.selection = selection;
    }
}
