/*
 * Holds a video's name, path, duration and size, and implements Parcelable by hand, so
 * writeToParcel and CREATOR must handle the four fields in the same order.
 */
package com.module.duikouxing.bean

import android.os.Parcel
import android.os.Parcelable

data class Video(
    var name: String = "",
    var path: String = "",
    var duration: Int = 0,
    var size: Long = 0
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(path)
        parcel.writeInt(duration)
        parcel.writeLong(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Video> {
        override fun createFromParcel(parcel: Parcel): Video {
            // Reads the fields back in writeToParcel's order; the !! throws if a string read is
            // null.
            return Video(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<Video?> {
            return arrayOfNulls(size)
        }
    }
}
