package com.pelvovik.model;

/**
 * One toning setting (brightness, contrast...): its name string and icon drawable.
 */
public class ToningApi {
    private final int nameId;
    private final int iconId;

    public ToningApi(int nameId, int iconId) {
        this.nameId = nameId;
        this.iconId = iconId;
    }

    public int getNameId() {
        return nameId;
    }

    public int getIconId() {
        return iconId;
    }
}
