// Stand-in for the VECore video SDK (com.vecore, closed, not served): VirtualAudio.
package com.vecore;

public class VirtualAudio {
}
