package com.bravotra.vecamerateleprompter.model;

/**
 * A camera filter: from the server (URL, cover) or built in (a thumbnail resource and an asset
 * lookup file).
 */
public class WebFilterInfo extends IApiInfo {
    private int id;
    private int resId;

    public WebFilterInfo(String url, String cover, String name, String localPath, long updatetime) {
        super(url, cover, name, localPath, updatetime);
    }

    public WebFilterInfo(int id, String url, String cover, String name, String localPath, long updatetime) {
        super(url, cover, name, localPath, updatetime);
        this.id = id;
    }

    public WebFilterInfo(int id, int resId, String name) {
        super("", "", name, "", 0);
        this.id = id;
        this.resId = resId;
    }

    public int getId() {
        return id;
    }

    public int getResId() {
        return resId;
    }
}
