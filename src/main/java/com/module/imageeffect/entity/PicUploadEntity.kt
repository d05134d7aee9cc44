package com.module.imageeffect.entity

import java.io.Serializable

/**
@描述            图片数据实体类 用于上传图片
 */
class PicUploadEntity @JvmOverloads constructor(

    //byte格式的图片
    var bitmap: ByteArray,
    //图片路径
    var imageUrl: String,

) : Serializable
