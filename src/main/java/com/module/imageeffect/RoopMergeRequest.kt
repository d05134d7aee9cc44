/*
 * Maps an upload event to the face-swap merge request, reading the face image URL from a shared
 * reference when called rather than at construction.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.TaskIdResult
import com.module.imageeffect.entity.UploadFileProgressInfo
import com.module.imageeffect.service.EngineType
import io.reactivex.ObservableSource
import kotlin.jvm.internal.Ref

/**
 合成融合(换脸)请求
 */
class RoopMergeRequest(
    private val faceImageUrl: Ref.ObjectRef<String>,
    private val templateVideoUrl: String,
    private val engine: EngineType,
    private val watermark: String,
    private val is_sr: Int
) : (UploadFileProgressInfo) -> ObservableSource<out TaskIdResult> {

    override fun invoke(info: UploadFileProgressInfo): ObservableSource<out TaskIdResult> {

        // faceImageUrl must be filled first, as RoopUploadHandler does, or the !! throws; the info
        // argument is ignored.
        return ImageEffectModule.imageEffectRepository
            .mergeFaceRoop(faceImageUrl.element!!, templateVideoUrl, engine, watermark, is_sr)

    }
}
