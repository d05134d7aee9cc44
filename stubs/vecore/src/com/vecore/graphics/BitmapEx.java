// Stand-in for the VECore video SDK (com.vecore, closed, not served): BitmapEx.
package com.vecore.graphics;

public class BitmapEx {
}
