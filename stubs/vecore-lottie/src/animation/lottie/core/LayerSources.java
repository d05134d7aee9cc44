// Stand-in for VECore's Lottie layer sources (the closed VECore animation engine is not in the build;
// it is not rebuilt): the content registered for an asset id (a bitmap or a layer group), acquired by
// the image layer for each draw and released after it.
package animation.lottie.core;

import com.vecore.graphics.BitmapEx;
import com.vecore.internal.editor.modal.MGroup;
import com.vecore.models.AEFragmentInfo;

import java.util.HashMap;
import java.util.Map;

public class LayerSources {
    private static final Map<String, Source<?>> SOURCES = new HashMap<>();

    public static synchronized void register(String refId, Source<?> source) {
        SOURCES.put(refId, source);
    }

    public static synchronized Source<?> acquire(String refId) {
        Source<?> source = SOURCES.get(refId);
        if (source != null) {
            source.users++;
        }
        return source;
    }

    public abstract static class Source<T> {
        private final T content;
        private final AEFragmentInfo.LayerInfo layerInfo;
        int users;

        protected Source(T content, AEFragmentInfo.LayerInfo layerInfo) {
            this.content = content;
            this.layerInfo = layerInfo;
        }

        public T get() {
            return content;
        }

        public AEFragmentInfo.LayerInfo getLayerInfo() {
            return layerInfo;
        }

        public void release() {
            synchronized (LayerSources.class) {
                if (users > 0) {
                    users--;
                }
            }
        }
    }

    public static class Kinds {
        public static class BitmapSource extends Source<BitmapEx> {
            public BitmapSource(BitmapEx bitmap, AEFragmentInfo.LayerInfo layerInfo) {
                super(bitmap, layerInfo);
            }

            public BitmapEx getBitmap() {
                return get();
            }
        }

        public static class GroupSource extends Source<MGroup> {
            public GroupSource(MGroup group, AEFragmentInfo.LayerInfo layerInfo) {
                super(group, layerInfo);
            }
        }
    }
}
