/*
 * Initializes ImageEffectModule when invoked as a callback taking a Throwable. It sets mDiff to 5,
 * then builds the upload, effect, dewatermark, OSS result and dewater request repositories and
 * initializes DressUpFactory and DownloadFactory, each with the device id, the negated mDiff and
 * the product info.
 */
package com.module.imageeffect

import com.module.imageeffect.repository.DewaterRequestProcess
import com.module.imageeffect.repository.DewatermarkRepository
import com.module.imageeffect.repository.GetResultAtOssRepository
import com.module.imageeffect.repository.ImageEffectRepository
import com.module.imageeffect.repository.UploadFileRepository
import com.module.imageeffect.util.DownloadFactory

internal class ImageEffectInitAction(
    private val strDeviceId: String,
    private val strProductInfo: String
) : Function1<Throwable?, Unit> {

    override fun invoke(throwable: Throwable?) {
        ImageEffectModule.apply {
            // This must be assigned before the constructors below, because each of them receives
            // -mDiff, which here is -5.
            mDiff = 5L
            uploadFileRepository = UploadFileRepository(strDeviceId, -mDiff, strProductInfo)
            imageEffectRepository = ImageEffectRepository(strDeviceId, -mDiff, strProductInfo)
            dewatermarkRepository = DewatermarkRepository(strDeviceId, -mDiff, strProductInfo)
            getResultAtOssRepository = GetResultAtOssRepository(strDeviceId, -mDiff, strProductInfo)
            deWaterRequestProcess = DewaterRequestProcess(strDeviceId, -mDiff, strProductInfo)
            DressUpFactory.init(strDeviceId, -mDiff, strProductInfo)
            DownloadFactory.init(strDeviceId, -mDiff, strProductInfo)
        }
    }

}
