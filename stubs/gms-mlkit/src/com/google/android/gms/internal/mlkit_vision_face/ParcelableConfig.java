// Stand-in for ML Kit's face detector options parcel (no file of the tree holds it), written from its one
// user: ParcelableConfigCreator rebuilds it from a safe-parcel blob (three ints, two flags and a float).
package com.google.android.gms.internal.mlkit_vision_face;

final class ParcelableConfig {
    final int firstInt;
    final int secondInt;
    final int thirdInt;
    final boolean firstFlag;
    final boolean secondFlag;
    final float floatValue;

    ParcelableConfig(int firstInt, int secondInt, int thirdInt, boolean firstFlag, boolean secondFlag, float floatValue) {
        this.firstInt = firstInt;
        this.secondInt = secondInt;
        this.thirdInt = thirdInt;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.floatValue = floatValue;
    }
}
