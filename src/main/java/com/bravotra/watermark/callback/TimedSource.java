/*
 * Adds nothing to Durable, so a timed source exposes only getDuration.
 */
package com.bravotra.watermark.callback;

public interface TimedSource extends Durable {
}
