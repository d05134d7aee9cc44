// Stand-in for the VECore video SDK (com.vecore, closed, not served): AEFragmentInfo.
package com.vecore.models;

public class AEFragmentInfo {
}
