package com.bravotra.watermark.model;

import com.vecore.base.gallery.IImage;

/**
 * One folder (media store bucket) of the folder list: its id, name, item count and cover item.
 */
public class DirectoryInfo {
    private final String id;
    private final String name;
    private final String size;
    private final IImage image;

    public DirectoryInfo(String id, String name, String size, IImage image) {
        this.id = id;
        this.name = name;
        this.size = size;
        this.image = image;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSize() {
        return size;
    }

    public IImage getImage() {
        return image;
    }
}
