package com.pelvovik.model;

import com.pelvovik.ui.mask.MaskRender;

/**
 * A mask type of the mask menu: its name, the title and icon the menu shows, and the renderer that
 * draws its handles.
 */
public class MaskInfo {
    private final String name;
    private final String title;
    private final int icon;
    private final MaskRender maskRender;

    public MaskInfo(String name, String title, int icon, MaskRender maskRender) {
        this.name = name;
        this.title = title;
        this.icon = icon;
        this.maskRender = maskRender;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public int getIcon() {
        return icon;
    }

    public MaskRender getMaskRender() {
        return maskRender;
    }
}
