// Stand-in for the VECore video SDK (com.vecore, closed, not served): FlipType.
package com.vecore.models;

public enum FlipType {
}
