// Stand-in for the VECore video SDK (com.vecore, closed, not served): MediaType.
package com.vecore.models;

public enum MediaType {
}
