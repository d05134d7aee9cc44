// Stand-in for the VECore video SDK (com.vecore, closed, not served): VirtualImage.
package com.vecore;

public class VirtualImage {
}
