// Stand-in for the VECore video SDK (com.vecore, closed, not served): Music.
package com.vecore;

public class Music {
}
