// Stand-in for the VECore video SDK (com.vecore, closed, not served): PlayerControl.
package com.vecore;

public class PlayerControl {
}
