// Stand-in for the VECore video SDK (com.vecore, closed, not served): time helpers.
package com.vecore.utils;

public class MiscUtils {
    /** Seconds to milliseconds, rounded. */
    public static int s2ms(float seconds) {
        return Math.round(seconds * 1000);
    }
}
