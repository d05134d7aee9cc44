package com.pelvovik.model;

/** A piece of music: its name and file. */
public class SoundInfo {
    private final String name;
    private final String path;

    public SoundInfo(String name, String path) {
        this.name = name;
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }
}
