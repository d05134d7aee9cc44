/*
 * Describes one picked image or video as a Parcelable, writing path, duration and type in the
 * fixed order that createFromParcel reads them back.
 */
package com.lannovo.album.api.bean

import android.os.Parcel
import android.os.Parcelable
import com.lannovo.album.uisdk.utils.AlbumUtils

data class MediaInfo(
    val path: String,
    val duration: Long,
    val type: MediaType = MediaType.TYPE_IMAGE
) : Parcelable {

    /**
     * The id is not written to the parcel, so a restored copy gets a fresh id; it is also outside
     * the constructor, so equals ignores it.
     */
    val id = AlbumUtils.getRandomId()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(path)
        parcel.writeLong(duration)
        parcel.writeString(type.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MediaInfo> {
        override fun createFromParcel(parcel: Parcel): MediaInfo {
            return MediaInfo(
                parcel.readString()!!,
                parcel.readLong(),
                MediaType.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<MediaInfo?> {
            return arrayOfNulls(size)
        }
    }
}
