/*
 * Callback that passes a name and an integer progress value to the listener.
 */
package com.bravotra.vecamerateleprompter.faceu;

public interface FUChangeListener {
    void onFUChanged(String name, int progress);
}
