// Stand-in for the VECore video SDK (com.vecore, closed, not served): VideoConfig.
package com.vecore.models;

public class VideoConfig {
}
