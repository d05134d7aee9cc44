/*
 * Pairs a watermark template with collage data; the template is set at construction, collageInfo
 * stays null until setCollageInfo is called, and both can be replaced later.
 */
package com.bravotra.watermark.bean;

import com.bravotra.watermark.model.CollageInfo;

public class CollageTemplate {
    public CollageTemplate(WatermarkTemplate template) {
        this.template = template;
    }

    private WatermarkTemplate template;
    private CollageInfo collageInfo;

    public CollageInfo getCollageInfo() {
        return collageInfo;
    }

    public WatermarkTemplate getTemplate() {
        return template;
    }

    public void setCollageInfo(CollageInfo collageInfo) {
        this.collageInfo = collageInfo;
    }

    public void setTemplate(WatermarkTemplate template) {
        this.template = template;
    }
}
