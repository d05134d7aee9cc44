// Stand-in for the closed video-editing SDK (dalrivio): only the members the app calls.
package com.dalrivio.api.manager;

public class CameraConfiguration {
    public static class Builder {
        public Builder enableMultiMerge(boolean b) { return this; }
        public Builder enableMultiRecordSaveToAlbum(boolean b) { return this; }
        public Builder setVideoMinTime(float time) { return this; }
        public Builder setVideoMaxTime(float time) { return this; }
        public Builder useMultiShoot(boolean b) { return this; }
        public Builder setCameraUIType(int type) { return this; }
        public Builder setSingleCameraSaveToAlbum(boolean b) { return this; }
        public Builder setAudioMute(boolean b) { return this; }
        public Builder setDefaultRearCamera(boolean b) { return this; }
        public Builder enableAlbum(boolean b) { return this; }
        public Builder hideMV(boolean b) { return this; }
        public Builder hidePhoto(boolean b) { return this; }
        public Builder hideRec(boolean b) { return this; }
        public Builder setCameraMVMinTime(float time) { return this; }
        public Builder setCameraMVMaxTime(float time) { return this; }
        public Builder enableFrontMirror(boolean b) { return this; }
        public Builder setOrientation(int orientation) { return this; }
        public Builder enablePlayMusic(boolean b) { return this; }
        public Builder enableBeauty(boolean b) { return this; }
        public Builder setFilterUrl(String url) { return this; }
        public Builder setCloudMusicUrl(String... urls) { return this; }
        public CameraConfiguration get() { return new CameraConfiguration(); }
    }
}
