// Stand-in for an ML Kit internal type of mlkit_vision_face_bundled that no file of the tree holds; its users here only
// name the type (field, parameter, cast), so it has no members.
package com.google.android.gms.internal.mlkit_vision_face_bundled;

class o00O0O {
}
