/*
 * Mutable settings filled through the chained Builder setters, each of which writes one public
 * field and returns the builder; get hands back that same instance, so later setter calls still
 * change it.
 */
package com.lannovo.album.api;

/**
 * Album settings: server, what it lists (0 pictures and videos, 1 videos, 2 pictures) and how many
 * may be picked.
 */
public class AlbumConfig {
    public String baseUrl;
    public int albumSupport;
    /**
     * All hide flags default to false.
     */
    public boolean hideText, hideCamera, hideEdit, hideMaterial, hideCameraSwitch;
    public float limitMinTime;
    /**
     * Both limits default to one, so an unset config allows picking exactly one item.
     */
    public int limitMin = 1, limitMax = 1;
    public int firstShow;

    public static class Builder {
        private final AlbumConfig config = new AlbumConfig();

        public Builder setBaseUrl(String url) { config.baseUrl = url; return this; }

        public Builder setAlbumSupport(int support) { config.albumSupport = support; return this; }

        public Builder setHideText(boolean hide) { config.hideText = hide; return this; }

        public Builder setHideCamera(boolean hide) { config.hideCamera = hide; return this; }

        public Builder setHideEdit(boolean hide) { config.hideEdit = hide; return this; }

        public Builder setHideMaterial(boolean hide) { config.hideMaterial = hide; return this; }

        public Builder setHideCameraSwitch(boolean hide) { config.hideCameraSwitch = hide; return this; }

        public Builder setLimitMinTime(float time) { config.limitMinTime = time; return this; }

        /**
         * Sets both bounds together without comparing them, so a minimum above the maximum is
         * stored as given.
         */
        public Builder setLimitNum(int min, int max) { config.limitMin = min; config.limitMax = max; return this; }

        public Builder setFirstShow(int first) { config.firstShow = first; return this; }

        public AlbumConfig get() { return config; }
    }
}
