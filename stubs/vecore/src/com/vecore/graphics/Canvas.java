// Stand-in for the VECore video SDK (com.vecore, closed, not served): Canvas.
package com.vecore.graphics;

public class Canvas {
}
