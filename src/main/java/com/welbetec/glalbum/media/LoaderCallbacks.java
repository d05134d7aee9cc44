package com.welbetec.glalbum.media;

import java.util.List;

/**
 * Holds the callback type that loaders use to deliver loaded lists.
 */
public abstract class LoaderCallbacks {
    public interface Callback2<T> {
        void onLoaded(List<T> list);
    }

}
