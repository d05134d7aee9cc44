/*
 * Lets callers ask an implementor for the current player progress as an int.
 */
package com.bravotra.watermark.callback;

public interface PlayerProgressProvider {
    int getPlayerProgress();

}
