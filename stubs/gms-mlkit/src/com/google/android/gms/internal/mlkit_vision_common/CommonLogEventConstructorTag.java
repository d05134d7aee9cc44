// Stand-in for an ML Kit internal type of mlkit_vision_common that no file of the tree holds; its users here only
// name the type (field, parameter, cast), so it has no members.
package com.google.android.gms.internal.mlkit_vision_common;

class CommonLogEventConstructorTag {
}
