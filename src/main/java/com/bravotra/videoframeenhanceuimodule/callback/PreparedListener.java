/*
 * Single no-argument callback that an implementer runs to signal readiness.
 */
package com.bravotra.videoframeenhanceuimodule.callback;

public interface PreparedListener  {

    void prepared();
}
