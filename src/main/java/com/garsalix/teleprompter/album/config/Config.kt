/*
 * Holds a fixed set of integer and boolean settings and lets them travel between Android
 * components as a Parcelable. The Parcel constructor reads fields back in the same order
 * writeToParcel writes them, with each Boolean stored as one byte. CREATOR hands Parcel reads to
 * that constructor.
 */
package com.garsalix.teleprompter.album.config

import android.os.Parcel
import android.os.Parcelable

data class Config(
    private val rowCount:    Int,
    private val selectCount: Int,
    private val dragFlag:    Int,
    private val enableNestedScroll: Boolean,
    private val nestedExitSide:     Int,
    private val enableSelectAlbum:  Boolean,
    private val enableOverScroll:   Boolean,
    private val enablePreview:      Boolean,
    private val enableLongClickEvent: Boolean,
    private val useCamera:          Boolean,
    private val selectType:         Int
) :
    Parcelable {
    /**
     * Reads must match the order and types used in writeToParcel exactly: any nonzero byte is
     * true, and a single mismatch shifts every later field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readByte() != 0.toByte(),
        parcel.readInt(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readInt()
    ) {
    }

    /**
     * Each Boolean is written as one byte, 1 or 0, to pair with the byte reads in the Parcel
     * constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(rowCount)
            writeInt(selectCount)
            writeInt(dragFlag)
            writeByte(if (enableNestedScroll) 1 else 0)
            writeInt(nestedExitSide)
            writeByte(if (enableSelectAlbum) 1 else 0)
            writeByte(if (enableOverScroll) 1 else 0)
            writeByte(if (enablePreview) 1 else 0)
            writeByte(if (enableLongClickEvent) 1 else 0)
            writeByte(if (useCamera) 1 else 0)
            writeInt(selectType)

        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<Config>  {
            override fun createFromParcel(parcel: Parcel) = Config(parcel)
            override fun newArray(size: Int): Array<Config?> = arrayOfNulls(size)
        }
    }

}
