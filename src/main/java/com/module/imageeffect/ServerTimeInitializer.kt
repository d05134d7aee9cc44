/*
 * Receives the server time and sets the module's clock offset. It then builds every repository and
 * initialises the two factories, each with the device id, the negated offset and the product info.
 * The offset is stored before anything is built, and each component receives its own copy of the
 * value.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.ServerTimeEntity
import com.module.imageeffect.repository.DewaterRequestProcess
import com.module.imageeffect.repository.DewatermarkRepository
import com.module.imageeffect.repository.GetResultAtOssRepository
import com.module.imageeffect.repository.ImageEffectRepository
import com.module.imageeffect.repository.UploadFileRepository
import com.module.imageeffect.util.DownloadFactory

internal class ServerTimeInitializer(
    private val deviceId: String,
    private val productInfo: String
) : Function1<ServerTimeEntity, Unit> {

    override fun invoke(t: ServerTimeEntity) {
        // Local time in seconds minus the server's utctime. For example, local 1000 and utctime
        // 990 give mDiff 10.
        ImageEffectModule.mDiff = System.currentTimeMillis() / 1000 - t.utctime
        // Negated, this becomes server minus local time: -10 in the example above.
        val diff = -ImageEffectModule.mDiff
        ImageEffectModule.uploadFileRepository =
            UploadFileRepository(deviceId, diff, productInfo)
        ImageEffectModule.imageEffectRepository =
            ImageEffectRepository(deviceId, diff, productInfo)
        ImageEffectModule.dewatermarkRepository =
            DewatermarkRepository(deviceId, diff, productInfo)
        ImageEffectModule.getResultAtOssRepository =
            GetResultAtOssRepository(deviceId, diff, productInfo)
        ImageEffectModule.deWaterRequestProcess =
            DewaterRequestProcess(deviceId, diff, productInfo)
        // The factories receive the same device id, offset and product info as the repositories
        // above.
        DressUpFactory.init(deviceId, diff, productInfo)
        DownloadFactory.init(deviceId, diff, productInfo)
    }
}
