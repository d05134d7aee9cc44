package com.bravotra.watermark.model;

import com.vecore.base.gallery.IImage;

/**
 * One picture or video of the media grid and whether it is ticked.
 */
public class ImageItem {
    public IImage image;
    public boolean selected;

    public ImageItem(IImage image) {
        this.image = image;
    }
}
