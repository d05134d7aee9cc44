// Stand-in for ML Kit's face contour parcel (no file of the tree holds it), written from its one user:
// PointArrayCreator rebuilds it from a safe-parcel blob (field 2 the points, field 3 the contour type).
package com.google.android.gms.internal.mlkit_vision_face;

import android.graphics.PointF;

final class FaceLandmarkParcel {
    final PointF[] points;
    final int type;

    FaceLandmarkParcel(PointF[] points, int type) {
        this.points = points;
        this.type = type;
    }
}
