// Stand-in for the closed video-editing SDK (dalrivio): only the members the app calls.
package com.dalrivio.api.manager;

/** The album reads the format and count limit; the other settings belong to the missing editors. */
public class UIConfiguration {
    public int albumSupportFormat;
    public int mediaCountLimit;

    public enum EditAndExportModules { SOUNDTRACK, DUBBING, SOUND, MUSIC_MANY, FILTER, TITLING, SPECIAL_EFFECTS, EFFECTS, CLIP_EDITING }

    public enum ClipEditingModules { IMAGE_DURATION_CONTROL, EDIT, TRIM, VIDEO_SPEED_CONTROL, SPLIT, COPY, PROPORTION, SORT, TEXT, REVERSE, VOLUME, ROTATE, FLIPVERTICAL, FLIPHORIZONTAL, TRANSITION }

    public static class Builder {
        private final UIConfiguration config = new UIConfiguration();
        public Builder setAlbumSupportFormat(int format) { config.albumSupportFormat = format; return this; }
        public Builder setMediaCountLimit(int limit) { config.mediaCountLimit = limit; return this; }
        public Builder enableNewMV(boolean b, String url) { return this; }
        public Builder setTitlingUrl(String url) { return this; }
        public Builder setFontUrl(String url) { return this; }
        public Builder setSpecialEffectsUrl(String url) { return this; }
        public Builder setFilterUrl(String url) { return this; }
        public Builder setTransitionUrl(String url) { return this; }
        public Builder setNewMusicUrl(String url) { return this; }
        public Builder setNewCloudMusicUrl(String... urls) { return this; }
        public Builder setSoundUrl(String... urls) { return this; }
        public Builder setEffectUrl(String url) { return this; }
        public Builder setResouceTypeUrl(String url) { return this; }
        public Builder setAEUrl(String url) { return this; }
        public Builder enableCollage(boolean b) { return this; }
        public Builder enableCover(boolean b) { return this; }
        public Builder enableGraffiti(boolean b) { return this; }
        public Builder enableSoundEffect(boolean b) { return this; }
        public Builder enableDewatermark(boolean b) { return this; }
        public Builder enableDraft(boolean b) { return this; }
        public Builder enableWizard(boolean b) { return this; }
        public Builder enableAutoRepeat(boolean b) { return this; }
        public Builder enableLocalMusic(boolean b) { return this; }
        public Builder enableAlbumCamera(boolean b) { return this; }
        public Builder enableTitlingAndSpecialEffectOuter(boolean b) { return this; }
        public Builder setVoiceLayoutType(int type) { return this; }
        public Builder setVideoProportion(int proportion) { return this; }
        public Builder setEditAndExportModuleVisibility(EditAndExportModules module, boolean visible) { return this; }
        public Builder setClipEditingModuleVisibility(ClipEditingModules module, boolean visible) { return this; }
        public UIConfiguration get() { return config; }
    }
}
