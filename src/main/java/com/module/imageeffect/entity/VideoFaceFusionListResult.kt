/*
 * Pairs a list of entities with paging info inside a BaseApiEntity response.
 */
package com.module.imageeffect.entity

data class VideoFaceFusionListResult(
    var data:ArrayList<VideoFaceFusionEntity>,
    var page:PicFacePageEntity,
):BaseApiEntity()
