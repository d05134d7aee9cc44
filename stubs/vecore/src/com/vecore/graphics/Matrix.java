// Stand-in for the VECore video SDK (com.vecore, closed, not served): Matrix.
package com.vecore.graphics;

public class Matrix {
}
