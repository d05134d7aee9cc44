/*
 * Declares the listener methods an implementer receives: separate upload results for an origin
 * image and a mask image, integer progress, and an overall success or a failure.
 */
package com.module.imageeffect.callback

import com.module.imageeffect.entity.UploadFileProgressInfo

interface DewaterMarkRequestCallback
{
    fun onUpLoadFileFailure(isOriginImg: Boolean, code: Int, message: String)

    fun onDewaterMarkSucceed(imgUrl: String)

    fun onUpLoadedOriginImg(imgUrl: String)

    fun onUpLoadedMaskImg(imgUrl: String)

    fun onDewaterMarkFailure(code: Int, message: String)

    fun onProgress(progress: Int)

    fun onUpFileSucceed(uploadFileProgressInfo: UploadFileProgressInfo)
}
