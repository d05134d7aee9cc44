/*
 * Describes one resource entry with its ids, name, duration, files, covers, size, category and
 * version, and makes it Parcelable so it can be passed through a Parcel. writeToParcel writes all
 * fourteen fields in declaration order, and CREATOR reads them back in that same order, so both
 * must change together.
 */
package com.dalrivio.veflow.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * The secondary constructor copies id into ufid and sets the other numbers to zero and the other
 * strings to empty. For example, NetworkData("x") gives both id and ufid the value "0".
 */
data class NetworkData constructor(
    val id: String,
    val ufid: String,
    var name: String,
    val duration: Int,
    val file: String,
    val cover: String,//封面
    val cover2: String,//封面2
    val suffix: String,//文件后缀
    val updatetime: String,
    val width: Int,
    val height: Int,
    val video: String,
    val sort: String,//资源分类
    val version: String
) :
    Parcelable {
    /**
     * 其他资源构造，通用
     */
    constructor(name: String, id: String = "0", file: String = "", cover: String = "") : this(
        id, id, name, 0, file, cover, "", "", "", 0, 0, "", "", ""
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(ufid)
        parcel.writeString(name)
        parcel.writeInt(duration)
        parcel.writeString(file)
        parcel.writeString(cover)
        parcel.writeString(cover2)
        parcel.writeString(suffix)
        parcel.writeString(updatetime)
        parcel.writeInt(width)
        parcel.writeInt(height)
        parcel.writeString(video)
        parcel.writeString(sort)
        parcel.writeString(version)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NetworkData> {
        /**
         * Every string read uses !!, so a parcel that holds null in any string slot throws.
         */
        override fun createFromParcel(parcel: Parcel): NetworkData {
            return NetworkData(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<NetworkData?> {
            return arrayOfNulls(size)
        }
    }
}
