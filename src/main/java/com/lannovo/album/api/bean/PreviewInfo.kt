/*
 * Carries one media item with its selection state before and during preview; PreviewContracts
 * sends it out and reads it back.
 */
package com.lannovo.album.api.bean

import android.os.Parcel
import android.os.Parcelable

data class PreviewInfo(
    val mediaInfo: MediaInfo,
    var oldSelected: Boolean,
    var selected: Boolean
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The nested MediaInfo fields come first, so createFromParcel must read MediaInfo before
        // the two flags; the booleans are stored as ints, 1 for true.
        mediaInfo.writeToParcel(parcel, flags)
        parcel.writeInt(if (oldSelected) 1 else 0)
        parcel.writeInt(if (selected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PreviewInfo> {
        override fun createFromParcel(parcel: Parcel): PreviewInfo {
            return PreviewInfo(
                mediaInfo = MediaInfo.CREATOR.createFromParcel(parcel),
                oldSelected = parcel.readInt() != 0,
                selected = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<PreviewInfo?> {
            return arrayOfNulls(size)
        }
    }

}
