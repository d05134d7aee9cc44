// Stand-in for the VECore video SDK (com.vecore, closed, not served): how a watermark shows.
package com.vecore.models;

public class Watermark {
    public static final int MODE_DEFAULT = 0;
}
