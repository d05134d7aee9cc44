// Stand-in for the closed multi-track editing SDK (pelvovik VEMulti): only the members the app calls.
package com.pelvovik.manager;

public class UIConfigurationVEMulti {
    public boolean isDeluxe;
    public boolean isPad;

    public boolean isPad() {
        return isPad;
    }
    public int mediaCountLimit;
    /** The resource server's addresses (categories of a type, items of one) and the sticker version, for the live room's stickers. */
    public String resourceTypeUrl, resourceDataUrl;
    public int stickerVer;

    public static class Builder {
        private final UIConfigurationVEMulti config = new UIConfigurationVEMulti();
        /**
         * Setters other than the media limit, the two resource addresses and the sticker version
         * drop their argument here, unlike the SDK's builder; setSoundUrl keeps just its second
         * address and throws when given fewer than two.
         */
        public Builder useCustomAlbum(boolean b) { return this; }
        public Builder setVideoProportion(int proportion) { return this; }
        public Builder setMediaCountLimit(int limit) { config.mediaCountLimit = limit; return this; }
        public Builder enableAlbumCamera(boolean b) { return this; }
        public Builder setSoundUrl(String... urls) { config.resourceDataUrl = urls[1]; return this; }
        public Builder setResourceTypeUrl(String url) { config.resourceTypeUrl = url; return this; }
        public Builder setUploadContent(String content) { return this; }
        public Builder setUploadType(String type) { return this; }
        public Builder setBackupUrl(String url) { return this; }
        public Builder setTemplateWriteGroup(boolean b) { return this; }
        public Builder setStickerVer(int ver) { config.stickerVer = ver; return this; }
        public Builder setEditModel(int model) { return this; }
        public Builder setTitlingUrl(String url) { return this; }
        public Builder setFontUrl(String url) { return this; }
        public Builder setSpecialEffectsUrl(String url) { return this; }
        public Builder setFilterUrl(String url) { return this; }
        public Builder setBackground(String url) { return this; }
        public Builder setEffectUrl(String url) { return this; }
        public Builder setTransitionUrl(String url) { return this; }
        public Builder setCloudMusicUrl(String url) { return this; }
        public Builder setNewCloudMusicUrl(String... urls) { return this; }
        public UIConfigurationVEMulti get() { return config; }
    }
}
