package com.bravotra.mediapicker.model;

import android.content.ContentResolver;
import android.net.Uri;

import java.util.Objects;

/**
 * One picture of the picker: its content uri, date header label, demo tag, MediaStore id (0 or less
 * for built-in demo pictures), the resolver that loads its thumbnail and its file path.
 */
public class MediaImage {
    private final Uri uri;
    private final String date;
    private final String tag;
    private final long imageId;
    private final ContentResolver contentResolver;
    private final String path;
    private boolean selected;

    public MediaImage(Uri uri, String date, String tag, long imageId, ContentResolver contentResolver, String path) {
        this.uri = uri;
        this.date = date;
        this.tag = tag;
        this.imageId = imageId;
        this.contentResolver = contentResolver;
        this.path = path;
    }

    public Uri getUri() { return uri; }
    public String getDate() { return date; }
    public String getTag() { return tag; }
    public long getImageId() { return imageId; }
    public ContentResolver getContentResolver() { return contentResolver; }
    public String getPath() { return path; }
    public boolean isSelected() { return selected; }
    public void setSelected(boolean selected) { this.selected = selected; }

    @Override
    public boolean equals(Object o) {
        return o instanceof MediaImage && Objects.equals(uri, ((MediaImage) o).uri);
    }

    @Override
    public int hashCode() { return Objects.hashCode(uri); }

    @Override
    public String toString() { return String.valueOf(uri); }
}
