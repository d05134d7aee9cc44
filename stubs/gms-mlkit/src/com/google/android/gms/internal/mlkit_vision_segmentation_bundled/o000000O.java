// Stand-in for ML Kit's internal abstract set base of mlkit_vision_segmentation_bundled (no file of the tree
// holds it), written from its users: o0Oo0oo and o0OOO0o extend it and override Set methods
// (contains, isEmpty, iterator, retainAll), so it is a plain AbstractSet.
package com.google.android.gms.internal.mlkit_vision_segmentation_bundled;

import java.util.AbstractSet;

abstract class o000000O extends AbstractSet {
}
