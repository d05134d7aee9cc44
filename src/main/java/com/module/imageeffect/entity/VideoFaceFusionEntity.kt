/*
 * Carries ten fields across Android Parcels: writeToParcel writes them in declaration order, and
 * the Parcel constructor, reached through CREATOR, reads them back in that same order.
 */
package com.module.imageeffect.entity

import android.os.Parcel
import android.os.Parcelable

data class VideoFaceFusionEntity(
    var id:Int,
    var name:String?,
    var cover:String?,
    var preview:String?,
    var video:String?,
    var is_vip:Int,
    var sr_rate:Int,
    var category_id:Int,
    var last_updated:Long,
    var multifacecontrol:String?
):Parcelable{

    /**
     * The reads must match writeToParcel in both order and type, since any mismatch shifts every
     * later field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readLong(),
        parcel.readString()
    ) {
    }

    /**
     * Nullable strings are written as they are, because Parcel handles null strings itself.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(cover)
        parcel.writeString(preview)
        parcel.writeString(video)
        parcel.writeInt(is_vip)
        parcel.writeInt(sr_rate)
        parcel.writeInt(category_id)
        parcel.writeLong(last_updated)
        parcel.writeString(multifacecontrol)
    }

    /**
     * Returns zero because there are no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * It is named CREATOR so that the Parcelable framework can find it when rebuilding instances.
     */
    companion object CREATOR : Parcelable.Creator<VideoFaceFusionEntity> {
        override fun createFromParcel(parcel: Parcel): VideoFaceFusionEntity {
            return VideoFaceFusionEntity(parcel)
        }

        override fun newArray(size: Int): Array<VideoFaceFusionEntity?> {
            return arrayOfNulls(size)
        }
    }


}
