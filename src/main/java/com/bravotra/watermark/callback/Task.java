/*
 * Minimal contract with one no-argument run method that returns nothing.
 */
package com.bravotra.watermark.callback;

public interface Task {
    void run();
}
