// Stand-in for the closed video-editing SDK (dalrivio): only the members the app calls.
package com.dalrivio.api.manager;

public class TrimConfiguration {
    public static class Builder {
        public Builder setVideoMinSide(int side) { return this; }
        public Builder setVideoBitRate(double rate) { return this; }
        public Builder setDefault1x1CropMode(boolean b) { return this; }
        public Builder setTrimReturnMode(int mode) { return this; }
        public Builder setTrimType(int type) { return this; }
        public Builder enable1x1(boolean b) { return this; }
        public Builder setTrimDuration(float duration) { return this; }
        public TrimConfiguration get() { return new TrimConfiguration(); }
    }
}
