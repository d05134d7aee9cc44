// Stand-in for the VECore video SDK (com.vecore, closed, not served): Paint.
package com.vecore.graphics;

public class Paint {
}
