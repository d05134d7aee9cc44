/*
 * Callbacks for importing, refreshing a count, and finding an image's index.
 */
package com.bravotra.watermark.callback;

import com.bravotra.watermark.model.ImageItem;

public interface ImageListener {
    void onImport();

    void onRefreshCount();

    int getImageIndex(ImageItem image);
}
