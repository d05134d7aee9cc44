// Stand-in for the VECore video SDK (com.vecore, closed, not served): RawTexture.
package com.vecore.gles;

public class RawTexture {
}
