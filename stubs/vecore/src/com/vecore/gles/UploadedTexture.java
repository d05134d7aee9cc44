// Stand-in for the VECore video SDK (com.vecore, closed, not served): UploadedTexture.
package com.vecore.gles;

public class UploadedTexture {
}
