package com.bravotra.watermark;

import android.content.Context;

import com.bravotra.watermark.util.DisplayConfig;
import com.bravotra.watermark.util.TempFileNames;
import com.vecore.VECore;
import com.vecore.base.lib.utils.CoreUtils;
import com.vecore.exception.InvalidArgumentException;

/**
 * Module start-up: the licence goes to the video engine first, then the working folder and the
 * timeline sizes are set up.
 */
public class WatermarkSdk {

    public static void init(Context context, String cacheDir, String licenseKey) throws InvalidArgumentException {
        VECore.initialize(context, cacheDir, context.getPackageName(), null, licenseKey, false);
        CoreUtils.init(context);
        TempFileNames.init(cacheDir);
        DisplayConfig.getInstance(context);
    }
}
