/*
 * Holds a song's name, path, duration, size and playing flag, and makes it Parcelable so it can be
 * passed in Intents or Bundles. CREATOR must read the fields in the same order that writeToParcel
 * writes them.
 */
package com.module.duikouxing.bean

import android.os.Parcel
import android.os.Parcelable

data class Song(var name: String="", var path: String="",  var duration: Int = 0, var size: Long = 0L, var isPlaying:Boolean = false) :
    Parcelable {
   companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Song> {
            override fun createFromParcel(parcel: Parcel): Song =
                Song(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readLong(),
                    parcel.readInt()!=0
                )

            override fun newArray(size: Int): Array<Song?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(name)
            writeString(path)
            writeInt(duration)
            writeLong(size)
            // The flag is written as 1 or 0 and read back by comparing the int against 0.
            writeInt(if(isPlaying) 1 else 0)
        }
    }
}
