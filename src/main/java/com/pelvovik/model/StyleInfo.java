package com.pelvovik.model;

/**
 * A resource of a catalogue page (a sticker): its id, name, cover and file address, and, once its
 * file is downloaded, where it lies.
 */
public class StyleInfo {
    public String resourceId;
    public String caption;
    public String icon;
    public String url;
    public String mlocalpath;
    public boolean isdownloaded;
}
