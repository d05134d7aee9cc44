// Stand-in for the enum-verifier type of ML Kit's shaded protobuf runtime in mlkit_vision_mediapipe (no
// file of the tree holds it), written from its user: ValidEnumVerifier implements isValid.
package com.google.android.gms.internal.mlkit_vision_mediapipe;

interface EnumVerifier {
    boolean isValid(int number);
}
