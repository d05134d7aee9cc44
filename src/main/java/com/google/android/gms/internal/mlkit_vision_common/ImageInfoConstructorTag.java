package com.google.android.gms.internal.mlkit_vision_common;

/**
 * The ImageInfo constructor takes one of these as its second argument; the builder passes null.
 */
public final class ImageInfoConstructorTag {
    public ImageInfoConstructorTag() {
    }
}
