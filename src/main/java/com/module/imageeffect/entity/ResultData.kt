/*
 * Serializable task result with IDs, file, cover and video URLs, pics, callback and an integer
 * status; no field has a default, so all must be supplied.
 */
package com.module.imageeffect.entity

import java.io.Serializable

data class ResultData(
    var id: String,
    var appkey: String,
    var guid: String,
    var taskId: String,
    var fileUrl: String,
    var coverUrl: String,// 视频封面
    var videoUrl: String,// 视频地址
    var callback: String,
    var pics: String,
    var status:Int
):Serializable
