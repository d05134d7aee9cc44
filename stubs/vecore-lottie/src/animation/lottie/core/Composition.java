// Stand-in for VECore's Lottie composition (the closed VECore animation engine is not in the build;
// it is not rebuilt): the composition's bounds and its image assets by id, as the engine's layers
// read them.
package animation.lottie.core;

import android.graphics.Rect;

import java.util.HashMap;
import java.util.Map;

import animation.lottie.LottieImageAsset;

public class Composition {
    private final Rect bounds;
    private final Map<String, LottieImageAsset> images = new HashMap<>();

    public Composition(Rect bounds) {
        this.bounds = bounds;
    }

    public Rect getBounds() {
        return bounds;
    }

    public Map<String, LottieImageAsset> getImages() {
        return images;
    }
}
