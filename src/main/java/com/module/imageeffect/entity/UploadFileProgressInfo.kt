package com.module.imageeffect.entity

import java.io.Serializable

/**
 * 上传文件进度封装类，包含结果返回
 * [progress] 进度
 * [code] 上传完成code
 * [message] 上传完成结果message
 * [state] 上传进度状态
 * [url] 上传结果 url
 * [urls] 上传多图结果url
 */
data class UploadFileProgressInfo(var progress: Int = 0,var index:Int = 0, var code: Int = 0, var message: String = "",
                                  var state: ProcessState = ProcessState.IDLE,
                                  var url:String = "", var urls:MutableList<String> = mutableListOf()): Serializable
