// Stand-in for the VECore video SDK (com.vecore, closed, not served): CanvasHolder.
package com.vecore.utils.internal;

public class CanvasHolder {
}
