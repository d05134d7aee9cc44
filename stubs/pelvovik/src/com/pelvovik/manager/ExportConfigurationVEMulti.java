// Stand-in for the closed multi-track editing SDK (pelvovik VEMulti): only the members the app calls.
package com.pelvovik.manager;

public class ExportConfigurationVEMulti {
    private int videoMinSide = 720;

    public int getVideoMinSide() { return videoMinSide; }

    public static class Builder {
        private int videoMinSide = 720;
        /**
         * Every setter but setVideoMinSide drops its argument here and just returns the builder,
         * unlike the SDK's, which applies it; so get() carries only the minimum side, 720 unless
         * set.
         */
        public Builder setSavePath(String path) { return this; }
        public Builder saveToAlbum(boolean b) { return this; }
        public Builder setRelativePath(String... paths) { return this; }
        public Builder setVideoMinSide(int side) { videoMinSide = side; return this; }
        public Builder setVideoBitRate(double rate) { return this; }
        public Builder setVideoFrameRate(int rate) { return this; }
        public Builder useExportVideoSizeDialog(boolean b) { return this; }
        public Builder useCustomExportGuide(boolean b) { return this; }
        public Builder setVideoDuration(float duration) { return this; }
        public Builder setImportVideoDuration(float duration) { return this; }
        public Builder setTrailerPath(String path) { return this; }
        public Builder setTrailerDuration(float duration) { return this; }
        public Builder setWatermarkPath(String path) { return this; }
        public Builder setWatermarkGravity(int gravity) { return this; }
        public Builder setAdj(int x, int y) { return this; }
        public Builder setWatermarkShowMode(int mode) { return this; }
        public Builder enableTextWatermark(boolean b) { return this; }
        public Builder setTextWatermarkContent(String content) { return this; }
        public Builder setTextWatermarkSize(int size) { return this; }
        public Builder setTextWatermarkColor(int color) { return this; }
        public Builder setTextWatermarkShadowColor(int color) { return this; }
        public ExportConfigurationVEMulti get() {
            ExportConfigurationVEMulti config = new ExportConfigurationVEMulti();
            config.videoMinSide = videoMinSide;
            return config;
        }
    }
}
