package com.bravotra.vecamerateleprompter;

import android.app.Application;

import com.bravotra.vecamerateleprompter.utils.CommonUtils2;
import com.bravotra.vecamerateleprompter.utils.RecorderPrefs;
import com.bravotra.vecamerateleprompter.utils.cache.CacheManager;

import java.lang.reflect.Field;

/**
 * VECore refuses its licence, so VECoreInitializer.init stops there. Tests start behind that check:
 * this runs what init runs once the licence is accepted, for a fresh application.
 */
public final class AfterLicence {
    private AfterLicence() {
    }

    public static void init(Application app) throws Exception {
        // the cache singleton outlives a test's application: let it open on this one
        Field instance = CacheManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        CacheManager.init(app);
        RecorderPrefs.init(app);
        CommonUtils2.initEnvironment(app, app.getExternalFilesDir("").getPath());
    }

    /** Runs the main looper until the condition holds (background work posts back to it). */
    public static void waitFor(java.util.concurrent.Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 200; i++) {
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
            if (condition.call()) {
                return;
            }
            Thread.sleep(25);
        }
        throw new AssertionError("condition not reached");
    }
}
