// Stand-in for the VECore video SDK (com.vecore, closed, not served): VirtualVideoView.
package com.vecore;

public class VirtualVideoView {
}
