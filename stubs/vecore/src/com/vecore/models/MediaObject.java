// Stand-in for the VECore video SDK (com.vecore, closed, not served): MediaObject.
package com.vecore.models;

public class MediaObject {
}
