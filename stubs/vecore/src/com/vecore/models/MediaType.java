// Stand-in for the VECore video SDK (com.vecore, closed, not served): what a media object holds.
package com.vecore.models;

public enum MediaType {
    MEDIA_IMAGE_TYPE, MEDIA_VIDEO_TYPE
}
