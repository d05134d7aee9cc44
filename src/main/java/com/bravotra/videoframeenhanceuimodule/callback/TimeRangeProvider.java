/*
 * Supplies a time range as long start and end values.
 */
package com.bravotra.videoframeenhanceuimodule.callback;

public interface TimeRangeProvider {

    long getStart();

    long getEnd();

}
