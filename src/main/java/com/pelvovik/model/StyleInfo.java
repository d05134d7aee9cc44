package com.pelvovik.model;

/**
 * A resource of a catalogue page (a sticker): whether its files are downloaded yet.
 */
public class StyleInfo {
    public boolean isdownloaded;
}
