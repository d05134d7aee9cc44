// Stand-in for VECore's Lottie drawable (the closed VECore animation engine is not in the build; it is
// not rebuilt): the drawable the engine's layers belong to; the layers only hand it to their base.
package animation.lottie.core;

public class AnimDrawable {
}
