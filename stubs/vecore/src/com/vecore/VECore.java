// Stand-in for the VECore video SDK (com.vecore, closed, not served): the engine's start-up. The engine
// is licensed: initialize hands the app key and licence to the licence check, which here always
// refuses (as the vendor's licence server would for a key it did not issue), so the engine never
// counts as initialised.
package com.vecore;

import android.content.Context;

import com.vecore.exception.InvalidArgumentException;

public class VECore {
    /** The SDK version the app reports to its servers and cache. */
    private static final int VERSION_CODE = 1;

    private static boolean initialized;

    public static boolean isInitialized() {
        return initialized;
    }

    public static void initialize(Context context, String cacheDir, String appKey, String appSecret, String licence, boolean debug) throws InvalidArgumentException {
        throw new InvalidArgumentException("VECore licence refused for app key " + appKey);
    }

    public static int getVersionCode() {
        return VERSION_CODE;
    }
}
