// Stand-in for the VECore video SDK (com.vecore, closed, not served): VECoreHelper.
package com.vecore;

public class VECoreHelper {
}
