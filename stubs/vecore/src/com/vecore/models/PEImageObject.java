// Stand-in for the VECore video SDK (com.vecore, closed, not served): PEImageObject.
package com.vecore.models;

public class PEImageObject {
}
