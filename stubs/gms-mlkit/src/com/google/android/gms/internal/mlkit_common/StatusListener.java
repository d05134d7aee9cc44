// Stand-in for an ML Kit internal type of mlkit_common that no file of the tree holds; its user here
// (ModelOptions.resolveStatus) only names the type as a parameter, so it has no members.
package com.google.android.gms.internal.mlkit_common;

class StatusListener {
}
