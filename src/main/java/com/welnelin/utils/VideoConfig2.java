/*
 * Serializable video settings held in a twenty-slot int array, where setters write fixed indices
 * and getParams exposes the array itself. Preview size falls back to video size while its slots
 * are zero.
 */
package com.welnelin.utils;

import java.io.Serializable;
import java.util.Arrays;

public class VideoConfig2 implements Serializable {

  private int[] params = new int[20];

  public void setFlags(int flags) {
    this.params[3] = flags;
  }

  public void setMinFrameRate(int frameRate) {
    // Frame rates below 5 are raised to 5, so 2 becomes 5.
    this.params[4] = Math.max(5, frameRate);
  }

  public int[] getParams() {
    return this.params;
  }

  public int getPreviewWidth() {
    if (this.params[7] == 0) {
      return getVideoWidth();
    }
    return this.params[7];
  }

  public int getPreviewHeight() {
    if (this.params[8] == 0) {
      return getVideoHeight();
    }
    return this.params[8];
  }

  @Override
  public String toString() {
    return "VideoConfiguration{preview  = " + this.params[7] + "*" + this.params[8] + " video = " +
        this.params[5] + "*" + this.params[6] + "configuration=" + Arrays.toString(this.params) + "}";
  }

  public void setPreviewSize(int width, int height) {
    setPreviewSize(width, height, false);
  }


  public void setVideoSize(int width, int height) {
    this.params[5] = width;
    this.params[6] = height;
  }

  /**
   * The preview is stored first so that the check below compares against the new values.
   */
  public void setPreviewSize(int width, int height, boolean limitVideoSize) {
    this.params[7] = width;
    this.params[8] = height;
    // Shrink the video size to the preview size when the video is larger
    if ((limitVideoSize) &&
        (Math.max(getVideoWidth(), getVideoHeight()) > Math.max(getPreviewWidth(), getPreviewHeight()))) {
      setVideoSize(width, height);
    }
  }

  public int getVideoHeight() {
    return this.params[6];
  }

  public int getVideoWidth() {
    return this.params[5];
  }
}
