package com.pelvovik.model;

/**
 * A text style or icon of a list: its name and its picture (a path, a url, or a resource id as text).
 */
public class TextIcon {
    private String name;
    private String path;

    public TextIcon(String name, String path) {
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
