// Stand-in for an ML Kit internal class of mlkit_vision_face that no file of the tree holds; DefaultEncoder
// reads its static int (a class-initialisation marker).
package com.google.android.gms.internal.mlkit_vision_face;

final class EncoderConstants {
    static int defaultValue;
}
