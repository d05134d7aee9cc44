// Stand-in for the VECore video SDK (com.vecore, closed, not served): its matrix, the platform's.
package com.vecore.graphics;

public class Matrix extends android.graphics.Matrix {
}
