/*
 * Holds a media bucket's id, name and item count. The cover and total-size setters accept values
 * but keep nothing.
 */
package com.welbetec.glalbum.entity;

import android.net.Uri;

public class MediaBucket {

    private String bucketId;
    private String bucketName;
    private int count;

    public String getBucketId() {
        // Gives "-1" while no id has been set, so callers never get null from this getter.
        if (bucketId == null) {
            return "-1";
        }
        return bucketId;
    }

    public String getBucketName() {
        return bucketName;
    }

    public int getCount() {
        return count;
    }

    public void setBucketId(String bucketId) {
        this.bucketId = bucketId;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }

    // the cover is not kept
    public void setCoverUri(Uri uri) {

    }

    // the total size is not kept
    public void setTotalSize(long totalSize) {
    }
}
