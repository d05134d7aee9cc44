// Stand-in for an ML Kit internal field-number annotation of mlkit_vision_segmentation_bundled that no file of the tree holds,
// written from its users (getters marked @o0000O(zza = n)).
package com.google.android.gms.internal.mlkit_vision_segmentation_bundled;

@interface o0000O {
    int zza();
}
