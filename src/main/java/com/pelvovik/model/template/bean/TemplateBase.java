package com.pelvovik.model.template.bean;

/**
 * A read template: the preview video and cover it is shown with.
 */
public class TemplateBase {
    public String mVideo;
    public String mCover;
}
