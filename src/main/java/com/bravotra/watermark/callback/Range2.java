/*
 * Describes a span by its start and end values, both as longs.
 */
package com.bravotra.watermark.callback;

public interface Range2 {
    long getStart();

    long getEnd();
}
