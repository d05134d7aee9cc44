/*
 * Holds one template record and makes it Parcelable so Android can pass it in a Parcel. The Parcel
 * constructor and writeToParcel must handle the same ten fields in the same order and types.
 * CREATOR rebuilds instances through that constructor.
 */
package com.module.imageeffect.entity

import android.os.Parcel
import android.os.Parcelable

/**
@描述             智能换脸选择数据实体类
 */
data class PicFaceFusionEntity(

    var id:Int,
    //名称
    var name:String?,
    //封面
    var cover:String?,
    //模板id
    var template_id:String?,
    //原图
    var image:String?,
    //是否是会员模板
    var is_vip:Int,
    var sr_rate:Int,
    //分类id
    var category_id:Int,
    var last_updated:Long,

    //多人脸模板
    var multifacecontrol:String?

) : Parcelable {

    /**
     * Reads fields in exactly the order writeToParcel writes them; swapping any two reads would
     * shift every later value.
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
    )

    /**
     * writeString accepts null, so the nullable strings come back as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(cover)
        parcel.writeString(template_id)
        parcel.writeString(image)
        parcel.writeInt(is_vip)
        parcel.writeInt(sr_rate)
        parcel.writeInt(category_id)
        parcel.writeLong(last_updated)
        parcel.writeString(multifacecontrol)
    }

    /**
     * Zero means no file descriptors are flattened here.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PicFaceFusionEntity> {

        override fun createFromParcel(parcel: Parcel): PicFaceFusionEntity {
            return PicFaceFusionEntity(parcel)
        }

        override fun newArray(size: Int): Array<PicFaceFusionEntity?> {
            return arrayOfNulls(size)
        }
    }

}
