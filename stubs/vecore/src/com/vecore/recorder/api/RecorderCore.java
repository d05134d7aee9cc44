// Stand-in for the VECore video SDK (com.vecore, closed, not served): RecorderCore.
package com.vecore.recorder.api;

public class RecorderCore {
}
