package com.google.android.gms.internal.mlkit_vision_segmentation_bundled;

import java.util.List;

/**
 * listFor returns a raw List, so callers must cast its elements themselves.
 */
public interface EntryListProvider extends EncodableBase {
    List listFor(Object obj);
}
