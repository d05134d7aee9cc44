/*
 * Declares one accessor for an integer duration that implementors supply.
 */
package com.bravotra.watermark.callback;

public interface Durable {

    int getDuration();
}
