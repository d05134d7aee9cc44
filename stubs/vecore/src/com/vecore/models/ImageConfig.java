// Stand-in for the VECore video SDK (com.vecore, closed, not served): ImageConfig.
package com.vecore.models;

public class ImageConfig {
}
