/*
 * Carries three string-valued switches and turns each into a boolean by exact comparison with
 * "true", so it can travel in a Parcel or through Java serialization.
 */
package com.garsalix.teleprompter.model

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class CloudControlConfigs(
    val start_show_retain: String?,
    val new_show_retain: String?,
    val show_ai_dressing: String?
) : Parcelable, Serializable {

    /**
     * Only the exact lowercase "true" counts; null, "True" or "1" all yield false.
     */
    fun showAIDressing() = show_ai_dressing == "true"
    fun showLaunchRetain() = start_show_retain == "true"
    fun showNormalRetain() = new_show_retain == "true"


    /**
     * Reads the three strings in the same order writeToParcel writes them; reordering either side
     * swaps fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(start_show_retain)
        parcel.writeString(new_show_retain)
        parcel.writeString(show_ai_dressing)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CloudControlConfigs> {
        private const val serialVersionUID = 1L
        override fun createFromParcel(parcel: Parcel): CloudControlConfigs {
            return CloudControlConfigs(parcel)
        }

        override fun newArray(size: Int): Array<CloudControlConfigs?> {
            return arrayOfNulls(size)
        }
    }
}
