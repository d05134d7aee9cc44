// Stand-in for the VECore video SDK (com.vecore, closed, not served): ExtTexture.
package com.vecore.gles;

public class ExtTexture {
}
