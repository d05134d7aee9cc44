/*
 * Serializable audio settings kept in one six-slot int array that named accessors read and write
 * by index. getParams hands out that same array, so edits made through it change this config.
 */
package com.welnelin.utils;

import java.io.Serializable;

public class AudioConfig2 implements Serializable {

  /**
   * Slots: 0 sample rate, 1 channels, 2 frame length, 3 flags, 4 bitrate, 5 bits per sample. Each
   * slot stays zero until applyDefaults or a setter writes it.
   */
  private int[] params = new int[6];

  public void applyDefaults() {
    setSampleRate(8000);
    setBitrate(16 << 10);
    setFrameLength(100);
    setChannels(2);
    setBitsPerSample(16);
    setFlags(0);
  }

  public int[] getParams() {
    return params;
  }

  public int getSampleRate() {
    return params[0];
  }

  public int getBitrate() {
    return params[4];
  }

  public int getChannels() {
    return params[1];
  }

  public int getBitsPerSample() {
    return params[5];
  }

  @Override
  public String toString() {
    return String.format("bitrate:%d,sample rate:%d,channels:%d", getBitrate() , getSampleRate(), getChannels());
  }

  public void setBitrate(int bitrate) {
    this.params[4] = bitrate;
  }

  public void setFlags(int flags) {
    this.params[3] = flags;
  }

  public void setChannels(int channels) {
    this.params[1] = channels;
  }

  public void setFrameLength(int frameLength) {
    this.params[2] = frameLength;
  }

  public void setBitsPerSample(int bitsPerSample) {
    this.params[5] = bitsPerSample;
  }

  public void setSampleRate(int sampleRate) {
    this.params[0] = sampleRate;
  }
}
