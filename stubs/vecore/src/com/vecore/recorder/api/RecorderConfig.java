// Stand-in for the VECore video SDK (com.vecore, closed, not served): the camera recorder's settings.
package com.vecore.recorder.api;

public class RecorderConfig {
    int videoWidth;
    int videoHeight;
    int videoFrameRate;
    int videoBitrate;
    boolean enableFront;
    boolean enableBeautify;
    int beautifyLevel;
    boolean enableFrontMirror;
    int keyFrameTime;
    boolean enableAutoFocus;

    public RecorderConfig setVideoSize(int width, int height) {
        videoWidth = width;
        videoHeight = height;
        return this;
    }

    public RecorderConfig setVideoFrameRate(int frameRate) {
        videoFrameRate = frameRate;
        return this;
    }

    public RecorderConfig setVideoBitrate(int bitrate) {
        videoBitrate = bitrate;
        return this;
    }

    public RecorderConfig setEnableFront(boolean front) {
        enableFront = front;
        return this;
    }

    public RecorderConfig setEnableBeautify(boolean beautify) {
        enableBeautify = beautify;
        return this;
    }

    public RecorderConfig setBeauitifyLevel(int level) {
        beautifyLevel = level;
        return this;
    }

    public RecorderConfig setEnableFrontMirror(boolean mirror) {
        enableFrontMirror = mirror;
        return this;
    }

    public RecorderConfig setKeyFrameTime(int seconds) {
        keyFrameTime = seconds;
        return this;
    }

    public RecorderConfig setEnableAutoFocus(boolean autoFocus) {
        enableAutoFocus = autoFocus;
        return this;
    }
}
