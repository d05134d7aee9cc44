package com.stx.xhb.xbanner.entity;

public abstract class SimpleBannerInfo {
    // 获取 Item 描述
    public String getXBannerTitle() {
        // Returns null unless a subclass overrides it.
        return null;
    }
}
