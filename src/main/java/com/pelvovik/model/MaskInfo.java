package com.pelvovik.model;

import com.pelvovik.ui.mask.MaskRender;

/**
 * A mask type of the mask menu: its name and the renderer that draws its handles.
 */
public class MaskInfo {
    private final String name;
    private final MaskRender maskRender;

    public MaskInfo(String name, MaskRender maskRender) {
        this.name = name;
        this.maskRender = maskRender;
    }

    public String getName() {
        return name;
    }

    public MaskRender getMaskRender() {
        return maskRender;
    }
}
