// Stand-in for an ML Kit internal type of mlkit_vision_segmentation_bundled that no file of the tree holds;
// its one user o0OOOO0o names it as its supertype and uses no member of it.
package com.google.android.gms.internal.mlkit_vision_segmentation_bundled;

abstract class OooO00o {
}
