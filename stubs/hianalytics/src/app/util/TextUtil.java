// Stand-in for the HiAnalytics SDK's text helper (the slice names it app.util.TextUtil; the closed
// SDK is not in the build).
package app.util;

public class TextUtil {
    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }
}
