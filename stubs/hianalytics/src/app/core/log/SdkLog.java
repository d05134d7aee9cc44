// Stand-in for the HiAnalytics SDK's logger (the slice names it app.core.log.SdkLog; the closed SDK
// is not in the build): writes to the Android log.
package app.core.log;

import android.util.Log;

public class SdkLog {
    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }
}
