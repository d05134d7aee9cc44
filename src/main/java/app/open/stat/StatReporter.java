/*
 * Reports custom statistics events through reflectively held methods. Before each event,
 * trackCustomEvent checks the per-app config flag and passes the result to the status method. All
 * reflection failures are caught and logged under the "OpenConfig" tag instead of being thrown.
 */
package app.open.stat;

import android.content.Context;

import com.tencent.open.utils.OooO0O0;

import java.lang.reflect.Method;

import sdk.log.tracer.SdkLogger;
import app.open.token.AccessToken;

public class StatReporter {
    // 是否可用
    private static boolean available = false;
    private static Class<?> statClass = null;
    private static Class<?> configClass = null;
    private static Method statusMethod = null;
    private static Method trackMethod = null;

    /**
     * Returns immediately unless available is true. Otherwise it first updates the enabled status
     * for this token, then invokes the track method with the context, event name and arguments.
     */
    public static void trackCustomEvent(Context context, AccessToken token, String event, String... args) {
        if (!available) {
            return;
        }

        checkStatStatus(context, token);

        try {
            trackMethod.invoke(statClass, context, event, args);
        } catch (Exception e) {
            SdkLogger.error("OpenConfig", "trackCustomEvent exception: " + e.toString());
        }
    }

    /**
     * Looks up the OooO0O0 config for the token's app id and reads its "Common_ta_enable" flag.
     * The token must not be null.
     */
    public static boolean isStatEnabled(Context context, AccessToken token) {
        OooO0O0 config = OooO0O0.OooO0OO(context, token.getAppId());
        return config.OooO("Common_ta_enable");
    }

    public static void checkStatStatus(Context context, AccessToken token) {
        try {
            // Calls the status method with true or false to match the config flag on every check,
            // so a flag that changes between calls takes effect.
            if (isStatEnabled(context, token)) {
                statusMethod.invoke(configClass, true);
            } else {
                statusMethod.invoke(configClass, false);
            }
        } catch (Exception e) {
            SdkLogger.error("OpenConfig", "checkStatStatus exception: " + e.toString());
        }
    }
}
