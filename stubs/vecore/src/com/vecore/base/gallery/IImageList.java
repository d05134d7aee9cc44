// Stand-in for the VECore video SDK (com.vecore, closed, not served): a list of media store items.
package com.vecore.base.gallery;

import java.util.Map;

public interface IImageList {
    int getCount();

    IImage getImageAt(int index);

    /** Bucket (folder) id to bucket name, for the items of the list. */
    Map<String, String> getBucketIds();

    void close();
}
