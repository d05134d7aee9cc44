package com.stx.xhb.xbanner.OooO0Oo;

public abstract class OooO00o {
    // 获取 Item 描述
    public String getXBannerTitle() {
        // Returns null unless a subclass overrides it.
        return null;
    }
}
