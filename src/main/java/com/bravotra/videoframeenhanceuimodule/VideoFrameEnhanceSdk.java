package com.bravotra.videoframeenhanceuimodule;

import android.content.Context;

import com.bravotra.videoframeenhanceuimodule.util.EditorUtils;
import com.vecore.VECore;
import com.vecore.exception.InvalidArgumentException;

/**
 * Module start-up: the licence goes to the video engine first, then the editor's sizes and
 * thumbnail options are set up under the cache directory.
 */
public class VideoFrameEnhanceSdk {

    public static void init(Context context, String cacheDir, String licenseKey) throws InvalidArgumentException {
        VECore.initialize(context, cacheDir, context.getPackageName(), null, licenseKey, false);
        EditorUtils.initialize(context, cacheDir);
    }
}
