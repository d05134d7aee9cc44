/*
 * Response entity holding snake_case task_id, video_url and cover_url strings, all required.
 */
package com.module.imageeffect.entity

data class ResultDataOss(
    var task_id:String,
    var video_url:String,
    var cover_url:String
):BaseApiEntity()
