// Stand-in for an ML Kit internal value class of mlkit_common that no file of the tree holds (ModelInfoHolder's
// field 51); written from its encoder ApiEncoder, which reads its one field (tag 1, "api") through getImageInfo.
package com.google.android.gms.internal.mlkit_common;

class ImageInfoHolder {
    private final Object imageInfo;

    ImageInfoHolder(Object imageInfo) {
        this.imageInfo = imageInfo;
    }

    final Object getImageInfo() {
        return this.imageInfo;
    }
}
