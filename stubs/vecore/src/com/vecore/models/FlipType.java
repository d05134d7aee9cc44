// Stand-in for the VECore video SDK (com.vecore, closed, not served): how a media object is mirrored.
package com.vecore.models;

public enum FlipType {
    FLIP_TYPE_NONE, FLIP_TYPE_HORIZONTAL, FLIP_TYPE_VERTICAL, FLIP_TYPE_VERTICAL_HORIZONTAL
}
