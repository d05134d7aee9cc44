package com.garsalix.teleprompter.model

/**
 * 上传地址返回体
 */
data class UploadUrlResponse(
    /**
     * 返回码
     */
    var code: Int,
    /**
     * 描述
     */
    var message: String,
    /**
     * 地址
     */
    var url: String
)
