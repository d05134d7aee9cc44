// Stand-in for the HiAnalytics SDK's common helper (the slice names it app.common.CommonUtils2; the
// closed SDK is not in the build): the suffix of the SDK's log tag, here none.
package app.common;

public class CommonUtils2 {
    public static String getSdkInfo() {
        return "";
    }
}
