// Stand-in for the VECore video SDK (com.vecore, closed, not served): GLES20Canvas.
package com.vecore.gles;

public class GLES20Canvas {
}
