/*
 * Single no-argument callback that an implementor receives when something reports it is prepared.
 */
package com.bravotra.watermark.callback;

public interface PreparedListener {
    void prepared();
}
