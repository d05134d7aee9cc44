/*
 * Supplies the player's current playback progress as an int on request.
 */
package com.bravotra.videoframeenhanceuimodule.callback;

public interface PlayerProgressProvider {

    int getPlayerProgress();

}
