// Stand-in for the closed video-editing SDK (dalrivio): only the members the app calls.
package com.dalrivio.api.manager;

public class ExportConfiguration {
    public String savePath;

    public static class Builder {
        private final ExportConfiguration config = new ExportConfiguration();
        public Builder setSavePath(String path) { config.savePath = path; return this; }
        public Builder saveToAlbum(boolean b) { return this; }
        public Builder setRelativePath(String... paths) { return this; }
        public Builder setVideoMinSide(int side) { return this; }
        public Builder setVideoBitRate(double rate) { return this; }
        public Builder setVideoFrameRate(int rate) { return this; }
        public Builder setTrailerPath(String path) { return this; }
        public Builder setTrailerDuration(float duration) { return this; }
        public Builder setVideoDuration(float duration) { return this; }
        public Builder setImportVideoDuration(float duration) { return this; }
        public Builder setWatermarkPath(String path) { return this; }
        public Builder setWatermarkGravity(int gravity) { return this; }
        public Builder setAdj(int x, int y) { return this; }
        public Builder setWatermarkShowMode(int mode) { return this; }
        public Builder useCustomExportGuide(boolean b) { return this; }
        public ExportConfiguration get() { return config; }
    }
}
