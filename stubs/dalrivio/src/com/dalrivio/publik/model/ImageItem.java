// Stand-in for the closed video-editing SDK (dalrivio): a picture of the album picker.
package com.dalrivio.publik.model;

import com.vecore.base.gallery.IImage;

public class ImageItem {
    public IImage image;

    public ImageItem(IImage image) {
        this.image = image;
    }
}
