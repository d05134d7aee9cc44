/*
 * Carries an icon resource, a name and an explanation for one permission, and flattens them into a
 * Parcel so they can pass through an Intent or Bundle; the CREATOR rebuilds the object from that
 * Parcel.
 */
package com.garsalix.teleprompter.permission

import android.os.Parcel
import android.os.Parcelable

data class PermissionExplainBean(
    val iconRes: Int = 0,
    val name: String? = "",
    val explain: String? = ""
) : Parcelable {
    /**
     * Reads one int and then two strings, the same order writeToParcel writes them; if either
     * order changes, the fields shift and are read into the wrong properties.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(iconRes)
        parcel.writeString(name)
        parcel.writeString(explain)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PermissionExplainBean> {
        override fun createFromParcel(parcel: Parcel): PermissionExplainBean {
            return PermissionExplainBean(parcel)
        }

        override fun newArray(size: Int): Array<PermissionExplainBean?> {
            return arrayOfNulls(size)
        }
    }
}
