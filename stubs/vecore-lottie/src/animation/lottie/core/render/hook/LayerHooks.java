// Stand-in for VECore's Lottie layer hooks (the closed VECore animation engine is not in the build; it
// is not rebuilt): an interceptor that may draw a layer itself (true when it did).
package animation.lottie.core.render.hook;

import com.anim.engine.render.drawer.LayerDrawer;
import com.vecore.graphics.Canvas;
import com.vecore.graphics.Paint;

public class LayerHooks {
    public interface DrawInterceptor {
        boolean onDraw(Canvas canvas, LayerDrawer drawer, Paint paint);
    }
}
