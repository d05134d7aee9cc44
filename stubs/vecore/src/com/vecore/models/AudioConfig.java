// Stand-in for the VECore video SDK (com.vecore, closed, not served): audio output settings of an export.
package com.vecore.models;

public class AudioConfig {
    private int audioChannels = 2;
    private int audioSampleRate = 44100;
    private int audioBitrate = 128000;

    public void setAudioEncodingParameters(int channels, int sampleRate, int bitrate) {
        audioChannels = channels;
        audioSampleRate = sampleRate;
        audioBitrate = bitrate;
    }
}
