package com.module.imageeffect.entity

import java.util.ArrayList

/**
@描述            图片换脸模板分类列表
 */
data class PicFaceFusionCategoryResult(

    var data: ArrayList<PicFaceFusionCategoryEntity>,

) : BaseApiEntity()
