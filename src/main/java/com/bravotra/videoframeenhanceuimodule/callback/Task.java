/*
 * Runnable-like interface whose run method takes nothing and returns nothing.
 */
package com.bravotra.videoframeenhanceuimodule.callback;

public interface Task {
    void run();
}
