/*
 * Three no-argument callbacks for touch down, up and move actions.
 */
package com.bravotra.watermark.callback;

public interface TouchListener {
    void onActionDown();

    void onActionUp();

    void onActionMove();
}
