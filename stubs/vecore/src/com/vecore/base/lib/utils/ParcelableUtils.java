// Stand-in for the VECore video SDK (com.vecore, closed, not served): Parcelable to and from a Base64
// string. The app carries the same helper (com.module.duikouxing.utils.ParcelableUtils): this hands on to it.
package com.vecore.base.lib.utils;

public class ParcelableUtils extends com.module.duikouxing.utils.ParcelableUtils {
}
