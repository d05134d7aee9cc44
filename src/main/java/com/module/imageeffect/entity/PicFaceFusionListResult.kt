/*
 * Bundles one page of PicFaceFusionEntity items with its paging state.
 */
package com.module.imageeffect.entity

import java.util.ArrayList

data class PicFaceFusionListResult(

    //模板列表
    var data: ArrayList<PicFaceFusionEntity>,
    //分页信息
    var page: PicFacePageEntity

) : BaseApiEntity()
