// Stand-in for the VECore video SDK (com.vecore, closed, not served): BitmapTexture.
package com.vecore.gles;

public class BitmapTexture {
}
