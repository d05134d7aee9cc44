// Stand-in for the VECore video SDK (com.vecore, closed, not served): VECore.
package com.vecore;

public class VECore {
}
