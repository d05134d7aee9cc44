/*
 * Initialises VECore once per process, then sets up the cache, recorder preferences, app key and
 * environment helpers on every call.
 */
package com.bravotra.vecamerateleprompter;

import android.content.Context;
import android.util.Log;

import com.bravotra.vecamerateleprompter.utils.AppDataClient;
import com.bravotra.vecamerateleprompter.utils.CommonUtils2;
import com.bravotra.vecamerateleprompter.utils.RecorderPrefs;
import com.bravotra.vecamerateleprompter.utils.cache.CacheManager;
import com.vecore.VECore;

public final class VECoreInitializer {

    /**
     * VECore.initialize is skipped when VECore already reports itself initialised, but the four
     * helper setups below run on each call; an exception from any of them or from
     * VECore.initialize propagates to the caller.
     */
    public static void init(Context context, String version, String licensePath) throws Exception {
        if (!VECore.isInitialized()) {
            // 初始化 VECore
            VECore.initialize(context, version,
                    "YOUR_APP_KEY",
                    null, licensePath,
                    false);
        } else {
            Log.v("VECamera", "VECore is initialized!");
        }
        CacheManager.init(context);
        RecorderPrefs.init(context);
        AppDataClient.setAppKey("YOUR_APP_KEY", context);
        CommonUtils2.initEnvironment(context,version);
    }
}
