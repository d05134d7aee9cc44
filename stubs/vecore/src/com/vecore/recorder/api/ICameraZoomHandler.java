// Stand-in for the VECore video SDK (com.vecore, closed, not served): ICameraZoomHandler.
package com.vecore.recorder.api;

public interface ICameraZoomHandler {
}
