package com.google.android.gms.internal.mlkit_vision_segmentation_bundled;

import java.util.logging.Logger;

import javax.annotation.CheckForNull;

/**
 * A static helper whose OooO00o returns true for a null or zero-length string; a whitespace-only
 * string such as " " counts as non-empty.
 */
final class ooooO000 {
    private ooooO000() {
    }

    static boolean OooO00o(@CheckForNull String str) {
        return str == null || str.isEmpty();
    }

    static {
        Logger logger = Logger.getLogger(ooooO000.class.getName());
    }
}
