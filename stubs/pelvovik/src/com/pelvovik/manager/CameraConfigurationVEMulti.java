// Stand-in for the closed multi-track editing SDK (pelvovik VEMulti): only the members the app calls.
package com.pelvovik.manager;

/**
 * Every builder setter ignores its argument and returns the same builder, and get() returns a
 * fresh configuration with no fields, so nothing set here is kept in this stub.
 */
public class CameraConfigurationVEMulti {
    public static class Builder {
        public Builder setVideoMinTime(float time) { return this; }
        public Builder setVideoMaxTime(float time) { return this; }
        public Builder useMultiShoot(boolean b) { return this; }
        public Builder setCameraUIType(int type) { return this; }
        public Builder setSingleCameraSaveToAlbum(boolean b) { return this; }
        public Builder setAudioMute(boolean b) { return this; }
        public Builder setDefaultRearCamera(boolean b) { return this; }
        public Builder enableAlbum(boolean b) { return this; }
        public Builder useCustomAlbum(boolean b) { return this; }
        public Builder hideMV(boolean b) { return this; }
        public Builder hidePhoto(boolean b) { return this; }
        public Builder hideRec(boolean b) { return this; }
        public Builder setCameraMVMinTime(float time) { return this; }
        public Builder setCameraMVMaxTime(float time) { return this; }
        public Builder enableWatermark(boolean b) { return this; }
        public Builder setCameraTrailerTime(VEOSDBuilder.OSDState state, float time) { return this; }
        public Builder enableAntiChange(boolean b) { return this; }
        public Builder enableFrontMirror(boolean b) { return this; }
        public Builder setOrientation(int orientation) { return this; }
        public Builder enablePlayMusic(boolean b) { return this; }
        public Builder enableBeauty(boolean b) { return this; }
        public Builder setFilterUrl(String url) { return this; }
        public Builder setWatermarkPath(String path) { return this; }
        public Builder setWatermarkGravity(int gravity) { return this; }
        public Builder setAdj(int x, int y) { return this; }
        public Builder setCloudMusicUrl(String... urls) { return this; }
        public CameraConfigurationVEMulti get() { return new CameraConfigurationVEMulti(); }
    }
}
