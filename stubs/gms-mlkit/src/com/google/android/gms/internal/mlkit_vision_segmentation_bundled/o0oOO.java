// Stand-in for ML Kit's internal to-string helper of mlkit_vision_segmentation_bundled (no file of the tree
// holds it), written from its one user: o0O0OO0 starts one with a class name; nothing calls it further.
package com.google.android.gms.internal.mlkit_vision_segmentation_bundled;

public final class o0oOO {
    private final String className;

    o0oOO(String className, Object unused) {
        this.className = className;
    }
}
