// Stand-in for the VECore video SDK (com.vecore, closed, not served): VirtualVideo.
package com.vecore;

public class VirtualVideo {
}
