// Stand-in for the VECore video SDK (com.vecore, closed, not served): MaskObject.
package com.vecore.models;

public class MaskObject {
}
