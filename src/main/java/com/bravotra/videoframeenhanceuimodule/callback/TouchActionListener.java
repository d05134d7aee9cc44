/*
 * Callbacks for the down, move and up phases of a touch gesture.
 */
package com.bravotra.videoframeenhanceuimodule.callback;

public interface TouchActionListener  {

    void onActionDown();

    void onActionMove();

    void onActionUp();

}
