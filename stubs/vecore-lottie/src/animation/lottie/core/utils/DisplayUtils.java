// Stand-in for VECore's Lottie display helper (the closed VECore animation engine is not in the build;
// it is not rebuilt): the display's density scale.
package animation.lottie.core.utils;

import android.content.res.Resources;

public class DisplayUtils {
    public static float getScale() {
        return Resources.getSystem().getDisplayMetrics().density;
    }
}
