// Stand-in for the closed picture-editing SDK (lannovo): only the members the app calls.
package com.lannovo.api.manager;

public class ExportConfiguration {
    public static class Builder {
        public Builder setSavePath(String path) { return this; }
        public Builder saveToAlbum(boolean b) { return this; }
        public Builder setRelativePath(String... paths) { return this; }
        public Builder setMinSide(int side) { return this; }
        public Builder setWatermarkGravity(int gravity) { return this; }
        public Builder setWatermarkShowMode(int mode) { return this; }
        public Builder useCustomExportGuide(boolean b) { return this; }
        public Builder setWatermarkPath(String path) { return this; }
        public Builder setAdj(int x, int y) { return this; }
        public ExportConfiguration get() { return new ExportConfiguration(); }
    }
}
