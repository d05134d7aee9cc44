// Stand-in for the VECore video SDK (com.vecore, closed, not served): RecorderConfig.
package com.vecore.recorder.api;

public class RecorderConfig {
}
