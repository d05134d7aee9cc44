// Stand-in for the VECore video SDK (com.vecore, closed, not served): VirtualImageView.
package com.vecore;

public class VirtualImageView {
}
