// Stand-in for the VECore video SDK (com.vecore, closed, not served): video output settings of an export;
// VirtualVideo.getMediaInfo fills in what it reads from a file.
package com.vecore.models;

public class VideoConfig {
    private int videoWidth;
    private int videoHeight;
    private int videoEncodingBitRate;
    private int videoFrameRate;
    private int backgroundColor;
    private int audioNumChannels;

    public void setVideoSize(int width, int height) {
        videoWidth = width;
        videoHeight = height;
    }

    public int getVideoEncodingBitRate() {
        return videoEncodingBitRate;
    }

    public void setVideoEncodingBitRate(int bitRate) {
        videoEncodingBitRate = bitRate;
    }

    public int getVideoFrameRate() {
        return videoFrameRate;
    }

    public void setVideoFrameRate(int frameRate) {
        videoFrameRate = frameRate;
    }

    public void setBackgroundColor(int color) {
        backgroundColor = color;
    }

    public int getAudioNumChannels() {
        return audioNumChannels;
    }

    public void setAudioNumChannels(int channels) {
        audioNumChannels = channels;
    }
}
