// Stand-in for a Play services marker class no file of the slice holds: the empty type of the last
// parameter of a package-private constructor (the tree passes null).
package com.google.android.gms.common.internal;

final class o00oO0o {
}
